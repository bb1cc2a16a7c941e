/*
 * Shows bars as rows in one of two layouts chosen by isFavorite, and lets the user toggle a bar's
 * favorite state or open its detail screen. onCreateViewHolder picks the layout, BarViewHolder
 * looks up the row's views, and onBindViewHolder fills them from bars and wires two click
 * handlers. Toggling the heart changes the Bar object in the shared list and reports the new state
 * through itemFavoriteListener; the row stays in the list either way. Opening a bar stores it in
 * Constants.clickedBar and starts CheckOutBarActivity with its id.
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

class HomeBarsAdapter(val context: Context, private val bars: ArrayList<Bar>,
                      private val activity: Activity,
                      private val isFavorite: Boolean,
                      private val itemFavoriteListener: HomeBarsRecyclerViewClickListener) : RecyclerView.Adapter<HomeBarsAdapter.BarViewHolder>() {
    /**
     * Both row layouts must define every id looked up here, since these lookups run on whichever
     * layout onCreateViewHolder inflated.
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
       // isFavorite is fixed for the adapter's lifetime, so every row uses the same layout and
       // viewType is not consulted.
       val view =  if (isFavorite){
            LayoutInflater.from(context).inflate(R.layout.view_item_favorite_bar_horizontal , parent, false)
       }else{
            LayoutInflater.from(context).inflate(R.layout.view_item_latest_bar_item, parent, false)
       }
        return BarViewHolder(view,activity)
    }

    override fun getItemCount() = bars.size

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        holder.barCityTextView.text=bars[position].city
        holder.barNameTextView.text=bars[position].name
        holder.barRoadTextView.text=bars[position].address
        setGlooGlooFont(holder.barCityTextView,FontsType.KonnectSemiBold)
        setGlooGlooFont(holder.barNameTextView,FontsType.KonnectMedium)
        setGlooGlooFont(holder.barRoadTextView,FontsType.KonnectRegular)
        setGlooGlooFont(holder.likesCount,FontsType.KonnectMedium)
        if(isFavorite){
            holder.likesCount.text = bars[position].count
        }
          // Both tint branches are set so a recycled row never keeps the heart colour of the bar
          // it showed before.
          if (bars[position].isFavorite) {
              holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.red)
          }else{
              holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.white)
          }

          holder.barIsFavoriteImageView.setOnClickListener(object : View.OnClickListener{
              override fun onClick(view: View?) {
                  Utils.startButtonAnimation(holder.barIsFavoriteImageView, context)

                  // Here the flag and tint change first, so the listener receives the bar already
                  // carrying its new state; e.g. a bar going from true to false is passed with
                  // isFavorite already false, alongside false.
                  if (bars[position].isFavorite){
                      bars[position].isFavorite=false
                      holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.white)
                      itemFavoriteListener.onItemFavoriteClicked(bars[position], false)
                  }else{
                      bars[position].isFavorite=true
                      holder.barIsFavoriteImageView.imageTintList = ContextCompat.getColorStateList(context,R.color.red)
                      itemFavoriteListener.onItemFavoriteClicked(bars[position], true)
                  }
              }
          })

        // The picture address is the fixed base plus mediaUrl, and the shimmer container is handed
        // to the loader with the image view.
        loadImageWithGlideListeners(holder.barImage,"https://dev.bars.example/" + bars[position].mediaUrl,holder.container)
         holder.likesCount.text = bars[position].likesCount
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(context,CheckOutBarActivity::class.java)
                intent.putExtra("bar_id",bars[position].id)
                // Only the id travels in the intent; the Bar itself is left in
                // Constants.clickedBar before the activity starts.
                Constants.clickedBar = bars[position]

                activity.startActivity(intent)
            }
        })

    }


}
