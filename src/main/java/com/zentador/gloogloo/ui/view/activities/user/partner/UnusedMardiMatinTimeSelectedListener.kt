/*
 * Called by the picker with the user's selection, it builds display text from the four fields and
 * replaces the text of the activity's mardiMatinHoraire view.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

/**
 * The pick of UnusedMardiMatinClickListener, for mardiMatinHoraire, the ninth slot of
 * setupTimesClicks.
 */
class UnusedMardiMatinTimeSelectedListener(private val clickListener: UnusedMardiMatinClickListener) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        // The layout is start:minute - end:minute, with each number passed through reformatTime.
        val rangeText =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.mardiMatinHoraire.text = rangeText
    }
}
