/*
 * Describes one quiz as immutable values, and only description and image may be null; copy()
 * yields a changed quiz without altering the original.
 */
package com.quiz.dmquizzy.model

data class Quizz(
    val id: Int,
    val category_id: Int,
    val title: String,
    val description: String?,
    val image: String?,
    val difficulty: String,
    val time_limit: Int,
    val total_questions: Int,
    val points_per_question: Int,
    val charge: Int,
    val pass_percentage: Int,
    val premium: Int,
    val sort_order: Int,
    val play_count: Int,
    val status: Int,
    val created_at: String
)
