/*
 * Drives the client's user tab and the screens it opens end to end under Robolectric, against the
 * backend that BackendRule holds for each test. Most tests sign in first, then build MainActivity
 * through userTab, which selects the user tab and hands back the activity with its current
 * fragment. open taps an entry and takes the intent it started, which the test passes to
 * Robolectric.buildActivity to run the next screen. Results that arrive later are awaited through
 * idleUntil conditions on views, dialogs or alerts before asserting. When a test needs to read
 * state again, it builds a new tab or screen rather than reusing the old one.
 */
package com.zentador.gloogloo

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zentador.gloogloo.ui.view.activities.AboutActivity
import com.zentador.gloogloo.ui.view.fragments.user.partner.PartnerUserFragment
import com.zentador.gloogloo.ui.view.activities.ContactUsActivity
import com.zentador.gloogloo.ui.view.activities.FAQActivity
import com.zentador.gloogloo.ui.view.activities.accounts.PartnershipActivity
import com.zentador.gloogloo.ui.view.activities.accounts.SignInActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.ui.view.activities.user.client.EditClientProfileActivity
import com.zentador.gloogloo.ui.view.activities.user.client.qrcode.ClientQRCodeActivity
import com.zentador.gloogloo.ui.view.activities.user.client.subscription.SubscriptionPlansActivity
import com.zentador.gloogloo.ui.view.dialogs.TwoButtonDialogFragment
import com.zentador.gloogloo.ui.view.fragments.user.client.ClientUserFragment
import com.zentador.gloogloo.utils.SharedPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClientAccountTest {

    /**
     * Tests also read the rule's server directly, as the contact tests do, to check what the app
     * sent.
     */
    @get:Rule
    val backend = BackendRule()

    /** Opens the user tab of MainActivity and returns the activity with the fragment it shows. */
    private fun userTab(): Pair<MainActivity, Fragment> {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // the nav host exist before the tab is selected.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId dispatches the same selection a tap would, and that is what moves
        // the nav host to the user tab in these tests.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_user_client
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment gets its view after navigation has happened, so the
        // condition waits for a view and not only for a fragment; callers' requireView would throw
        // without one.
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return main to host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the entry [id] of the user tab and returns the screen it starts. */
    private fun open(main: MainActivity, tab: Fragment, id: Int): Intent {
        tab.requireView().findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so each call yields the screen this
        // tap started and not one left over from an earlier entry; if the tap started nothing it
        // is null, and the callers' component!! then fails the test.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun entriesOpenTheirScreensAndSignOutEndsTheSession() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        // A client account lands on ClientUserFragment; a partner is sent elsewhere, as the
        // partner test shows.
        assertTrue(tab is ClientUserFragment)
        mapOf(
            R.id.editProfileTextView to EditClientProfileActivity::class.java,
            R.id.qrCodeTextView to ClientQRCodeActivity::class.java,
            R.id.subscriptionTextView to SubscriptionPlansActivity::class.java,
            R.id.demandPartnershipTextView to PartnershipActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, open(main, tab, id).component!!.className) }
        // The help entries sit in a collapsed section; this click opens it, and the isShown check
        // proves the entries are reachable before they are tapped.
        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        assertTrue(tab.requireView().findViewById<View>(R.id.faqTextView).isShown)
        mapOf(
            R.id.faqTextView to FAQActivity::class.java,
            R.id.contactUsTextView to ContactUsActivity::class.java,
            R.id.aboutTextView to AboutActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, open(main, tab, id).component!!.className) }

        tab.requireView().findViewById<View>(R.id.signoutTextView).performClick()
        // The confirmation is a dialog fragment in the tab's own fragment manager, and it appears
        // only after the transaction runs, hence the wait before looking it up.
        idleUntil { tab.parentFragmentManager.fragments.any { it is TwoButtonDialogFragment } }
        val confirm = tab.parentFragmentManager.fragments.filterIsInstance<TwoButtonDialogFragment>().single()
        // The OK button lives in the dialog's window, not in the fragment's view, so it is found
        // through dialog.
        confirm.dialog!!.findViewById<View>(R.id.okButton).performClick()
        // Confirming starts the sign-in screen, finishes MainActivity and leaves the stored bearer
        // as an empty string, which is how the test reads back the signed-out state.
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals("", SharedPreference(RuntimeEnvironment.getApplication()).getValueString("user_bearer"))
    }

    @Test
    fun signOutConfirmedAfterTheScreenIsRecreatedStillSignsOut() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        // The controller is kept, not only the activity, so recreate can be called on it later.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_user_client
        // tabs() reads through screen.get() on every call because recreate swaps in a new activity
        // with new fragment managers, and a manager captured earlier would belong to the destroyed
        // one.
        fun tabs() = (screen.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        idleUntil { tabs().primaryNavigationFragment?.view != null }
        tabs().primaryNavigationFragment!!.requireView().findViewById<View>(R.id.signoutTextView).performClick()
        idleUntil { tabs().fragments.any { it is TwoButtonDialogFragment } }
        // Recreating while the dialog is open checks that the restored dialog fragment still signs
        // out after the activity it was opened from is gone.
        screen.recreate()
        // The restored fragment exists before its dialog shows, so the wait is on isShowing and
        // not only on presence.
        idleUntil { tabs().fragments.filterIsInstance<TwoButtonDialogFragment>().singleOrNull()?.dialog?.isShowing == true }
        tabs().fragments.filterIsInstance<TwoButtonDialogFragment>().single().dialog!!.findViewById<View>(R.id.okButton).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        assertEquals("", SharedPreference(RuntimeEnvironment.getApplication()).getValueString("user_bearer"))
    }

    @Test
    fun partnerReachingTheTabGoesToThePartnerPage() {
        // A partner who selects the client's user tab is redirected: the shown fragment becomes
        // PartnerUserFragment and the controller's current destination is the partner one.
        signIn(PARTNER_EMAIL, PARTNER_PASSWORD)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_user_client
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is PartnerUserFragment }
        assertEquals(R.id.navigation_user_partner, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun partnershipRequestIsSentThenTheEntryIsDisabled() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        // The entry's intent is passed to buildActivity so the partnership screen starts with
        // whatever extras the tab put in it.
        val screen = Robolectric.buildActivity(PartnershipActivity::class.java, open(main, tab, R.id.demandPartnershipTextView)).setup().get()
        screen.findViewById<EditText>(R.id.barNameEditText).setText("Le Petit Canon")
        screen.findViewById<EditText>(R.id.barAddressEditText).setText("4 place Sathonay, 69001 Lyon")
        screen.findViewById<EditText>(R.id.phoneEditText).setText("+33478000000")
        screen.findViewById<EditText>(R.id.chooseCityEditText).setText("Lyon")
        screen.findViewById<View>(R.id.demandButton).performClick()
        // alertText stays null until the screen shows its result message, which comes after the
        // request returns.
        idleUntil { alertText(screen) != null }
        assertEquals(screen.getString(R.string.demande_has_been_saved), alertText(screen))

        // A second userTab builds a new MainActivity, so the disabled entry reflects state that
        // the new screen reads on its own, not a change left on the first screen.
        val (_, again) = userTab()
        assertFalse(again.requireView().findViewById<View>(R.id.demandPartnershipTextView).isEnabled)
    }

    private fun editProfile(): EditClientProfileActivity {
        val (main, tab) = userTab()
        val screen = Robolectric.buildActivity(EditClientProfileActivity::class.java, open(main, tab, R.id.editProfileTextView)).setup().get()
        // The condition uses the email field as the sign that the profile has been loaded into the
        // form before the other fields are read.
        idleUntil { screen.findViewById<EditText>(R.id.emailEditText).text.toString() == CLIENT_EMAIL }
        return screen
    }

    /**
     * The lists compared against these fields rely on this order: first name, last name, phone,
     * city.
     */
    private fun fields(screen: EditClientProfileActivity) = listOf(R.id.firstNameEditText, R.id.lastNameEditText, R.id.phoneEditText, R.id.chooseCityEditText)
        .map { screen.findViewById<EditText>(it) }

    @Test
    fun editedProfileIsSavedAndShownOnTheNextLoad() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val screen = editProfile()
        // These are the seeded client's values as the form shows them.
        assertEquals(listOf("Lucas", "Bernard", "+33698765432", "Lyon"), fields(screen).map { it.text.toString() })
        val changed = listOf("Louis", "Bertrand", "+33611223344", "Bordeaux")
        // zip pairs each field with its new value, in the same order that fields returns them.
        fields(screen).zip(changed).forEach { (field, value) -> field.setText(value) }
        screen.findViewById<View>(R.id.validInputsButton).performClick()
        idleUntil { alertText(screen) != null }
        assertEquals(screen.getString(R.string.you_have_updated_your_informations), alertText(screen))

        // editProfile builds a new screen that loads the profile again, so this equality shows the
        // values were stored and not only left in the old form.
        assertEquals(changed, fields(editProfile()).map { it.text.toString() })
    }

    /** Signs in through the sign-in screen; true when it goes on to the main screen. */
    private fun signsIn(email: String, password: String): Boolean {
        val screen = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.emailEditText).setText(email)
        screen.findViewById<EditText>(R.id.passwordEditText).setText(password)
        // nextStartedActivity removes what it returns; emptying the queue first keeps a start left
        // by earlier steps from being taken for this sign-in's result.
        while (shadowOf(screen).nextStartedActivity != null) Unit
        screen.findViewById<View>(R.id.signInButton).performClick()
        // peek leaves the intent in place for the read below; the wait ends on either outcome, a
        // started screen when accepted or an alert when refused.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null || alertText(screen) != null }
        // A refused sign-in starts nothing, so the ?. chain gives null and the comparison false
        // instead of throwing.
        return shadowOf(screen).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    @Test
    fun changedPasswordSignsInAndTheOldOneNoLonger() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val screen = editProfile()
        // submit fills both password fields and presses the password button; its outcome is read
        // off the input layouts' errors or the alert.
        fun submit(password: String, confirmation: String) {
            screen.findViewById<EditText>(R.id.passwordEditText).setText(password)
            screen.findViewById<EditText>(R.id.confirmPasswordEditText).setText(confirmation)
            screen.findViewById<View>(R.id.validPasswordButton).performClick()
        }
        submit("Court1!", "Court1!")
        // A seven-character password is refused with the password-rule error on its own layout.
        assertEquals(screen.getString(R.string.mot_de_pass_error), screen.findViewById<TextInputLayout>(R.id.passwordInputLayout).error)
        submit("Nouveau2025!", "Nouveau2025?")
        // A confirmation that differs from the password is refused with the confirmation error.
        assertEquals(screen.getString(R.string.confirmation_error), screen.findViewById<TextInputLayout>(R.id.confirmPasswordInputLayout).error)
        // Neither refused submission changed anything: the old password still signs in. signsIn
        // runs its own sign-in activity, leaving the edit screen in place for the next submit.
        assertTrue(signsIn(CLIENT_EMAIL, CLIENT_PASSWORD))

        submit("Nouveau2025!", "Nouveau2025!")
        idleUntil { alertText(screen) != null }
        assertEquals(screen.getString(R.string.you_have_updated_your_informations), alertText(screen))
        // After a valid change, only the new password is accepted.
        assertTrue(signsIn(CLIENT_EMAIL, "Nouveau2025!"))
        assertFalse(signsIn(CLIENT_EMAIL, CLIENT_PASSWORD))
    }

    @Test
    fun qrCodeDrawnFromTheSavedCodeDecodesBackToIt() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        val screen = Robolectric.buildActivity(ClientQRCodeActivity::class.java, open(main, tab, R.id.qrCodeTextView)).setup().get()
        val image = screen.findViewById<ImageView>(R.id.qrCodeImageView)
        // The image is drawn after the code is loaded, so the wait is for a BitmapDrawable.
        idleUntil { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels copies the bitmap into ARGB ints row by row, with the width as stride;
        // RGBLuminanceSource turns them into luminance, HybridBinarizer into black and white, and
        // QRCodeReader decodes the symbol.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The decoded text must match the saved code exactly.
        assertEquals("GLOO-5E4D3C2B1A", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun faqQuestionsExpandToTheirAnswers() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        val faq = Robolectric.buildActivity(FAQActivity::class.java, open(main, tab, R.id.faqTextView)).setup().visible().get()
        val list = faq.findViewById<RecyclerView>(R.id.faqRecyclerView1)
        // The first row must exist and have its click listener before it can be tapped.
        idleUntil { list.childCount > 0 && list.getChildAt(0).hasOnClickListeners() }
        val row = list.getChildAt(0)
        val answer = row.findViewById<TextView>(R.id.faqTextView)
        assertEquals("Comment obtenir ma boisson offerte ?", row.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(answer.isShown)
        // Each tap on the row toggles its answer: hidden, shown, then hidden again.
        row.performClick()
        assertTrue(answer.isShown)
        assertTrue(answer.text.startsWith("Avec un abonnement actif"))
        row.performClick()
        assertFalse(answer.isShown)
    }

    @Test
    fun contactMessageIsKeptAndTheReplyShown() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java, open(main, tab, R.id.contactUsTextView)).setup().get()
        screen.findViewById<EditText>(R.id.txtEmail).setText(CLIENT_EMAIL)
        screen.findViewById<EditText>(R.id.txtSubject).setText("Abonnement")
        screen.findViewById<EditText>(R.id.txtMessage).setText("Puis-je changer de formule ?")
        screen.findViewById<View>(R.id.btnEnvoyer).performClick()
        idleUntil { alertText(screen) != null }
        assertEquals("Votre message a bien été envoyé. Nous vous répondrons au plus vite.", alertText(screen))
        // contactMessages lists each message as email, subject and text joined by bars; one entry
        // means exactly one message was sent.
        assertEquals(listOf("$CLIENT_EMAIL|Abonnement|Puis-je changer de formule ?"), backend.server.contactMessages())
    }

    @Test
    fun aboutAndTheLegalDocumentsOpen() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, open(main, tab, R.id.aboutTextView)).setup().get()
        // Both texts must be filled, whatever they say.
        assertTrue(about.findViewById<TextView>(R.id.aboutTitleTextView).text.isNotBlank())
        assertTrue(about.findViewById<TextView>(R.id.aboutDescriptionTextView).text.isNotBlank())

        // The legal documents have their own collapsed section, opened apart from the help one.
        tab.requireView().findViewById<View>(R.id.expanded_menu_juridique).performClick()
        mapOf(R.id.txtCgu to "cgu", R.id.txtCgv to "cgv", R.id.txtMentionLegal to "mentions_legales",
            R.id.txtPoliticConfidential to "politique_confidentialite").forEach { (id, document) ->
            val reader = Robolectric.buildActivity(PdfReaderActivity::class.java, open(main, tab, id)).setup().get()
            // Each legal entry starts PdfReaderActivity, whose web view loads the online viewer
            // with the document's pdf address embedded; the map's value gives the file name that
            // ends each address.
            assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=https://docs.example/doc/$document.pdf",
                shadowOf(reader.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
    }

    @Test
    fun incompleteRequestsAreRefusedByTheScreens() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        val partnership = Robolectric.buildActivity(PartnershipActivity::class.java, open(main, tab, R.id.demandPartnershipTextView)).setup().get()
        partnership.findViewById<EditText>(R.id.barNameEditText).setText("Le Petit Canon")
        partnership.findViewById<EditText>(R.id.barAddressEditText).setText("4 place Sathonay, 69001 Lyon")
        // The phone holds letters and no city is set; the phone error is the one asserted.
        partnership.findViewById<EditText>(R.id.phoneEditText).setText("appelez-moi")
        partnership.findViewById<View>(R.id.demandButton).performClick()
        // The error is set at once on the click, so no wait is needed.
        assertEquals(partnership.getString(R.string.phone_number_error), partnership.findViewById<TextInputLayout>(R.id.phoneInputLayout).error)

        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java, open(main, tab, R.id.contactUsTextView)).setup().get()
        contact.findViewById<EditText>(R.id.txtEmail).setText(CLIENT_EMAIL)
        contact.findViewById<EditText>(R.id.txtMessage).setText("Puis-je changer de formule ?")
        contact.findViewById<View>(R.id.btnEnvoyer).performClick()
        // The subject is left empty, so the contact form marks it as required.
        assertEquals(contact.getString(R.string.objet_est_obligatoire), contact.findViewById<TextInputLayout>(R.id.subjectInputLayout).error)

        var rounds = 0
        // The counter keeps the condition false for its first twenty calls, so idleUntil runs over
        // twenty times before the checks below, giving any request that was sent time to show.
        idleUntil { ++rounds > 20 }
        // No result alert on either screen and no stored message show neither form sent anything.
        assertEquals(null, alertText(partnership))
        assertEquals(null, alertText(contact))
        assertEquals(emptyList<String>(), backend.server.contactMessages())
        // A fresh tab still offers the partnership entry, since no request went through.
        assertTrue(userTab().second.requireView().findViewById<View>(R.id.demandPartnershipTextView).isEnabled)
    }
}
