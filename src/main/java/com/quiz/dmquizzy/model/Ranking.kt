/*
 * Holds one ranking entry; only profile may be null, and every other field is required.
 */
package com.quiz.dmquizzy.model

data class Ranking(
    val rank: Int,
    val user_id: Int,
    val name: String,
    val profile: String?,
    val point: Int,
    val coin: Int,
    val total_quiz_played: Int,
    val total_win: Int
)
