/*
 * Shows a form for a bar to request a partnership and sends it to the server. onCreate sets the
 * layout, then fixes hints and fonts, builds the view model and wires the click handlers, so every
 * view lookup runs after the layout exists. Pressing the demand button checks connectivity, then
 * validates the fields, packs them into a map and passes it to askForPartnership. That method
 * observes the view model's result and switches between a loading overlay and success or error
 * alerts. On success it stores a flag in SharedPreference.
 */
package com.zentador.gloogloo.ui.view.activities.accounts

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements CustomDialogListener so the alerts shown through Utils.showSimpleAlert, which receive
 * this activity as listener, can call back into onOkButtonClicked and onDialogDismissed.
 */
class PartnershipActivity : AppCompatActivity(), CustomDialogListener {

    /**
     * Assigned in setupViewModel during onCreate; it is read only in askForPartnership, which runs
     * only from a button click, so it is initialised by then.
     */
    private lateinit var viewModel : ApisViewModel

    /**
     * Created in onCreate and written only when the request reports SUCCESS.
     */
    private lateinit var sharedPreference: SharedPreference

    override fun onDialogDismissed() {
        super.onDialogDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //change the color of status bar and the navigation items
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this,
            1, R.color.orange, R.color.purple_700)

        // Must come before disableHint, changeFonts and setUpUI, because each of them looks up
        // views in this layout.
        setContentView(R.layout.activity_partnership_free)

        sharedPreference = SharedPreference(this)

