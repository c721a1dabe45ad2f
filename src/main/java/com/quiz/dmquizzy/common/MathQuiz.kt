/*
 * Generates random arithmetic quizzes. Each question picks one of four operations with equal
 * chance and draws operands from ranges chosen by difficulty. It returns the question text, four
 * shuffled string options and the numeric answer. Every operation passes its answer to
 * generateOptions, which adds three distinct non-negative distractors near it. The unseeded
 * default Random makes sequences differ between runs, so they cannot be replayed.
 */
package com.quiz.dmquizzy.common

import com.quiz.dmquizzy.model.Difficulty
import com.quiz.dmquizzy.model.Quiz
import kotlin.random.Random

object MathQuiz {
    // Use global Random (NOT seeded)
    private val random = Random.Default

    fun generateQuestion(difficulty: Difficulty): Quiz {
        return when (random.nextInt(4)) {
            0 -> addition(difficulty)
            1 -> subtraction(difficulty)
            2 -> multiplication(difficulty)
            else -> division(difficulty)
        }
    }

    /**
     * A count of zero yields an empty list, while a negative count throws from the ArrayList
     * capacity check.
     */
    fun generateQuestions(difficulty: Difficulty, count: Int): List<Quiz> {
        val questions = ArrayList<Quiz>(count)
        repeat(count) {
            questions.add(generateQuestion(difficulty))
        }
        return questions
    }

    private fun addition(difficulty: Difficulty): Quiz {
        val range = rangeForDifficulty(difficulty)
        // nextInt's upper bound is exclusive, hence last + 1, so both ends of the range can be
        // drawn.
        val a = random.nextInt(range.first, range.last + 1)
        val b = random.nextInt(range.first, range.last + 1)

        val answer = a + b
        return Quiz(question = "$a + $b = ?", options = generateOptions(answer), correctAnswer = answer)
    }

    private fun subtraction(difficulty: Difficulty): Quiz {
        val range = rangeForDifficulty(difficulty)
        var a = random.nextInt(range.first, range.last + 1)
        var b = random.nextInt(range.first, range.last + 1)

        // Swapping keeps the larger value first, so the answer is never negative: 7 and 23 become
        // 23 - 7 = 16.
        if (b > a) {
            val temp = a
            a = b
            b = temp
        }

        val answer = a - b
        return Quiz(question = "$a - $b = ?", options = generateOptions(answer), correctAnswer = answer)
    }

    private fun multiplication(difficulty: Difficulty): Quiz {
        // Multiplication uses its own narrower ranges to keep products modest; EXPERT tops out at
        // 100 × 100 = 10000.
        val range = when (difficulty) {
            Difficulty.EASY -> 1..10
            Difficulty.MEDIUM -> 5..20
            Difficulty.HARD -> 10..50
            Difficulty.EXPERT -> 20..100
        }

        val a = random.nextInt(range.first, range.last + 1)
        val b = random.nextInt(range.first, range.last + 1)

        val answer = a * b
        return Quiz(question = "$a × $b = ?", options = generateOptions(answer), correctAnswer = answer)
    }

    private fun division(difficulty: Difficulty): Quiz {
        val range = rangeForDifficulty(difficulty)

        val divisor = when (difficulty) {
            Difficulty.EASY -> random.nextInt(1, 11)
            Difficulty.MEDIUM -> random.nextInt(2, 16)
            Difficulty.HARD -> random.nextInt(3, 21)
            Difficulty.EXPERT -> random.nextInt(5, 31)
        }

        // The answer is drawn first and the dividend is built from it, so division is always
        // exact: divisor 7 and answer 34 give 238 ÷ 7.
        val answer = random.nextInt(range.first, range.last + 1)
        val dividend = divisor * answer

        return Quiz(question = "$dividend ÷ $divisor = ?", options = generateOptions(answer), correctAnswer = answer)
    }

    private fun generateOptions(answer: Int): List<String> {
        val options = mutableSetOf(answer.toString())
        // The spread grows with the answer but is at least 5. Answer 120 allows offsets from -12
        // to 12; answer 30 allows -5 to 5.
        val offsetRange = maxOf(5, answer / 10)

        // The set drops repeated values, so the loop runs until four distinct strings exist.
        // Negative candidates are rejected, as with answer 2 and offset -4.
        while (options.size < 4) {
            val offset = random.nextInt(-offsetRange, offsetRange + 1)
            if (offset != 0) {
                val wrong = answer + offset
                if (wrong >= 0) {
                    options.add(wrong.toString())
                }
            }
        }

        // Shuffling puts the correct string at a random position, so the order gives no hint of
        // which option is right.
        return options.shuffled()
    }

    /**
     * Shared by addition, subtraction and division. For division it bounds the quotient, not the
     * dividend.
     */
    private fun rangeForDifficulty(difficulty: Difficulty): IntRange {
        return when (difficulty) {
            Difficulty.EASY -> 1..10
            Difficulty.MEDIUM -> 10..50
            Difficulty.HARD -> 50..200
            Difficulty.EXPERT -> 200..1000
        }
    }
}
