/*
 * Binds each FAQ item's title and description into an expandable row and forwards taps to a
 * FaqRecyclerViewClickListener. The tap handler is attached only after the description's first
 * layout pass, through a one-shot global layout listener. Expanding, collapsing and turning the
 * arrow are left to the listener, which receives the item, the arrow icon and the
 * ExpandableLayout.
 */
package com.zentador.gloogloo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.FaqModel
import com.zentador.gloogloo.network.interfaces.FaqRecyclerViewClickListener
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

import net.cachapa.expandablelayout.ExpandableLayout

class FaqRecyclerViewAdapter(
        val faqList: List<FaqModel>,
        val context: Context,
        val itemClickListener: FaqRecyclerViewClickListener
) : RecyclerView.Adapter<FaqRecyclerViewAdapter.ViewHolder>() {

        private val TAG = "FaqRecyclerViewAdapter"


        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

                val title: TextView = itemView.findViewById(R.id.title)
                val description: TextView = itemView.findViewById(R.id.faqTextView)
                val expandedView: ExpandableLayout = itemView.findViewById(R.id.expandable_layout)

                val downArrow: ImageView = itemView.findViewById(R.id.drop_down_icon)

                /**
                 * Each call replaces the row's previous click handler, so a row holds one handler
                 * at a time.
                 */
                fun bind(faq: FaqModel, downArrow: ImageView, clickListener: FaqRecyclerViewClickListener) {
                        itemView.setOnClickListener {
                                clickListener.onItemClicked(faq, downArrow, expandedView)
                        }
                }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

                val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_faq_cell_test, parent, false)
                return ViewHolder(view)
        }

        /**
         * Item ids are the same as positions, so an id only stays with its item while the list
         * order stays the same.
         */
        override fun getItemId(position: Int): Long {
                return position.toLong()
        }

        /**
         * Returning the position makes every row its own view type, so RecyclerView never reuses a
         * holder made for one position at another position and creates a separate holder for each
         * row.
         */
        override fun getItemViewType(position: Int): Int {
                return position
        }

        override fun getItemCount() = faqList.size

        override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {

                setGlooGlooFont(viewHolder.title, FontsType.KonnectMedium)
                setGlooGlooFont(viewHolder.description, FontsType.KonnectRegular)

                viewHolder.title.text = faqList[index].title
                viewHolder.description.text = faqList[index].description

                // A new listener is registered on each bind, and the row can only be clicked once
                // the description has been laid out.
                viewHolder.description.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                        override fun onGlobalLayout() {

                                // Removing the listener first stops it from firing again on later
                                // layout passes of the same view.
                                viewHolder.description.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // Binds the item at the index captured when this bind ran, not at
                                // the position the row holds when the layout finishes.
                                viewHolder.bind(faqList[index], viewHolder.downArrow, itemClickListener)
                        }
                })



        }


}
