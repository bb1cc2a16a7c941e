/*
 * Robolectric tests that drive the app's map screens against the backend served by BackendRule:
 * the GPS tab of MainActivity, the bar page's embedded map, the bar map screen and the partner's
 * location picker. Helpers open the GPS tab and find its GpsBarMapFragment, get a GoogleMap from
 * either a MapView or a SupportMapFragment, and feed the shadow LocationManager a GPS fix. Tests
 * read the SharedPreference keys CURRENT_LAT, CURRENT_LNG and bar_location to see which fix or map
 * centre the app kept, and read the shadow activities' started intents to see where taps lead.
 * Order matters in several tests: the permission result or the fix is delivered only after the map
 * and its first markers exist.
 */
package com.zentador.gloogloo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.ui.view.activities.bar.ChooseBarLocationActivity
import com.zentador.gloogloo.ui.view.activities.bar.SeeBarMapActivity
import com.zentador.gloogloo.ui.view.activities.main.MainActivity
import com.zentador.gloogloo.ui.view.activities.user.partner.EditBarActivity
import com.zentador.gloogloo.ui.view.fragments.gps.GpsBarMapFragment
import com.zentador.gloogloo.utils.SharedPreference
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
import java.time.Duration

/**
 * Every test calls signIn before building any screen, so each screen starts with a session already
 * in place.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    /**
     * A JUnit rule field, so each test instance gets its own BackendRule; the counts asserted
     * below, such as seven bars near Lyon and one review, come from the data it serves.
     */
    @get:Rule val backend = BackendRule()

    /**
     * Getters rather than stored values: each access reads the application Robolectric set up for
     * the current test, and each read builds a new SharedPreference over it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = SharedPreference(app)
    /**
     * Markers and camera targets are compared with exact LatLng equality, so these doubles must
     * match the backend's stored coordinates digit for digit.
     */
    private val lyon = LatLng(45.77438, 4.83158)
    private val lille = LatLng(50.63976, 3.06313)
    private val montmartre = LatLng(48.88446, 2.33836)

    /**
     * Both the wall-clock time and the elapsed-realtime timestamp are set, so the fix carries the
     * current time on both clocks rather than zero.
     */
    private fun simulateFix(lat: Double, lng: Double) =
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

    /**
     * Grants both location permissions, matching the two PERMISSION_GRANTED results the tests pass
     * to onRequestPermissionsResult.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Builds a fresh MainActivity each call and switches the bottom navigation to the GPS item.
     * The fragment is searched for in the nav host's child fragment manager, and the wait holds
     * only once a GpsBarMapFragment exists and has a view, because callers use requireView on it
     * straight away.
     */
    private fun openGpsTab(): Pair<MainActivity, GpsBarMapFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_gps
        // lateinit because the fragment is assigned inside the idle condition's lambda and read
        // only after that condition has held.
        lateinit var gps: GpsBarMapFragment
        idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<GpsBarMapFragment>().firstOrNull()?.takeIf { it.view != null }?.also { gps = it } != null
        }
        return main to gps
    }

    /**
     * The GPS tab hosts a MapView under R.id.map inside the fragment's own view.
     */
    private fun mapOf(gps: GpsBarMapFragment) = awaitMap { gps.requireView().findViewById<MapView>(R.id.map)!!.getMapAsync(it) }

    /**
     * Activities host a SupportMapFragment under R.id.map in their own fragment manager, so the
     * lookup and cast differ from the GPS tab's.
     */
    private fun mapOf(activity: FragmentActivity) =
        awaitMap { (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(it) }

    /**
     * The ask lambda receives a callback that stores the map. Because getMapAsync may deliver
     * later, the map is read only after idleUntil has seen it set, and the !! at the end relies on
     * that wait having ended with map assigned.
     */
    private fun awaitMap(ask: ((GoogleMap) -> Unit) -> Unit): GoogleMap {
        var map: GoogleMap? = null
        ask { map = it }
        idleUntil { map != null }
        return map!!
    }

    /** Where [point] falls in [view] under the map's camera, if on screen. */
    private fun onScreen(map: GoogleMap, view: View, point: LatLng): Boolean {
        val p = map.projection.toScreenLocation(point)
        // Falls back to the display size when the view has not been laid out yet (width or height
        // 0). The ranges are inclusive, so a point exactly on the right or bottom edge still
        // counts as on screen.
        val w = if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels
        val h = if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels
        return p.x in 0..w && p.y in 0..h
    }

    @Test
    fun barsNearMeFromTheFixWithInfoWindowToTheBarPage() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, gps) = openGpsTab()
        // Opening the tab makes the app request location. Its last request supplies the request
        // code and permissions that are then answered with two grants, in the same order.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        grantLocation()
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val map = mapOf(gps)
        // On this first visit the markers appear before any fix exists.
        idleUntil { map.markers.isNotEmpty() }
        simulateFix(45.7640, 4.8357)
        // The fix 45.7640 is compared in its shortest form "45.764", and the camera must be
        // centred on that same fix.
        idleUntil { preferences.getValueString("CURRENT_LAT") == "45.764" }
        assertEquals("4.8357", preferences.getValueString("CURRENT_LNG"))
        assertEquals(LatLng(45.764, 4.8357), map.cameraPosition.target)

        // the next visit asks for the bars within 500 km of that fix: all but Lille's, and fits them on screen
        val (main2, gps2) = openGpsTab()
        val map2 = mapOf(gps2)
        // Seven markers are expected, and the Lille marker must be absent from them.
        idleUntil { map2.markers.size == 7 }
        assertFalse(map2.markers.any { it.position == lille })
        val mapView = gps2.requireView().findViewById<View>(R.id.map)!!
        // Every marker's projected screen point must fall inside the map view, so the camera
        // framing covers all bars that were returned.
        assertTrue(map2.markers.all { onScreen(map2, mapView, it.position) })

        // Clicking the Lyon marker shows the fragment's own info window (R.id.parent). Its four
        // texts are read in the order name, city, review count and address.
        map2.performMarkerClick(map2.markers.single { it.position == lyon })
        val window = gps2.requireView().findViewById<View>(R.id.parent)!!
        assertTrue(window.isShown)
        val texts = listOf(R.id.barNameTextView, R.id.barCityTextView, R.id.numRatesTextView, R.id.barLocationTextView)
            .map { window.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("La Cave des Canuts", "Lyon", "1 Avis", "12 boulevard de la Croix-Rousse, 69004 Lyon"), texts)
        // A single ACTION_DOWN touch on showBarLinearLayout is enough to start the bar page, and
        // this marker's bar passes bar_id 3.
        window.findViewById<View>(R.id.showBarLinearLayout)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val page = shadowOf(main2).nextStartedActivity
        assertEquals(CheckOutBarActivity::class.java.name, page.component!!.className)
        assertEquals(3, page.getIntExtra("bar_id", -1))
        // A tap anywhere else on the map hides the info window again.
        map2.performMapClick(lille)
        assertFalse(window.isShown)
    }

    @Test
    fun grantingLocationTakesTheFixAlreadyKnown() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val (main, gps) = openGpsTab()
        val map = mapOf(gps)
        idleUntil { map.markers.isNotEmpty() }
        val asked = shadowOf(main).lastRequestedPermission
        simulateFix(45.7640, 4.8357)
        grantLocation()
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        idleUntil { preferences.getValueString("CURRENT_LAT") == "45.764" }
        assertEquals(LatLng(45.764, 4.8357), map.cameraPosition.target)
    }

    @Test
    fun twoTapsOnTheLocationButtonBeforeAFixTakeOnlyThatFix() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        grantLocation()
        val (_, gps) = openGpsTab()
        idleUntil { mapOf(gps).markers.isNotEmpty() }
        val button = gps.requireView().findViewById<View>(R.id.barLocationFAB)!!
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        simulateFix(45.7640, 4.8357)
        idleUntil { preferences.getValueString("CURRENT_LAT") == "45.764" }
        // idleFor moves the main looper's clock forward 10 s, so any delayed work or repeating
        // update would have run before the second fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        simulateFix(47.2184, -1.5536)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals("45.764", preferences.getValueString("CURRENT_LAT"))
    }

    @Test
    fun turningLocationOnFromThePromptTakesTheFix() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        grantLocation()
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val (main, gps) = openGpsTab()
        val map = mapOf(gps)
        // the bars are on the map first, so that their framing doesn't race the fix's
        idleUntil { map.markers.isNotEmpty() }
        val prompt = shadowOf(main).nextStartedActivityForResult
        // The request code is checked as it stands, because the result below must be delivered for
        // that same request.
        assertEquals(14525, prompt.requestCode)
        // The provider is enabled and a fix is made available before RESULT_OK is returned, so the
        // tab's handling of the result can reach the fix.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        simulateFix(47.2184, -1.5536)
        shadowOf(main).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        idleUntil { preferences.getValueString("CURRENT_LAT") == "47.2184" }
        assertEquals("-1.5536", preferences.getValueString("CURRENT_LNG"))
        assertEquals(LatLng(47.2184, -1.5536), map.cameraPosition.target)
    }

    @Test
    fun noBarsAroundShowsSo() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        preferences.save("CURRENT_LAT", "40.7128")
        preferences.save("CURRENT_LNG", "-74.006")
        val (_, gps) = openGpsTab()
        idleUntil { alertText(gps.requireActivity()) != null }
        assertEquals(app.getString(R.string.no_bars_found_around_you), alertText(gps.requireActivity()))
        assertTrue(mapOf(gps).markers.isEmpty())
    }

    @Test
    fun mapSearchPutsTheChosenBarsPin() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        preferences.save("CURRENT_LAT", "43.2965")
        preferences.save("CURRENT_LNG", "5.3698")
        val (_, gps) = openGpsTab()
        val map = mapOf(gps)
        idleUntil { map.markers.isNotEmpty() }
        assertFalse(map.markers.any { it.position == montmartre })
        val search = gps.requireView().findViewById<EditText>(R.id.search_input)!!
        val list = gps.requireView().findViewById<RecyclerView>(R.id.autoCompleteRecyclerView)!!
        // A one-letter query leaves the suggestion list hidden.
        search.setText("P")
        assertEquals(View.GONE, list.visibility)
        search.setText("Paris")
        // "Paris" gives exactly two suggestion rows. The names are compared as sorted lists, so
        // the row order does not matter.
        idleUntil { list.visibility == View.VISIBLE && list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Le Comptoir du Marais", "Le Zinc de Montmartre").sorted(),
            rows.map { it.findViewById<TextView>(R.id.barNameTextView)!!.text.toString() }.sorted())
        // Tapping the row's itemLl adds that bar's pin, centres the camera on it and hides the
        // list again.
        rows.single { it.findViewById<TextView>(R.id.barNameTextView)!!.text == "Le Zinc de Montmartre" }
            .findViewById<View>(R.id.itemLl)!!.performClick()
        idleUntil { map.markers.any { it.position == montmartre } }
        assertEquals(montmartre, map.cameraPosition.target)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun barMapAndDirectionsFromTheBarPage() {
        signIn(CLIENT_EMAIL, CLIENT_PASSWORD)
        val page = Robolectric.buildActivity(CheckOutBarActivity::class.java,
            Intent(app, CheckOutBarActivity::class.java).putExtra("bar_id", 3)).setup().get()
        val embedded = mapOf(page)
        idleUntil { embedded.markers.isNotEmpty() }
        assertEquals(lyon, embedded.markers.single().position)

        // Any tap on the embedded map, here at 0,0, starts an ACTION_VIEW geo intent. The intent
        // is built from the bar's coordinates (six decimals, zoom 17), not from the tapped point.
        embedded.performMapClick(LatLng(0.0, 0.0))
        val directions = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("geo:45.774380,4.831580?z=17&q=45.774380,4.831580", directions.dataString)

        // barSeeCardTextView starts SeeBarMapActivity. That activity is then built from the same
        // intent, so it receives the same extras.
        page.findViewById<View>(R.id.barSeeCardTextView)!!.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SeeBarMapActivity::class.java.name, next.component!!.className)
        val barMap = Robolectric.buildActivity(SeeBarMapActivity::class.java, next).setup().get()
        val map = mapOf(barMap)
        idleUntil { map.cameraPosition.target == lyon }
        assertEquals(lyon, map.markers.single().position)
        // The bar map screen is centred on the bar, shows it as its single marker and uses terrain
        // map type.
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.mapType)
        // After the camera is moved to Lille, the FAB must bring it back to the bar straight away,
        // since no idle runs before the check.
        map.moveCamera(CameraUpdateFactory.newLatLng(lille))
        barMap.findViewById<View>(R.id.barLocationFAB)!!.performClick()
        assertEquals(lyon, map.cameraPosition.target)
    }

    @Test
    fun locationPickerSavesTheMapCentre() {
        signIn(PARTNER_EMAIL, PARTNER_PASSWORD)
        val edit = Robolectric.buildActivity(EditBarActivity::class.java).setup().get()
        edit.findViewById<View>(R.id.editLocationEditText)!!.performClick()
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(ChooseBarLocationActivity::class.java.name, next.component!!.className)
        grantLocation()
        val picker = Robolectric.buildActivity(ChooseBarLocationActivity::class.java, next).setup().get()
        val map = mapOf(picker)
        val saved = preferences.getValueString("bar_location")!!.split(",").map { it.toDouble() }
        idleUntil { map.cameraPosition.target == LatLng(saved[0], saved[1]) }
        // no fix yet: a tap waits for one, and a second tap replaces that wait
        repeat(2) { picker.findViewById<View>(R.id.barLocationFAB)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        simulateFix(48.8606, 2.3376)
        idleUntil { map.cameraPosition.target == LatLng(48.8606, 2.3376) }
        // No location listener remains after the fix arrives, so the wait that was replaced was
        // unregistered along with the one that received the fix.
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).locationUpdateListeners.isEmpty())
        // With a fix now known, a tap recentres on it without needing a new one.
        map.moveCamera(CameraUpdateFactory.newLatLng(lille))
        picker.findViewById<View>(R.id.barLocationFAB)!!.performClick()
        idleUntil { map.cameraPosition.target == LatLng(48.8606, 2.3376) }
        // Apply saves the camera centre as "48.8606,2.3376", formatted lat,lng with no spaces, and
        // finishes the picker.
        picker.findViewById<View>(R.id.applyChangesFloatingActionButton)!!.performClick()
        assertEquals("48.8606,2.3376", preferences.getValueString("bar_location"))
        assertTrue(picker.isFinishing)
    }
}
