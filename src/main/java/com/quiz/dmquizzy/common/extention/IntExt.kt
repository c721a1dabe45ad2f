/*
 * Converts dp to whole pixels using the system density, truncating: 10.dp at density 2.75 gives
 * 27.
 */
package com.quiz.dmquizzy.common.extention

import android.content.res.Resources

val Int.dp: Int
    get() {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (this * displayMetrics.density).toInt()
    }
