/*
 * Holds one named user's result for one quiz: answer counts, score, percentage as text, coins
 * earned, status and creation time.
 */
package com.quiz.dmquizzy.model

data class SundayRank(
    val id: Int,
    val name: String,
    val user_id: Int,
    val quiz_id: Int,
    val total_questions: Int,
    val correct_answers: Int,
    val wrong_answers: Int,
    val score: Int,
    val percentage: String,
    val coin_earned: Int,
    val status: String,
    val created_at: String
)
