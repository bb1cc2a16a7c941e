/*
 * Writes the range chosen in the picker opened by MercrediSoirClickListener into the activity's
 * mercrediSoirHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class MercrediSoirTimeSelectedListener(private val clickListener: MercrediSoirClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; picking
        // 17:00 to 22:00 gives reformatTime(17):reformatTime(0) -
        // reformatTime(22):reformatTime(0).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.mercrediSoirHoraire.text = rangeText
    }
}
