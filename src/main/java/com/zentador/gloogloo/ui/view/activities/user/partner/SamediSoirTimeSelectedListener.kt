/*
 * Writes the range chosen in the picker opened by SamediSoirClickListener into the activity's
 * samediSoirHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class SamediSoirTimeSelectedListener(private val clickListener: SamediSoirClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; picking
        // 20:00 to 2:00 gives reformatTime(20):reformatTime(0) - reformatTime(2):reformatTime(0).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.samediSoirHoraire.text = rangeText
    }
}
