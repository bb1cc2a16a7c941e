/*
 * Lists search suggestions by bar name and hands the tapped one to the filter view model through
 * selectSearchedItem. Each row shows only the name of a BarMarker from the bars list, and what
 * follows a tap is left to the view model.
 */
package com.zentador.gloogloo.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.BarMarker
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

class SearchBarListAdapter(val context: Context, private val bars: ArrayList<BarMarker>,
                           private val activity: Activity,
                           private val viewModel: FilterViewModel)  : RecyclerView.Adapter<SearchBarListAdapter.BarViewHolder>() {
    /**
     * Looks up the name view and the tappable row layout from view_item_auto_complete_bar.
     */
    class BarViewHolder(itemView: View, private val activity: Activity,private val viewModel: FilterViewModel) : RecyclerView.ViewHolder(itemView) {
        val barName: TextView = itemView.findViewById(R.id.barNameTextView)
        val itemLayout : LinearLayout = itemView.findViewById(R.id.itemLl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_item_auto_complete_bar, parent, false)
        return BarViewHolder(view, activity,viewModel)
    }

    override fun getItemCount() = bars.size

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        holder.barName.text=bars[position].name
        setGlooGlooFont(holder.barName,FontsType.KonnectMedium)

        // The handler sits on the inner itemLl layout rather than on itemView, so only taps
        // landing on that layout select a bar; it passes the marker at the position bound here.
        holder.itemLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                viewModel.selectSearchedItem(bars[position])
            }
        })
    }
}
