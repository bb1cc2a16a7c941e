/*
 * Opens a fresh time-range picker, preset from 8:00 to 13:00, whenever the bound view is clicked,
 * and routes the chosen range to LundiMatinTimeSelectedListener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.view.View
import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog

class LundiMatinClickListener(val activity: EditBarActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val timeRangePickerDialog = TimeRangePickerDialog.Builder()
            .setTimeRange(8, 0, 13, 0)
            .setOnTimeRangeSelectedListener(LundiMatinTimeSelectedListener(this))
            .build()
        // Shown through the activity's support fragment manager, so the activity must still be
        // attached when clicked.
        timeRangePickerDialog.show(activity.supportFragmentManager)
    }
}
