/*
 * Drives the math quiz end to end under Robolectric: a card on the home page opens QuizActivity,
 * and the helpers then read the question on screen, pick a right or wrong option and play all ten
 * questions. AppHost supplies sign-up, clicks, looper idling and the in-memory server, and each
 * test checks what the server and Constant.user hold afterwards. The tests cover the result
 * dialog, the time limit and the back-press dialog, and the banner and full-screen ad paths when
 * no ad unit is set. Constant.user and Constant.setting are global state shared by the app and
 * AppHost, so reset() clears them before each test.
 */
package com.quiz.dmquizzy

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.quiz.dmquizzy.AppHost.click
import com.quiz.dmquizzy.AppHost.idle
import com.quiz.dmquizzy.AppHost.server
import com.quiz.dmquizzy.AppHost.signUp
import com.quiz.dmquizzy.AppHost.waitFor
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.activity.QuizActivity
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.MathQuiz
import com.quiz.dmquizzy.dialog.CustomDialog
import com.quiz.dmquizzy.fragment.HomeFragment
import com.quiz.dmquizzy.model.Difficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 7 and 18: the math quiz from the home page's cards, and the ads around it. */
@RunWith(RobolectricTestRunner::class)
class QuizJobsTest {

    @Before
    fun reset() {
        Constant.user = null
        Constant.setting = null
    }

    /**
     * The four option cards, in the order option() searches them.
     */
    private val options = listOf(R.id.op1, R.id.op2, R.id.op3, R.id.op4)

