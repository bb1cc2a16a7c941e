package com.zentador.gloogloo.ui.view.activities.user.partner

import android.view.View
import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog

/**
 * Click handler that opens a time range picker preset to 8:00–13:00. The chosen range goes to
 * UnusedMardiMatinTimeSelectedListener, which gets this handler. No view uses it:
 * setupTimesClicks gives mardiMatinHoraire a MardiMatinClickListener.
 */
class UnusedMardiMatinClickListener(val activity: EditBarActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        val startHour = 8
        val startMin = 0
        val endHour = 13
        val endMin = 0
        val builder = TimeRangePickerDialog
            .Builder()
            .setTimeRange(
                startHour, startMin, endHour,
                endMin
            )
            .setOnTimeRangeSelectedListener(
                UnusedMardiMatinTimeSelectedListener(this)
            )
        val dialog = builder.build()
        dialog.show(activity.supportFragmentManager)
    }
}
