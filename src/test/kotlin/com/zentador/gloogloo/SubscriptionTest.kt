package com.zentador.gloogloo

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.stripe.android.Billing
import com.stripe.android.Stripe
import com.stripe.android.view.CardInputWidget
import com.zentador.gloogloo.ui.view.activities.ContactUsActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionCheckoutActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionPlansActivity
import com.zentador.gloogloo.utils.SharedPreference
import backend.Backend
import backend.Billing as BackendBilling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun client() = signIn(CLIENT_EMAIL, CLIENT_PASSWORD)

    /**
     * Reads the backend's own record, so assertions see what was stored rather than what a screen
     * displays.
     */
    private fun subscription() = post("api/subscription_details").getAsJsonObject("data")

    /** The backend's billing pays; BackendRule puts the refusing one back after the test. */
    private fun installPayingBilling() {
        // The lambda ignores the token, type and email and pays every charge until the rule's
        // stop() resets it.
        Backend.billing = BackendBilling { _, _, _ -> true }
    }

    private fun plans(): SubscriptionPlansActivity {
        val preferences = SharedPreference(RuntimeEnvironment.getApplication())
        // Blanking the cached JSON first means the wait below only ends once the screen has
        // fetched and saved fresh details.
        preferences.save("SUBSCRIPTION_DETAILS_JSON", "")
        val plans = Robolectric.buildActivity(SubscriptionPlansActivity::class.java).setup().get()
        idleUntil { preferences.getValueString("SUBSCRIPTION_DETAILS_JSON")!!.isNotEmpty() }
        return plans
    }

    private fun checkout(type: Int): SubscriptionCheckoutActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SubscriptionCheckoutActivity::class.java).putExtra("type", type)
        val checkout = Robolectric.buildActivity(SubscriptionCheckoutActivity::class.java, intent).setup().get()
        // The email field is empty until the screen's prefill arrives, so a non-empty field marks
        // that load as done.
        idleUntil { checkout.findViewById<EditText>(R.id.emailEditText).text.isNotEmpty() }
        return checkout
    }

    private fun enterCard(checkout: SubscriptionCheckoutActivity, number: String, expiry: String, cvc: String) {
        val card = checkout.findViewById<CardInputWidget>(R.id.cardInputWidget)
        // Assumes the widget's first three children are the number, expiry and CVC fields, in that
        // order.
        listOf(number, expiry, cvc).forEachIndexed { i, text -> (card.getChildAt(i) as EditText).setText(text) }
    }

    @Test
    fun withoutSubscriptionEachPlanOpensCheckoutWithItsType() {
        val plans = plans()
        // With no subscription, the current-plan text txt2 stays hidden.
        assertEquals(View.GONE, plans.findViewById<View>(R.id.txt2).visibility)
        // Button n must start checkout with the int extra "type" set to n. nextStartedActivity
        // consumes each intent, so every loop reads the intent from its own click.
        listOf(R.id.btnCommand1 to 1, R.id.btnCommand2 to 2, R.id.btnCommand3 to 3).forEach { (button, type) ->
            plans.findViewById<Button>(button).performClick()
            val next = shadowOf(plans).nextStartedActivity
            assertEquals(SubscriptionCheckoutActivity::class.java.name, next.component!!.className)
            assertEquals(type, next.getIntExtra("type", 0))
        }
    }

    @Test
    fun paidPlanSetsButtonsAndUpgradeGoesThroughUpdate() {
        installPayingBilling()
        // Subscribes directly at the backend with type 2. The assertions in this file line up as
        // backend type = button number + 1, so this is plan 1, shown as first_sub with button one
        // disabled.
        post("api/create_subscription", JsonObject().apply {
            addProperty("subscription_type", 2); addProperty("token_id", "tok_test_card"); addProperty("email", CLIENT_EMAIL)
        })
        val plans = plans()
        val (one, two, three) = listOf(R.id.btnCommand1, R.id.btnCommand2, R.id.btnCommand3).map { plans.findViewById<Button>(it) }
        assertEquals(plans.getString(R.string.first_sub), plans.findViewById<android.widget.TextView>(R.id.txt2).text.toString())
        assertFalse(one.isEnabled)
        assertTrue(two.isEnabled && three.isEnabled)

        // With a paid plan, an upgrade does not open checkout. It asks for confirmation in a
        // dialog instead, and the assert below checks that no activity was started.
        three.performClick()
        assertNull(shadowOf(plans).nextStartedActivity)
        idleUntil { alertText(plans) != null }
        assertEquals(plans.getString(R.string.update_sub_message_question), alertText(plans))
        // The last DialogFragment is the confirmation just shown; pressing its OK sends the
        // update.
        val confirm = plans.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        confirm.requireView().findViewById<View>(R.id.okButton).performClick()
        idleUntil { alertText(plans) == plans.getString(R.string.update_sub_message_success) }
        // Button three upgrades to backend type 4, following the +1 pattern above.
        assertEquals(4, subscription().get("subscription_type").asInt)
        // The button texts change only after the screen reloads, so they are polled rather than
        // read once.
        idleUntil { three.text == plans.getString(R.string.resilier_votre_abonnement) }
        assertFalse(two.isEnabled)

        // On the top plan, button three now cancels, and that path opens ContactUsActivity.
        three.performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(plans).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkoutPrefillsRefusesBadInputAndEndsUnpaid() {
        val checkout = checkout(2)
        val email = checkout.findViewById<EditText>(R.id.emailEditText)
        assertEquals(CLIENT_EMAIL, email.text.toString())
        assertEquals("Lucas Bernard", checkout.findViewById<EditText>(R.id.fullNameEditText).text.toString())
        val pay = checkout.findViewById<Button>(R.id.payButton)

        // The first attempt uses an email without a dotted domain and the second an expiry without
        // a year. Neither may show an alert or leave the progress frame visible.
        email.setText("client@gloogloo")
        enterCard(checkout, "4242424242424242", "1299", "123")
        pay.performClick()
        email.setText(CLIENT_EMAIL)
        enterCard(checkout, "4242424242424242", "12", "123")
        pay.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(alertText(checkout))
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.progressFrameLayout).visibility)

        // A mixed-case email with a hyphenated domain is accepted. With neither billing changed,
        // the payment still ends in the error alert and the subscription stays unpaid.
        email.setText("Lucas@Mail.Gloo-Gloo.fr")
        enterCard(checkout, "4242424242424242", "1299", "123")
        pay.performClick()
        idleUntil { alertText(checkout) != null }
        assertEquals(checkout.getString(R.string.payment_error_message), alertText(checkout))
        assertFalse(subscription().get("paid").asBoolean)
    }

    @Test
    fun refusedChargeAtTheBackendRecordsNothing() {
        // Types 1 and 3 with another test card. The backend's default billing refuses both, so
        // each shows the error alert and nothing is recorded as paid.
        listOf(1, 3).forEach { type ->
            val checkout = checkout(type)
            enterCard(checkout, "5555555555554444", "0829", "737")
            checkout.findViewById<Button>(R.id.payButton).performClick()
            idleUntil { alertText(checkout) != null }
            assertEquals(checkout.getString(R.string.payment_error_message), alertText(checkout))
        }
        assertFalse(subscription().get("paid").asBoolean)
    }

    @Test
    fun cardRefusedByStripeIsReportedOnEachPlan() {
        // A thrown IOException must surface as the same error alert on each plan. The finally
        // block restores UNPAID even when an assertion fails, so later tests are unaffected.
        Stripe.billing = Billing { throw java.io.IOException("Your card was declined.") }
        try {
            listOf(2, 3).forEach { type ->
                val checkout = checkout(type)
                enterCard(checkout, "4242424242424242", "1299", "123")
                checkout.findViewById<Button>(R.id.payButton).performClick()
                // A single idle of the main looper is enough here, unlike the backend-refusal
                // cases, which poll with idleUntil.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                assertEquals(checkout.getString(R.string.payment_error_message), alertText(checkout))
            }
        } finally {
            Stripe.billing = Billing.UNPAID
        }
    }

    @Test
    fun payingBillingCreatesTheSubscriptionThePlansScreenShows() {
        installPayingBilling()
        val checkout = checkout(2)
        enterCard(checkout, "4242424242424242", "1299", "123")
        checkout.findViewById<Button>(R.id.payButton).performClick()
        idleUntil { alertText(checkout) != null }
        assertEquals(checkout.getString(R.string.payment_success_message), alertText(checkout))
        // Checkout type 2 is stored at the backend as type 3.
        assertEquals(3, subscription().get("subscription_type").asInt)
        // OK on the success dialog must close the checkout screen.
        checkout.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .requireView().findViewById<View>(R.id.okButton).performClick()
        assertTrue(checkout.isFinishing)

        val plans = plans()
        // A newly built plans screen reloads the details: type 3 shows second_sub, and button two
        // becomes the cancel button.
        assertEquals(plans.getString(R.string.second_sub), plans.findViewById<android.widget.TextView>(R.id.txt2).text.toString())
        assertEquals(plans.getString(R.string.resilier_votre_abonnement), plans.findViewById<Button>(R.id.btnCommand2).text.toString())
    }
}
