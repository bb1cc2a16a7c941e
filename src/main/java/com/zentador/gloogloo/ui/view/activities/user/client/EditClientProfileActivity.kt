/*
 * Lets a client view and edit their profile and change their password through ApisViewModel calls.
 * On creation the screen binds and styles its views, builds the view model and at once loads the
 * profile, whose JSON is parsed into a User and copied into the form. Two buttons drive two
 * separate flows. One validates email and phone, then sends the non-empty name, phone and city
 * fields. The other validates the password pair and sends the new password. Each network call is
 * observed as LiveData whose LOADING, SUCCESS and ERROR states toggle a shared progress overlay
 * and show alerts through Utils.showSimpleAlert.
 */
package com.zentador.gloogloo.ui.view.activities.user.client

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.User
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.isValidEmail
import com.zentador.gloogloo.utils.isValidPassword
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.util.HashMap

/**
 * The activity itself is passed as the listener argument to Utils.showSimpleAlert by every alert
 * it shows.
 */
class EditClientProfileActivity : AppCompatActivity(),TwoButtonsDialogListener, CustomDialogListener{
    private lateinit var chooseCity: EditText
    private lateinit var firstNameEditText: EditText
    private lateinit var lastNameEditText: EditText
    private lateinit var phoneEditText: EditText
    private lateinit var confirmPasswordEditText:EditText
    private lateinit var passwordEditText: EditText
    private lateinit var emailEditText: EditText
    private lateinit var emailInputLayout: TextInputLayout
    private lateinit var firstNameInputLayout: TextInputLayout
    private lateinit var lastInputLayout: TextInputLayout
    private lateinit var passwordInputLayout: TextInputLayout
    private lateinit var confirmPasswordInputLayout: TextInputLayout
    private lateinit var phoneInputLayout: TextInputLayout
    private lateinit var saveChanges: Button
    /**
     * The profile load, profile update and password change observers all write to this overlay, so
     * the most recent status update decides whether it is shown.
     */
    private lateinit var progressFrameLayout: FrameLayout
    /**
     * Shared by the profile load, profile update and password change calls; it is assigned in
     * setupViewModel.
     */
    private lateinit var viewModel: ApisViewModel
    private lateinit var sharedPreference: SharedPreference
    private lateinit var goBackFloatingActionBar: FloatingActionButton
    private lateinit var validPasswordButton: Button
    /**
     * Toggled in updateProfileUi together with the email and password controls.
     */
    private lateinit var emailDivider: View


