/*
 * Holds app-wide constants plus the current user and ad settings, kept as mutable singleton state.
 */
package com.quiz.dmquizzy

import com.quiz.dmquizzy.model.SettingAd
import com.quiz.dmquizzy.model.User

object Constant {

    const val BASE_URL = "https://quizhub.example/"

    const val UID = "uid"
    const val TYPE = "type"
    var user: User? = null
    var setting: SettingAd? =null
}
