/*
 * Four difficulty levels, with ordinals in declaration order, so EASY is 0 and EXPERT is 3.
 */
package com.quiz.dmquizzy.model

enum class Difficulty {
    EASY, MEDIUM, HARD, EXPERT
}
