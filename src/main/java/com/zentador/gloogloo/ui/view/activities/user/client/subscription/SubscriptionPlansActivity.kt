/*
 * Shows three subscription plans and lets the user order, change or cancel one, based on the
 * subscription state the server reports. In onCreate and again in each onResume, getSubDetails
 * fetches the current details through the ApisViewModel, stores the raw JSON in SharedPreference
 * and passes the parsed SubscriptionDetails to updateUi, which dims plans already covered and
 * relabels a button to the cancel text. The button listeners then read that state back from the
 * views: a button's label and txt2's visibility decide whether a tap opens the contact page, opens
 * checkout with a type, or asks for confirmation. The dialog's answer returns through
 * onOkButtonClicked(value): 0 cancels, and any other value is posted as the new subscription type.
 * Every network call shows the shared progress overlay while LOADING and hides it on SUCCESS or
 * ERROR.
 */
package com.zentador.gloogloo.ui.view.activities.user.client.subscription

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.CustomDialogListener
import com.zentador.gloogloo.data.interfaces.TwoButtonsDialogListener
import com.zentador.gloogloo.data.models.SubscriptionDetails
import com.zentador.gloogloo.network.ApiHelper
import com.zentador.gloogloo.network.CallsStatus
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.view.activities.ContactUsActivity
import com.zentador.gloogloo.ui.viewModels.ApisViewModel
import com.zentador.gloogloo.ui.viewModels.ApisViewModelFactory
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_subscription_plans.*

