/*
 * Holds one withdrawal request as an immutable data class; unlike User, it has no defaults.
 */
package com.quiz.dmquizzy.model

/**
 * Every property must be passed; only gift_code, remark and processed_date may be null.
 */
data class Withdraw(
    val id: Int,
    val user_id: Int,
    val coin: Int,
    val amount: Double,
    val payment_method: String,
    val gift_code: String?,
    val remark: String?,
    val status: String,
    val request_date: String,
    val processed_date: String?
)