    /**
     * The order matters here. `setContentView` must run before `initViews`, and `setupViewModel`
     * must run before `getProfile`, which reads `viewModel`. Calling it earlier would throw
     * `UninitializedPropertyAccessException` on the lateinit property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this, 1, R.color.purple_700, R.color.strong_purple)
        setContentView(R.layout.fragment_edit_client_profile)
        sharedPreference = SharedPreference(this)
        // Records OTHER as the current screen in the shared Constants state.
        Constants.setCurrentFragment(Constants.CurrentFragment.OTHER)
        initViews()
        disableHint()
        changeFonts()
        setupViewModel()
        setUpUI()
        getProfile()
        // The floating back button goes through the same onBackPressed path as the system back
        // key, so both finish the activity with the left_out exit animation.
        goBackFloatingActionBar.setOnClickListener(

            object :View.OnClickListener{
                override fun onClick(view: View?) {
                    onBackPressed()
                    overridePendingTransition(0, R.anim.left_out)
                }

            }
        )

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 gives the incoming activity no animation, while left_out is applied to this
        // one as it leaves.
        overridePendingTransition(0, R.anim.left_out)
    }

    /**
     * Every ID here comes from fragment_edit_client_profile, which onCreate sets just before this
     * runs; the save button is bound from validInputsButton.
     */
    private fun initViews() {
        phoneInputLayout = findViewById(R.id.phoneInputLayout)
        passwordInputLayout = findViewById(R.id.passwordInputLayout)
        emailInputLayout = findViewById(R.id.emailInputLayout)
        firstNameInputLayout = findViewById(R.id.firstNameInputLayout)
        lastInputLayout = findViewById(R.id.lastInputLayout)
        confirmPasswordInputLayout = findViewById(R.id.confirmPasswordInputLayout)
        emailEditText = findViewById(R.id.emailEditText)
        confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText)
        phoneEditText = findViewById(R.id.phoneEditText)
        passwordEditText = findViewById(R.id.passwordEditText)
        firstNameEditText = findViewById(R.id.firstNameEditText)
        lastNameEditText = findViewById(R.id.lastNameEditText)
        chooseCity = findViewById(R.id.chooseCityEditText)
        saveChanges = findViewById(R.id.validInputsButton)
        validPasswordButton = findViewById(R.id.validPasswordButton)
        progressFrameLayout = findViewById(R.id.progressFrameLayout)
        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)
        // Bound as the divider whose visibility updateProfileUi ties to the email field.
        emailDivider = findViewById(R.id.view15)
    }

    /**
     * Turns off the floating hint on all six input layouts bound in initViews.
     */
    private fun disableHint(){
        passwordInputLayout.isHintEnabled = false
        emailInputLayout.isHintEnabled = false
        firstNameInputLayout.isHintEnabled = false
        lastInputLayout.isHintEnabled =  false
        confirmPasswordInputLayout.isHintEnabled = false
        phoneInputLayout.isHintEnabled = false
    }

    /**
     * The input fields use the regular weight and the two action buttons use the medium weight.
     */
    private fun changeFonts() {
        emailEditText.setGlooGlooFont(FontsType.KonnectRegular)
        passwordEditText.setGlooGlooFont(FontsType.KonnectRegular)
        confirmPasswordEditText.setGlooGlooFont(FontsType.KonnectRegular)
        phoneEditText.setGlooGlooFont(FontsType.KonnectRegular)
        firstNameEditText.setGlooGlooFont(FontsType.KonnectRegular)
        lastNameEditText.setGlooGlooFont(FontsType.KonnectRegular)
        chooseCity.setGlooGlooFont(FontsType.KonnectRegular)
        validPasswordButton.setGlooGlooFont(FontsType.KonnectMedium)
        saveChanges.setGlooGlooFont(FontsType.KonnectMedium)

    }

    private fun setUpUI(){
        chooseCity.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opens the city picker dialog from Utils on each tap, with chooseCity as its
                    // target field; that field's text is later read as the "city" value when
                    // saving.
                    Utils.setUpCityChoicesDialog(this@EditClientProfileActivity,chooseCity, null).show()
                }
            }
        )

        saveChanges.setOnClickListener(
            object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // Connectivity is checked first, so an offline tap shows the no-connection
                    // alert and skips validation entirely.
                    if(Utils.isInternetConnected(this@EditClientProfileActivity)){
                        if(isInputsValid()){
                            // Only non-empty fields are added, so a blank field sends no key at
                            // all; with first name "A", a blank last name and phone, and city "C",
                            // the body is {fname=A, city=C}. Email is validated by isInputsValid
                            // but never placed in this body.
                            val body = HashMap<String,String>()
                            if(firstNameEditText.text.toString().length>0){
                                body["fname"] =firstNameEditText.text.toString()
                            }
                            if(lastNameEditText.text.toString().length>0){
                                body["lname"] =lastNameEditText.text.toString()
                            }
                            if(phoneEditText.text.toString().length>0){
                                body["phone"] =phoneEditText.text.toString()
                            }
                            if(chooseCity.text.toString().length>0){
                                body["city"] =chooseCity.text.toString()
                            }
                            updateProfile(body)
                        }
                    }else{
                        showFailedSimpleAlert(getString(R.string.no_internet_connection_check_your_connection))
                    }
                }
            }
        )

        validPasswordButton.setOnClickListener(
            object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    if(Utils.isInternetConnected(this@EditClientProfileActivity)){
                        if(isPasswordValid()){
                            val body = HashMap<String,String>()
                            // isPasswordValid has already confirmed the two fields are equal, so
                            // the confirmation field carries the same text as the password field.
                            body["new_password"]= confirmPasswordEditText.text.toString()
                            changePassword(body)
                        }
                    }else{
                        showFailedSimpleAlert(getString(R.string.no_internet_connection_check_your_connection))
                    }
                }
            }
        )

    }



    /**
     * Each call registers a new observer on the LiveData returned by updateClientProfile, bound to
     * this activity's lifecycle, and reacts to whatever statuses it emits.
     */
    private fun updateProfile(body: HashMap<String, String>){
        viewModel.updateClientProfile(body).observe(this, androidx.lifecycle.Observer {
            when(it.status){
                CallsStatus.SUCCESS -> {
                    // The success alert uses the "success" type with the activity as listener; the
                    // progress overlay is hidden after the alert is requested.
                    Utils.showSimpleAlert(getString(R.string.succes),
                        getString(R.string.you_have_updated_your_informations),
                        "success",
                        "Ok",
                        supportFragmentManager,
                        this)
                    progressFrameLayout.visibility = View.GONE
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    progressFrameLayout.visibility = View.GONE
                }
                CallsStatus.LOADING -> {
                    progressFrameLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Called once from onCreate; its result fills the form through updateProfileUi, so anything
     * typed before the response arrives is overwritten by the server values.
     */
    private fun getProfile(){
        viewModel.getClientProfile().observe(this, androidx.lifecycle.Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    Log.e(" getProfile response",it.toString())
                    // When data is null the safe-call chain skips parsing, and the form is left
                    // unchanged.
                    it.data?.asJsonObject?.let { profileJson ->
                        val client: User = Gson().fromJson(profileJson, User::class.java)
                        Log.e(" getProfile response",profileJson.toString())
                        updateProfileUi(client)
                        progressFrameLayout.visibility = View.GONE
                    }
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    progressFrameLayout.visibility = View.GONE
                }
                CallsStatus.LOADING ->{
                    progressFrameLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Email and password controls are shown or hidden as a group, together with the
     * `emailDivider` view, so they always share one visibility state.
     */
    private fun updateProfileUi(client: User){
        firstNameEditText.setText(client.fname)
        lastNameEditText.setText(client.lname)
        // Email and password fields are shown only for accounts that sign in with an email address
        if(client.usermail.contains("@")){
            emailEditText.setText(client.usermail)
            emailInputLayout.visibility = View.VISIBLE
            emailDivider.visibility = View.VISIBLE
            passwordInputLayout.visibility = View.VISIBLE
            confirmPasswordInputLayout.visibility = View.VISIBLE
            validPasswordButton.visibility = View.VISIBLE
        }else{
            emailInputLayout.visibility = View.GONE
            emailDivider.visibility = View.GONE
            passwordInputLayout.visibility = View.GONE
            confirmPasswordInputLayout.visibility = View.GONE
            validPasswordButton.visibility = View.GONE
        }
        // Phone and city are filled whichever email branch ran, so they stay editable for every
        // account.
        phoneEditText.setText(client.phone)
        chooseCity.setText(client.city)
    }


    /**
     * Success needs two conditions: the call status must be SUCCESS and the body's "code" field
     * must read "1"; any other code shows the generic error alert.
     */
    private fun changePassword(body: HashMap<String, String>){
        viewModel.changePasswordClient(body).observe(this, androidx.lifecycle.Observer {
            when(it.status){
                CallsStatus.SUCCESS -> {
                    Log.d("change password", it.toString())
                    // The !! makes a SUCCESS response without a JSON object body throw
                    // NullPointerException, so this flow relies on the server always returning an
                    // object here.
                    val json = it.data?.asJsonObject!!
                    val code = json.get("code").asString
                    if (code == "1") {
                        Utils.showSimpleAlert(getString(R.string.succes),
                            getString(R.string.you_have_updated_your_informations),
                            "success",
                            "Ok",
                            supportFragmentManager,
                            this)
                        confirmPasswordInputLayout.setErrorTextColor(ContextCompat.getColorStateList(this,R.color.white))
                        // The error slot of the confirm field is reused to show the server's
                        // message in white. JsonElement.toString() yields JSON text, so a string
                        // value such as Done arrives as "Done" with quote marks, and they are
                        // stripped from both ends.
                        confirmPasswordInputLayout.error = it.data?.get("data")?.asJsonObject?.get("message").toString().removeSuffix("\"").removePrefix("\"")
                        progressFrameLayout.visibility = View.GONE
                    }else{
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        progressFrameLayout.visibility = View.GONE
                    }
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(getString(R.string.error_try_later))
                    progressFrameLayout.visibility = View.GONE
                }
                CallsStatus.LOADING -> {
                    progressFrameLayout.visibility = View.VISIBLE
                }
            }
        })
    }


    /**
     * The factory wraps ApiHelper around the Retrofit service created for this context.
     * ViewModelProviders returns the same ApisViewModel for this activity across configuration
     * changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)

    }

    /**
     * Both checks always run, so both fields can show an error at once. For example, a password
     * "abc" that isValidPassword rejects, with an empty confirmation, marks both layouts and
     * returns false.
     */
    private fun isPasswordValid() :Boolean{
        var isValid = true
        if(isValidPassword(passwordEditText.text.toString())){
            passwordInputLayout.isErrorEnabled = false
        }else{
            passwordInputLayout.error = resources.getString(R.string.mot_de_pass_error)
            isValid = false
        }
        // An empty confirmation is rejected with the same message as a mismatch.
        if(confirmPasswordEditText.text.toString().length>0){
            if(confirmPasswordEditText.text.toString() == passwordEditText.text.toString()){
                confirmPasswordInputLayout.isErrorEnabled = false
            }else{
                confirmPasswordInputLayout.error = resources.getString(R.string.confirmation_error)
                isValid = false
            }
        }else{
            confirmPasswordInputLayout.error = resources.getString(R.string.confirmation_error)
            isValid = false
        }

        return isValid
    }

    /**
     * An empty email or phone counts as valid, so clearing a field never blocks saving. Both
     * checks run before the results are combined, so each field gets its own error state.
     */
    private fun isInputsValid() :Boolean{
        var isEmailOk = false
        var isPhoneOk = false
        if(emailEditText.text.toString().length==0 || isValidEmail(emailEditText.text.toString())){
            emailInputLayout.isErrorEnabled = false
            isEmailOk = true
        }else{
            emailInputLayout.error = resources.getString(R.string.email_error_message)
        }

        // Uses the platform's global phone number pattern, so a plain number such as +33612345678
        // passes.
        if(phoneEditText.text.toString().length==0|| PhoneNumberUtils.isGlobalPhoneNumber(phoneEditText.text.toString())){
            phoneInputLayout.isErrorEnabled =false
            isPhoneOk = true
        }else{
            phoneInputLayout.error = resources.getString(R.string.phone_number_error)
        }

        return isEmailOk&&isPhoneOk

    }

    /**
     * Every failure alert goes through here with the "failed" type, the shared error title and an
     * "Ok" button.
     */
    private fun showFailedSimpleAlert(errorMessage: String) {
        Utils.showSimpleAlert(getString(R.string.error),
            errorMessage,
            "failed",
            "Ok",
            supportFragmentManager,
            this)
    }

    override fun onResume() {
        super.onResume()
        // Restores the current-screen marker each time the activity returns to the foreground,
        // since other screens may have changed it while this one was paused.
        Constants.setCurrentFragment(Constants.CurrentFragment.OTHER)
    }

}
