/*
 * Exercises the main screen's tabs, home lists, favourites, search paging, filters, back handling
 * and push setup under Robolectric, against the backend that BackendRule holds. Most tests sign in
 * and then go through the splash screen as the app does, building MainActivity from the intent the
 * splash starts. Small extensions find the fragment shown in the nav host, a list inside it, and a
 * bound card at a position, scrolling to it first, so name and count checks read what a user would
 * see. addOlderBars restarts the backend on a copy of the seed with more bars, which the paging
 * tests need.
 */
package com.zentador.gloogloo

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zentador.gloogloo.data.services.FireBasePushNotificationService
import com.zentador.gloogloo.network.RetrofitService
import com.zentador.gloogloo.ui.view.activities.SplashscreenActivity
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.SimpleScannerActivity
import com.zentador.gloogloo.ui.view.fragments.favorite.FavoriteFragment
import com.zentador.gloogloo.ui.view.fragments.gps.GpsBarMapFragment
import com.zentador.gloogloo.ui.view.fragments.home.HomeFragment
import com.zentador.gloogloo.ui.view.fragments.search.SearchFragment
import com.zentador.gloogloo.ui.view.fragments.user.client.ClientUserFragment
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.SharedPreference
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** A phone-sized screen, so that a whole card fits in the lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenTest {

    @get:Rule
    val backend = BackendRule()

    /** Constants outlive a test: no bar page of an earlier test hands on a favourite change. */
    @Before
    fun noBarOpenedBefore() {
        Constants.clickedBar = null
        Constants.isFavorite = null
    }

    /** Signs in, then goes from the splash screen to the main screen as the app does. */
    private fun openMain(email: String = CLIENT_EMAIL, password: String = CLIENT_PASSWORD): MainActivity {
        signIn(email, password)
        return launch()
    }

    private fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // Building from the splash's intent keeps whatever extras it set for MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /**
     * The nav host's primary navigation fragment is the tab shown now; it changes as tabs switch,
     * so it is read again on every call.
     */
    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.list(id: Int): RecyclerView = shown().requireView().findViewById(id)

    private fun RecyclerView.card(i: Int): View {
        // It scrolls only when position i has no bound holder; binding happens on a later layout
        // pass, hence the wait before the holder is read.
        if (findViewHolderForAdapterPosition(i) == null) scrollToPosition(i)
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.name(i: Int): String = card(i).findViewById<TextView>(R.id.barNameTextView).text.toString()

    /**
     * Reads every position through card, so it scrolls through the whole list; the order is the
     * adapter's.
     */
    private fun RecyclerView.names(): List<String> = (0 until adapter!!.itemCount).map { name(it) }

    /**
     * The count comes from the card whose name matches, found by a full pass of names first.
     */
    private fun RecyclerView.count(name: String): String =
        card(names().indexOf(name)).findViewById<TextView>(R.id.txt_favorite_count).text.toString()

    private fun MainActivity.openSearch(): RecyclerView {
        findViewById<View>(R.id.navigation_search).performClick()
        // Both the tab and a first page of bars are awaited, so callers start from a loaded list.
        idleUntil { shown() is SearchFragment && list(R.id.barListRecyclerView).adapter!!.itemCount > 0 }
        return list(R.id.barListRecyclerView)
    }


    /** Picks the first city that [prefix] leaves, after a tap on the row [tapped] of the whole list if given. */
    private fun MainActivity.pickCity(prefix: String, tapped: Int? = null) {
        findViewById<View>(R.id.menuFilterTextView).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val cities = dialog.findViewById<ListView>(R.id.citiesListView)
        // The tap goes through performItemClick with a row view the adapter makes, since the
        // dialog's list may have no rows laid out; position and id are both the row index.
        tapped?.let { cities.performItemClick(cities.adapter.getView(it, null, cities), it, it.toLong()) }
        dialog.findViewById<EditText>(R.id.search_input).setText(prefix)
        // Validation applies the choice to the main screen's filter and to its label, as the first
        // test checks.
        dialog.findViewById<Button>(R.id.cityValidationButton).performClick()
    }

    /** Restarts the backend with [extra] more bars, older than the seeded ones. */
    private fun addOlderBars(extra: Int) {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val bars = seed.getAsJsonArray("bars")
        // Each copy is a deep copy of the second seeded bar with an id from 101 up, the name "Bar
        // 1", "Bar 2" and so on, and an earlier creation time; with 52 extra bars the ids run from
        // 101 to 152.
        for (i in 1..extra) bars.add(bars[1].deepCopy().asJsonObject.apply {
            addProperty("id", 100 + i); addProperty("name", "Bar $i"); addProperty("created", "2022-01-01 00:00:00")
        })
        // The changed seed is written to a temporary file that is deleted when the JVM exits.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // The old server is stopped before the new one starts on the changed seed, and the system
        // property then carries the new server's url.
        backend.server.stop()
        backend.server = Backend.start(0, file.toPath())
        System.setProperty("gloogloo.backend.url", backend.server.url())
    }

    @Test
    fun shellTabsCentreButtonAndCityPicker() {
        val main = openMain()
        assertTrue(main.shown() is HomeFragment)

        main.openSearch()
        assertTrue(main.findViewById<View>(R.id.linearFilter).isShown)
        // Whatever row 8 holds, the city kept is Lyon, the one the prefix leaves, and it shows
        // both in the view model's filter and in the label.
        main.pickCity("Lyo", tapped = 8)
        assertEquals("Lyon", main.viewModel.selectedFilter.value!!.city)
        assertEquals("Lyon", main.findViewById<TextView>(R.id.menuFilterTextView).text.toString())

        main.findViewById<View>(R.id.navigation_gps).performClick()
        idleUntil { main.shown() is GpsBarMapFragment }

        main.findViewById<View>(R.id.navigation_user_client).performClick()
        idleUntil { main.shown() is ClientUserFragment }
        // The filter bar seen on the search tab is hidden on the user tab.
        assertEquals(View.GONE, main.findViewById<View>(R.id.linearFilter).visibility)

        // For a client, the centre button opens the favourites tab and records it in
        // Constants.currentFragment; for a partner it starts the scanner screen instead.
        main.findViewById<View>(R.id.goToFavoriteFab).performClick()
        idleUntil { main.shown() is FavoriteFragment }
        assertEquals(Constants.CurrentFragment.FAVORITE, Constants.currentFragment)

        // openMain signs in again, this time as a partner, and builds a second MainActivity.
        val partner = openMain(PARTNER_EMAIL, PARTNER_PASSWORD)
        partner.findViewById<View>(R.id.goToFavoriteFab).performClick()
        assertEquals(SimpleScannerActivity::class.java.name, shadowOf(partner).nextStartedActivity.component!!.className)
    }

    @Test
    fun backTwiceWithinThreeSecondsLeaves() {
        val main = openMain()
        // The first press only shows the exit toast. Four seconds later, past the three-second
        // window, the next press counts as a first press again and does not finish; a third press
        // right after it does.
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeListsFavoritesAndNewBarsAndOpensABar() {
        val main = openMain()
        // Eight latest bars is the seeded count, so reaching it means the home data has loaded.
        idleUntil { main.list(R.id.latestBarsRecyclerView).adapter!!.itemCount == 8 }
        val favorites = main.list(R.id.favoriteBarsRecyclerView)
        assertEquals(listOf("Le Vieux Port", "La Cave des Canuts", "Le Comptoir du Marais"), favorites.names())
        val latest = main.list(R.id.latestBarsRecyclerView)
        assertEquals("L'Estaminet du Vieux-Lille", latest.name(0))
        // its image can't be had here: the default one shows, and the shimmer in front of it goes
        idleUntil { latest.card(0).findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
        assertEquals("1", latest.count("Le Comptoir du Marais"))

        latest.card(0).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CheckOutBarActivity::class.java.name, next.component!!.className)
        // The tapped bar's id travels in the bar_id extra; the -1 default makes a missing extra
        // fail the check.
        assertEquals(8, next.getIntExtra("bar_id", -1))
    }

    @Test
    fun heartOnACardFavoritesTheBarAndTheFavoritesTabFollows() {
        val main = openMain()
        idleUntil { main.list(R.id.latestBarsRecyclerView).adapter!!.itemCount == 8 }
        val latest = main.list(R.id.latestBarsRecyclerView)
        // The card's count goes from 0 to 1 once its heart is tapped.
        assertEquals("0", latest.count("L'Estaminet du Vieux-Lille"))
        latest.card(0).findViewById<View>(R.id.barIsFavoriteImageView).performClick()
        idleUntil { latest.count("L'Estaminet du Vieux-Lille") == "1" }

        main.findViewById<View>(R.id.goToFavoriteFab).performClick()
        // The favourites tab then lists three bars: the seeded client's two plus the one just
        // added.
        idleUntil { main.shown() is FavoriteFragment && main.list(R.id.barListRecyclerView).adapter!!.itemCount == 3 }
        assertTrue("L'Estaminet du Vieux-Lille" in main.list(R.id.barListRecyclerView).names())
    }

    @Test
    fun unfavoritingABarInBothHomeListsMovesEachCountOnce() {
        val main = openMain()
        idleUntil { main.list(R.id.latestBarsRecyclerView).adapter!!.itemCount == 8 }
        val latest = main.list(R.id.latestBarsRecyclerView)
        val favorites = main.list(R.id.favoriteBarsRecyclerView)
        // This bar shows in both home lists with a count of 1; one tap from the latest list must
        // bring both to 0, not lower either of them twice.
        latest.card(latest.names().indexOf("Le Comptoir du Marais")).findViewById<View>(R.id.barIsFavoriteImageView).performClick()
        idleUntil { latest.count("Le Comptoir du Marais") == "0" }
        assertEquals("0", favorites.count("Le Comptoir du Marais"))
    }

    @Test
    fun favoriteRefusedForAnExpiredSessionIsUndone() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        // Replacing the stored bearer after sign-in makes the server refuse the favourite request.
        SharedPreference(RuntimeEnvironment.getApplication()).save("user_bearer", "expired")
        val main = launch()
        idleUntil { main.list(R.id.latestBarsRecyclerView).adapter!!.itemCount == 8 }
        val latest = main.list(R.id.latestBarsRecyclerView)
        latest.card(0).findViewById<View>(R.id.barIsFavoriteImageView).performClick()
        idleUntil { alertText(main) != null }
        assertEquals(main.getString(R.string.error_try_later), alertText(main))
        // After the refusal the count is back at 0.
        assertEquals("0", latest.count("L'Estaminet du Vieux-Lille"))
    }

    @Test
    fun unfavoritingABarAlreadyUnfavoritedElsewhereKeepsBothHomeCounts() {
        val main = openMain()
        idleUntil { main.list(R.id.latestBarsRecyclerView).adapter!!.itemCount == 8 }
        val latest = main.list(R.id.latestBarsRecyclerView)
        val favorites = main.list(R.id.favoriteBarsRecyclerView)
        // Removes a favourite directly through the backend, so the screen still shows it as
        // favourited when its heart is tapped.
        post("api/delete_bar_from_favori", JsonObject().apply { addProperty("bar_id", 1) })
        latest.card(latest.names().indexOf("Le Comptoir du Marais")).findViewById<View>(R.id.barIsFavoriteImageView).performClick()
        idleUntil { alertText(main) != null }
        // The request fails, and both home counts stay at 1 instead of being lowered by the
        // screen.
        assertEquals("1", latest.count("Le Comptoir du Marais"))
        assertEquals("1", favorites.count("Le Comptoir du Marais"))
    }

    @Test
    fun searchBrowsesAllBarsPageByPage() {
        // With 52 more bars the backend holds 60: 8 seeded plus 52.
        addOlderBars(52)
        val main = openMain()
        val bars = main.openSearch()
        // The first page holds 50; scrolling to the last of them asks for the next page, which
        // brings the other 10.
        idleUntil { bars.adapter!!.itemCount == 50 }
        assertEquals("L'Estaminet du Vieux-Lille", bars.name(0))
        bars.scrollToPosition(49)
        idleUntil { bars.adapter!!.itemCount == 60 }
    }

    @Test
    fun scrollingAgainBeforeTheNextPageArrivesAsksForItOnce() {
        addOlderBars(52)
        val main = openMain()
        val bars = main.openSearch()
        idleUntil { bars.adapter!!.itemCount == 50 }
        // Scrolls to the end, back one pixel and forward again, so the end of the list is reached
        // twice before the second page comes back.
        bars.scrollBy(0, 100_000)
        bars.scrollBy(0, -1)
        bars.scrollBy(0, 1)
        idleUntil { bars.adapter!!.itemCount >= 60 }
        // Idles the looper over about a second of real time, so a second page request, if one went
        // out, would have answered; 60 rather than 70 shows the page was added once.
        repeat(20) { idleUntil { true }; Thread.sleep(50) }
        assertEquals(60, bars.adapter!!.itemCount)
    }

    @Test
    fun clearingTheCityAfterSomePagesBrowsesAgainFromTheSecondPage() {
        addOlderBars(52)
        val main = openMain()
        val bars = main.openSearch()
        idleUntil { bars.adapter!!.itemCount == 50 }
        bars.scrollToPosition(49)
        idleUntil { bars.adapter!!.itemCount == 60 }
        // The city filter leaves one bar; clearing it with the drop-down icon shows the first 50
        // again, and scrolling loads the other 10, so paging starts over after the filter.
        main.pickCity("Lyo")
        idleUntil { bars.adapter!!.itemCount == 1 }
        main.findViewById<View>(R.id.drop_down_icon).performClick()
        idleUntil { bars.adapter!!.itemCount == 50 }
        bars.scrollToPosition(49)
        idleUntil { bars.adapter!!.itemCount == 60 }
    }

    @Test
    fun textSearchFindsBarsByName() {
        val main = openMain()
        val bars = main.openSearch()
        // Typing in the search tab's input is enough; no button is pressed.
        main.shown().requireView().findViewById<EditText>(R.id.search_input).setText("Marais")
        idleUntil { bars.adapter!!.itemCount == 1 }
        assertEquals(listOf("Le Comptoir du Marais"), bars.names())
    }

    @Test
    fun cityFilterKeepsTheCitysBarsAndClearingBringsAllBack() {
        val main = openMain()
        val bars = main.openSearch()
        main.pickCity("Lyo")
        idleUntil { bars.adapter!!.itemCount == 1 }
        assertEquals(listOf("La Cave des Canuts"), bars.names())

        main.findViewById<View>(R.id.drop_down_icon).performClick()
        idleUntil { bars.adapter!!.itemCount == 8 }
    }

    @Test
    fun equipmentFilterKeepsBarsWithTheEquipment() {
        val main = openMain()
        val bars = main.openSearch()
        val strip = main.list(R.id.barPropertiesRecycler)
        // The strip lists six equipment entries; the one labelled Billard is found by its text and
        // its image is tapped.
        idleUntil { strip.adapter!!.itemCount == 6 }
        (0 until 6).map { strip.card(it) }.first { it.findViewById<TextView>(R.id.barPropertyTextView).text == "Billard" }
            .findViewById<View>(R.id.barPropertyImageView).performClick()
        idleUntil { bars.adapter!!.itemCount == 2 }
        assertEquals(listOf("Le Chai des Chartrons", "Les Briques Roses"), bars.names())
    }

    @Test
    fun favoritesTabListsTheClientsFavoritesAndDropsAnUnfavoritedOne() {
        val main = openMain()
        main.findViewById<View>(R.id.goToFavoriteFab).performClick()
        // The seeded client has two favourites.
        idleUntil { main.shown() is FavoriteFragment && main.list(R.id.barListRecyclerView).adapter!!.itemCount == 2 }
        val favorites = main.list(R.id.barListRecyclerView)
        assertEquals(setOf("Le Comptoir du Marais", "La Cave des Canuts"), favorites.names().toSet())

        favorites.card(favorites.names().indexOf("La Cave des Canuts")).findViewById<View>(R.id.barIsFavoriteImageView).performClick()
        // The card leaves the list at once, before any wait.
        assertEquals(listOf("Le Comptoir du Marais"), favorites.names())
        val api = RetrofitService.apiService(main)
        // The server's own list is polled through the API until it also holds a single favourite.
        idleUntil { runBlocking { api.clientFavorites() }.getAsJsonArray("data").size() == 1 }
    }

    @Test
    fun pushServiceIsRegisteredAndTheTokenIsRequested() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest must register exactly one service for the messaging event, and it must be
        // FireBasePushNotificationService.
        val services = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(FireBasePushNotificationService::class.java.name, services.single().serviceInfo.name)

        openMain()
        val token = FirebaseMessaging.getInstance().token.result
        // Once main opens, the app logs the push token under the tag TAG; the log is matched
        // against the token FirebaseMessaging returns.
        idleUntil { ShadowLog.getLogsForTag("TAG").any { it.msg == token } }

        // With the default network marked inactive, a new launch shows the no-connection alert.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val offline = launch()
        idleUntil { alertText(offline) != null }
        assertEquals(offline.getString(R.string.no_internet_connection_check_your_connection), alertText(offline))
    }
}
