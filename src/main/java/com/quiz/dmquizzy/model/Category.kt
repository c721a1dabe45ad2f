/*
 * Data record whose four fields are all non-null Ints except title, a String.
 */
package com.quiz.dmquizzy.model

data class Category(
    val id: Int,
    val title: String,
    val icon: Int,
    val points: Int
)
