/*
 * Writes the range chosen in the picker opened by JeudiSoirClickListener into the activity's
 * jeudiSoirHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class JeudiSoirTimeSelectedListener(private val clickListener: JeudiSoirClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; picking
        // 18:00 to 23:30 gives reformatTime(18):reformatTime(0) -
        // reformatTime(23):reformatTime(30).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.jeudiSoirHoraire.text = rangeText
    }
}
