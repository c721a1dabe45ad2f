/*
 * Four constants for LOGIN, SIGNUP, FORGOT and DONE; each ordinal follows declaration order.
 */
package com.quiz.dmquizzy.model

enum class Action {
    LOGIN, SIGNUP ,
    FORGOT, DONE
}
