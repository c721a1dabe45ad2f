/*
 * Three gift card kinds, and values() returns them in the order AMAZON, FLIPKART, PLAYSTORE.
 */
package com.quiz.dmquizzy.model

enum class Giftcard {
    AMAZON, FLIPKART, PLAYSTORE
}
