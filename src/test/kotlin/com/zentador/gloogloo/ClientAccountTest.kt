package com.zentador.gloogloo

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zentador.gloogloo.ui.view.activities.AboutActivity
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

    @get:Rule
    val backend = BackendRule()

    /** Opens the user tab of MainActivity and returns the activity with the fragment it shows. */
    private fun userTab(): Pair<MainActivity, Fragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_user_client
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return main to host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Taps the entry [id] of the user tab and returns the screen it starts. */
    private fun open(main: MainActivity, tab: Fragment, id: Int): Intent {
        tab.requireView().findViewById<View>(id).performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun entriesOpenTheirScreensAndSignOutEndsTheSession() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, tab) = userTab()
        assertTrue(tab is ClientUserFragment)
        mapOf(
            R.id.editProfileTextView to EditClientProfileActivity::class.java,
            R.id.qrCodeTextView to ClientQRCodeActivity::class.java,
            R.id.subscriptionTextView to SubscriptionPlansActivity::class.java,
            R.id.demandPartnershipTextView to PartnershipActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, open(main, tab, id).component!!.className) }
        tab.requireView().findViewById<View>(R.id.expanded_menu).performClick()
        assertTrue(tab.requireView().findViewById<View>(R.id.faqTextView).isShown)
        mapOf(
            R.id.faqTextView to FAQActivity::class.java,
            R.id.contactUsTextView to ContactUsActivity::class.java,
            R.id.aboutTextView to AboutActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, open(main, tab, id).component!!.className) }

        tab.requireView().findViewById<View>(R.id.signoutTextView).performClick()
        idleUntil { tab.parentFragmentManager.fragments.any { it is TwoButtonDialogFragment } }
        val confirm = tab.parentFragmentManager.fragments.filterIsInstance<TwoButtonDialogFragment>().single()
        confirm.dialog!!.findViewById<View>(R.id.okButton).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals("", SharedPreference(RuntimeEnvironment.getApplication()).getValueString("user_bearer"))
    }
}
