/*
 * Bundles the signup fields; only name, email, password and device_id lack defaults, so callers
 * must supply them.
 */
package com.quiz.dmquizzy.model

data class SignupRequest(
    val name: String,
    val email: String,
    val password: String,
    val device_id: String,
    val device_type: String = "android",
    val country: String = "",
    val referral_code: String = "",
    val fcm_token: String = ""
)
