/*
 * Collects a payer's email, name and card on a subscription screen, turns the card into a Stripe
 * token and sends the token with a plan code to the backend through ApisViewModel. The plan comes
 * from the "type" intent extra, which picks the price label in init and the subscription_type sent
 * in the pay click handler. onCreate has to load the layout, build the view model and bind views
 * before fonts, profile loading and listeners run, since those read lateinit fields. The profile
 * request prefills email and name, subscription results are saved in SharedPreference and shown in
 * alert dialogs, and a progress overlay is toggled around network work. onActivityResult
 * separately handles a Stripe payment-intent result and reports a succeeded payment id to the
 * backend.
 */
package com.zentador.gloogloo.ui.view.activities.user.client.subscription

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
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
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.Token
import com.stripe.android.view.CardInputWidget
import okhttp3.OkHttpClient

/**
 * Implements both dialog listener interfaces so alerts built by Utils.showSimpleAlert can call
 * back into the activity; of their callbacks, only onOkButtonClicked is overridden in this class.
 */
class SubscriptionCheckoutActivity : AppCompatActivity(), CustomDialogListener,
    TwoButtonsDialogListener {

    // 10.0.2.2 is the Android emulator's alias to localhost
    private val backendUrl = "http://10.0.2.2:4242/"
    private val httpClient = OkHttpClient()
    private var paymentIntentClientSecret = ""
    private lateinit var payButton: Button
    private lateinit var priceTextView: TextView
    private lateinit var montantTextView: TextView
    private lateinit var goBackFloatingActionBar: FloatingActionButton
    private lateinit var stripe: Stripe
    private lateinit var viewModel: ApisViewModel
    private lateinit var emailEditText: EditText
    private lateinit var etFullName: EditText
    /**
     * Holds the activity itself so observers registered inside anonymous Stripe callbacks, where
     * `this` is the callback object, can still be bound to the activity's lifecycle.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Created in init; receives the subscription response under SUBSCRIPTION_DETAILS_JSON and the
     * payment intent under SINGLE_PAYMENT_DETAILS, each save replacing the previous value.
     */
    private lateinit var sharedPreference: SharedPreference
    internal val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(this, 1 , R.color.white, R.color.strong_purple)
        setContentView(R.layout.activity_subscription)
        lifecycleOwner = this

        // Configure the SDK with your Stripe publishable key so it can make requests to Stripe
        stripe = Stripe(
                applicationContext,
                "YOUR_STRIPE_PUBLISHABLE_KEY"
        )
        // Defaults to 0 when the extra is missing; 0 matches no branch in init or in the pay
        // handler, so the price label keeps its layout text and no token is requested.
        val type = intent.getIntExtra("type", 0)
        // setupViewModel must run before getProfile, and init before changeFonts and the
        // listeners, because those touch the view model and the lateinit views.
        setupViewModel()
        init(type)
        changeFonts()
        getProfile()

        // Shows the overlay first, then checks email, widget contents and card data in turn; each
        // failed check hides the overlay again and leaves the click without any network call.
        payButton.setOnClickListener {
            showLoadingView()
            val cardInputWidget = findViewById<CardInputWidget>(R.id.cardInputWidget)
            val payload = HashMap<String, String>()
            val email = emailEditText.text.toString()
            // Reads the same view as etFullName, looked up again by id, so the name sent is
            // whatever the field holds at click time, including a prefilled profile name.
            val name = findViewById<EditText>(R.id.fullNameEditText).text.toString()
            payload["email"] = email
            payload["fullname"] = name
            if(!email.matches(Regex(emailPattern))){
                Log.e("Error" , "The email is not valid.")
                hideLoadingView()
                return@setOnClickListener
            }
            // A widget with no child views cannot supply card data, so the click stops here.
            if(cardInputWidget.childCount == 0){
                Log.e("Error" , "The email is not valid.")
                hideLoadingView()
                return@setOnClickListener
            }
            // CardInputWidget returns null card params when the entered card is incomplete or
            // invalid; the later `?.let` calls rely on this check having passed.
            if(cardInputWidget.cardParams == null) {
                hideLoadingView()
                return@setOnClickListener
            }
            // Maps the screen type to the backend plan code: type 1 sends subscription_type 2,
            // type 2 sends 3, and type 3 sends 4; the three branches differ only in that number.
            when(type){
                1 -> {
                    cardInputWidget.cardParams?.let {
                        // Token creation is asynchronous; the backend subscription call is made
                        // only from onSuccess, so a card rejected by Stripe never reaches the
                        // backend.
                        stripe.createCardToken(it, null, null, callback = object : ApiResultCallback<Token> {
                            override fun onSuccess(result: Token) {
                                Log.e("createCardToken" , result.toString())
                                val map = HashMap<String, Any?>()
                                map["subscription_type"] = 2
                                map["token_id"]  = result.id
                                map["email"]  = email
                                map["fullname"]  = name

                                // Each successful token starts a new LiveData observation tied to
                                // the activity, so every click that gets this far sends its own
                                // subscription request.
                                viewModel.createSubscription(map).observe(lifecycleOwner , Observer {
                                    if(it != null){
                                        when(it.status){
                                            CallsStatus.SUCCESS -> {
                                                // A SUCCESS status with null data throws
                                                // NullPointerException here, before anything is
                                                // saved or shown.
                                                val jsonObject =  it.data?.asJsonObject ?: throw NullPointerException()
                                                Log.d("createSubscription" , jsonObject.toString())
                                                // Stores the raw response JSON so other screens can
                                                // read the subscription details later.
                                                sharedPreference.save("SUBSCRIPTION_DETAILS_JSON", jsonObject.toString())
                                                val successMessage = getString(R.string.payment_success_message)
                                                // The success alert's OK button reaches
                                                // onOkButtonClicked, which leaves this screen.
                                                showSuccessSimpleAlert(successMessage)
                                                hideLoadingView()
                                            }
                                            // LOADING shows the overlay again, since the observer
                                            // can receive that state after the token step.
                                            CallsStatus.LOADING -> showLoadingView()
                                            CallsStatus.ERROR -> {
                                                val error = resources.getString(R.string.payment_error_message)
                                                showFailedSimpleAlert(error)
                                                Log.e("error" , it.toString())
                                                hideLoadingView()
                                            } }
                                    }
                                })
                            }
                            // Covers Stripe token failures such as a declined or malformed card;
                            // the user gets the generic payment error and the overlay is removed
                            // so they can retry.
                            override fun onError(e: Exception) {
                                Log.e("Payment_failed" , e.toString())
                                val error = resources.getString(R.string.payment_error_message)
                                showFailedSimpleAlert(error)
                                hideLoadingView()
                            }
                        })
                    }
                }
                // Same flow as type 1 with plan code 3.
                2 -> {
                    cardInputWidget.cardParams?.let {
                        stripe.createCardToken(it, null, null, callback = object : ApiResultCallback<Token> {
                            override fun onSuccess(result: Token) {
                                Log.e("createCardToken" , result.toString())
                                val map = HashMap<String, Any?>()
                                map["subscription_type"] = 3
                                map["token_id"]  = result.id
                                map["email"]  = email
                                map["fullname"]  = name

                                viewModel.createSubscription(map).observe(lifecycleOwner , Observer {
                                    if(it != null){
                                        when(it.status){
                                            CallsStatus.SUCCESS -> {
                                                val jsonObject =  it.data?.asJsonObject ?: throw NullPointerException()
                                                Log.d("createSubscription" , jsonObject.toString())
                                                sharedPreference.save("SUBSCRIPTION_DETAILS_JSON", jsonObject.toString())
                                                val successMessage = getString(R.string.payment_success_message)
                                                showSuccessSimpleAlert(successMessage)
                                                hideLoadingView()
                                            }
                                            CallsStatus.LOADING -> showLoadingView()
                                            CallsStatus.ERROR -> {
                                                val error = resources.getString(R.string.payment_error_message)
                                                showFailedSimpleAlert(error)
                                                Log.e("error" , it.toString())
                                                hideLoadingView()
                                            } }
                                    }
                                })
                            }
                            override fun onError(e: Exception) {
                                Log.e("Payment_failed" , e.toString())
                                val error = resources.getString(R.string.payment_error_message)
                                showFailedSimpleAlert(error)
                                hideLoadingView()
                            }
                        })
                    }

                }
                // Same flow as type 1 with plan code 4.
                3 -> {
                    cardInputWidget.cardParams?.let {
                        stripe.createCardToken(it, null, null, callback = object : ApiResultCallback<Token> {
                            override fun onSuccess(result: Token) {
                                Log.e("createCardToken" , result.toString())
                                val map = HashMap<String, Any?>()
                                map["subscription_type"] = 4
                                map["token_id"]  = result.id
                                map["email"]  = email
                                map["fullname"]  = name

                                viewModel.createSubscription(map).observe(lifecycleOwner , Observer {
                                    if(it != null){
                                        when(it.status){
                                            CallsStatus.SUCCESS -> {
                                                val jsonObject  =  it.data?.asJsonObject ?: throw NullPointerException()
                                                Log.d("createSubscription" , jsonObject.toString())
                                                sharedPreference.save("SUBSCRIPTION_DETAILS_JSON", jsonObject.toString())
                                                val successMessage = getString(R.string.payment_success_message)
                                                showSuccessSimpleAlert(successMessage)
                                                hideLoadingView()
                                            }
                                            CallsStatus.LOADING -> showLoadingView()
                                            CallsStatus.ERROR -> {
                                                hideLoadingView()
                                                val error = resources.getString(R.string.payment_error_message)
                                                showFailedSimpleAlert(error)
                                                Log.e("error" , it.toString())
                                            } }
                                    }
                                })
                            }
                            override fun onError(e: Exception) {
                                Log.e("Payment_failed" , e.toString())
                                val error = resources.getString(R.string.payment_error_message)
                                showFailedSimpleAlert(error)
                                hideLoadingView()
                            }
                        })
                    }
                }
            }

        }

        // Routes the on-screen back button through onBackPressed so it gets the same exit
        // animation as the system back key.
        goBackFloatingActionBar.setOnClickListener { onBackPressed() }
    }

    /**
     * Observes the client profile with this activity as owner; on SUCCESS the JSON body is parsed
     * with Gson into User and pushed into the form, LOADING changes nothing, and ERROR shows a
     * retry-later alert.
     */
    private fun getProfile() {
        viewModel.getClientProfile().observe(this, Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {
                    Log.e( " getProfile response", it.toString())
                    it.data?.asJsonObject?.let { jsonObject ->
                        val user = Gson().fromJson(jsonObject, User::class.java)
                        Log.e( " getProfile response", jsonObject.toString())
                        updateProfileUi(user)
                    }
                }
                CallsStatus.LOADING -> {
                }
                CallsStatus.ERROR -> {
                    val error = getString(R.string.error_try_later)
                    showFailedSimpleAlert(error)
                    Log.e("error" , it.toString())
                }
            }
        })
    }

    /**
     * Email is filled only when the stored value contains "@", so a non-email identifier is not
     * placed in the field; the name is always overwritten, e.g. fname "Ana" and lname "Ruiz" give
     * "Ana Ruiz".
     */
    private fun updateProfileUi(user : User){
        if(user.usermail.contains("@")) emailEditText.setText(user.usermail)
        val fullName = user.fname + " " + user.lname
        findViewById<EditText>(R.id.fullNameEditText).setText(fullName)
    }

    /**
     * Binds all lateinit views and creates SharedPreference; it must run after setContentView,
     * since findViewById returns null before the layout is set.
     */
    private fun init(type : Int){
        emailEditText = findViewById(R.id.emailEditText)
        etFullName = findViewById(R.id.fullNameEditText)
        payButton = findViewById(R.id.payButton)
        montantTextView = findViewById(R.id.montantTextView)
        priceTextView = findViewById(R.id.priceTextView)
        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)
        sharedPreference = SharedPreference(this)

        // Types other than 1 to 3 leave the price label as defined in the layout.
        when(type){
            1 -> priceTextView.text = getString(R.string.first_sub)
            2 -> priceTextView.text = getString(R.string.second_sub)
            3 -> priceTextView.text = getString(R.string.third_sub)
        }
    }

    /**
     * Builds ApisViewModel through its factory with an ApiHelper over the Retrofit service;
     * ViewModelProviders returns the same instance for this activity across configuration changes.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(
                this,
                ApisViewModelFactory(ApiHelper(RetrofitService.apiService(this)))
        ).get(ApisViewModel::class.java)
    }

    /**
     * Depends on init having bound every view it styles, otherwise the lateinit access throws.
     */
    fun changeFonts(){
        emailEditText.setGlooGlooFont(FontsType.KonnectRegular)
        etFullName.setGlooGlooFont(FontsType.KonnectRegular)
        payButton.setGlooGlooFont(FontsType.KonnectMedium)
        priceTextView.setGlooGlooFont(FontsType.KonnectMedium)
        montantTextView.setGlooGlooFont(FontsType.KonnectMedium)
    }

    /**
     * overridePendingTransition is called after super so the slide-out animation applies to the
     * finishing activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.left_out);
    }

    /**
     * Lets Stripe match the request code and decode the returned data; the callback reports the
     * resulting PaymentIntent or an error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle the result of stripe.confirmPayment
        stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val paymentIntent = result.intent
                val status = paymentIntent.status
                // Only Succeeded and RequiresPaymentMethod are handled; any other status, such as
                // one still needing action, produces no UI change.
                if (status == StripeIntent.Status.Succeeded) {
                    Log.e("Payment_succeeded" , result.intent.id ?: throw NullPointerException())
                    // Saves the intent's string form, then sends its id to the backend through
                    // addPayment.
                    sharedPreference.save("SINGLE_PAYMENT_DETAILS", paymentIntent.toString())
                    val paymentID = result.intent.id
                    val map = HashMap<String, String>()
                    map["payment_id"] = result.intent.id ?: throw NullPointerException()
                    // The observer follows the same status handling as the subscription calls, but
                    // shows no success alert, only hiding the overlay.
                    viewModel.addPayment(map).observe(lifecycleOwner , Observer {
                        if(it != null){
                            when(it.status){
                                CallsStatus.SUCCESS -> {
                                    // A SUCCESS status with null data throws NullPointerException
                                    // at this point.
                                    val jsonObject =  it.data?.asJsonObject ?: throw NullPointerException()
                                    Log.e("addPayment" , jsonObject.toString())
                                    hideLoadingView()
                                }
                                CallsStatus.LOADING -> showLoadingView()
                                CallsStatus.ERROR -> {
                                    Log.e("addPayment" , "error")
                                    Log.e("error" , it.toString())
                                    val error = resources.getString(R.string.payment_error_message)
                                    showFailedSimpleAlert(error)
                                    hideLoadingView()
                                } }
                        }
                    })
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    // Payment failed - allow retrying using a different payment method
                    val error = resources.getString(R.string.payment_error_message)
                    // RequiresPaymentMethod means the attempt failed and another method can be
                    // tried; Stripe's error message is only logged, while the user sees the
                    // generic payment error.
                    showFailedSimpleAlert(error)
                    Log.e("Payment failed", paymentIntent.lastPaymentError?.message ?: "")
                }
            }

            // Errors from decoding the result are only logged; no alert is shown and the overlay
            // is left as it is.
            override fun onError(e: Exception) {
                Log.e("Payment failed", e.toString())
            }
        })
    }

    /**
     * Looks the overlay up by id on every call, so it works from any callback as long as the
     * layout is set.
     */
    fun showLoadingView() {
        findViewById<FrameLayout>(R.id.progressFrameLayout).visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        findViewById<FrameLayout>(R.id.progressFrameLayout).visibility = View.GONE
    }
    /**
     * Passes "failed" or "success" as the dialog type and this activity as the listener, so OK
     * presses come back through CustomDialogListener.
     */
    fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(getString(R.string.error), error, "failed", "Ok",
                supportFragmentManager, this)
    }

    fun showSuccessSimpleAlert(message: String) {
        Utils.showSimpleAlert(getString(R.string.success), message, "success", "Ok",
                supportFragmentManager, this)
    }

    /**
     * Any alert's OK, whether success or failure, closes this screen with the back animation.
     */
    override fun onOkButtonClicked() {
        onBackPressed()
    }
}
