/*
 * Writes the range chosen in the picker opened by DimancheMatinClickListener into the activity's
 * dimancheMatinHoraire view, reaching the activity through that click listener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class DimancheMatinTimeSelectedListener(private val clickListener: DimancheMatinClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // Each of the four numbers goes through reformatTime; picking 8:30 to 13:00 gives
        // reformatTime(8):reformatTime(30) - reformatTime(13):reformatTime(0).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.dimancheMatinHoraire.text = rangeText
    }
}
