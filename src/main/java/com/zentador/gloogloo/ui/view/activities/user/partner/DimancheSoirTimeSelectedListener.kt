/*
 * Writes the range chosen in the picker opened by DimancheSoirClickListener into the activity's
 * dimancheSoirHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class DimancheSoirTimeSelectedListener(private val clickListener: DimancheSoirClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; the
        // preset 13:00 to 1:00 gives reformatTime(13):reformatTime(0) -
        // reformatTime(1):reformatTime(0).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.dimancheSoirHoraire.text = rangeText
    }
}
