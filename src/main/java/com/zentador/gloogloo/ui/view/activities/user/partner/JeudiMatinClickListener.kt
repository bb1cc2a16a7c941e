/*
 * Opens a time-range picker when the view is clicked and writes the chosen range into
 * activity.jeudiMatinHoraire.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.view.View

import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog

class JeudiMatinClickListener (private val activity: EditBarActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Preset to 8:00–13:00; the result is shown as start - end, each hour and minute passed
        // through activity.reformatTime.
        val timeRangePickerDialog = TimeRangePickerDialog.Builder()
            .setTimeRange(8, 0, 13, 0)
            .setOnTimeRangeSelectedListener { range ->
                activity.jeudiMatinHoraire.text = activity.reformatTime(range.startHour)+":"+activity.reformatTime(range.startMinute)+" - "+activity.reformatTime(range.endHour)+":"+activity.reformatTime(range.endMinute)
            }
            .build()
        timeRangePickerDialog.show(activity.supportFragmentManager)
    }
}
