/*
 * Quiz item whose correctAnswer is an Int rather than Question's String, and whose id defaults to
 * zero.
 */
package com.quiz.dmquizzy.model

data class Quiz(val id: Int = 0,val question: String, val options: List<String>, val correctAnswer: Int)
