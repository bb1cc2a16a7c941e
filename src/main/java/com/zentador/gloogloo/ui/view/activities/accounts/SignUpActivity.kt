/*
 * Runs the account-creation screen: it checks the form fields locally, sends them to the sign-up
 * call of ApisViewModel, and on a server code of "1" signs in at once with the same email and
 * password. The sign-in reply's access token, role, QR code, first name and, for partners, bar id
 * are saved in SharedPreference before MainActivity opens and this screen finishes. Both calls
 * return observed results whose LOADING, SUCCESS and ERROR states show or hide
 * progressFrameLayout, and failures go through showFailedSimpleAlert. onCreate sets the layout
 * before any view is touched and builds the view model before setUpUI attaches the button that
 * uses it.
 */
package com.zentador.gloogloo.ui.view.activities.accounts

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.view.activities.base.BaseActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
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
import kotlinx.android.synthetic.main.activity_sign_up.*

class SignUpActivity : BaseActivity(), CustomDialogListener {
    // Set in setupViewModel during onCreate; it serves both the sign-up call and the sign-in call
    // that follows it.
    private lateinit var viewModel: ApisViewModel
    // Created in onCreate before any click can lead to a save, and holds the session values
    // written after sign-in.
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colours the status and navigation bars before the content view is attached.
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1, R.color.orange, R.color.purple_700
        )
        setContentView(R.layout.activity_sign_up)
        sharedPreference= SharedPreference(this)
        // Registers keyboard tracking on the root layout; the keyboard callbacks below are left
        // empty.
        attachKeyboardListeners(R.id.root)
        disableHint()
        changeFonts()
        // Must run before setUpUI, because the sign-up click handler calls viewModel, which is
        // lateinit.
        setupViewModel()
        setUpUI()
    }

    // Turns off the floating hints on every input layout and masks both password fields so the
    // typed characters stay hidden.
    private fun disableHint() {
        passwordInputLayout.isHintEnabled = false
        emailInputLayout.isHintEnabled = false
        firstNameInputLayout.isHintEnabled = false
        lastInputLayout.isHintEnabled = false
        confirmPasswordInputLayout.isHintEnabled = false
        phoneInputLayout.isHintEnabled = false
        chooseCityInputLayout.isHintEnabled = false
        passwordEditText.transformationMethod = PasswordTransformationMethod()
        confirmPasswordEditText.transformationMethod = PasswordTransformationMethod()
    }

    // Gives the inputs the regular face, the button the medium face and the title the semi-bold
    // face.
    private fun changeFonts() {
        emailEditText.setGlooGlooFont(FontsType.KonnectRegular)
        passwordEditText.setGlooGlooFont(FontsType.KonnectRegular)
        confirmPasswordEditText.setGlooGlooFont(FontsType.KonnectRegular)
        phoneEditText.setGlooGlooFont(FontsType.KonnectRegular)
        firstNameEditText.setGlooGlooFont(FontsType.KonnectRegular)
        lastNameEditText.setGlooGlooFont(FontsType.KonnectRegular)
        chooseCityEditText.setGlooGlooFont(FontsType.KonnectRegular)
        signUpButton.setGlooGlooFont(FontsType.KonnectMedium)
        titleTextView.setGlooGlooFont(FontsType.KonnectSemiBold)
    }

    // Every field is checked so each one shows its own error; one failure makes the whole form invalid
    private fun isInputsValid(): Boolean {
        var isInputsValid: Boolean
        // Setting isErrorEnabled to false removes any message left by an earlier failed attempt,
        // so a fixed field stops showing its error.
        if (emailEditText.text.toString().isValidEmail()) {
            emailInputLayout.isErrorEnabled = false
            isInputsValid = true
        } else {
            emailInputLayout.error = resources.getString(R.string.email_error_message)
            isInputsValid = false
        }
        if (passwordEditText.text.toString().isValidPassword()) {
            passwordInputLayout.isErrorEnabled = false
            if (isInputsValid) isInputsValid = true
        } else {
            passwordInputLayout.error = resources.getString(R.string.mot_de_pass_error)
                isInputsValid = false
        }
        // Names only need to be non-empty; the city field is never checked and may be sent empty.
        if (firstNameEditText.text.toString().length > 0) {
            firstNameInputLayout.isErrorEnabled = false
            if (isInputsValid) isInputsValid = true
        } else {
            firstNameInputLayout.error = resources.getString(R.string.first_name_error)
            isInputsValid = false
        }
        if (lastNameEditText.text.toString().length > 0) {
            lastInputLayout.isErrorEnabled = false
            if (isInputsValid) isInputsValid = true
        } else {
            lastInputLayout.error = resources.getString(R.string.last_name_error)
            isInputsValid = false
        }
        // The confirmation must be non-empty and match the password text exactly, including case
        // and spaces.
        if (confirmPasswordEditText.text.toString().length > 0 && confirmPasswordEditText.text.toString() == passwordEditText.text.toString() ) {
            confirmPasswordInputLayout.isErrorEnabled = false
            if (isInputsValid) isInputsValid = true
        } else {
            confirmPasswordInputLayout.error = resources.getString(R.string.confirmation_error)
            isInputsValid = false
        }
        // Besides being non-empty, the number must pass Android's global phone format check, so
        // "+33612345678" passes while "abc" fails.
        if (phoneEditText.text.toString().length > 0 && PhoneNumberUtils.isGlobalPhoneNumber(
                phoneEditText.text.toString())
        ) {
            phoneInputLayout.isErrorEnabled = false
            if (isInputsValid) isInputsValid = true
        } else {
            phoneInputLayout.error = resources.getString(R.string.phone_number_error)
            isInputsValid = false
        }
        return isInputsValid
    }

    // Wires the city picker, the back arrow and the submit button, and reads the fields only at
    // the moment of the tap.
    private fun setUpUI() {
        chooseCityEditText.setOnClickListener {
            // The dialog writes the chosen city into chooseCityEditText, which is later read as
            // the "city" parameter.
            Utils.setUpCityChoicesDialog(this, chooseCityEditText,null).show()
        }
        backButton.setOnClickListener {
            onBackPressed()
        }
        signUpButton.setOnClickListener {
            // Connectivity is checked before validation, so an offline tap shows only the
            // connection alert and no field errors.
            if (Utils.isInternetConnected(this)) {
                if (isInputsValid()) {
                    // The keys fname, lname, email, tel, city and password are the names the
                    // sign-up request receives.
                    val signUpParams = HashMap<String, String>()
                    signUpParams["fname"] = firstNameEditText.text.toString()
                    signUpParams["lname"] = lastNameEditText.text.toString()
                    signUpParams["email"] = emailEditText.text.toString()
                    signUpParams["tel"] = phoneEditText.text.toString()
                    signUpParams["city"] = chooseCityEditText.text.toString()
                    signUpParams["password"] = passwordEditText.text.toString()
                    signUp(signUpParams)
                }
            } else showFailedSimpleAlert(resources.getString(R.string.error_not_connected))
        }
    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProviders.of(
                this,
                ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
            ).get(ApisViewModel::class.java)
    }

    // Observes the sign-up result; on success, the "code" value in the reply decides between
    // signing in, reporting an existing user, or a generic error.
    private fun signUp(params: HashMap<String, String>) {
        viewModel.signUpUser(params).observe(this, Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    Log.d("sign up response","${it.data}")
                    // The code is compared as text, so a missing reply or missing "code" becomes
                    // "null" and reaches the else branch.
                    when ("${it.data?.get("code")}") {
                        "1" -> {
                            // Account created: sign the new user in with the same credentials
                            val signInParams=HashMap<String,String>()
                            // The sign-in call expects the email under "username"; the values come
                            // from the same map that was sent to sign-up.
                            signInParams["username"]="${params["email"]}"
                            signInParams["password"]="${params["password"]}"
                            // During the switch to this call the overlay stays visible; it is
                            // hidden only in one of this observer's SUCCESS or ERROR branches.
                            viewModel.authUser(signInParams).observe(this, Observer {
                                when(it.status){
                                    CallsStatus.SUCCESS->{
                                            // On success the reply must contain a "security"
                                            // object and a "profile" object; when the role is
                                            // ROLE_PARTNER it also needs a "bars" array.
                                            val jObject = it.data!!
                                                val securityObject = jObject.get("security").asJsonObject
                                                val accessToken = Utils.getNullAsEmptyString(securityObject.get("access_token"))
                                                val profileObject = jObject.get("profile").asJsonObject
                                                val qrCode = Utils.getNullAsEmptyString(profileObject.get("qr_code"))
                                                val role = Utils.getNullAsEmptyString(profileObject.get("role"))
                                                val firstName = Utils.getNullAsEmptyString(profileObject.get("fname"))
                                                sharedPreference.save("fname",firstName)
                                                Log.e("role",role)
                                                Log.e("qr_code",qrCode)
                                                if(role=="ROLE_PARTNER"){
                                                        // Each bar's id is saved under one key in turn, so
                                                        // with several bars only the last id remains in
                                                        // SharedPreference and in Constants.
                                                        for(bar in jObject.get("bars").asJsonArray)
                                                        {
                                                            val barId=bar.asJsonObject.get("id").asString
                                                            Log.e("bar_id",barId)
                                                            sharedPreference.save("bar_id",barId)
                                                            // The current bar id is set only for a non-empty id,
                                                            // which is parsed as an integer.
                                                            if(!barId.isNullOrEmpty())
                                                            Constants.setCurrentBarId(barId.toInt())
                                                        }
                                                    }
                                                // These writes happen before MainActivity starts, so
                                                // the next screen can read the bearer token, QR code
                                                // and role.
                                                sharedPreference.save("user_bearer",accessToken)
                                                sharedPreference.save("qr_code",qrCode)
                                                sharedPreference.save("role",role)
                                                // An empty role is saved to preferences but is not
                                                // passed on as the current user role.
                                                if(role.isNotEmpty())
                                                    Constants.setCurrentUserRole(role)
                                                progressFrameLayout.visibility=View.GONE
                                                startActivity(Intent(this, MainActivity::class.java))
                                                // Finishing removes the sign-up screen, so back from
                                                // MainActivity does not return to this form.
                                                finish()
                                    }
                                    CallsStatus.LOADING->{
                                        progressFrameLayout.bringToFront()
                                        progressFrameLayout.visibility=View.VISIBLE
                                    }
                                    CallsStatus.ERROR->{
                                        // The error message is matched as exact text; only "HTTP
                                        // 401 Unauthorized" gets the wrong-email-or-password
                                        // alert, and every other failure gets the try-later alert.
                                        when("${it.message}"){
                                            "HTTP 401 Unauthorized"->{
                                                showFailedSimpleAlert(this.getString(R.string.error_email_or_password))
                                                progressFrameLayout.visibility=View.GONE
                                            }
                                            else->{
                                                showFailedSimpleAlert(this.getString(R.string.error_try_later))
                                                progressFrameLayout.visibility=View.GONE
                                            }
                                        }
                                    }
                                }
                            })
                        }
                        "-1" -> {
                            // Code "-1" means the email is already registered, and the user stays
                            // on the form.
                            showFailedSimpleAlert(this.getString(R.string.error_user_exist))
                            progressFrameLayout.visibility = View.GONE
                        }
                        else -> {
                            progressFrameLayout.visibility = View.GONE
                            showFailedSimpleAlert(this.getString(R.string.error_try_later))
                        }
                    }
                }
                CallsStatus.LOADING -> {
                    // Brought to the front so the overlay covers the form while the request runs.
                    progressFrameLayout.bringToFront()
                    progressFrameLayout.visibility = View.VISIBLE
                }
                CallsStatus.ERROR -> {
                    showFailedSimpleAlert(this.getString(R.string.error_try_later))
                    progressFrameLayout.visibility = View.GONE
                }
            }
        })
    }

    // Shows an error dialog titled with the error string, using the fragment manager of this
    // activity; it is used for connectivity, server and sign-in failures.
    fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            resources.getString(R.string.error),error
            ,"failed","Ok", supportFragmentManager, this
        )
    }

    // Required by the keyboard listener in BaseActivity; this screen takes no action when the
    // keyboard opens or closes.
    override fun onShowKeyboard(keyboardHeight: Int) {}

    override fun onHideKeyboard() {}

    // Used both by the system back key and by backButton, so both close the screen with the same
    // exit animation.
    override fun onBackPressed() {
        super.onBackPressed()
        // Zero means no enter animation for the returning screen, while left_out animates this one
        // away.
        overridePendingTransition(0, R.anim.left_out)
    }
}
