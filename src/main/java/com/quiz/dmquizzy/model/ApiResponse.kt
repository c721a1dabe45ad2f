/*
 * Generic wrapper that pairs a status flag and a message with a payload of type T.
 */
package com.quiz.dmquizzy.model

data class ApiResponse<T>(
    val status: Boolean,
    val message: String,
    val data: T
)
