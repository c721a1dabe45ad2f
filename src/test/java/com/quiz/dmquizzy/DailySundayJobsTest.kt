/*
 * Exercises the daily quiz sheet, the daily quiz played in SundayActivity, the Sunday page and the
 * Sunday quiz against the server that AppHost exposes. The answers map is built from the seed file
 * and lets answer() pick the right option for whatever question is on screen, or deliberately a
 * wrong one at one index. After each answer it clicks Next and advances the main looper. Tests
 * then check point charges, coins, play counts and leaderboards held by the server, and the copy
 * the app keeps in Constant.user. Two tests branch on the device's current weekday, so only one
 * branch runs on a given day.
 */
package com.quiz.dmquizzy

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonParser
import com.quiz.dmquizzy.AppHost.click
import com.quiz.dmquizzy.AppHost.idle
import com.quiz.dmquizzy.AppHost.play
import com.quiz.dmquizzy.AppHost.server
import com.quiz.dmquizzy.AppHost.signUp
import com.quiz.dmquizzy.AppHost.texts
import com.quiz.dmquizzy.AppHost.waitFor
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.activity.SundayActivity
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.fragment.HomeFragment
import com.quiz.dmquizzy.fragment.SundayFragment
import com.quiz.dmquizzy.sheet.DailyQuizBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Calendar

/** Jobs 8-11: the daily quiz sheet and quiz, the Sunday page and the Sunday quiz. */
@RunWith(RobolectricTestRunner::class)
class DailySundayJobsTest {

    /**
     * Clears static Constant state so each test starts signed out and without settings.
     */
    @Before
    fun reset() {
        Constant.user = null
        Constant.setting = null
    }

    /** The right letter of each seeded question, as the quiz's author wrote it. */
    private val answers = JsonParser.parseString(File("stubs/standin/seed.json").readText()).asJsonObject
        .let { it.getAsJsonArray("daily_questions") + it.getAsJsonArray("quiz_questions") }
        .associate { it.asJsonObject.get("question").asString to it.asJsonObject.get("correct_answer").asString }

    /**
     * The list's order matches "ABCD", so a letter's index picks its option view.
     */
    private val options = listOf(R.id.op1, R.id.op2, R.id.op3, R.id.op4)

    /**
     * Uses the default time zone's calendar, the same day that the app's Sunday checks see on this
     * machine.
     */
    private fun isSunday() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY

