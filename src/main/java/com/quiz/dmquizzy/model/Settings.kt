/*
 * Holds application settings as one immutable data class, so equals, hashCode, toString, copy and
 * componentN functions all come from its constructor properties.
 */
package com.quiz.dmquizzy.model

/**
 * Every property is a read-only val; the String? fields may be null, while the Int fields and the
 * non-null Strings such as min_withdraw_coin, exchange, spd, dpd and telegram must always be given
 * a value.
 */
data class Settings (

  val id : Long,
  val app_name : String,
  val app_logo : String?,
  val package_name : String?,
  val version_name : String?,
  val version_code : Int,
  val privacy_policy : String?,
  val terms_conditions : String?,
  val contact_email : String?,
  val referral_bonus : Int,
  val signup_bonus : Int,
  val min_withdraw_coin : String,
  val maintenance_mode : Int,
  val force_update : Int,
  val playstore_url : String?,
  val created_at : String?,
  val updated_at : String?,
  val onesignal_app_id : String?,
  val onesignal_rest_api_key : String?,
  val sunday_quiz : Int,
  val notice : String?,
  val sunday_prize : String?,
  val sunday_rule : String?,
  val daily_prize : String?,
  val daily_rule : String?,
  val daily_charge : Int,
  val daily_reward : Int,
  val daily_time : Int,
  val exchange : String,
  val spd : String,
  val dpd : String,
  val telegram : String

)
