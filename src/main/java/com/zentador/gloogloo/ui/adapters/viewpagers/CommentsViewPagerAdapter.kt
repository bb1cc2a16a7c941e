/*
 * Shows each Comment as a ViewPager page with the commenter's first name and the comment text.
 * instantiateItem inflates a page, fills it, adds it to the container and returns the page view
 * itself as the key object. That is why isViewFromObject compares by identity and destroyItem
 * removes that same view. Because getItemPosition returns POSITION_NONE, the pager treats every
 * page as stale on notifyDataSetChanged and rebuilds it from the current list.
 */
package com.zentador.gloogloo.ui.adapters.viewpagers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.Comment
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

class CommentsViewPagerAdapter(
    private val mContext: Activity,
    private val commentsList: ArrayList<Comment>
) : PagerAdapter() {
        override fun getCount(): Int = commentsList.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(mContext)
            val layout = inflater.inflate(
                R.layout.view_item_rating_bar,
                collection, false
            ) as ViewGroup
            val userName = layout.findViewById<TextView>(R.id.barItemRateUserTextView)
            val comment = layout.findViewById<TextView>(R.id.rateCommentItemTextView)
            // Only fName is shown on these pages, unlike the notes list, which shows first and
            // last name together.
            userName.text = commentsList[position].fName
            comment.text = commentsList[position].content
            changeFonts(userName)
            changeFonts(comment)
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        fun changeFonts(textView: TextView) {
            textView.setGlooGlooFont(
                FontsType.KonnectMedium
            )
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }


}
