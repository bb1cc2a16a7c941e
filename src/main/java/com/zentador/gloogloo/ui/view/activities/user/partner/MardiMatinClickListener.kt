/*
 * Each click builds and shows a new time range picker through the activity's fragment manager, and
 * nothing is kept between clicks.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.view.View
import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog

/**
 * activity is public, so anything handed this click handler can reach the activity through it.
 */
class MardiMatinClickListener(val activity: EditBarActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The morning preset is 8:00 to 13:00; the pick goes to MardiMatinTimeSelectedListener.
        val timeRangePickerDialog = TimeRangePickerDialog.Builder()
            .setTimeRange(8, 0, 13, 0)
            .setOnTimeRangeSelectedListener(MardiMatinTimeSelectedListener(this))
            .build()
        timeRangePickerDialog.show(activity.supportFragmentManager)
    }
}
