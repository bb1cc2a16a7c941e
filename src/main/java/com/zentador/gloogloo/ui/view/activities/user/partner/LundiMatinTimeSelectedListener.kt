/*
 * Writes the range chosen in the picker into the activity's lundiMatinHoraire view, reaching the
 * activity through the LundiMatinClickListener passed in.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class LundiMatinTimeSelectedListener(private val clickListener: LundiMatinClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // Each of the four numbers goes through reformatTime; picking 9:00 to 12:15 gives
        // reformatTime(9):reformatTime(0) - reformatTime(12):reformatTime(15).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.lundiMatinHoraire.text = rangeText
    }
}
