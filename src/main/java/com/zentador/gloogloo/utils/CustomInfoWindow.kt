/*
 * Shows a bar's details in a view laid over a Google map, placed next to a tapped marker.
 * toggleBarInfo handles a marker tap, and moveToMarkerPosition places the view above the current
 * marker. Both rely on getMarkerPosition, which turns the current marker into a screen point
 * adjusted for screen density. The isBarInfoShown flag is changed only by showBarInfo and
 * hideBarInfo, and it decides whether a repeat tap on the same marker opens or closes the window.
 */
package com.zentador.gloogloo.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.BarMarker
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindow internal constructor(private val map: GoogleMap?, private var marker: Marker?, val context: Context, baseLayout: ViewGroup, private val isFragment: Boolean){

    /**
     * True while the details are meant to be visible; toggleBarInfo reads it to choose between
     * showing and hiding.
     */
    private var isBarInfoShown = false
    /**
     * When false, both animated methods skip the ScaleAnimation and switch visibility at once.
     */
    private var animationEnable = false


    /**
     * Length in milliseconds of the show and hide scale animations.
     */
    private val ANIMATION_DURATION: Long = 300

    // info view
    private val infoWindow: ViewGroup = LayoutInflater.from(context).inflate(R.layout.view_bar_ping, null) as ViewGroup

    // Bar data
    private var barId: Int = 55

    /**
     * Inner container whose visibility actually shows or hides the bar details, while infoWindow
     * itself stays visible.
     */
    internal var parent: ViewGroup? = infoWindow.findViewById(R.id.parent)
    private val showBarLinearLayout: LinearLayout = infoWindow.findViewById(R.id.showBarLinearLayout)
    private val showBar: TextView = infoWindow.findViewById(R.id.showBarTextView)
    private val barName: TextView = infoWindow.findViewById(R.id.barNameTextView)
    private val barCity: TextView = infoWindow.findViewById(R.id.barCityTextView)
    private val barAddress: TextView = infoWindow.findViewById(R.id.barLocationTextView)
    private val numRates: TextView = infoWindow.findViewById(R.id.numRatesTextView)
    private val barImage: ImageView = infoWindow.findViewById(R.id.barImage)


    /**
     * The setter passes the listener straight to showBarLinearLayout without keeping it in the
     * property.
     */
    internal var onShowBarClickListener: View.OnTouchListener? = null
        set(listener) {
            showBarLinearLayout.setOnTouchListener(listener)
        }




    /**
     * Sets the fonts, adds the view to baseLayout and keeps it invisible so that nothing appears
     * before the first marker tap.
     */
    init {
        changeFonts()
        baseLayout.addView(infoWindow)
        infoWindow.visibility = View.INVISIBLE
    }



    private fun changeFonts(){
        showBar.setGlooGlooFont(FontsType.KonnectRegular)
        barName.setGlooGlooFont(FontsType.KonnectMedium)
        barCity.setGlooGlooFont(FontsType.KonnectMedium)
        barAddress.setGlooGlooFont(FontsType.KonnectRegular)
        numRates.setGlooGlooFont(FontsType.KonnectRegular)
    }

    /**
     * Places the view's left edge at x and its bottom 50 px above y. With y = 800 and a height of
     * 200, the top lands at 550. Before layout the height is 0, so the top sits only 50 px above
     * y. A null position leaves the view where it is.
     */
    private fun moveTo(position: Pair<Float, Float>?) {
        val x = position?.first
        val y = position?.second
        if (x != null && y != null) {
            infoWindow.x = x
            infoWindow.y = y - infoWindow.height.toFloat() -50
        }
    }

    fun moveToMarkerPosition() {
        moveTo(getMarkerPosition())
    }



    /**
     * A tap on the current marker only flips visibility. A tap on another marker makes it current,
     * starts showing the window and refills every field from bar. pos is only logged.
     */
    internal fun toggleBarInfo(clickedMarker: Marker, pos: Int, bar: BarMarker?) {
        Log.e("pos",""+pos)

        if (marker == clickedMarker) {
            if (isBarInfoShown) {
                hideBarInfoWithAnimation()
            } else {
                showBarInfoWithAnimation()
            }

        } else {

            marker = clickedMarker

            showBarInfoWithAnimation()

            barName.text = bar?.name
            barCity.text = bar?.city

            // A null bar makes bar!! throw, so the catch shows the zero-reviews string instead.
            try {
                numRates.text = bar!!.commentCount.toString() + " Avis"
            }catch (e: Exception){
                numRates.text = context.getString(R.string.zero_avis)
            }
            try {
                barAddress.text = bar?.address
            }catch (e: Exception){
                barAddress.text = ""
            }

            try {
                // A null bar or mediaUrl throws here, and the catch shows the default image instead
                // of the one loaded before.
                val url = "https://dev.barguide.example/" + bar?.mediaUrl!!
                barImage.loadImageWithGlide(url)
            }catch (e: Exception){
                // Clearing the Glide request first stops a load still pending for an earlier bar
                // from replacing the default image.
                Glide.with(barImage).clear(barImage)
                barImage.setImageResource(R.drawable.default_bar)
            }


        }
    }

    /**
     * With animation enabled and the window shown, shrinks the view toward the marker's screen
     * point and hides it when the animation ends; otherwise it hides at once.
     */
    fun hideBarInfoWithAnimation() {

        if (animationEnable && isBarInfoShown) {

            val pos = getMarkerPosition()
            if (pos == null) {
                hideBarInfo()
            } else {
                val x = pos.first
                val y = pos.second
                // Scales from full size down to nothing around the marker's screen point, which is
                // passed as absolute pivot pixels.
                val animation = ScaleAnimation(1f, 0f, 1f, 0f, x, y)
                animation.duration = ANIMATION_DURATION
                animation.interpolator = DecelerateInterpolator()
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        hideBarInfo()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }
                })

                infoWindow.startAnimation(animation)
            }

        } else
            hideBarInfo()

        hideBarInfo()

    }

    /**
     * Mirrors hideBarInfoWithAnimation by growing the view from zero to full size around the
     * marker point.
     */
    private fun showBarInfoWithAnimation() {
        if (animationEnable) {
            val pos = getMarkerPosition()
            if (pos == null) {
                showBarInfo()
            } else {
                val x = pos.first
                val y = pos.second

                val animation = ScaleAnimation(0f, 1f, 0f, 1f, x, y)
                animation.duration = ANIMATION_DURATION
                animation.interpolator = DecelerateInterpolator()
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {

                    }

                    override fun onAnimationEnd(animation: Animation) {
                        showBarInfo()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {

                    }
                })

                infoWindow.startAnimation(animation)
            }

        } else
            showBarInfo()

        showBarInfo()
    }

    /**
     * Clears isBarInfoShown so the next tap on the same marker shows the window again.
     */
    internal fun hideBarInfo() {
        isBarInfoShown = false
        infoWindow.visibility = View.VISIBLE
        if (parent != null)
            parent!!.visibility = View.INVISIBLE

    }


    /**
     * Sets isBarInfoShown so the next tap on the same marker hides the window.
     */
    private fun showBarInfo() {
        isBarInfoShown = true
        infoWindow.visibility = View.VISIBLE
        if (parent != null)
            parent!!.visibility = View.VISIBLE

    }

    /**
     * Converts the marker's LatLng into screen pixels through the map projection and shifts y by a
     * density-based offset. Returns null when there is no marker or no map.
     */
    private fun getMarkerPosition(): Pair<Float, Float>? {

        val pos = marker?.position ?: return null
        val projection = map?.projection?:return null
        val screenPosition = projection.toScreenLocation(pos)


        // A missing screen point falls back to x = 0.
        val x = screenPosition?.x?.toFloat() ?: 0f

        // Vertical offset depends on the screen density
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.densityDpi
        // densityDpi picks the offset from fixed ranges. Values between the ranges, such as 210 or
        // 380, and anything above 600 fall through to -15. For example, 420 gives 1, so a point at
        // y = 500 becomes 501.
        val offset = if (140 <= density && 200 >= density)
            35f
        else if (220 <= density && 260 >= density)
            25f
        else if (300 <= density && 360 >= density)
            15f
        else if (400 <= density && 440 >= density)
            1f
        else if (450 <= density && 600 >= density)
            -10f
        else
            -15f
        Log.d("y value", offset.toString() + "  " + displayMetrics.densityDpi)

        val y = offset + screenPosition?.y?.toFloat()!!
        return Pair(x, y)
    }


}
