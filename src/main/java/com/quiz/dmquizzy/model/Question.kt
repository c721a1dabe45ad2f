/*
 * Question record with four option strings and correct_answer held as a String, where only quiz_id
 * may be null.
 */
package com.quiz.dmquizzy.model

data class Question(
    val id: Int,
    val quiz_id: String?,
    val question: String,
    val option_a: String,
    val option_b: String,
    val option_c: String,
    val option_d: String,
    val correct_answer: String
)
