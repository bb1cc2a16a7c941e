package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.utils.Utils
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.HashMap

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener,
    CameraClickListener {
    lateinit var viewModel: ApisViewModel
    private lateinit var dimancheMatinSwitch: SwitchMaterial
    private lateinit var dimancheSoirSwitch: SwitchMaterial
    private lateinit var jeudiMatinSwitch: SwitchMaterial
    private lateinit var jeudiSoirSwitch: SwitchMaterial
    private lateinit var lundiMatinSwitch: SwitchMaterial
    private lateinit var lundiSoirSwitch: SwitchMaterial
    private lateinit var mardiMatinSwitch: SwitchMaterial
    private lateinit var mardiSoirSwitch: SwitchMaterial
    private lateinit var mercrediMatinSwitch: SwitchMaterial
    private lateinit var mercrediSoirSwitch: SwitchMaterial
    private lateinit var samediMatinSwitch: SwitchMaterial
    private lateinit var samediSoirSwitch: SwitchMaterial
    private lateinit var vendrediMatinSwitch: SwitchMaterial
    private lateinit var vendrediSoirSwitch: SwitchMaterial

    private fun changePassword(changePasswordParams: HashMap<String, String>) {
        // Observing with this activity as owner ties the callbacks to its lifecycle.
        viewModel.changePasswordClient(changePasswordParams)
            .observe(this, Observer { passwordRequestResponse ->
                when (passwordRequestResponse.status) {
                    CallsStatus.SUCCESS -> {
                        Log.d("change password", passwordRequestResponse.toString())
                        val passwordRequestResponseObj =
                            passwordRequestResponse.data?.asJsonObject ?: throw NullPointerException()
                        val status = passwordRequestResponseObj.get("code").asString
                        // The code is compared as text, and only "1" counts as success. Any other
                        // value, even on a successful call, shows the generic error.
                        when (status) {
                            "1" -> {
                                val successString = getString(R.string.succes)
                                val updateAccountString = getString(R.string.you_have_updated_your_informations)
                                Utils.showSimpleAlert(
                                    successString,
                                    updateAccountString,
                                    "success",
                                    "Ok",
                                    supportFragmentManager,
                                    this
                                )
                                // The server message is shown under the confirm field, in white
                                confirmPasswordInputLayout.setErrorTextColor(
                                    ContextCompat.getColorStateList(
                                        this,
                                        R.color.white
                                    )
                                )
                                // toString on a JSON string keeps its quotes, for example
                                // "\"Updated\"". The quotes are stripped so the field shows
                                // Updated.
                                confirmPasswordInputLayout.error = passwordRequestResponse.data?.get("data")?.asJsonObject?.get(
                                    "message"
                                ).toString()
                                    .removeSuffix("\"").removePrefix("\"")
                                hideLoadingView()
                            }
                            else -> {
                                val errorMsg = getString(R.string.error_try_later)
                                showFailedSimpleAlert(errorMsg)
                                hideLoadingView()
                            }
                        }

                    }
                    CallsStatus.ERROR -> {
                        val errorMsg = getString(R.string.error_try_later)
                        showFailedSimpleAlert(errorMsg)
                        hideLoadingView()
                    }
                    // Every branch after LOADING must call hideLoadingView, or the loading view
                    // stays on screen.
                    CallsStatus.LOADING -> showLoadingView()
                    else -> {}
                }
            })

    }

    // Shows or hides an opening-time row; a row reopened from "closed" gets a default time
    private fun toggleTimes(times: TextView, status: SwitchMaterial, check: Boolean) {
        // The switch's own label carries the closed text when unchecked and is blank when checked.
        // The time row only changes visibility.
        if (!check) status.text = resources.getString(R.string.ferme)
        else status.text = ""
        when (check) {
            true -> {
                times.visibility = View.VISIBLE
                // Only a row still showing the closed label gets a default time. A time the user
                // already entered stays when the row is switched back on.
                if (times.text.toString() == resources.getString(R.string.ferme)) {
                    times.text = resources.getString(R.string.default_time)
                    when (times.id) {
                        R.id.lundiMatinATextView, R.id.mardiMatinATextView, R.id.mercrediMatinATextView,
                        R.id.jeudiMatinATextView, R.id.vendrediMatinATextView, R.id.samediMatinATextView, R.id.dimancheMatinATextView
                        -> {
                            // The morning views listed above replace the general default with the
                            // morning default. Any other view keeps the general default.
                            times.text = resources.getString(R.string.default_time_matin)
                        }
                    }
                }
            }
            false -> {
                // GONE collapses the row but keeps its text, so checking the switch again shows
                // the earlier time.
                times.visibility = View.GONE
            }
        }
    }

    private fun timesSwitchListener() {
        // Each switch is paired with its own time row and passed to itself so toggleTimes can
        // rewrite its label. Changing a pair moves the wrong row.
        lundiSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(lundiSoirHoraire, lundiSoirSwitch, b) }
        mardiSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mardiSoirHoraire, mardiSoirSwitch, b) }
        mercrediSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mercrediSoirHoraire, mercrediSoirSwitch, b) }
        jeudiSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(jeudiSoirHoraire, jeudiSoirSwitch, b) }
        vendrediSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(vendrediSoirHoraire, vendrediSoirSwitch, b) }
        samediSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(samediSoirHoraire, samediSoirSwitch, b) }
        dimancheSoirSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(dimancheSoirHoraire, dimancheSoirSwitch, b) }

        lundiMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(lundiMatinHoraire, lundiMatinSwitch, b) }
        mardiMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mardiMatinHoraire, mardiMatinSwitch, b) }
        mercrediMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(mercrediMatinHoraire, mercrediMatinSwitch, b) }
        jeudiMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(jeudiMatinHoraire, jeudiMatinSwitch, b) }
        vendrediMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(vendrediMatinHoraire, vendrediMatinSwitch, b) }
        samediMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(samediMatinHoraire, samediMatinSwitch, b) }
        dimancheMatinSwitch.setOnCheckedChangeListener { _, b -> toggleTimes(dimancheMatinHoraire, dimancheMatinSwitch, b) }

    }

}