class SubscriptionPlansActivity : AppCompatActivity(), CustomDialogListener, TwoButtonsDialogListener {
    private lateinit var goBackFloatingActionBar: FloatingActionButton
    // Built in setupViewModel. Every network method below dereferences it, so setupViewModel must
    // run before any of them.
    private lateinit var paymentViewModel: ApisViewModel
    private lateinit var sharedPreference: SharedPreference
    // Holds the most recently parsed details. It is assigned only on a successful fetch, and as a
    // lateinit it throws if read before then.
    private lateinit var subscriptionDetails: SubscriptionDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
            R.color.purple_700,
            R.color.strong_purple
        )
        setContentView(R.layout.activity_subscription_plans)

        sharedPreference = SharedPreference(this)

        // initUi and setupViewModel run after setContentView because the synthetic view references
        // need the inflated layout, and both must finish before getSubDetails needs the view model
        // and the views.
        initUi()
        setupViewModel()

        getSubDetails()

        changeFonts()

        goBackFloatingActionBar = findViewById(R.id.goBackFloatingActionBar)

        goBackFloatingActionBar.setOnClickListener {
            onBackPressed()
        }

        // Plan 1 has no cancel or change branch, so any enabled tap goes straight to checkout with
        // type 1.
        btnCommand1.setOnClickListener {
            val intent = Intent(this, SubscriptionCheckoutActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        btnCommand2.setOnClickListener {

            // The button label acts as the state flag. updateUi sets this text only when the
            // active subscription is type 3, so the tap then leads to the contact page.
            if (btnCommand2.text.toString() == resources.getString(R.string.resilier_votre_abonnement)) {
                startActivity(Intent(this, ContactUsActivity::class.java))
            } else {
                // txt2 becomes visible only when updateUi saw a paid subscription, so a visible
                // txt2 means a paid user is changing plans rather than buying one.
                if (txt2.visibility == View.VISIBLE) {
                    // 3 is the value that comes back in onOkButtonClicked and is sent as
                    // new_subscription_type.
                    showUpdateSimpleAlert(3)
                } else {
                    val intent = Intent(this, SubscriptionCheckoutActivity::class.java)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
            }
        }
        btnCommand3.setOnClickListener {

            // updateUi sets the cancel label on this button only for subscription type 4.
            if (btnCommand3.text.toString() == resources.getString(R.string.resilier_votre_abonnement)) {
                startActivity(Intent(this, ContactUsActivity::class.java))
            } else {
                if (txt2.visibility == View.VISIBLE) {
                    // For example, a type 3 subscriber taps here, confirms, and
                    // onOkButtonClicked(4) posts new_subscription_type = 4.
                    showUpdateSimpleAlert(4)
                } else {
                    val intent = Intent(this, SubscriptionCheckoutActivity::class.java)
                    intent.putExtra("type", 3)
                    startActivity(intent)
                }

            }
        }
    }

    // Posts the plan change and reacts to each status the returned LiveData emits.
    private fun updateSubscription(params: HashMap<String, Any>) {
        paymentViewModel.updateSubscription(params).observe(this, Observer {
            when (it.status) {
                CallsStatus.SUCCESS -> {

                    Log.e(" getProfile response", it.toString())

                    // The success branch runs only when data is non-null; otherwise no alert is
                    // shown and the overlay is not hidden.
                    it.data?.asJsonObject?.let { data ->
                        run {

                            showSuccessSimpleAlert(getString(R.string.update_sub_message_success))

                            // Refetches the details so updateUi relabels and dims the buttons for
                            // the new plan.
                            getSubDetails()

                            hideLoadingView()
                        }
                    }
                }
                CallsStatus.ERROR -> {
                    hideLoadingView()
                    Log.e("error", it.toString())
                }
                CallsStatus.LOADING -> {
                    showLoadingView()
                }
            }
        })
    }

    // Called from onCreate, from onResume and after a successful update, so a first launch
    // triggers two fetches.
    private fun getSubDetails() {
        paymentViewModel.subscriptionDetails().observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    CallsStatus.SUCCESS -> {

                        val response = resource.data?.asJsonObject!!
                        Log.e("subDetails", response.toString())

                        val gson = Gson()
                        // Serializes the "data" member back to JSON and parses it into
                        // SubscriptionDetails, leaving the rest of the response out of the model.
                        val data = gson.fromJson(
                            gson.toJson(response["data"]),
                            SubscriptionDetails::class.java
                        )

                        subscriptionDetails = data

                        // Saves the whole response, including fields outside "data", under this
                        // key.
                        sharedPreference.save(
                            "SUBSCRIPTION_DETAILS_JSON",
                            response.toString()
                        )

                        updateUi(data)

                        hideLoadingView()
                    }

                    CallsStatus.ERROR -> {
                        Log.e("error", it.toString())
                        hideLoadingView()

                    }
                    CallsStatus.LOADING -> {
                        showLoadingView()
                    }
                }
            }
        })
    }

    // Reached only through onOkButtonClicked(0).
    private fun cancelSubscription() {
        paymentViewModel.cancelSubscription().observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {

                    CallsStatus.SUCCESS -> {

                        val response = resource.data?.asJsonObject!!
                        Log.e("subDetails", response.toString())

                        // Returns the screen to the unsubscribed layout locally instead of
                        // refetching the details.
                        initUi()

                        showSuccessSimpleAlert(getString(R.string.cancel_sub_success_message))

                        hideLoadingView()
                    }

                    CallsStatus.ERROR -> {
                        Log.e("error", it.toString())
                        // Unlike getSubDetails and updateSubscription, a failure here is shown to
                        // the user.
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

    // Resets every plan to the orderable state: captions hidden, buttons enabled at full alpha
    // (255 of 255), labels set to the order text.
    private fun initUi() {
        txt1.visibility = View.GONE
        txt2.visibility = View.GONE

        btnCommand1.isEnabled = true
        btnCommand1.background.alpha = 255

        btnCommand2.isEnabled = true
        btnCommand2.background.alpha = 255

        btnCommand3.isEnabled = true
        btnCommand3.background.alpha = 255

        // Restoring this label matters because the click listeners compare against the cancel text
        // to choose their branch.
        findViewById<MaterialButton>(R.id.btnCommand1).text = getResources().getString(R.string.commander)
        findViewById<MaterialButton>(R.id.btnCommand2).text = getResources().getString(R.string.commander)
        findViewById<MaterialButton>(R.id.btnCommand3).text = getResources().getString(R.string.commander)

    }

    private fun updateUi(subDetails: SubscriptionDetails) {

        // When paid is false this method changes nothing and leaves whatever state the views
        // already had.
        if (subDetails.paid) {

            txt1.visibility = View.VISIBLE
            txt2.visibility = View.VISIBLE

            try {
                val initialStringDate = subDetails.paymentDate
                val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // paymentDate must match this ISO-like pattern with a literal Z. If parsing fails,
                // the catch skips the when, so txt1 and txt2 stay visible but no button is
                // changed.
                val newDate = df.parse(initialStringDate)

                // format
                val formattedDateFr = SimpleDateFormat("dd MMM yyyy \u00e0 HH:mm")
                val convertedDate = newDate!!.toString()
                Log.e("converted_date", convertedDate)

                // Only types 2, 3 and 4 change the buttons. Any other value leaves the buttons as
                // initUi set them, with the captions visible.
                when (subDetails.subscriptionType) {
                    2 -> {
                        txt2.text = getResources().getString(R.string.first_sub)
                        btnCommand1.isEnabled = false
                        // An alpha of 80 out of 255 dims the disabled plan to about a third of its
                        // opacity.
                        btnCommand1.background.alpha = 80
                    }
                    3 -> {
                        txt2.text = getResources().getString(R.string.second_sub)
                        btnCommand1.isEnabled = false
                        btnCommand1.background.alpha = 80
                        // For type 3, plan 2's button becomes the cancel entry and plan 3 keeps
                        // the order label, which leads to the change dialog because txt2 is
                        // visible.
                        findViewById<MaterialButton>(R.id.btnCommand2).text = getString(R.string.resilier_votre_abonnement)

                        findViewById<MaterialButton>(R.id.btnCommand3).text = getResources().getString(R.string.commander)
                    }
                    4 -> {
                        txt2.text = getResources().getString(R.string.third_sub)
                        btnCommand1.isEnabled = false
                        btnCommand1.background.alpha = 80

                        btnCommand2.isEnabled = false
                        btnCommand2.background.alpha = 80

                        // For type 4, plans 1 and 2 are disabled and plan 3 becomes the cancel
                        // entry.
                        findViewById<MaterialButton>(R.id.btnCommand3).text = getResources().getString(R.string.resilier_votre_abonnement)

                        // Resets plan 2's label in case an earlier type 3 pass had set it to the
                        // cancel text.
                        findViewById<MaterialButton>(R.id.btnCommand2).text = getResources().getString(R.string.commander)
                    }
                }
            } catch (e: Exception) {
                Log.e("error", e.message.toString())
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // No enter animation for the screen behind; this one leaves with left_out.
        overridePendingTransition(0, R.anim.left_out)
    }

    fun changeFonts() {

        // ORing in the flag adds strike-through while keeping any paint flags already set.
        txt_plan2_details.paintFlags = txt_plan2_details.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        txt_plan3_details.paintFlags = txt_plan3_details.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        txt_plan1_offer.setGlooGlooFont(FontsType.KonnectMedium)
        txt_plan2_offer.setGlooGlooFont(FontsType.KonnectMedium)
        txt_plan3_offer.setGlooGlooFont(FontsType.KonnectMedium)

        txt_plan1_sans.setGlooGlooFont(FontsType.KonnectRegular)
        txt_plan1_sans2.setGlooGlooFont(FontsType.KonnectRegular)
        txt_plan1_sans3.setGlooGlooFont(FontsType.KonnectRegular)

        txt1.setGlooGlooFont(FontsType.KonnectMedium)
        txt2.setGlooGlooFont(FontsType.KonnectMedium)

        txt_plan2_details.setGlooGlooFont(FontsType.KonnectMedium)
        txt_plan3_details.setGlooGlooFont(FontsType.KonnectMedium)

        txt_plan1_price.setGlooGlooFont(FontsType.KonnectMedium)
        txt_plan2_price.setGlooGlooFont(FontsType.KonnectMedium)
        txt_plan3_price.setGlooGlooFont(FontsType.KonnectMedium)

        txt_plan1_offer.setGlooGlooFont(FontsType.KonnectRegular)
        txt_plan2_offer.setGlooGlooFont(FontsType.KonnectRegular)
        txt_plan3_offer.setGlooGlooFont(FontsType.KonnectRegular)

        btnCommand1.setGlooGlooFont(FontsType.KonnectMedium)
        btnCommand2.setGlooGlooFont(FontsType.KonnectMedium)
        btnCommand3.setGlooGlooFont(FontsType.KonnectMedium)
    }

    private fun setupViewModel() {
        // The factory wires ApiHelper over the Retrofit service into ApisViewModel, so this
        // activity's calls go through that helper.
        paymentViewModel = ViewModelProviders.of(
            this,
            ApisViewModelFactory(
                ApiHelper(
                    RetrofitService.apiService(this)
                )
            )
        ).get(ApisViewModel::class.java)
    }

    // Looks the overlay up again on each call instead of caching it.
    fun showLoadingView() {
        val progressFrame = findViewById<FrameLayout>(R.id.progressFrameLayout)
        progressFrame.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        val progressFrame = findViewById<FrameLayout>(R.id.progressFrameLayout)
        progressFrame.visibility = View.GONE
    }

    fun showFailedSimpleAlert(error: String) {
        Utils.showSimpleAlert(
            getString(R.string.error),
            error,
            "failed",
            "Ok",
            supportFragmentManager,
            this
        )
    }

    fun showSuccessSimpleAlert(message: String) {
        Utils.showSimpleAlert(
            getString(R.string.success),
            message,
            "success",
            "Ok",
            supportFragmentManager,
            this
        )
    }

    private fun addMonthsToDate(date: Date, amount: Int): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.MONTH, amount)
        return c.time
    }

    // Passes 0 as the dialog value, which onOkButtonClicked treats as a cancel request.
    fun showCancelSimpleAlert(message: String) {
        Utils.showTwoButtonSimpleAlert(
            getString(R.string.infos),
            message,
            "Oui",
            "Non",
            supportFragmentManager,
            this,
            0
        )
    }

    // type is handed to the dialog and returned unchanged as the value in onOkButtonClicked.
    fun showUpdateSimpleAlert(type: Int) {

        Utils.showTwoButtonSimpleAlert(
            getString(R.string.infos),
            getString(R.string.update_sub_message_question),
            "Oui",
            "Non",
            supportFragmentManager,
            this,
            type
        )
    }


    override fun onOkButtonClicked() {

    }


    // The value is the dialog type: 0 cancels, and any other value (3 or 4 from the plan buttons)
    // is sent as the new subscription type.
    override fun onOkButtonClicked(value: Int) {
        if (value == 0) {
            cancelSubscription()
        } else {

            val map = HashMap<String, Any>()

            Log.e("type", "" + value)

            map["new_subscription_type"] = value

            updateSubscription(map)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume, so returning from checkout or the contact page refreshes the
        // plan state.
        getSubDetails()
    }
}
