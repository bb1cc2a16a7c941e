/*
 * Binds a list of Comment objects to RecyclerView rows built from the user-note layout.
 * onCreateViewHolder inflates a row and wraps it in a NoteViewHolder, which looks up its three
 * TextViews once. onBindViewHolder then fills those views from the comment at that position and
 * sets their fonts.
 */
package com.zentador.gloogloo.ui.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentador.gloogloo.R
import com.zentador.gloogloo.data.models.Comment
import com.zentador.gloogloo.utils.FontsType
import com.zentador.gloogloo.utils.setGlooGlooFont

class UsersNotesAdapter(
    val context: Context,
    private val comments: ArrayList<Comment>,
    private val activity: Activity,
    private val isFavorite: Boolean
) : RecyclerView.Adapter<UsersNotesAdapter.NoteViewHolder>() {


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the holder
     * also receives the activity given to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.view_item_user_note, parent, false
            ), activity
        )

    override fun getItemCount(): Int = comments.size

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        // Joins the first and last name with two spaces, so fName "Sam" and lName "Lee" show as
        // "Sam  Lee"; fonts are set again on every bind, including recycled rows.
        holder.userName.text =
            comments[position].fName + "  " + comments[position].lName
        holder.comment.text = comments[position].content
        holder.date.text = comments[position].date
        holder.userName.setGlooGlooFont(FontsType.KonnectMedium)
        holder.comment.setGlooGlooFont(FontsType.KonnectRegular)
        holder.date.setGlooGlooFont(FontsType.KonnectRegular)
    }

    /**
     * Holds the row's name, comment and date TextViews, found once per row so that each bind skips
     * the findViewById lookups.
     */
    class NoteViewHolder(itemView: View, private val activity: Activity) : RecyclerView.ViewHolder(itemView) {
        val userName: TextView = itemView.findViewById(R.id.usernameTextView)
        val comment: TextView = itemView.findViewById(R.id.commentTextView)
        val date: TextView = itemView.findViewById(R.id.dateTextView)

    }
}
