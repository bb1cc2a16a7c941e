/*
 * Lets the user pick a bar's location by panning a Google map, then stores the camera centre as
 * "lat,lng" under "bar_location" in SharedPreference and closes the screen. When the map is ready,
 * onMapReady shows a default point and then any location already stored. The locate button asks
 * GpsUtils to turn GPS on and checks location permission. It then uses the fused client's last
 * known fix, or one-shot high-accuracy updates if there is none; both paths end in
 * setMyCoordinates, which animates the camera. A permission grant (request 1280) and a successful
 * 14525 result both resume this path.
 */
package com.zentador.gloogloo.ui.view.activities.bar

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.zentador.gloogloo.R
import com.zentador.gloogloo.utils.GpsUtils
import com.zentador.gloogloo.utils.SharedPreference
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ChooseBarLocationActivity : AppCompatActivity(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnMapLoadedCallback {

    private var TAG = "CHOOSE_LOCATION_ACTIVITY"

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Saved unchanged when apply is tapped before the map is ready, because only a non-null
     * googleMap overwrites it.
     */
    private var updatedLocation = "1.00001 , 0.0001"

    /**
     * Written by the GpsUtils status callback and by a successful 14525 result.
     */
    private var isGPS = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest

    private var addresses: List<Address>? = null

    /**
     * Null until onMapReady delivers the map, so every use here checks it first.
     */
    private var googleMap: GoogleMap? = null

    private var marker: Marker? = null

    lateinit var applyChanges: FloatingActionButton
    lateinit var cancel: FloatingActionButton
    private lateinit var fabUserLocation: FloatingActionButton
    private lateinit var setMarkerImage: ImageView
    lateinit var sharedPreference: SharedPreference

    companion object {

        private const val MAP_VIEW_BUNDLE_KEY = "CurrentBarMapFragmentBundleKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
            R.color.strong_purple,
            R.color.strong_purple
        )

        setContentView(R.layout.activity_choose_user_location)

        // init must run first: buttonClicks uses fabUserLocation, which init assigns.
        init()
        buttonClicks()
    }

    private fun buttonClicks() {
        fabUserLocation.setOnClickListener {
            initClientLocation()
        }

        val cancelFloatingActionButton: FloatingActionButton = findViewById(R.id.cancelFloatingActionBar)
        cancelFloatingActionButton.setOnClickListener {
            onBackPressed()
        }

        val fabApplyChanges : FloatingActionButton = findViewById(R.id.applyChangesFloatingActionButton)
        // The saved point is the camera target, the map's centre, not the stored coordinates. For
        // example, a target of -34.0, 151.0 is stored as "-34.0,151.0", the form onMapReady later
        // splits on the comma.
        fabApplyChanges.setOnClickListener {
            googleMap?.let {
                val latLng = it.cameraPosition.target
                googleMap?.clear()
                updatedLocation = "${latLng.latitude},${latLng.longitude}"

            }
            // Runs whether or not the map is ready, so updatedLocation's current value is always
            // written before leaving.
            sharedPreference.save("bar_location", updatedLocation)
            onBackPressed()
        }
    }

    private fun init() {
        setMarkerImage = findViewById(R.id.setMarkerImageView)
        fabUserLocation = findViewById(R.id.barLocationFAB)
        sharedPreference = SharedPreference(this)
        // getMapAsync hands the map to onMapReady later; until then camera moves are skipped.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        Utils.animateImageView(setMarkerImage)

    }

    /**
     * Each tap rebuilds the client, request and callback before looking up the position again.
     */
    private fun initClientLocation() {
        // An earlier tap's request still waiting for a fix is removed before its callback is replaced.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // High accuracy, asking for a fix every 10 s and accepting one as often as every 5 s. This
        // is used only when there is no cached fix.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000

        // The status callback only records isGPS; getLocation below runs without waiting for it.
        val gpsUtils = GpsUtils(this)
        gpsUtils.turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                isGPS = isGPSEnable
            }

        })

        // The first non-null fix removes the request, so these updates act as a one-shot lookup.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                if (locationResult == null) {
                    Log.i(TAG, "locationResult")
                    return
                }
                for (location in locationResult.locations) {
                    if (location != null) {

                        setMyCoordinates(location.latitude, location.longitude)

                        Log.i(TAG, "location removeLocationUpdates")
                        fusedLocationClient.removeLocationUpdates(locationCallback)

                    }
                }
            }
        }

        getLocation()
    }

    /**
     * Stores the position and moves the camera there; the bar location itself is saved only by the
     * apply button, from the camera target.
     */
    fun setMyCoordinates(latitude: Double, longitude: Double) {
        Log.i(TAG, "setMyCoordinates")

        this.latitude = latitude
        this.longitude = longitude

        goToUserLocationWithAnimation(latitude, longitude)
        checkReachabilityAndSaveUserCoordinates()

    }

    /**
     * Only logs when the device is offline; nothing is saved here.
     */
    private fun checkReachabilityAndSaveUserCoordinates() {
        if (!Utils.isInternetConnected(this)) {
            Log.d("USER_CONNECTION", "Device Not Connected")
        }
    }

    /**
     * If neither fine nor coarse permission is held, both are requested with code 1280 and
     * onRequestPermissionsResult continues. Otherwise the my-location layer is enabled and the
     * cached fix is tried.
     */
    private fun getLocation() {
       if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1280
            )
         }
        else {
            if (googleMap != null)
                googleMap!!.isMyLocationEnabled = true
            // lastLocation yields null when no fix is cached; then live updates through
            // locationCallback supply one.
            fusedLocationClient.lastLocation.addOnSuccessListener(this@ChooseBarLocationActivity,
                { location: Location? ->
                    if (location != null) {
                        setMyCoordinates(location.latitude, location.longitude)

                    } else {
                        Log.i(TAG, "getLocation requestLocationUpdates")
                        fusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            null
                        )
                    }
                })
        }
    }

    /**
     * Does nothing before the map is ready. Otherwise it switches to the terrain map and animates
     * to zoom 14.33 centred on the point.
     */
    private fun goToUserLocationWithAnimation(latitude: Double, longitude: Double) {
        if (googleMap != null) {
            val latLng = LatLng(latitude, longitude)
            googleMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    14.33f
                )
            )
        }
    }

    /**
     * Continues getLocation's path after the user answers request 1280.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1280 && grantResults.isNotEmpty()) {
            // Only the first result, fine location, is checked. A cached fix moves the camera; a
            // missing one falls back to live updates.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (googleMap != null)
                    googleMap!!.isMyLocationEnabled = true
                fusedLocationClient.lastLocation.addOnSuccessListener(this@ChooseBarLocationActivity,
                    { location: Location? ->
                        if (location == null) {
                            Log.i(TAG, "onRequestPermissionsResult requestLocationUpdates")
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                        } else {
                            setMyCoordinates(location.latitude, location.longitude)
                        }
                    })
            }
        }
    }

    /**
     * Only request 14525 with RESULT_OK is handled; any other code or result is logged and
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult")

        when (requestCode) {
            14525 -> if (resultCode == RESULT_OK) {
                isGPS = true
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
                    // The layer is enabled only while some location permission is held.
                    // getLocation then requests permission if none is.
                    if (googleMap != null)
                        googleMap!!.isMyLocationEnabled = true
                }
                getLocation()
            }
        }
    }

    override fun onDestroy() {
        // A request still waiting for a fix ends with the screen.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    private fun checkGooglePlayServices(): Boolean {
        val googleAPI: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val result: Int = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            Log.e(TAG, "Error")
            return false
        } else
            Log.i(TAG, "Google play services updated")
        return true
    }

    /**
     * The default point is set first, so a stored location animates from it, while a missing one
     * leaves the map there.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        setupDefaultLocation(map)
        val currentBarLocation = sharedPreference.getValueString("bar_location")
        if (currentBarLocation?.contains(",")!!) {
            // For a stored "-34.0,151.0", the parts are -34.0 and 151.0, passed as latitude then
            // longitude.
            val latLng = currentBarLocation.split(",")
            this.goToUserLocationWithAnimation(latLng[0].toDouble(), latLng[1].toDouble())
        }
    }

    /**
     * Moves without animation, so it takes effect at once before any stored location's animation.
     */
    private fun setupDefaultLocation(googleMap: GoogleMap) {
        val defaultLatLng = LatLng(-34.0, 151.0)
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(defaultLatLng))
    }

    override fun onMapLoaded() {

    }

    override fun onCameraMove() {
    }
}
