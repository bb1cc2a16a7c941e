package com.zentador.gloogloo.network.interfaces

import android.view.View
import android.widget.ImageView

import com.zentador.gloogloo.data.models.FaqModel

interface FaqRecyclerViewClickListener {
        /**
         * Receives the tapped FAQ, its arrow icon and the view to expand or collapse.
         */
        fun onItemClicked(faq: FaqModel, downArrow: ImageView, view: View)
}
