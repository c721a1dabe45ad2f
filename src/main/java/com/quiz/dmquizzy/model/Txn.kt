/*
 * Records one coin entry: its type, amount, remark and creation time.
 */
package com.quiz.dmquizzy.model

data class Txn(
    val id: String,
    val type: String,
    val coin: Int,
    val remark: String,
    val created_at: String
)
