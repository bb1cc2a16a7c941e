package com.zentador.gloogloo.utils

import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.data.models.BarMedia
import com.zentador.gloogloo.data.models.City
import com.google.android.gms.maps.model.LatLng

/**
 * App-wide state shared between screens for the life of the process. Nothing here is persisted:
 * the role and bar id are restored from SharedPreference by MainActivity.
 */
object Constants {

    /**
     * The screen shown last in MainActivity, or OTHER/USER once a screen outside its tabs is open.
     */
    enum class CurrentFragment { HOME, GPS, SEARCH, PROFILE, FAVORITE, OTHER, USER }

    /**
     * These three are also set through the set…/get… functions below; as fields they get no JVM
     * accessors that would clash with those functions.
     */
    @JvmField
    var currentFragment: CurrentFragment = CurrentFragment.HOME
    @JvmField
    var currentUserRole: String = ""
    @JvmField
    var currentBarId: Int = -1

    // The bar opened from a list, its favourite state and likes count as left by the detail screen
    var clickedBar: Bar? = null
    var isFavorite: Boolean? = null
    var likeCountUpdate: Int = 0
    var barIdForFav: Int = -1

    // The bar shown in CheckOutBarActivity: its position and its media for the gallery
    var barLocation: LatLng = LatLng(0.0, 0.0)
    var MEDIAS: BarMedia? = null

    val cities: ArrayList<City> = ArrayList()

    // Videos handed to VideoPlayerActivity
    var videoUrl: String = ""
    val videoUrlList: ArrayList<String> = ArrayList()

    fun setCurrentFragment(fragment: CurrentFragment) {
        currentFragment = fragment
    }

    fun setCurrentUserRole(role: String) {
        currentUserRole = role
    }

    fun setCurrentBarId(barId: Int) {
        currentBarId = barId
    }

    fun getCurrentBarId(): Int = currentBarId

}
