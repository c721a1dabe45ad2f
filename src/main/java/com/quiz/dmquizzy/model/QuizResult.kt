/*
 * Carries a quiz outcome as plain values; data class equality compares all eight fields together.
 */
package com.quiz.dmquizzy.model

data class QuizResult(
    val result: String,
    val score: Int,
    val percentage: Double,
    val correct_answers: Int,
    val wrong_answers: Int,
    val coin_earned: Int,
    val total_coin: Int,
    val total_point: Int
)
