/*
 * Writes a picked time range into the activity's mardiMatinHoraire view, reaching the activity
 * through the MardiMatinClickListener passed in.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class MardiMatinTimeSelectedListener(private val clickListener: MardiMatinClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The text is start hour:minute - end hour:minute, each part through reformatTime; picking
        // 8:00 to 13:00 gives reformatTime(8):reformatTime(0) - reformatTime(13):reformatTime(0).
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.mardiMatinHoraire.text = rangeText
    }
}
