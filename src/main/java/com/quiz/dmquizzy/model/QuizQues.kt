/*
 * Bundles one quiz with its list of questions in a single value.
 */
package com.quiz.dmquizzy.model

data class QuizQues(
    val quiz: Quizz,
    val questions: List<Question>
)
