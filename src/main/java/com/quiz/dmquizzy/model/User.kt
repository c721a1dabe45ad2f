/*
 * Holds one user's account record as an immutable data class; every property has a default, so
 * User() with no arguments builds a complete object and callers can pass only the fields they
 * know.
 */
package com.quiz.dmquizzy.model

/**
 * With no arguments, login_type is "guest", device_type is "android", status is 1, coin, point and
 * both quiz counters start at zero, and the other optional fields stay null.
 */
data class User(
    val id: Long = 0,
    val name: String = "",
    val email: String? = null,
    val mobile: String? = null,
    val password: String? = null,
    val profile: String? = null,
    val login_type: String = "guest",
    val daily_quiz: String? = null,
    val coin: Int = 0,
    val point: Int = 0,
    val referral_code: String? = null,
    val referred_by: String? = null,
    val plan_name: String? = null,
    val plan_expire: String? = null,
    val fcm_token: String? = null,
    val country: String? = null,
    val device_id: String? = null,
    val device_type: String = "android",
    val status: Int = 1,
    val total_quiz_played: Int = 0,
    val total_win: Int = 0,
    val created_at: String? = null,
    val updated_at: String? = null
)
