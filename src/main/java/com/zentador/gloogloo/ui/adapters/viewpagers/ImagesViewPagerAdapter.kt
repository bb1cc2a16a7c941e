package com.zentador.gloogloo.ui.adapters.viewpagers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zentador.gloogloo.R
import com.zentador.gloogloo.utils.loadImageWithGlide

/**
 * One page per image URL. The list is read at each call, so items added by the caller show after
 * notifyDataSetChanged.
 */
class ImagesViewPagerAdapter(
    private val mContext: Activity,
    private val imagesList: ArrayList<String>
) : PagerAdapter() {

        override fun getCount(): Int = imagesList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(mContext)
            val layout = inflater.inflate(
                R.layout.view_item_image,
                collection, false
            ) as ViewGroup
            // Drawn above progressBar2, so the spinner shows until the loaded image covers it.
            val image = layout.findViewById<ImageView>(R.id.imageItem)
            image.bringToFront()
            image.loadImageWithGlide(imagesList[position])
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }


}
