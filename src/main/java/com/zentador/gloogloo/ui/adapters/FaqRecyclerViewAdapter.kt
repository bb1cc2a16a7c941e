package com.zentador.gloogloo.ui.adapters

import android.content.Context

import com.zentador.gloogloo.data.models.FaqModel
import com.zentador.gloogloo.network.interfaces.FaqRecyclerViewClickListener

/**
 * Only stores the FAQ list, context and click listener it is given.
 */
class FaqRecyclerViewAdapter(
        val faqList: List<FaqModel>,
        val context: Context,
        val itemClickListener: FaqRecyclerViewClickListener
) {

}
