/*
 * Data record whose image is typed Any, so callers must check its runtime type before use.
 */
package com.quiz.dmquizzy.model

data class Banner(
    val id: Int,
    val type: String,
    val title: String,
    val subtitle: String,
    val image: Any
)
