/*
 * Writes the range chosen in the picker opened by VendrediSoirClickListener into the activity's
 * vendrediSoirHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class VendrediSoirTimeSelectedListener(private val clickListener: VendrediSoirClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; picking
        // 18:30 to 1:00 gives reformatTime(18):reformatTime(30) - reformatTime(1):reformatTime(0).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.vendrediSoirHoraire.text = rangeText
    }
}
