/*
 * Runs the account screens under Robolectric against the backend set up by BackendRule: email
 * sign-in, Facebook and Google sign-in, sign-up, lost password and the partnership request. Each
 * test builds a real activity, types into its fields, clicks its buttons and idles the main looper
 * until a reply shows up. It then checks one of three things: the session the screen stored in
 * SharedPreference, the alert text it showed, or the activity it started next. The helpers open
 * and mainOpensFrom follow the intents a screen starts, so each flow is checked screen by screen,
 * as the app navigates.
 */
package com.zentador.gloogloo

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.textfield.TextInputLayout
import com.zentador.gloogloo.ui.view.activities.accounts.LostPasswordActivity
import com.zentador.gloogloo.ui.view.activities.accounts.PartnershipFreeActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignUpActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * A getter rather than a field, so every access builds a new SharedPreference over the
     * application and reads whatever the activities have written by then.
     */
    private val preferences get() = SharedPreference(RuntimeEnvironment.getApplication())

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * listeners are attached before the test clicks anything.
     */
    private fun signInScreen(): SignInActivity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

    /** Opens the screen that [button] on [from] starts, as the app starts it. */
    private fun <T : Activity> open(from: Activity, button: Int, type: Class<T>): T {
        from.findViewById<android.view.View>(button).performClick()
        // nextStartedActivity consumes the recorded start, so each call sees only intents started
        // after the previous one.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The target is built from the very intent the app sent, so it receives the same extras it
        // would get in the app.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Sets the text directly instead of simulating keystrokes. Text watchers still fire, but no
     * keyboard or focus is involved.
     */
    private fun Activity.type(field: Int, text: String) = findViewById<EditText>(field).setText(text)

    /** Waits until [screen] starts MainActivity, then opens it. */
    private fun mainOpensFrom(screen: Activity) {
        // Peek does not consume the intent, so the wait leaves it for the next line to take and
        // check.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The sign-in screen must finish itself as it hands over, so Back from MainActivity does
        // not lead back to it.
        assertTrue(screen.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Builds and resumes MainActivity from the handed-over intent and checks that its window
        // is actually shown, so a crash or an early finish on start fails here.
        assertTrue(main.window.decorView.isShown)
    }

    private fun alertOn(screen: androidx.fragment.app.FragmentActivity): String {
        // Waits for any alert text at all; the caller then compares the text, so a wrong message
        // fails the assertion instead of timing out.
        idleUntil { alertText(screen) != null }
        return alertText(screen)!!
    }

    @Test
    fun emailSignInKeepsTheSessionAndOpensMain() {
        val screen = signInScreen()
        screen.type(R.id.emailEditText, PARTNER_EMAIL)
        screen.type(R.id.passwordEditText, PARTNER_PASSWORD)
        screen.findViewById<android.view.View>(R.id.signInButton).performClick()
        mainOpensFrom(screen)
        assertEquals("ROLE_PARTNER", preferences.getValueString("role"))
        assertEquals("GLOO-A1B2C3D4E5", preferences.getValueString("qr_code"))
        assertEquals("1", preferences.getValueString("bar_id"))
        assertTrue(preferences.getValueString("fname")!!.isNotEmpty())
        assertTrue(preferences.getValueString("user_bearer")!!.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsWrongCredentialsAndBadFieldsAreRefused() {
        val screen = signInScreen()
        screen.type(R.id.emailEditText, CLIENT_EMAIL)
        screen.type(R.id.passwordEditText, "not-the-password")
        screen.findViewById<android.view.View>(R.id.signInButton).performClick()
        // The wrong password must produce the credentials alert and must not start any screen.
        assertEquals(screen.getString(R.string.error_email_or_password), alertOn(screen))
        assertNull(shadowOf(screen).peekNextStartedActivity())

        // A second, fresh screen, so the field errors below are not mixed up with the first
        // attempt's alert.
        val fresh = signInScreen()
        fresh.type(R.id.emailEditText, "client@")
        fresh.findViewById<android.view.View>(R.id.signInButton).performClick()
        // time enough for a request, had one gone out, to come back
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(30) }
        // "client@" fails the email check, and the password left empty fails the password check.
        // Both errors show on their input layouts.
        assertEquals(fresh.getString(R.string.error_email_not_valid), fresh.findViewById<TextInputLayout>(R.id.emailInputLayout).error)
        assertEquals(fresh.getString(R.string.error_password_empty), fresh.findViewById<TextInputLayout>(R.id.passwordInputLayout).error)
        // No alert, a hidden progress frame, no started screen and no stored bearer together show
        // that nothing was sent.
        assertNull(alertText(fresh))
        assertEquals(android.view.View.GONE, fresh.findViewById<android.view.View>(R.id.progressFrameLayout).visibility)
        assertNull(shadowOf(fresh).peekNextStartedActivity())
        assertTrue(preferences.getValueString("user_bearer").isNullOrEmpty())
    }

    @Test
    fun facebookSignInCreatesThePlatformUserOnce() {
        // Runs the same Facebook account, id fb-1001, through sign-in twice and collects the
        // stored QR code each time.
        val qrCodes = (1..2).map {
            val screen = signInScreen()
            screen.findViewById<android.view.View>(R.id.signUpFacebookFloatingButton).performClick()
            // The login request is taken from the for-result queue. The next line drains the same
            // start from the plain queue, so mainOpensFrom then sees MainActivity rather than this
            // request.
            val login = shadowOf(screen).nextStartedActivityForResult
            shadowOf(screen).nextStartedActivity
            assertEquals(LoginManager.ACTION_LOGIN, login.intent.action)
            val account = Intent().putExtra("id", "fb-1001").putExtra("first_name", "Léa")
                .putExtra("last_name", "Martin").putExtra("email", "lea@example.test")
            // Hands the screen a successful result carrying the account's extras, as the login
            // activity would on return.
            shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, account)
            mainOpensFrom(screen)
            assertEquals("Léa", preferences.getValueString("fname"))
            preferences.getValueString("qr_code")!!
        }
        assertTrue(qrCodes[0].isNotEmpty())
        // Equal codes on both runs mean the second sign-in found the user made by the first
        // instead of creating another.
        assertEquals(qrCodes[0], qrCodes[1])
    }

    @Test
    fun googleSignInOpensMainAsANewClient() {
        val screen = signInScreen()
        screen.findViewById<android.view.View>(R.id.signUpGoogleFloatingButton).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).nextStartedActivity
        // The screen must ask for the Google account with request code 1.
        assertEquals(1, request.requestCode)
        val account = Intent().putExtra(GoogleSignIn.EXTRA_ID, "g-2002").putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Hugo")
            .putExtra(GoogleSignIn.EXTRA_FAMILY_NAME, "Bernard").putExtra(GoogleSignIn.EXTRA_EMAIL, "hugo@example.test")
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, account)
        mainOpensFrom(screen)
        assertEquals("Hugo", preferences.getValueString("fname"))
        assertEquals("ROLE_CLIENT", preferences.getValueString("role"))
        // This check only requires the stored code to differ from that one value.
        assertNotEquals("GLOO-5E4D3C2B1A", preferences.getValueString("qr_code"))
    }

    /**
     * Reaches SignUpActivity through the link on the sign-in screen, fills all six fields with
     * matching passwords and clicks sign up. It returns without waiting, so each caller waits for
     * the outcome it expects.
     */
    private fun signUp(email: String): SignUpActivity {
        val screen = open(signInScreen(), R.id.createAccountTextView, SignUpActivity::class.java)
        screen.type(R.id.firstNameEditText, "Chloé")
        screen.type(R.id.lastNameEditText, "Petit")
        screen.type(R.id.emailEditText, email)
        screen.type(R.id.phoneEditText, "+33612345678")
        screen.type(R.id.passwordEditText, "Chloe2024!")
        screen.type(R.id.confirmPasswordEditText, "Chloe2024!")
        screen.findViewById<android.view.View>(R.id.signUpButton).performClick()
        return screen
    }

    @Test
    fun signUpSignsInAndAnExistingEmailIsRefused() {
        // A new email signs the user in at once: MainActivity opens and a client session with a
        // bearer is stored.
        mainOpensFrom(signUp("chloe@example.test"))
        assertEquals("Chloé", preferences.getValueString("fname"))
        assertEquals("ROLE_CLIENT", preferences.getValueString("role"))
        assertTrue(preferences.getValueString("user_bearer")!!.isNotEmpty())

        // Signing up again with CLIENT_EMAIL must fail with the existing-user alert and stay on
        // the screen.
        val again = signUp(CLIENT_EMAIL)
        assertEquals(again.getString(R.string.error_user_exist), alertOn(again))
        assertNull(shadowOf(again).peekNextStartedActivity())
    }

    @Test
    fun lostPasswordIsSentForAKnownEmail() {
        // The email entered must belong to a known account for the success message to appear.
        val screen = open(signInScreen(), R.id.lostPasswordTextView, LostPasswordActivity::class.java)
        screen.type(R.id.emailEditText, CLIENT_EMAIL)
        screen.findViewById<android.view.View>(R.id.resetPasswordButton).performClick()
        assertEquals(screen.getString(R.string.lost_password_success_message), alertOn(screen))
    }

    @Test
    fun partnershipRequestBeforeLoginIsKept() {
        // Opens the partnership form from the sign-in screen and fills the same five fields on
        // every call, the email included.
        fun request(): PartnershipFreeActivity {
            val screen = open(signInScreen(), R.id.demandPartnershipButton, PartnershipFreeActivity::class.java)
            screen.type(R.id.barNameEditText, "Chez Nous")
            screen.type(R.id.barAddressEditText, "3 rue de la Paix")
            screen.type(R.id.emailEditText, "owner@example.test")
            screen.type(R.id.phoneEditText, "+33700000000")
            screen.type(R.id.chooseCityEditText, "Lyon")
            screen.findViewById<android.view.View>(R.id.demandButton).performClick()
            return screen
        }
        val first = request()
        assertEquals(first.getString(R.string.demande_has_been_saved), alertOn(first))
        // The stand-in kept it: the same email is turned away with its message.
        val second = request()
        // Only part of the refusal text is checked, the word "déjà".
        assertTrue(alertOn(second).contains("déjà"))
    }
}
