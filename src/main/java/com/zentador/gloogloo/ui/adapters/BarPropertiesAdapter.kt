/*
 * Shows a list of bar properties as icon-and-label rows, and two flags choose how they behave. In
 * edit mode, a tap flips an item's hasProperty flag. In search mode, rows use the filter layout,
 * are sized to a fraction of the screen width, and each tap both flips the flag and reports the
 * item to FilterViewModel. In neither mode, rows only show the icon. Taps change the items in the
 * backing list and then call notifyItemChanged. The rebind that follows redraws the background
 * from the new flag, and listAfterChange exposes that same list.
 */
package com.zentador.gloogloo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.BarProperty
import com.zentador.gloogloo.ui.view.activities.main.filter.FilterViewModel
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.Utils
import com.zentador.gloogloo.utils.loadImageWithGlide
import com.zentador.gloogloo.utils.setGlooGlooFont

import java.util.ArrayList

/**
 * barProperties is not copied, so the caller's list, this adapter and listAfterChange all share
 * the same BarProperty objects.
 */
class BarPropertiesAdapter(
        val context: Context,
        private val barProperties: ArrayList<BarProperty>,
        val isEditFragment: Boolean,
        val isSearchFragment: Boolean,
        private val viewModel: FilterViewModel
        ) :
        RecyclerView.Adapter<BarPropertiesAdapter.BarViewHolder>() {

        class BarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

                val property: TextView = itemView.findViewById(R.id.barPropertyTextView)
                val image: ImageView = itemView.findViewById(R.id.barPropertyImageView)

                val container: LinearLayout = itemView.findViewById(R.id.container)

        }

        /**
         * Stays 0 unless a view holder is created in search mode, and it is only read when binding
         * in search mode.
         */
        private var screenWidth: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {

                // The search layout must also contain the container id, because the search branch
                // of binding resizes that view.
                val layoutIdToInflate = if (isSearchFragment) {
                        R.layout.view_item_property_filter
                } else {
                        R.layout.view_item_property
                }

                if (isSearchFragment){
                        screenWidth = Utils.getDeviceWidth()
                }

                val inflatedView = LayoutInflater.from(context).inflate(layoutIdToInflate, parent, false)
                return BarViewHolder(inflatedView)
        }

        override fun getItemCount(): Int {
                return barProperties.size
        }

        override fun onBindViewHolder(holder: BarViewHolder, position: Int) {

                setGlooGlooFont(holder.property, FontsType.KonnectRegular)


                holder.property.text = barProperties[position].name

                if (isEditFragment) {

                        // Edit mode builds the icon URL from the image field, whereas the other
                        // modes use imageUrl.
                        loadImageWithGlide(holder.image, "https://dev.app.example/" + barProperties[position].image)

                        holder.image.setOnClickListener {

                                // Changes the item in barProperties itself, so listAfterChange
                                // returns the edited state.
                                barProperties[position].hasProperty = !barProperties[position].hasProperty
                                toggleImageView(holder.image, barProperties[position].hasProperty)
                                Utils.startButtonAnimation(holder.image, context)

                                // Rebinds this row, which reattaches the listener and sets the
                                // background again from the flipped flag.
                                notifyItemChanged(position)

                        }
                        // Sets the background on every bind, so a recycled view never keeps the
                        // selected state of another row.
                        toggleImageView(holder.image, barProperties[position].hasProperty)
                } else {

                        loadImageWithGlide(holder.image, "https://dev.app.example/" + barProperties[position].imageUrl)

                }
                // Runs on every bind in every mode, including the rebind that follows each tap.
                Utils.startButtonAnimation(holder.image, context)


                if (isSearchFragment) {

                        // With a device width of 1080 px, each row becomes 1080 / 4.5 = 240 px
                        // wide, so four and a half rows fit across the screen.
                        val targetWidth = screenWidth / 4.5

                        val layoutParams = holder.container.layoutParams

                        layoutParams.width = targetWidth.toInt()

                        holder.container.layoutParams = layoutParams

                        // If both flags are true, this listener replaces the edit listener set
                        // above, so the tap is also sent to the view model.
                        holder.image.setOnClickListener {

                                barProperties[position].hasProperty = !barProperties[position].hasProperty
                                toggleImageView(holder.image, barProperties[position].hasProperty)
                                Utils.startButtonAnimation(holder.image, context)
                                // The item passed here has already been flipped, so the view model
                                // receives the new hasProperty value.
                                viewModel.selectBarPropertyItem(barProperties[position])
                                notifyItemChanged(position)
                        }
                }

        }

        /**
         * Returns the same list object the adapter binds from, not a snapshot, so it reflects
         * every tap made so far.
         */
        val listAfterChange: ArrayList<BarProperty> get() {
                return barProperties
        }

        /**
         * A false flag shows the plain circle background and a true flag shows the purple one.
         */
        private fun toggleImageView(btn: ImageView, hasProperty: Boolean) {
                if (!hasProperty) {
                        btn.setBackgroundResource(R.drawable.circle_background1)
                } else {
                        btn.setBackgroundResource(R.drawable.rounded_button_purple)
                }
        }
}
