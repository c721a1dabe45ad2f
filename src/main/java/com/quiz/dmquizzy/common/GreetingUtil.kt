/*
 * Picks a greeting from the device's local hour: 5–11 is morning, 12–16 afternoon and 17–20
 * evening. Every other hour, such as 21 or 4, is night.
 */
package com.quiz.dmquizzy.common

import java.util.Calendar

object GreetingUtil {
    fun get(): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 5..11 -> "Good Morning !"
            in 12..16 -> "Good Afternoon !"
            in 17..20 -> "Good Evening !"
            else -> "Good Night !"
        }
    }
}
