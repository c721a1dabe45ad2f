/*
 * String extensions that build a full address from a relative path and decide from a timestamp
 * whether play is allowed today.
 */
package com.quiz.dmquizzy.common.extention

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun String?.addBase(): String? {
    // A null or blank path gives null rather than the bare prefix.
    return if (this.isNullOrBlank()) null else "https://portal.example/admin/" + this
}

// False only when the timestamp falls on the current calendar day.
fun String?.canPlayToday(): Boolean {
    try {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // A null receiver or text that does not parse throws, and the catch then returns true.
        val updatedAt = format.parse(this) ?: return true
        val todayCal = Calendar.getInstance()
        val updateCal = Calendar.getInstance().apply { time = updatedAt }

        // Year and day of year are compared in the default time zone.
        return !(
                todayCal.get(Calendar.YEAR) == updateCal.get(Calendar.YEAR) &&
                        todayCal.get(Calendar.DAY_OF_YEAR) == updateCal.get(Calendar.DAY_OF_YEAR)
                )
    } catch (e: Exception) {
        return true
    }
}
