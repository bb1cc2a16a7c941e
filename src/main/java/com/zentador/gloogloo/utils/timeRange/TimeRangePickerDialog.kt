/*
 * Shows a start picker and an end picker on two tab pages, seeded from a TimeRange. On OK it
 * passes the times currently on the pickers to a listener. The nested Builder writes the initial
 * range and the listener straight into the dialog's private fields, so both must be set before the
 * dialog is shown, because onCreateView reads the range only once, when the view is built. The
 * stored range is never updated afterwards; the result is read back from the pickers when OK is
 * clicked.
 */
package com.zentador.gloogloo.utils.timeRange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zentador.gloogloo.databinding.TimeRangePickerDialogBinding
import com.google.android.material.tabs.TabLayout

/**
 * Asks for a start and an end time, one tab each. OK hands the chosen TimeRange to the listener
 * and closes; cancel only closes.
 */
class TimeRangePickerDialog : DialogFragment() {

    /**
     * Stays 00:00 to 00:00 when the Builder's setTimeRange is not called.
     */
    private var timeRange = TimeRange(0, 0, 0, 0)
    private var onTimeRangeSelectedListener: ((TimeRange) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TimeRangePickerDialogBinding.inflate(inflater, container, false)
        binding.tpStart.hour = timeRange.startHour
        binding.tpStart.minute = timeRange.startMinute
        binding.tpEnd.hour = timeRange.endHour
        binding.tpEnd.minute = timeRange.endMinute

        // The tabs switch between the start page and the end page.
        binding.tabs.removeAllTabs()
        // After the clear, exactly these two tabs exist. Their positions 0 and 1 are what
        // onTabSelected below maps to the start and end pages.
        binding.tabs.addTab(binding.tabs.newTab().setText("Début"))
        binding.tabs.addTab(binding.tabs.newTab().setText("Fin"))
        // TabLayout selects the first tab added to an empty bar, and the listener is registered
        // only afterwards, so it never fires for that first selection. The start page is therefore
        // made visible by hand here.
        binding.tabStartTime.visibility = View.VISIBLE
        binding.tabEndTime.visibility = View.GONE
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.tabStartTime.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                binding.tabEndTime.visibility = if (tab.position == 1) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.btnOk.setOnClickListener {
            // With no listener set, the safe call skips the result, but the dialog still closes.
            onTimeRangeSelectedListener?.invoke(
                TimeRange(binding.tpStart.hour, binding.tpStart.minute, binding.tpEnd.hour, binding.tpEnd.minute)
            )
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    fun show(fragmentManager: FragmentManager) {
        // The tag is fixed, so a lookup by that tag finds this dialog.
        show(fragmentManager, "TimeRangePickerDialog")
    }

    class Builder {
        private val dialog = TimeRangePickerDialog()

        // The range the pickers show when the dialog opens.
        fun setTimeRange(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): Builder {
            dialog.timeRange = TimeRange(startHour, startMinute, endHour, endMinute)
            return this
        }

        fun setOnTimeRangeSelectedListener(listener: (TimeRange) -> Unit): Builder {
            dialog.onTimeRangeSelectedListener = listener
            return this
        }

        fun build(): TimeRangePickerDialog = dialog
    }
}
