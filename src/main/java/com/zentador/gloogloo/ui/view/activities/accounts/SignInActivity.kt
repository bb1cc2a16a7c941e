package com.zentador.gloogloo.ui.view.activities.accounts

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.isValidEmail
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import java.util.Arrays
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_sign_in.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Sign-in screen that offers email/password sign-in plus Google and Facebook sign-in. Every route
 * that succeeds ends the same way: it saves the access token, qr_code and role in
 * SharedPreference, starts MainActivity and finishes this activity. Email sign-in goes through
 * ApisViewModel.authUser. Both social routes go through ApisViewModel.loginPlatform, fed with the
 * id and names taken from the provider.
 */
class SignInActivity : AppCompatActivity(), CustomDialogListener {
    /**
     * Tag used by some of the Log calls; other calls use literal tags such as "FACEBOOK" or
     * "role".
     */
    var TAG = "SignInActivity"
    /**
     * Created in initFacebookSignIn during onCreate. onActivityResult forwards every result whose
     * request code is not RC_SIGN_IN to it, so it must be set before any activity result arrives.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Set by initGSignIn. signInGmail dereferences it with !!, so initGSignIn must run before the
     * Google button can be used.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Request code that marks the Google sign-in result in onActivityResult; any other code is
     * handed to the Facebook callbackManager.
     */
    private val RC_SIGN_IN = 1
    private lateinit var sharedPreference : SharedPreference
    private lateinit var signInViewModel: ApisViewModel
    /**
     * Order matters here. setContentView must come before any synthetic view access, and
     * sharedPreference and the ViewModel must exist before a click can reach signIn. initGSignIn
     * must run before signOutGmail, because signOutGmail does nothing while the client is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this, 1,
            R.color.orange,R.color.purple_700)
        setContentView(R.layout.activity_sign_in)
        sharedPreference = SharedPreference(this)
        disableHint()
        changeFonts()
        setupViewModel()
        setUpUI()
        initFacebookSignIn()
        initGSignIn()
        // The screen opens by clearing any leftover Facebook token and cached Google account, so a
        // social sign-in starts fresh.
        signOutFacebook()
        signOutGmail()
    }

    private fun setUpUI() {

        createAccountTextView.setOnClickListener {
            startActivity(Intent(this, SignUpActivity::class.java))
            overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        signInButton.setOnClickListener {

            // Connectivity is checked before validation. When offline, only the alert is shown and
            // the field errors stay unchanged.
            if(Utils.isInternetConnected(this)){
                if (isInputsValid()){
                    // The email field is sent under the key "username"; these two keys are the
                    // whole body given to authUser.
                    val loginCredentials = HashMap<String, String>()
                    loginCredentials["username"] = emailEditText.text.toString()
                    loginCredentials["password"] = passwordEditText.text.toString()
                    signIn(loginCredentials)
                }
            }else{
                val error = resources.getString(R.string.error_not_connected)
                showFailedSimpleAlert(error)
            }
        }

        demandPartnershipButton.setOnClickListener {
            startActivity(Intent(this, PartnershipFreeActivity::class.java))
            overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        lostPasswordTextView.setOnClickListener {
            startActivity(Intent(this, LostPasswordActivity::class.java))
            overridePendingTransition(R.anim.right_in, R.anim.stable)
        }

        signUpGoogleFloatingButton.setOnClickListener {
            signInGmail()
        }
        signUpFacebookFloatingButton.setOnClickListener {
            // When a Facebook token already exists, the login dialog is skipped and the profile is
            // fetched at once. Otherwise the login result comes back later through callbackManager
            // and the registered FacebookCallback.
            if (AccessToken.getCurrentAccessToken() != null) {
                Log.i(TAG, "getCurrentAccessToken")
                val fbAccessToken = AccessToken.getCurrentAccessToken()
                getFBUserProfile(fbAccessToken)
            }else{
                Log.i(TAG, "Sign In Facebook")
                signInFacebook()
            }
        }
    }

    /**
     * Both fields are checked on every call, so both error labels update together. The result is
     * true only when the email passes isValidEmail and the password is non-empty. Example: a valid
     * email with an empty password clears the email error, shows the password error and returns
     * false.
     */
    private fun isInputsValid(): Boolean {
        var inputsValidator = false

        val userEmail = isValidEmail(emailEditText.text.toString())

        if (userEmail) {
            emailInputLayout.isErrorEnabled = false
            inputsValidator = true

        }
        else {
            emailInputLayout.error = getString(R.string.error_email_not_valid)
            inputsValidator = false
        }
        if (passwordEditText.text.toString().isNotEmpty()) {
            passwordInputLayout.isErrorEnabled = false
            // Keeps the email outcome: the value stays false if the email check failed and stays
            // true otherwise.
            inputsValidator = if (inputsValidator == false) false else true
        }
        else {
            passwordInputLayout.error = getString(R.string.error_password_empty)
            inputsValidator = false
        }
        return inputsValidator
    }

