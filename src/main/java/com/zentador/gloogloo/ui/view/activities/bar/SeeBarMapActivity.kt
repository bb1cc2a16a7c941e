/*
 * Shows the bar's location on a Google map with a custom pin. onCreate requests the map
 * asynchronously, and onMapReady then copies Constants.barLocation into barLatLng, keeps the map
 * in mMap and adds the marker. Once the tiles load, the map switches to terrain and animates to
 * the pin. The recenter button reads both mMap and barLatLng, so it does nothing until the map is
 * ready.
 */
package com.zentador.gloogloo.ui.view.activities.bar

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zentador.gloogloo.R
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.WindowsStatusBarUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton

class SeeBarMapActivity : AppCompatActivity(), OnMapReadyCallback {
    
    /**
     * Null until onMapReady runs; the recenter click checks it before use.
     */
    var mMap: GoogleMap? = null
    /**
     * Placeholder at 0,0 until setUpMapWithAnimation copies Constants.barLocation.
     */
    var barLatLng = LatLng(0.0,0.0)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    
        WindowsStatusBarUtils.setupStatusBarAndNavButtonsColor(
            this,
            1,
            R.color.strong_purple,
            R.color.strong_purple
        )
    
        setContentView(R.layout.activity_see_bar_map)
    
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    
        findViewById<ImageView>(R.id.barLocationFAB).setOnClickListener {
            // Uses the same zoom of 14.33 as the first animation, so recentering returns to the
            // opening view.
            mMap?.let { map ->
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(barLatLng, 14.33f)
                )
            }
        }
    
        findViewById<FloatingActionButton>(R.id.goBackFloatingActionBar).setOnClickListener {
            onBackPressed()
        }
    }
    
    override fun onMapReady(googleMap: GoogleMap) = setUpMapWithAnimation(googleMap)
    
    private fun setUpMapWithAnimation(googleMap: GoogleMap){
        barLatLng = Constants.barLocation
        mMap = googleMap
        
        // The pin shows the icon_bar_pin drawable instead of the default marker.
        googleMap.addMarker(
            MarkerOptions()
                .position(barLatLng)
            ).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bar_pin))
        
        // The terrain switch and camera move wait until the map has finished loading, so the
        // animation runs once tiles are shown.
        googleMap.setOnMapLoadedCallback {
            googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(barLatLng, 14.33f)
            )
        }
    }
    
}
