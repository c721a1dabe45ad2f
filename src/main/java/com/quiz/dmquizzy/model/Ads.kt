/*
 * Immutable ad settings record in which only the id, admob_app_id, ad_status, interstitial_click
 * and rewarded_bonus fields are non-null.
 */
package com.quiz.dmquizzy.model

data class Ads(

    val id: Long,
    val admob_app_id: String,
    val banner_android: String?,
    val interstitial_android: String?,
    val rewarded_android: String?,
    val native_android: String?,
    val appopen_android: String?,
    val ad_status: Int,
    val interstitial_click: Int,
    val rewarded_bonus: Int,
    val updated_at: String?
)
