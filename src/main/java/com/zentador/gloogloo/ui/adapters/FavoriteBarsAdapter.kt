/*
 * Shows a list of bars as rows and lets the user unfavorite them in place or open a bar's detail
 * screen. onCreateViewHolder inflates one row layout, BarViewHolder looks up its child views, and
 * onBindViewHolder fills them from favBars and wires the heart icon and row clicks. The adapter
 * shares the favBars list with its creator and changes it: unfavoriting a bar flips its flag,
 * reports it through itemFavoriteListener and removes it from the list. Opening a bar also writes
 * it to Constants.clickedBar before the detail activity starts.
 */
package com.zentador.gloogloo.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.interfaces.HomeBarsRecyclerViewClickListener
import com.zentador.gloogloo.data.models.Bar
import com.zentador.gloogloo.ui.view.activities.bar.CheckOutBarActivity
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.Constants
import com.zentador.gloogloo.utils.loadImageWithGlideListeners
import com.zentador.gloogloo.utils.setGlooGlooFont
import com.zentador.gloogloo.utils.Utils
import com.facebook.shimmer.ShimmerFrameLayout

class FavoriteBarsAdapter(val context: Context, private val favBars: ArrayList<Bar>,
                          private val activity: Activity,private  val isFavorite: Boolean,
                          private val itemFavoriteListener: HomeBarsRecyclerViewClickListener) : RecyclerView.Adapter<FavoriteBarsAdapter.BarViewHolder>() {
    /**
     * Looks up the row's child views once per holder so later binds only set values; every id here
     * must exist in view_item_latest_bar_item, or the non-null property type makes construction
     * fail.
     */
    class BarViewHolder(itemView: View, private val activity: Activity) : RecyclerView.ViewHolder(itemView) {
        val barNameTextView: TextView = itemView.findViewById(R.id.barNameTextView)
        val barCityTextView: TextView = itemView.findViewById(R.id.barCityTextView)
        val barRoadTextView: TextView = itemView.findViewById(R.id.barLocationTextView)
        val barImage : ImageView = itemView.findViewById(R.id.barImage)
        val likesCount: TextView = itemView.findViewById(R.id.txt_favorite_count)
        val container: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container)
        val barIsFavoriteImageView : ImageView = itemView.findViewById(R.id.barIsFavoriteImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_item_latest_bar_item, parent, false)
        return BarViewHolder(view,activity)
    }

    override fun getItemCount() = favBars.size

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        holder.barCityTextView.text=favBars[position].city
        holder.barNameTextView.text=favBars[position].name
        holder.barRoadTextView.text=favBars[position].address
        setGlooGlooFont(holder.barCityTextView,FontsType.KonnectSemiBold)
        setGlooGlooFont(holder.barNameTextView,FontsType.KonnectMedium)
        setGlooGlooFont(holder.barRoadTextView,FontsType.KonnectRegular)
        setGlooGlooFont(holder.likesCount,FontsType.KonnectMedium)
        holder.likesCount.text = favBars[position].likesCount

        // Red marks a favorite and white a non-favorite; both branches set the tint so a recycled
        // row never keeps the colour of the bar it showed before.
        if (!favBars[position].isFavorite) {
            holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.white)
        }else{
            holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.red)
        }
        holder.barIsFavoriteImageView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                Utils.startButtonAnimation(holder.barIsFavoriteImageView, context)
                // Unfavoriting: the listener is called with false while the bar still carries its
                // old true flag, and only then are the flag and tint reset.
                if (favBars[position].isFavorite){
                    itemFavoriteListener.onItemFavoriteClicked(favBars[position], false)
                    favBars[position].isFavorite=false
                    holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.white)
                    // An unfavorited bar leaves the favorites list
                    favBars.removeAt(position)
                    // A full rebind follows the removal because every later bar shifts up by one,
                    // so each visible row and its click handlers, which read favBars at their
                    // bound position, must be refreshed; e.g. removing index 1 of 4 bars makes the
                    // old index 2 the new index 1.
                    notifyDataSetChanged()
                }else{
                    // Favoriting keeps the bar in the list and only turns the heart red after the
                    // listener is told.
                    itemFavoriteListener.onItemFavoriteClicked(favBars[position], true)
                    favBars[position].isFavorite=true
                    holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.red)
                }
            }
        })
        // The picture address is mediaUrl appended to a fixed base, and the shimmer container is
        // handed to the loader along with the image view.
        loadImageWithGlideListeners(holder.barImage,"https://dev.bars.example//" + favBars[position].mediaUrl,holder.container)
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(context,CheckOutBarActivity::class.java)
                intent.putExtra("bar_id",favBars[position].id)
                // Only the id travels in the intent; the full Bar object is left in
                // Constants.clickedBar, which is set before the activity starts.
                Constants.clickedBar = favBars[position]
                activity.startActivity(intent)
            }
        })

    }
}