        disableHint()
        changeFonts()
        // Runs before setUpUI so the lateinit viewModel is set before any click handler can reach
        // askForPartnership.
        setupViewModel()
        setUpUI()

    }

    private fun changeFonts() {
        findViewById<EditText>(R.id.barNameEditText).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<EditText>(R.id.barAddressEditText).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<EditText>(R.id.phoneEditText).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<TextView>(R.id.titleTextView).setGlooGlooFont(FontsType.KonnectSemiBold)
        findViewById<AppCompatButton>(R.id.demandButton).setGlooGlooFont(FontsType.KonnectMedium)
        findViewById<EditText>(R.id.chooseCityEditText).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<EditText>(R.id.barAddressEditText).setGlooGlooFont(FontsType.KonnectRegular)
        findViewById<EditText>(R.id.emailEditText).setGlooGlooFont(FontsType.KonnectRegular)
    }

    private fun disableHint() {
        findViewById<TextInputLayout>(R.id.barNameInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.addressInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.phoneInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.emailInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.phoneInputLayout).isHintEnabled = false
        findViewById<TextInputLayout>(R.id.chooseCityInputLayout).isHintEnabled = false
    }

    private fun setupViewModel() {
        // The factory builds ApisViewModel around an ApiHelper that wraps the Retrofit service;
        // ViewModelProviders keeps the same instance across configuration changes of this
        // activity.
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory( ApiHelper(RetrofitService.apiService(this) ))
        ).get(ApisViewModel::class.java)
    }

    //check all the inputs
    private fun isInputsValid() : Boolean {

        // Starts false and becomes true only when the bar name is filled; a later field can only
        // keep or clear it. For example, an empty name with a filled address and valid phone still
        // returns false.
        var isValid = false

        //validate the bar name input
        val barName = findViewById<EditText>(R.id.barNameEditText)
        if (barName.text.toString().isNotEmpty()) {
            findViewById<TextInputLayout>(R.id.barNameInputLayout).isErrorEnabled = false
            isValid = true
        }else{
            // Each empty field gets its own error, and every check runs, so the name and address
            // errors can show together. The phone check comes last and ends the method.
            findViewById<TextInputLayout>(R.id.barNameInputLayout).error = resources.getString(R.string.enter_le_nom_de_votre_bar)
        }


        //validate the address input
        val barAddress = findViewById<EditText>(R.id.barAddressEditText);
        if (barAddress.text.toString().isNotEmpty()) {
            findViewById<TextInputLayout>(R.id.addressInputLayout).isErrorEnabled = false
            if (isValid) {
                isValid = true
            }
        }else{
            findViewById<TextInputLayout>(R.id.addressInputLayout).error = resources.getString(R.string.error_address)
            // An empty address forces the result to false, even when the name was filled.
            isValid = false
        }

        //validate the phone inputs
        val phoneInput = findViewById<EditText>(R.id.phoneEditText)
        // Passes only for non-empty text that PhoneNumberUtils accepts as a global number, such as
        // "+33612345678"; letters or an empty field show the phone error.
        if (phoneInput.text.toString().isNotEmpty()  && PhoneNumberUtils.isGlobalPhoneNumber(
                findViewById<EditText>(
                    R.id.phoneEditText
                ).text.toString()
            )
        ) {
            findViewById<TextInputLayout>(R.id.phoneInputLayout).isErrorEnabled = false
            // A valid phone leaves the result unchanged, so this returns whatever the name and
            // address checks produced.
            return if (isValid) {
                true
            } else {
                isValid
            }
        }else{
            findViewById<TextInputLayout>(R.id.phoneInputLayout).error = resources.getString(R.string.phone_number_error)
            return false
        }

    }

    private fun setUpUI() {

        //action when the user click edit text of list of city
        findViewById<EditText>( R.id.chooseCityEditText ).setOnClickListener {
            // The dialog receives the city EditText, so the chosen city is presumably written into
            // that field; the field is not checked in isInputsValid.
            val dialog = Utils.setUpCityChoicesDialog(
                this,
                findViewById<EditText>( R.id.chooseCityEditText ), null)

            dialog.show()
        }

        //action when user click the demand partnership button
        findViewById<AppCompatButton>(R.id.demandButton).setOnClickListener {

            // Connectivity is checked first, so while offline the user gets only the not-connected
            // alert and no field errors.
            if( Utils.isInternetConnected(this) ) {

                //if all inputs of the form are valid
                if (isInputsValid()) {

                    // The keys name, address, phone, city and email form the request body; city
                    // and email are sent as typed, even when blank.
                    val demandInput = HashMap<String, String>()

                    //add all fields to the hashmap
                    demandInput["name"] = findViewById<EditText>(R.id.barNameEditText).text.toString()
                    demandInput["address"] = findViewById<EditText>(R.id.barAddressEditText).text.toString()
                    demandInput["phone"] = findViewById<EditText>(R.id.phoneEditText).text.toString()
                    demandInput["city"] = findViewById<EditText>(R.id.chooseCityEditText).text.toString()
                    demandInput["email"] = findViewById<EditText>(R.id.emailEditText).text.toString()

                    askForPartnership(demandInput)
                }

            }else{
                showFailedSimpleAlert(getString(R.string.error_not_connected))
            }

        }

        //action when back button is clicked
        findViewById<FloatingActionButton>(R.id.backButton).setOnClickListener { onBackPressed() }
    }


    private fun askForPartnership(params: HashMap<String, String>) {

        // The observer is bound to this activity's lifecycle. LOADING shows the overlay, and
        // SUCCESS or ERROR shows an alert and hides it again.
        viewModel.demandPartnership( params).observe(this, Observer {

            when (it.status) {

                CallsStatus.SUCCESS -> {
                    Log.d("partnership_demand", it.toString())
                    showSuccessAlert()
                    hideLoadingView()

                    //partnership was sent
                    sharedPreference.save( "PARTNERSHIP_SENT", true )

                }

                CallsStatus.ERROR -> {
                    showFailedSimpleAlert( getString(R.string.error_try_later) )
                    hideLoadingView()
                }

                CallsStatus.LOADING -> {
                    showLoadingView()
                }
            }

        })

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 as the enter animation means no animation for the screen being revealed, while
        // this activity leaves with left_out.
        overridePendingTransition(0, R.anim.left_out)
    }


    /**
     * When the alert reports OK, the activity closes through the same path as the back button, so
     * it uses the same exit animation.
     */
    override fun onOkButtonClicked() {
        onBackPressed()
    }


    private fun  showSuccessAlert() {
        // Passes the tag "success" with the button label "Ok", and this activity as the listener
        // for the dialog's callbacks.
        Utils.showSimpleAlert(
            getString(R.string.success),
            getString(R.string.demande_has_been_saved),
            "success",
            "Ok",
            supportFragmentManager,
            this)
    }


    //show the failed alert when there is an error occurs
    private fun showFailedSimpleAlert(error: String ) {
        // Same alert as for success, but tagged "failed" and given the caller's message, either
        // not connected or try later.
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            supportFragmentManager,
            this)
    }


    //show loading view
    fun  showLoadingView() {
        // The spin_kit_frame overlay is visible only between a LOADING status and the SUCCESS or
        // ERROR that follows it.
        findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.VISIBLE
    }


    //hide loading view
    fun hideLoadingView() {
        findViewById<FrameLayout>(R.id.spin_kit_frame).visibility = View.GONE
    }
}
