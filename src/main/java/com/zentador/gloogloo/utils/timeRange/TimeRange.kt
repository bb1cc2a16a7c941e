package com.zentador.gloogloo.utils.timeRange

/**
 * An opening range picked in TimeRangePickerDialog, hours 0-23 and minutes 0-59. The end may be
 * earlier than the start, for a range that runs past midnight.
 */
data class TimeRange(
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int
)
