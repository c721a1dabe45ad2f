/*
 * Converts a Question into a Quiz, placing options a to d as indices 0 to 3. It sets correctAnswer
 * to -1, a value no MathQuiz answer takes, since those are never negative.
 */
package com.quiz.dmquizzy.common

import com.quiz.dmquizzy.model.Question
import com.quiz.dmquizzy.model.Quiz

fun Question.toQuiz(): Quiz {
    return Quiz(
        id = this.id,
        question = this.question,
        options = listOf(option_a, option_b, option_c, option_d),
        correctAnswer = -1
    )
}
