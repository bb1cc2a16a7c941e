package com.zentador.gloogloo.ui.view.activities.user.partner

import com.zentador.gloogloo.utils.timeRange.TimeRange

/**
 * The pick of EditBarActivitySetupTimesClicks9, the ninth slot of setupTimesClicks
 * (mardiMatinHoraire).
 */
class TimeRangeSelectedListener(private val clickListener: EditBarActivitySetupTimesClicks9) : (TimeRange) -> Unit {
    override fun invoke(timeRange: TimeRange) {
        val startHourString =
            clickListener.activity.reformatTime(timeRange.startHour) + ":" + clickListener.activity.reformatTime(
                timeRange.startMinute
            ) + " - " + clickListener.activity.reformatTime(timeRange.endHour) + ":" + clickListener.activity.reformatTime(
                timeRange.endMinute
            )
        clickListener.activity.mardiMatinHoraire.text = startHourString
    }
}
