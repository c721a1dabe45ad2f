/*
 * Pairs an Ads value with a Settings value so both travel as one object.
 */
package com.quiz.dmquizzy.model

data class SettingAd(
    val ads: Ads,
    val setting: Settings
)
