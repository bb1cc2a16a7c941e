/*
 * Builds a time-of-day chooser from two NumberPickers with a ":" TextView between them, laid out
 * in a horizontal, centred row. The hour and minute properties read and write the pickers' values
 * directly and cache nothing, so a read always returns what the pickers currently show.
 */
package com.zentador.gloogloo.utils.timeRange

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

/**
 * Picks one time of day: an hour picker (0-23) and a minute picker (0-59) side by side.
 */
class TimeRangePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context)

    var hour: Int
        get() = hourPicker.value
        set(value) {
            hourPicker.value = value
        }

    var minute: Int
        get() = minutePicker.value
        set(value) {
            minutePicker.value = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        // Pads each shown number to two digits, so 7 displays as "07" and the pair reads like
        // 07:05. Only the display changes; the value stays 7.
        hourPicker.setFormatter { String.format("%02d", it) }
        minutePicker.setFormatter { String.format("%02d", it) }
        val separator = TextView(context)
        separator.text = ":"
        addView(hourPicker)
        addView(separator)
        addView(minutePicker)
    }
}
