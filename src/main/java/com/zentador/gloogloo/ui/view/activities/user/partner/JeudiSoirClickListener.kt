/*
 * Opens a fresh time-range picker on each click and routes the chosen range to
 * JeudiSoirTimeSelectedListener.
 */
package com.zentador.gloogloo.ui.view.activities.user.partner

import android.view.View
import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog

class JeudiSoirClickListener(val activity: EditBarActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val timeRangePickerDialog = TimeRangePickerDialog.Builder()
            .setTimeRange(13, 0, 1, 0)
            .setOnTimeRangeSelectedListener(JeudiSoirTimeSelectedListener(this))
            .build()
        timeRangePickerDialog.show(activity.supportFragmentManager)
    }
}
