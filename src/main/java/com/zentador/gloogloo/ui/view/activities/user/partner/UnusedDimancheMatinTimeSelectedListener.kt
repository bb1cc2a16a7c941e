/*
 * A function object to hand to whatever reports a picked TimeRange: it reaches the activity
 * through clickListener and shows the range in its dimancheMatinHoraire view as "start - end",
 * each hour and minute passed through reformatTime and joined by ":".
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

class UnusedDimancheMatinTimeSelectedListener(private val clickListener: UnusedDimancheMatinClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.dimancheMatinHoraire.text = rangeText
    }
}
