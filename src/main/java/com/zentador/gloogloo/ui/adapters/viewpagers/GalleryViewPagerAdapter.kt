/*
 * Pages through GalleryItem entries in a ViewPager, loading each item's url into a zoomable
 * PhotoView with Glide. Each page is its own key object: instantiateItem adds and returns the
 * inflated view, and destroyItem removes it. For a video item, the play button hands the url to
 * VideoPlayerActivity through the shared Constants.videoUrl field rather than an Intent extra, so
 * that field is set before the activity starts.
 */
package com.zentador.gloogloo.ui.adapters.viewpagers

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.GalleryItem
import com.zentador.gloogloo.ui.view.activities.bar.VideoPlayerActivity
import com.zentador.gloogloo.utils.Constants
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class GalleryViewPagerAdapter(
    private val mContext: Activity,
    private val itemList: ArrayList<GalleryItem>
) : PagerAdapter() {

        override fun getCount(): Int = itemList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(mContext)
            val layout = inflater.inflate(
                R.layout.view_item_image_gallery,
                collection, false
            ) as ViewGroup
            val image = layout.findViewById<PhotoView>(R.id.imageGalleryItem)
            val playButton  = layout.findViewById<FloatingActionButton>(R.id.playVideoFab)
            // The button is visible by default, so only non-video items hide it; the click
            // listener is attached in either case.
            if(!itemList[position].isVideo) playButton.visibility = View.GONE
            playButton.setOnClickListener {
                Constants.videoUrl = itemList[position].url
                mContext.startActivity(Intent(mContext,VideoPlayerActivity::class.java))
            }
            Glide.with(mContext).load(itemList[position].url).into(image)
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }


}