    private fun quizFrom(main: MainActivity, card: Int): QuizActivity {
        idle()
        // Robolectric records a started activity but does not launch it, so the intent is taken
        // from main's shadow and built by hand; setup() runs it through create, start and resume.
        click(AppHost.page<HomeFragment>(main).requireView().findViewById(card))
        return Robolectric.buildActivity(QuizActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun text(quiz: QuizActivity, id: Int) = quiz.findViewById<TextView>(id).text.toString()

    /** The answer a user works out from the question on screen, e.g. "84 ÷ 7 = ?". */
    private fun answer(quiz: QuizActivity): String {
        // The question reads "a op b = ?", and destructuring keeps the first three words. For "84
        // ÷ 7 = ?", ÷ falls to else and gives 84 / 7 = 12; that branch is integer division.
        val (a, op, b) = text(quiz, R.id.tvQuestion).split(" ")
        return when (op) {
            "+" -> a.toInt() + b.toInt()
            "-" -> a.toInt() - b.toInt()
            "×" -> a.toInt() * b.toInt()
            else -> a.toInt() / b.toInt()
        }.toString()
    }

    /**
     * With right true this returns the first card whose radio text equals the computed answer;
     * with false, the first card whose text differs. If no card matches, first throws
     * NoSuchElementException.
     */
    private fun option(quiz: QuizActivity, right: Boolean): View = options.map { quiz.findViewById<View>(it) }
        .first { (it.findViewById<RadioButton>(R.id.rb).text.toString() == answer(quiz)) == right }

    /**
     * This is the drawable resource the background was created from, so it can be compared with
     * the shape_card ids.
     */
    private fun background(view: View) = shadowOf(view.background).createdFromResId

    /** Answers the ten questions, the fifth one wrongly, and checks the marking on the way. */
    private fun playThrough(quiz: QuizActivity) {
        for (i in 0 until 10) {
            assertEquals("Question ${i + 1} of 10", text(quiz, R.id.tvProgress))
            // Before question i, i answers are right, but once the fifth (i = 4) is wrong the
            // count is i - 1: at i = 7 the label shows 6.
            assertEquals("${if (i > 4) i - 1 else i}", text(quiz, R.id.tvCorrect))
            val right = option(quiz, true)
            val chosen = option(quiz, i != 4)
            click(chosen)
            // A choice is only shaded grey; marking waits for Next, which turns the right card
            // green and a wrong choice red.
            assertEquals(R.drawable.shape_card_gray, background(chosen))
            click(quiz.findViewById(R.id.btnNext))
            assertEquals(R.drawable.shape_card_green, background(right))
            if (i == 4) assertEquals(R.drawable.shape_card_red, background(chosen))
            // Advances the main looper 800 ms so the step to the next question has run before the
            // next round's checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        }
    }

    @Test
    fun mathQuizCreditsScoreTimesMultiplierThroughTheServer() {
        val user = signUp("math")
        val main = AppHost.mainFor(user)
        val quiz = quizFrom(main, R.id.easyMath)
        assertTrue(quiz.findViewById<FrameLayout>(R.id.bannerContainer).getChildAt(0) is AdView)
        playThrough(quiz)

        val dialog = AppHost.dialog() as CustomDialog
        assertEquals("Correct : 9/10", dialog.findViewById<TextView>(R.id.tvAnswered).text.toString())
        val held = Constant.user!!
        // Id 0 matches no server user, so submitting gets "User not found" and the quiz must stay
        // open.
        Constant.user = held.copy(id = 0)
        click(dialog.findViewById(R.id.btnSubmit))
        waitFor("the server's refusal") { AppHost.lastToast() == "User not found" }
        assertFalse(quiz.isFinishing)
        Constant.user = held
        // With the real user back, Next sends the result again, and the activity finishes once the
        // points are credited.
        click(quiz.findViewById(R.id.btnNext))
        waitFor("the points") { quiz.isFinishing }
        // 118 = the 100 points held after sign-up + 9 right answers × 2 for the easy card.
        assertEquals(100 + 9 * 2, server.user(user.email!!)!!.get("point").asInt)
        assertEquals(100 + 9 * 2, Constant.user!!.point)
        assertEquals("Math Quiz Points", server.transactions.last().get("remark").asString)
    }

    @Test
    fun quizAsksForAChoiceAndItsCancelBackAndTimerRestartOrEndIt() {
        val main = AppHost.mainFor(signUp("cancel"))
        val quiz = quizFrom(main, R.id.expertMath)
        click(quiz.findViewById(R.id.btnNext))
        assertEquals("Please select an option", AppHost.lastToast())
        assertEquals("Question 1 of 10", text(quiz, R.id.tvProgress))

        playThrough(quiz)
        // Cancel on the result dialog starts the quiz over, at question 1 with 0 correct.
        click(AppHost.dialog()!!.findViewById(R.id.btnCancel))
        assertEquals("Question 1 of 10", text(quiz, R.id.tvProgress))
        assertEquals("0", text(quiz, R.id.tvCorrect))
        assertFalse(quiz.isFinishing)

        // Seven minutes on the looper passes the quiz time limit, which shows the result dialog
        // with nothing answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7))
        val timeUp = AppHost.dialog() as CustomDialog
        assertTrue(timeUp.isShowing)
        assertEquals("Correct : 0/10", timeUp.findViewById<TextView>(R.id.tvAnswered).text.toString())
        click(timeUp.findViewById(R.id.btnCancel))
        click(option(quiz, true))
        click(quiz.findViewById(R.id.btnNext))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

        quiz.onBackPressedDispatcher.onBackPressed()
        idle()
        val ask = AppHost.dialog()!!
        assertEquals("Cancel Quiz", ask.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Cancel on the back-press dialog keeps the quiz where it was: question 2, one right.
        click(ask.findViewById(R.id.btnCancel))
        assertFalse(quiz.isFinishing)
        assertEquals("Question 2 of 10", text(quiz, R.id.tvProgress))
        assertEquals("1", text(quiz, R.id.tvCorrect))
        quiz.onBackPressedDispatcher.onBackPressed()
        idle()
        click(AppHost.dialog()!!.findViewById(R.id.btnSubmit))
        assertTrue(quiz.isFinishing)

        // A dialog that first shows a message must bring the submit button back when it then shows
        // a quiz result.
        val reused = CustomDialog(quiz)
        reused.showMessage("Error", "Not enough points", "Close") {}
        reused.showQuizResult(CustomDialog.QuizStat(1, 2, "00:10")) {}
        assertTrue(reused.findViewById<View>(R.id.btnSubmit).isShown)
    }

    @Test
    fun withNoAdReadyEachFlowGoesOnAtOnce() {
        val main = AppHost.mainFor(signUp("noads"))
        val home = AppHost.page<HomeFragment>(main).requireView()
        assertTrue(home.findViewById<FrameLayout>(R.id.bannerContainer).getChildAt(0) is AdView)
        val setting = Constant.setting!!
        // Clearing all three ad unit ids turns every ad call into an immediate pass-through.
        Constant.setting = setting.copy(ads = setting.ads.copy(banner_android = null, interstitial_android = null, rewarded_android = null))
        var shown = 0
        AdManager.showInterstitial(main) { shown++ }
        AdManager.showRewarded(main, onReward = { shown++ }) { shown++ }
        // 3 = the interstitial's continuation, plus both the reward and the close callbacks of the
        // rewarded call.
        assertEquals(3, shown)
        assertFalse(AdManager.isInterstitialReady() || AdManager.isRewardedReady())

        val quiz = quizFrom(main, R.id.hardMath)
        assertEquals(0, quiz.findViewById<FrameLayout>(R.id.bannerContainer).childCount)
        playThrough(quiz)
        click(AppHost.dialog()!!.findViewById(R.id.btnSubmit))
        waitFor("the points") { quiz.isFinishing }
        // 145 = 100 + 9 × 5, the hard card's multiplier.
        assertEquals(100 + 9 * 5, Constant.user!!.point)
    }

    @Test
    fun mathQuestionsHoldTheirAnswerAmongFourDistinctNonNegativeOptions() {
        for (difficulty in Difficulty.values()) {
            // 200 questions per difficulty give the generator many random draws to break these
            // rules.
            MathQuiz.generateQuestions(difficulty, 200).forEach { q ->
                assertEquals(4, q.options.toSet().size)
                assertTrue(q.question, q.options.contains(q.correctAnswer.toString()))
                assertTrue(q.options.all { it.toInt() >= 0 })
                val (a, op, b) = q.question.split(" ")
                // Division questions must come out even, so the dividend is a multiple of the
                // divisor.
                if (op == "÷") assertEquals(0, a.toInt() % b.toInt())
            }
        }
        // A count of zero yields an empty list.
        assertTrue(MathQuiz.generateQuestions(Difficulty.EASY, 0).isEmpty())
    }
}
