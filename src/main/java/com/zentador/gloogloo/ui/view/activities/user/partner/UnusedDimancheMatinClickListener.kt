package com.zentador.gloogloo.ui.view.activities.user.partner

import android.view.View
import com.zentador.gloogloo.utils.timeRange.TimeRangePickerDialog

/**
 * Uses the same 8:00 to 13:00 preset as DimancheMatinClickListener, but sends the pick to
 * UnusedDimancheMatinTimeSelectedListener. No view uses it: setupTimesClicks gives
 * dimancheMatinHoraire a DimancheMatinClickListener.
 */
class UnusedDimancheMatinClickListener(val activity: EditBarActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val timeRangePickerDialog = TimeRangePickerDialog.Builder()
            .setTimeRange(8, 0, 13, 0)
            .setOnTimeRangeSelectedListener(UnusedDimancheMatinTimeSelectedListener(this))
            .build()
        timeRangePickerDialog.show(activity.supportFragmentManager)
    }
}
