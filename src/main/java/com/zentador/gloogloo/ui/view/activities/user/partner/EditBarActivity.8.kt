package com.zentador.gloogloo.ui.view.activities.user.partner

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CameraClickListener
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.data.models.BarTimes
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.adapters.BarPropertiesAdapter
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Utils
import com.google.android.material.switchmaterial.SwitchMaterial

class EditBarActivity : AppCompatActivity(), TwoButtonsDialogListener, CustomDialogListener,
    CameraClickListener {


    // properties declaration

    lateinit var viewModel: ApisViewModel

    /* *********** BAR PROPERTIES ************ */
    private lateinit var barPropertiesRecycler: RecyclerView
    lateinit var propertiesAdapter: BarPropertiesAdapter
    lateinit var listOfProperties: ArrayList<BarProperty>

    /* *********** HORAIRES ************ */
    lateinit var lundiMatinHoraire: TextView
    lateinit var lundiSoirHoraire: TextView
    lateinit var mardiMatinHoraire: TextView
    lateinit var mardiSoirHoraire: TextView
    lateinit var mercrediMatinHoraire: TextView
    lateinit var mercrediSoirHoraire: TextView
    lateinit var jeudiMatinHoraire: TextView
    lateinit var jeudiSoirHoraire: TextView
    lateinit var vendrediMatinHoraire: TextView
    lateinit var vendrediSoirHoraire: TextView
    lateinit var samediMatinHoraire: TextView
    lateinit var samediSoirHoraire: TextView
    lateinit var dimancheMatinHoraire: TextView
    lateinit var dimancheSoirHoraire: TextView

    private lateinit var lundiMatinSwitch: SwitchMaterial
    private lateinit var lundiSoirSwitch: SwitchMaterial
    private lateinit var mardiMatinSwitch: SwitchMaterial
    private lateinit var mardiSoirSwitch: SwitchMaterial
    private lateinit var mercrediMatinSwitch: SwitchMaterial
    private lateinit var mercrediSoirSwitch: SwitchMaterial
    private lateinit var jeudiMatinSwitch: SwitchMaterial
    private lateinit var jeudiSoirSwitch: SwitchMaterial
    private lateinit var vendrediMatinSwitch: SwitchMaterial
    private lateinit var vendrediSoirSwitch: SwitchMaterial
    private lateinit var samediMatinSwitch: SwitchMaterial
    private lateinit var samediSoirSwitch: SwitchMaterial
    private lateinit var dimancheMatinSwitch: SwitchMaterial
    private lateinit var dimancheSoirSwitch: SwitchMaterial




    /**
     * listOfProperties and barPropertiesRecycler must be initialised before this runs, or the
     * lateinit access throws.
     */
    private fun setUpPropertiesAdapter() {
        val model = FilterViewModel()
        propertiesAdapter = BarPropertiesAdapter(
            this, listOfProperties, true,
            false, model
        )
        barPropertiesRecycler.adapter = propertiesAdapter
    }


    private fun updateTimeDay(
        item: BarTimes, textView: TextView,
        switchView: SwitchMaterial
    ) {
        // Only timeClosed == 1 counts as closed; any other value is shown as an opening range.
        if (item.timeClosed == 1) {
            textView.text = resources.getString(R.string.ferme)
            switchView.isChecked = false
            switchView.text = resources.getString(R.string.ferme)
            // A closed slot hides its time text and shows the closed label on the switch instead.
            textView.visibility = View.GONE
        } else {
            // Fills R.string.bar_time with timeFrom then timeTo, so the format string's
            // placeholders must keep that order.
            textView.text = resources.getString(R.string.bar_time, item.timeFrom, item.timeTo)
            switchView.isChecked = true
        }
    }

    private fun updateTimesUI(item: BarTimes) {
        // timeDay is "day.slot": 1 to 7 run from lundi to dimanche, and 1 is the matin slot, 2 the
        // soir slot. Any other value matches no branch and updates nothing.
        when (item.timeDay) {
            "1.1" -> {
                updateTimeDay(item, lundiMatinHoraire, lundiMatinSwitch)
            }
            "1.2" -> {
                updateTimeDay(item, lundiSoirHoraire, lundiSoirSwitch)
            }
            "2.1" -> {
                updateTimeDay(item, mardiMatinHoraire, mardiMatinSwitch)
            }
            "2.2" -> {
                updateTimeDay(item, mardiSoirHoraire, mardiSoirSwitch)
            }
            "3.1" -> {
                updateTimeDay(item, mercrediMatinHoraire, mercrediMatinSwitch)
            }
            "3.2" -> {
                updateTimeDay(item, mercrediSoirHoraire, mercrediSoirSwitch)
            }
            "4.1" -> {
                updateTimeDay(item, jeudiMatinHoraire, jeudiMatinSwitch)
            }
            "4.2" -> {
                updateTimeDay(item, jeudiSoirHoraire, jeudiSoirSwitch)
            }
            "5.1" -> {
                updateTimeDay(item, vendrediMatinHoraire, vendrediMatinSwitch)
            }
            "5.2" -> {
                updateTimeDay(item, vendrediSoirHoraire, vendrediSoirSwitch)
            }
            "6.1" -> {
                updateTimeDay(item, samediMatinHoraire, samediMatinSwitch)
            }
            "6.2" -> {
                updateTimeDay(item, samediSoirHoraire, samediSoirSwitch)
            }
            "7.1" -> {
                updateTimeDay(item, dimancheMatinHoraire, dimancheMatinSwitch)
            }
            "7.2" -> {
                updateTimeDay(item, dimancheSoirHoraire, dimancheSoirSwitch)
            }
        }

    }


    private fun saveTimes(params: HashMap<String, Any>) {
        // Observed with this activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        viewModel.updateBarTimes(params).observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    // A SUCCESS status only means the call completed; the body's "code" field must
                    // equal "1" for the save to count. A null body throws here.
                    val jsonResponse = it.data!!.asJsonObject
                    val code = jsonResponse.get("code").asString
                    if(code != "1"){
                        Log.e("error", it.data.toString())
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                    }else {
                        Utils.showSimpleAlert(
                            getString(R.string.success),
                            getString(R.string.data_saved_successfully),
                            "success", "Ok", supportFragmentManager, this
                        )
                    }
                    // Runs after either outcome, so the loading view is dismissed whether or not
                    // the server accepted the data.
                    hideLoadingView()
                }

                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }

                // LOADING only shows the loading view; every SUCCESS and ERROR path must hide it
                // again.
                CallsStatus.LOADING -> {
                    showLoadingView()
                }
            }
        })
    }

    private fun getAllProperties() {

        // On success the returned data is not read here; the observer only drives the loading view
        // and the error alert.
        viewModel.getAllProperties().observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    hideLoadingView()
                }

                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }

                CallsStatus.LOADING -> {
                    showLoadingView()
                }
            }
        })
    }

    private fun updateBarProperties(hashMap: HashMap<String, Any>) {
        viewModel.addBarProperties(hashMap).observe(this, {
            when (it.status) {
                CallsStatus.SUCCESS -> {

                    // Same contract as saveTimes: "code" must equal "1", otherwise the failure
                    // alert is shown.
                    val jsonResponse = it.data!!.asJsonObject
                    val code = jsonResponse.get("code").asString
                    if (code != "1") {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    } else {
                        Utils.showSimpleAlert(
                            getString(R.string.success),
                            getString(R.string.data_saved_successfully),
                            "success", "Ok", supportFragmentManager, this
                        )
                        hideLoadingView()
                    }
                }

                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    hideLoadingView()
                }

                CallsStatus.LOADING -> {
                    showLoadingView()
                }
            }
        })
    }


    /**
     * Must run before any API call here, since viewModel is lateinit. ViewModelProviders scopes
     * the instance to this activity, so it is kept across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }


}
