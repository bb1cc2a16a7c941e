/*
 * Collects a bar-partnership request from a form, validates it on the device, and sends it through
 * ApisViewModel. onCreate has to set the layout before the helpers touch the synthetic views, and
 * has to create the view model before the submit button can use it. A submit click first checks
 * connectivity and then validates every field. Only after that does it build a string map for
 * askForPartnership. That method observes the call's LiveData: a loading overlay appears while the
 * call runs, and the server's "code" field picks a success or failure alert.
 */
package com.zentador.gloogloo.ui.view.activities.accounts

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.Resource
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.isValidEmail
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_partnership_free.*

class PartnershipFreeActivity : AppCompatActivity(), CustomDialogListener {

    private lateinit var viewModel: ApisViewModel
    private lateinit var sharedPreference: SharedPreference

    // The order matters: setContentView must run before disableHint, changeFonts and setUpUI,
    // because all three read views through the synthetic layout bindings.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this, 1, R.color.orange, R.color.purple_700)
        setContentView(R.layout.activity_partnership_free)
        sharedPreference = SharedPreference(this)
        disableHint()
        changeFonts()
        setupViewModel()
        setUpUI()
    }

    private fun changeFonts() {
        barNameEditText.setGlooGlooFont(FontsType.KonnectRegular)
        phoneEditText.setGlooGlooFont(FontsType.KonnectRegular)
        emailEditText.setGlooGlooFont(FontsType.KonnectRegular)
        chooseCityEditText.setGlooGlooFont(FontsType.KonnectRegular)
        titleTextView.setGlooGlooFont(FontsType.KonnectSemiBold)
        demandButton.setGlooGlooFont(FontsType.KonnectMedium)
    }

    // Turns off the floating label on each input layout, so the layouts are left showing only
    // their error text.
    private fun disableHint() {
        barNameInputLayout.isHintEnabled = false
        addressInputLayout.isHintEnabled = false
        phoneInputLayout.isHintEnabled = false
        emailInputLayout.isHintEnabled = false
        phoneInputLayout.isHintEnabled = false
        chooseCityInputLayout.isHintEnabled = false
    }

    // Gets an activity-scoped ApisViewModel. The factory, which wraps a Retrofit-backed ApiHelper,
    // is only needed when no instance exists yet, so a view model kept across a configuration
    // change is reused.
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    // Checks all five fields without returning early, so every failing field shows its error at
    // once. The flag starts false and becomes true only if the bar name is filled. Each later
    // failure forces it back to false, and a pass leaves it as it was. For example, name "X" with
    // an empty address gives false, and that false holds even if the remaining fields pass.
    private fun isInputsValid(): Boolean {
        var isDataValid = false

        //verify bar name
        val barNameLength = barNameEditText.text.toString().length
        if (barNameLength > 0) {
            isDataValid = true
            barNameInputLayout.isErrorEnabled = false
        } else {
            barNameInputLayout.error = resources.getString(R.string.enter_le_nom_de_votre_bar)
        }
        //verify address
        if (barAddressEditText.text.toString().isNotEmpty()) {
            if (isDataValid) {
                isDataValid = true
            }
            addressInputLayout.isErrorEnabled = false
        } else {
            addressInputLayout.error = resources.getString(R.string.error_address)
            isDataValid = false
        }

        //verify mailAddress
        if (emailEditText.text.toString().isValidEmail()) {
            if (isDataValid) {
                isDataValid = true
            }
            emailInputLayout.isErrorEnabled = false
        } else {
            emailInputLayout.error = resources.getString(R.string.email_error_message)
            isDataValid = false
        }
        //verify phone
        if (phoneEditText.text.toString().isNotEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(
                phoneEditText.text.toString()
            )
        ) {
            if (isDataValid) {
                isDataValid = true
            }
            phoneInputLayout.isErrorEnabled = false
        } else {
            phoneInputLayout.error = resources.getString(R.string.phone_number_error)
            isDataValid = false
        }

        Log.i("Partner", "city ${chooseCityEditText.text.toString()}")
        //verify city
        if (chooseCityEditText.text.toString().isNotEmpty()) {
            if (isDataValid) {
                isDataValid = true
            }
            chooseCityInputLayout.isErrorEnabled = false
        } else {
            chooseCityInputLayout.error = resources.getString(R.string.error_city_is_required)
            isDataValid = false
        }
        return isDataValid
    }

    private fun setUpUI() {
        // Tapping the city field opens a city-choice dialog from Utils, with this field passed in.
        // Validation and the request both read the city from the field's text.
        chooseCityEditText.setOnClickListener {
            Utils.setUpCityChoicesDialog(
                this,
                chooseCityEditText,
                null
            ).show()
        }

        demandButton.setOnClickListener {
            // Connectivity is checked before validation, so when offline no field errors appear,
            // only the not-connected alert.
            if (Utils.isInternetConnected(this)) {
                if (isInputsValid()) {
                    // These keys are the field names of the request body handed to
                    // partnershipRequestFree.
                    val resultMap = HashMap<String, String>()
                    resultMap["bar_name"] = barNameEditText.text.toString()
                    resultMap["address"] = barAddressEditText.text.toString()
                    resultMap["email"] = emailEditText.text.toString()
                    resultMap["phone"] = phoneEditText.text.toString()
                    resultMap["city"] = chooseCityEditText.text.toString()

                    askForPartnership(resultMap)
                }
            } else {
                showFailedSimpleAlert(getString(R.string.error_not_connected))
            }
        }

        backButton.setOnClickListener {
            onBackPressed()
        }

    }

    private fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            supportFragmentManager,
            this
        )
    }

    // Each call adds a new observer, bound to this activity's lifecycle. LOADING shows the
    // overlay, and every SUCCESS and ERROR branch hides it again.
    private fun askForPartnership(params: HashMap<String, String>) {
        viewModel.partnershipRequestFree(params)
            .observe(this, Observer<Resource<JsonObject>> { result: Resource<JsonObject> ->
                when (result.status) {
                    CallsStatus.SUCCESS -> {
                        // The "code" element is compared by its JSON text. A numeric 1 becomes "1"
                        // and takes this branch. A missing body or code becomes "null" and falls
                        // to the generic error branch.
                        if (result.data?.get("code").toString() == "1") {
                            Utils.showSimpleAlert(
                                getString(R.string.succes),
                                getString(R.string.demande_has_been_saved),
                                "success",
                                "Ok",
                                supportFragmentManager,
                                this
                            )
                            Log.e("message", result.data?.get("data").toString())
                            hideLoadingView()
                        } else if (result.data?.get("code").toString() == "-1") {
                            // A code of -1 means the server's own message, read from data.message,
                            // becomes the body of the failure alert.
                            val message =
                                result.data?.get("data")?.asJsonObject?.get("message")?.asString
                            Log.e("message", message!!)
                            showFailedSimpleAlert(message)
                            hideLoadingView()
                        } else {
                            showFailedSimpleAlert(getString(R.string.error_try_later))
                            hideLoadingView()
                        }
                    }

                    CallsStatus.ERROR -> {
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()
                    }

                    // Other statuses are ignored, so the overlay stays in whatever state it was
                    // last set to.
                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                    else -> {}
                }
            })
    }

    // The OK callback of the dialog listener closes the screen through onBackPressed, so the exit
    // animation still runs.
    override fun onOkButtonClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 gives the screen being returned to no enter animation, while this screen
        // leaves with the left_out animation.
        overridePendingTransition(0, R.anim.left_out)
    }

    // spin_kit_frame is the loading overlay, shown while a request is LOADING.
    fun showLoadingView() {
        spin_kit_frame.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        spin_kit_frame.visibility = View.GONE
    }
}
