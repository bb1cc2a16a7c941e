/*
 * Writes the range chosen in the picker opened by MardiSoirClickListener into the activity's
 * mardiSoirHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class MardiSoirTimeSelectedListener(private val clickListener: MardiSoirClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; picking
        // 19:45 to 0:30 gives reformatTime(19):reformatTime(45) -
        // reformatTime(0):reformatTime(30).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.mardiSoirHoraire.text = rangeText
    }
}