    /**
     * The ViewModel is scoped to this activity and built through ApisViewModelFactory. The factory
     * gets an ApiHelper wrapping RetrofitService.apiService(this), and both signIn and
     * signUpPlatform use it.
     */
    private fun setupViewModel() {
        signInViewModel = ViewModelProviders.of(
            this@SignInActivity,
            ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    private fun changeFonts(){
        textView5.setGlooGlooFont(FontsType.KonnectSemiBold)
        lostPasswordTextView.setGlooGlooFont(FontsType.KonnectSemiBold)
        newTextView.setGlooGlooFont(FontsType.KonnectMedium)
        textView4.setGlooGlooFont(FontsType.KonnectMedium)
        createAccountTextView.setGlooGlooFont(FontsType.KonnectMedium)
        emailEditText.setGlooGlooFont(FontsType.KonnectRegular)
        passwordEditText.setGlooGlooFont(FontsType.KonnectRegular)
    }

    /**
     * Turns off the floating hints of both input layouts and masks the password field with a
     * PasswordTransformationMethod.
     */
    private fun disableHint(){
        passwordInputLayout.isHintEnabled = false
        emailInputLayout.isHintEnabled = false
        passwordEditText.setTransformationMethod(PasswordTransformationMethod())
    }

    /**
     * Observes the LiveData returned by authUser. LOADING shows the progress overlay, SUCCESS
     * parses the body and navigates, and ERROR shows an alert and hides the overlay.
     */
    private fun signIn(loginCredentials: HashMap<String, String>){

        signInViewModel.authUser(loginCredentials).observe(this, Observer {response->
            response?.let {
                when(response.status){
                    CallsStatus.SUCCESS -> {
                        // The !! throws if the SUCCESS response carries no data. The body must
                        // hold a "security" object and a "profile" object.
                        var data = response.data?.asJsonObject!!

                        val security = data.get("security")
                        val securityObject = security.asJsonObject
                        val accessToken = Utils.getNullAsEmptyString(securityObject.get("access_token"))


                        val profile = data.get("profile").asJsonObject
                        val qr_code = Utils.getNullAsEmptyString(profile.get("qr_code"))
                        val role = Utils.getNullAsEmptyString(profile.get("role"))
                        val fname = Utils.getNullAsEmptyString(profile.get("fname"))
                        // fname is saved before the role check, so it is stored even when the
                        // sign-in is then rejected for an empty role.
                        sharedPreference.save("fname",fname)

                        Log.e("role",role)
                        Log.e("qr_code",qr_code)

                        // An empty role counts as a failure. The user sees the try-later alert,
                        // the overlay is hidden, and the observer returns without saving the token
                        // or leaving the screen.
                        if(role.isNotEmpty()){
                            Constants.setCurrentUserRole(role)
                            // For partners, each bar id overwrites "bar_id" and the current bar id
                            // in turn, so the last bar wins. Example: bars [{id:3},{id:7}] leave
                            // "bar_id" = "7" and current bar 7. toInt throws NumberFormatException
                            // for a non-numeric id.
                            if (role == "ROLE_PARTNER") {
                                val barsArray      = data.get("bars")
                                val barsJsonArray  = barsArray.asJsonArray
                                for (barJsonObject in barsJsonArray) {
                                    val barId = barJsonObject.asJsonObject.get("id")
                                    Log.e("bar_id",Utils.getNullAsEmptyString(barId))
                                    sharedPreference.save("bar_id",Utils.getNullAsEmptyString(barId))
                                    val barIdString: String = Utils.getNullAsEmptyString(barId)
                                    if(barIdString.isNotEmpty()) Constants.setCurrentBarId(barId.asString.toInt())
                                }
                            }
                        }else{
                            val error = resources.getString(R.string.error_try_later)
                            showFailedSimpleAlert(error)
                            hideLoadingView()
                            return@Observer
                        }
                        // Token, qr_code and role are stored only after the role check passes.
                        // finish() then removes this screen, so Back from MainActivity does not
                        // return here.
                        sharedPreference.save("user_bearer",accessToken)
                        sharedPreference.save("qr_code",qr_code)
                        sharedPreference.save("role",role)
                        progressFrameLayout.visibility = View.GONE
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                    CallsStatus.ERROR -> {
                        // The error text is searched for "401" to pick the wrong-credentials
                        // message. Example: a message containing "HTTP 401" shows
                        // error_email_or_password, and any other message shows error_try_later.
                        if( "${response.message}".contains("401")){
                            val error = getString(R.string.error_email_or_password)
                            showFailedSimpleAlert(error)
                            hideLoadingView()
                        }else{
                            val error = getString(R.string.error_try_later)
                            showFailedSimpleAlert(error)
                            hideLoadingView()
                        }
                        Log.e("error","${response.message}")
                    }

                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            }

        })
    }


    /**
     * Registers one callback for the whole activity. Results of logInWithReadPermissions reach it
     * only because onActivityResult passes them to callbackManager.
     */
    private fun initFacebookSignIn(){
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object: FacebookCallback<LoginResult?> {
                override fun onSuccess(loginResult: LoginResult?) {

                    Log.d("FACEBOOK", "Success Login")
                    // The !! assumes the SDK always passes a LoginResult on success. The granted
                    // and denied permissions are only logged, not checked.
                    Log.i("FBLOGIN", loginResult!!.recentlyDeniedPermissions.toString())
                    Log.i("FBLOGIN", loginResult.recentlyGrantedPermissions.toString())
                    val fbAccessToken = loginResult.accessToken
                    getFBUserProfile(fbAccessToken)

                }
                override fun onCancel() {
                    Log.d("FACEBOOK", "Cancel Login")

                    // Cancel and error both show the same try-later alert, with the "connection"
                    // tag and the string ok as the button.
                    val title = getString(R.string.error)
                    val body = getString(R.string.error_try_later)
                    val button = getString(R.string.ok)
                    Utils.showSimpleAlert(title, body, "connection", button, supportFragmentManager, this@SignInActivity)
                }

                override fun onError(exception: FacebookException) {
                    Log.d("FACEBOOK", "Error Login" + exception.message)

                    val title = getString(R.string.error)
                    val body = getString(R.string.error_try_later)
                    val button = getString(R.string.ok)
                    Utils.showSimpleAlert(title, body, "connection", button, supportFragmentManager, this@SignInActivity)
                }
            })
    }
    /**
     * Asks only for the "email" and "public_profile" read permissions; the outcome arrives through
     * the callback registered in initFacebookSignIn.
     */
    private fun signInFacebook() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, Arrays.asList("email", "public_profile"))
    }

    /**
     * Runs an async Graph "me" request. Its callback needs "id": without it getString throws
     * JSONException, which is printed and no server call is made. First name, last name and email
     * are optional and default to "".
     */
    private fun getFBUserProfile(fbAccessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(
            fbAccessToken
        ) { `object`: JSONObject, response: GraphResponse ->
            if (response.error != null) {
                // A response error is only logged, and parsing is still tried on the returned
                // object.
                Log.e("FACEBOOK", "" + response.error.toString())
            }
            try {
                val id = `object`.getString("id")
                var first_name = ""
                var last_name = ""
                var email_address = ""

                if (`object`.has("first_name")) {
                    first_name = `object`.getString("first_name")
                }
                if (`object`.has("last_name")) {
                    last_name = `object`.getString("last_name")
                }
                if (`object`.has("email")) {
                    // The email is read and logged but not sent to the server; only the id and
                    // names are.
                    email_address = `object`.getString("email")
                }
                val image_url = "https://graph.facebook.com/$id/picture?type=normal"
                Log.e("id", id)
                Log.e("first_name", first_name)
                Log.e("last_name", last_name)
                Log.e("email", email_address)
                Log.e("image_url", image_url)
                // Arguments go in (id, first name, last name), matching the parameter order of the
                // Facebook variant.
                checkReachabilityAndSignUpFacebookWithServer(id, first_name, last_name)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val parameters = Bundle()
        // Limits the Graph response to the four fields the callback reads.
        parameters.putString("fields", "first_name,last_name,email,id")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Builds the platform login body with platform_type "facebook". It calls signUpPlatform only
     * when connected, and otherwise shows the no-internet alert.
     */
    private fun checkReachabilityAndSignUpFacebookWithServer(userPlatformId: String, userFname: String, userLname: String) {

        val params = HashMap<String, Any>()
        params["platform_type"] =  "facebook"
        params["platform_id"] = userPlatformId
        params["fname"] = userFname
        params["lname"] = userLname

        if (Utils.isInternetConnected(this)) {
            signUpPlatform(params)
        } else {
            val title = getString(R.string.ooops)
            val body = getString(R.string.no_internet_connection_check_your_connection)
            val button = getString(R.string.thanks)
            Utils.showSimpleAlert(title, body, "connection", button, supportFragmentManager, this)

        }
    }

    /**
     * Shared by the Facebook and Google routes. Unlike signIn, it reads access_token with
     * asString, does not reject an empty role, and sets the current role only when one is present.
     * Partner bars follow the same last-one-wins overwrite as in signIn.
     */
    private fun signUpPlatform(params: HashMap<String, Any>){
        signInViewModel.loginPlatform(params).observe(this, Observer {response->
            response?.let {
                when(response.status){
                    CallsStatus.SUCCESS -> {
                        Log.i(TAG,"DATA" + response.data.toString())
                        var data = response.data?.asJsonObject!!


                        val security = data.get("security")
                        val accessToken = security.asJsonObject.get("access_token").asString


                        val profile = data.get("profile").asJsonObject
                        val qr_code = Utils.getNullAsEmptyString(profile.get("qr_code"))
                        val role = Utils.getNullAsEmptyString(profile.get("role"))
                        val fname = Utils.getNullAsEmptyString(profile.get("fname"))
                        sharedPreference.save("fname",fname)

                        Log.e("role",role)
                        Log.e("qr_code",qr_code)

                        if(role.equals("ROLE_PARTNER")){
                            val barsArray      = data.get("bars")
                            val barsJsonArray  = barsArray.asJsonArray
                            for (barJsonObject in barsJsonArray) {
                                Log.e("bar_id",barJsonObject.asJsonObject.get("id").asString)
                                val barIdText = barJsonObject.asJsonObject.get("id").asString
                                sharedPreference.save("bar_id",barIdText)
                                // toInt throws NumberFormatException if a bar id is not numeric.
                                if(!barIdText.isNullOrEmpty()) Constants.setCurrentBarId(barIdText.toInt())


                            }
                        }
                        sharedPreference.save("user_bearer",accessToken)
                        sharedPreference.save("qr_code",qr_code)
                        sharedPreference.save("role",role)
                        if (role.isNotEmpty()) {
                            Constants.setCurrentUserRole(role)
                        }
                        progressFrameLayout.visibility = View.GONE
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                        // The overlay is hidden after finish(); since finish() only schedules the
                        // activity's end, the view can still be updated here.
                        hideLoadingView()
                    }
                    CallsStatus.ERROR -> {
                        // Any platform error clears the cached Google account, even when the
                        // attempt came from Facebook, so the next Google tap starts a new sign-in.
                        signOutGmail()
                        showFailedSimpleAlert(getString(R.string.error_try_later))
                        hideLoadingView()

                    }

                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            }
        })
    }

    /**
     * Revokes the app's permissions with a Graph DELETE on /me/permissions. The callback then
     * clears the current token and logs out whatever the response was, so the next Facebook tap
     * shows the login dialog.
     */
    private fun signOutFacebook() {
        if (AccessToken.getCurrentAccessToken() != null) {
            GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                GraphRequest.Callback { AccessToken.setCurrentAccessToken(null)
                    LoginManager.getInstance().logOut()} ).executeAsync()
        }
    }

    /**
     * Builds a Google client with the default sign-in options plus email. It is public, but is
     * only called from onCreate here.
     */
    fun initGSignIn(){
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

    }

    /**
     * Launches Google's sign-in intent; its result returns to onActivityResult under RC_SIGN_IN.
     */
    private fun signInGmail() {
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }



    /**
     * Only logs the last signed-in Google account, if there is one; no state changes here.
     */
    override fun onStart() {
        super.onStart()

        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            val personFamilyName = account.familyName
            val personGivenName = account.givenName
            val id = account.id
            Log.i(TAG, "account infos 2 $id $personFamilyName $personGivenName")

        }
    }

    /**
     * Note the parameter order (id, last name, first name). onActivityResult passes the family
     * name second and the given name third, so "fname" gets the given name and "lname" the family
     * name.
     */
    private fun checkReachabilityAndSignUpGmailWithServer(userPlatformId: String, userLname: String, userFname: String) {

        val params = HashMap<String, Any>()
        params["platform_type"] =  "google"
        params["platform_id"] = userPlatformId
        params["fname"] = userFname
        params["lname"] = userLname

        if (Utils.isInternetConnected(this)) {
            signUpPlatform(params)
        } else {
            val title = getString(R.string.ooops)
            val body = getString(R.string.no_internet_connection_check_your_connection)
            val button = getString(R.string.thanks)
            Utils.showSimpleAlert(title, body, "connection", button, supportFragmentManager, this)

        }
    }

    private fun signOutGmail() {
        if ( mGoogleSignInClient != null) {
            val task = mGoogleSignInClient?.signOut()
            task?.addOnCompleteListener(this) { _ ->
                Log.i(TAG,"Signed Out")
            }
        }

    }

    /**
     * super runs first. RC_SIGN_IN is handled as Google sign-in, and every other request code goes
     * to the Facebook callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. The catch logs
                // the status code and shows the try-later alert.
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                if (account != null){
                    val id = account.id
                    // A missing family or given name becomes "", so the !! on those names holds.
                    // id!! still throws if the account has no id.
                    val personFamilyName = if(account.familyName != null) account.familyName else  ""
                    val personGivenName = if(account.givenName != null)  account.givenName else ""
                    Log.i(TAG, "account infos 1 " + "$id $personFamilyName $personGivenName")
                    checkReachabilityAndSignUpGmailWithServer(id!!,personFamilyName!!,personGivenName!!)
                }

            } catch (e: ApiException) {
                Log.e("TAG", "signInResult:failed code=" + e.statusCode)
                showFailedSimpleAlert(getString(R.string.error_try_later))
            }

        }else{
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Shows an error dialog with the "failed" tag and a literal "Ok" button, unlike the Facebook
     * alerts, which use the string resource ok.
     */
    private fun showFailedSimpleAlert(error: String){

        val title = getString(R.string.error)
        val body = error
        val button = "Ok"
        Utils.showSimpleAlert(title, body, "failed", button, supportFragmentManager, this)

    }

    /**
     * Shows the progress overlay; called for every LOADING status.
     */
    private fun showLoadingView(){
        progressFrameLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay. Every error branch calls it, so the screen stays usable after a failed
     * call.
     */
    private fun hideLoadingView(){
        progressFrameLayout.visibility = View.GONE
    }

}