    private fun quiz(main: MainActivity): SundayActivity {
        // nextStartedActivity removes the intent it returns, so each call must follow exactly one
        // start by main.
        val quiz = Robolectric.buildActivity(SundayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A non-empty progress line means the first question has been loaded and shown.
        waitFor("the first question") { quiz.findViewById<TextView>(R.id.tvProgress).text.isNotEmpty() }
        return quiz
    }

    /** Answers [count] questions, all rightly but the one at [wrong]. */
    private fun answer(quiz: SundayActivity, count: Int, wrong: Int = -1) {
        repeat(count) { i ->
            val letter = answers.getValue(quiz.findViewById<TextView>(R.id.tvQuestion).text.toString())
            // For example, "C" gives 2 and selects op3. A letter outside "ABCD" gives -1, and the
            // list lookup then throws.
            val right = "ABCD".indexOf(letter)
            // A wrong answer takes the next option, wrapping, so a right answer at index 3 (D)
            // becomes op1.
            click(quiz.findViewById<View>(options[if (i == wrong) (right + 1) % 4 else right]))
            click(quiz.findViewById(R.id.btnNext))
            // Advances the main looper by 800 ms, so work the app posts with a delay runs before
            // the next question is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        }
    }

    private fun submitResult(quiz: SundayActivity, score: Int) {
        val result = AppHost.dialog()!!
        assertEquals("Score : $score", result.findViewById<TextView>(R.id.tvAnswered).text.toString())
        click(result.findViewById(R.id.btnSubmit))
        // The quiz finishes only once the submit has come back with the updated user.
        waitFor("the updated user") { quiz.isFinishing }
    }

    @Test
    fun dailySheetOpensTheDailyQuizOnceADayAndThePlayIsCredited() {
        val others = listOf(signUp("first"), signUp("second"), signUp("third"))
        // Three earlier daily plays give the board the three rows that the sheet's winner layout
        // shows.
        others.forEach { play(it, "daily", 5) }
        val user = signUp("daily")
        val main = AppHost.mainFor(user)
        waitFor("the daily board") { AppHost.viewModel(main).rankerD.value.size >= 3 }
        idle()
        val home = AppHost.page<HomeFragment>(main)
        click(home.requireView().findViewById(R.id.dailyQuiz))
        // The sheet is the newest child fragment of the home page.
        val sheet = home.childFragmentManager.fragments.last() as DailyQuizBottomSheet
        val view = sheet.requireView()
        assertEquals(Constant.setting!!.setting.daily_prize, view.findViewById<TextView>(R.id.tvRewards).text.toString())
        assertEquals(Constant.setting!!.setting.daily_rule, view.findViewById<TextView>(R.id.tvRules).text.toString())
        val board = AppHost.viewModel(main).rankerD.value
        // Winners are laid out second, first, third, so the top ranker sits in the middle slot.
        assertEquals(listOf(board[1].name, board[0].name, board[2].name),
            (0 until 3).map { texts(view.findViewById<LinearLayout>(R.id.layoutWinners).getChildAt(it)).first() })

        click(view.findViewById(R.id.btnPlaySundayQuiz))
        val quiz = quiz(main)
        assertEquals("Question 1 of 5", quiz.findViewById<TextView>(R.id.tvProgress).text.toString())
        // 90 is the new account's 100 points minus a 10-point daily entry charge, taken when the
        // quiz opens.
        assertEquals(90, server.user(user.email!!)!!.get("point").asInt)
        assertEquals("Daily Quiz Joining Charge", server.transactions.last().get("remark").asString)
        answer(quiz, 2)
        quiz.onBackPressedDispatcher.onBackPressed()
        idle()
        click(AppHost.dialog()!!.findViewById(R.id.btnCancel))
        // Cancelling the back-press dialog keeps the quiz at question 3, and the points stay at
        // 90, so no second charge is taken.
        assertEquals("Question 3 of 5", quiz.findViewById<TextView>(R.id.tvProgress).text.toString())
        assertEquals(90, server.user(user.email!!)!!.get("point").asInt)
        // Answers the last three questions with the first of them wrong, giving 4 of 5 right.
        answer(quiz, 3, wrong = 0)
        assertEquals("Score : 4", AppHost.dialog()!!.findViewById<TextView>(R.id.tvAnswered).text.toString())
        val signedIn = Constant.user!!
        // An id of 0 makes the submit refer to no account, so the server refuses it; the real user
        // is restored afterwards.
        Constant.user = signedIn.copy(id = 0)
        click(AppHost.dialog()!!.findViewById(R.id.btnSubmit))
        waitFor("the server's refusal") { AppHost.lastToast() == "User not found" }
        Constant.user = signedIn
        // With the real user back, Next sends the result again, and this time the quiz finishes.
        click(quiz.findViewById(R.id.btnNext))
        waitFor("the updated user") { quiz.isFinishing }
        val held = server.user(user.email!!)!!
        // After one play scoring 4 of 5: 8 coins, 1 quiz played, 1 win.
        assertEquals(listOf(8, 1, 1), listOf("coin", "total_quiz_played", "total_win").map { held.get(it).asInt })
        assertEquals(held.get("daily_quiz").asString, Constant.user!!.daily_quiz)
        val daily = runBlocking { ApiRepository().dailyLeaderboard() }.body()!!.data
        // user_id is compared as a Long because the account id is a Long.
        assertTrue(daily.any { it.user_id.toLong() == user.id && it.score == 4 })

        click(home.requireView().findViewById(R.id.dailyQuiz))
        click((home.childFragmentManager.fragments.last() as DailyQuizBottomSheet).requireView().findViewById(R.id.btnPlaySundayQuiz))
        // A second try the same day is refused with a toast and opens no activity.
        assertEquals("Already Played Today's Daily Quiz", AppHost.lastToast())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun dailyQuizRefusesAUserShortOfTheEntryCharge() {
        val user = signUp("short")
        // Deducting 95 of the 100 starting points leaves 5, below the 10-point entry charge.
        runBlocking { ApiRepository().deductCharge(user.id.toInt(), 95, "0", "spent") }
        val main = AppHost.mainFor(user)
        idle()
        val home = AppHost.page<HomeFragment>(main)
        click(home.requireView().findViewById(R.id.dailyQuiz))
        click((home.childFragmentManager.fragments.last() as DailyQuizBottomSheet).requireView().findViewById(R.id.btnPlaySundayQuiz))
        // The sheet still starts SundayActivity; the refusal comes from the activity itself as an
        // error dialog.
        val quiz = Robolectric.buildActivity(SundayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the refusal") { AppHost.dialog()?.isShowing == true && AppHost.dialog()!!.findViewById<TextView>(R.id.tvTitle).text == "Error" }
        assertTrue(texts(AppHost.dialog()!!.window!!.decorView).contains("You don't have enough points to participate in this quiz."))
        click(AppHost.dialog()!!.findViewById(R.id.btnSubmit))
        assertTrue(quiz.isFinishing)
        // The balance stays 5, so a refused entry takes no charge.
        assertEquals(5, server.user(user.email!!)!!.get("point").asInt)
    }

    @Test
    fun sundayPageShowsStatusPrizeRulesAndTopThree() {
        // Three accounts scoring 5, 4 and 3 fill the Sunday board's top three.
        listOf(5, 4, 3).forEach { play(signUp("sundayplayer"), "sunday", it) }
        val main = AppHost.mainFor(signUp("sundaypage"))
        waitFor("the Sunday board") { AppHost.viewModel(main).rankerS.value.size >= 3 }
        click(main.findViewById<View>(R.id.nav_sunday))
        val page = AppHost.page<SundayFragment>(main).requireView()
        assertEquals(Constant.setting!!.setting.sunday_prize, page.findViewById<TextView>(R.id.tvRewards).text.toString())
        assertEquals(Constant.setting!!.setting.sunday_rule, page.findViewById<TextView>(R.id.tvRules).text.toString())
        val board = AppHost.viewModel(main).rankerS.value
        assertEquals(listOf(board[1].name, board[0].name, board[2].name),
            (0 until 3).map { texts(page.findViewById<LinearLayout>(R.id.layoutWinners).getChildAt(it)).first() })
        val play = page.findViewById<MaterialButton>(R.id.btnPlaySundayQuiz)
        if (isSunday()) {
            assertEquals("🎉 Sunday Special Quiz is Live Now!", page.findViewById<TextView>(R.id.tvStatus).text.toString())
            assertTrue(play.isEnabled)
            click(play)
            assertEquals("sunday", shadowOf(main).nextStartedActivity.getStringExtra("type"))
        } else {
            // Letting the looper run gives the countdown time to write its first value.
            idle()
            assertEquals("⏳ Available only on Sunday", page.findViewById<TextView>(R.id.tvStatus).text.toString())
            // Matches a countdown such as "2d 5h 13m 9s".
            assertTrue(page.findViewById<TextView>(R.id.tvCountdown).text.matches(Regex("\\d+d \\d+h \\d+m \\d+s")))
            assertFalse(play.isEnabled)
        }
    }

    @Test
    fun sundayQuizTakesItsChargeEndsOnTimeAndShowsOnTheSundayBoard() {
        val user = signUp("sunday")
        val main = AppHost.mainFor(user)
        idle()
        // Starting SundayActivity directly with type "sunday" runs the quiz on any weekday.
        main.startActivity(android.content.Intent(main, SundayActivity::class.java).putExtra("type", "sunday"))
        val quiz = quiz(main)
        // 80 is the starting 100 points minus a 20-point Sunday entry charge.
        assertEquals(80, server.user(user.email!!)!!.get("point").asInt)
        answer(quiz, 2)
        // Answers only 2 questions, then moves the clock 10 minutes on; the quiz must end on its
        // own and show the result with a score of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        submitResult(quiz, 2)
        val held = server.user(user.email!!)!!
        assertEquals(10, held.get("coin").asInt)
        // The app's in-memory user matches the server's record after the submit.
        assertEquals(held.get("fcm_token").asString, Constant.user!!.fcm_token)
        val board = runBlocking { ApiRepository().sundayLeaderboard(1) }.body()!!.data
        assertTrue(board.any { it.user_id.toLong() == user.id && it.score == 2 })

        // Only on a Sunday can the page's button be pressed, so only then is the repeat refusal
        // checked.
        if (isSunday()) {
            val again = AppHost.mainFor(Constant.user!!)
            click(again.findViewById<View>(R.id.nav_sunday))
            click(AppHost.page<SundayFragment>(again).requireView().findViewById(R.id.btnPlaySundayQuiz))
            assertEquals("Already Played Sunday Quiz", AppHost.lastToast())
        }
    }
}
