/*
 * Covers the main screen's header, notice dialog, bottom navigation and back handling, plus the
 * home page's stats, banner slider and cards, the leaderboard sheet and the referral sheet.
 * reset() clears static Constant state and seeds a "leader" account with a daily and a Sunday play
 * of 5, so both boards have rows. boardsLoaded waits until the view model's rankerD and rankerS
 * are both non-empty. homeSheet reads the newest child fragment of HomeFragment, which is where
 * card and banner clicks put their sheets.
 */
package com.quiz.dmquizzy

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quiz.dmquizzy.AppHost.click
import com.quiz.dmquizzy.AppHost.idle
import com.quiz.dmquizzy.AppHost.play
import com.quiz.dmquizzy.AppHost.signUp
import com.quiz.dmquizzy.AppHost.texts
import com.quiz.dmquizzy.AppHost.waitFor
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.activity.QuizActivity
import com.quiz.dmquizzy.activity.SundayActivity
import com.quiz.dmquizzy.adapter.BannerAdapter
import com.quiz.dmquizzy.common.GreetingUtil
import com.quiz.dmquizzy.dialog.NoticeDialog
import com.quiz.dmquizzy.fragment.HomeFragment
import com.quiz.dmquizzy.sheet.DailyQuizBottomSheet
import com.quiz.dmquizzy.sheet.LeaderBottomSheet
import com.quiz.dmquizzy.sheet.ReferralBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** Jobs 5, 6, 15, 16: main screen, home page, leaderboard sheet, referral sheet. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {

    @Before
    fun reset() {
        Constant.user = null
        Constant.setting = null
        // Runs before every test, so each board always has at least the leader's row.
        val leader = signUp("leader")
        play(leader, "daily", 5)
        play(leader, "sunday", 5)
    }

    private fun boardsLoaded(main: MainActivity) = waitFor("both boards") {
        AppHost.viewModel(main).rankerD.value.isNotEmpty() && AppHost.viewModel(main).rankerS.value.isNotEmpty()
    }

    private fun home(main: MainActivity): View = AppHost.page<HomeFragment>(main).requireView()

    /**
     * lastOrNull returns null rather than throwing when no sheet has been opened yet.
     */
    private fun homeSheet(main: MainActivity) =
        AppHost.page<HomeFragment>(main).childFragmentManager.fragments.lastOrNull()

    @Test
    fun mainScreenShowsHeaderNoticeAndBoardsAndNavigatesPages() {
        val user = signUp("main")
        val main = AppHost.mainFor(user)
        assertEquals(GreetingUtil.get(), main.findViewById<TextView>(R.id.tvGreeting).text.toString())
        assertEquals("main", main.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("0", main.findViewById<TextView>(R.id.tvPoints).text.toString())

        // The notice dialog is already showing when MainActivity comes up.
        val notice = AppHost.dialog() as NoticeDialog
        assertEquals(Constant.setting!!.setting.notice, notice.findViewById<TextView>(R.id.tvNotice).text.toString())
        click(notice.findViewById(R.id.close))
        assertFalse(notice.isShowing)

        boardsLoaded(main)
        // The leader's daily play of 5 puts a score of 5 on top of the daily board.
        assertEquals(5, AppHost.viewModel(main).rankerD.value.first().score)
        assertEquals(1, AppHost.viewModel(main).rankerS.value.first().quiz_id)

        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Each menu item maps to its pager page: Sunday 1, wallet 2, profile 3.
        for ((item, page) in listOf(R.id.nav_sunday to 1, R.id.nav_wallet to 2, R.id.nav_profile to 3)) {
            click(nav.findViewById(item))
            assertEquals(page, pager.currentItem)
            assertEquals(item, nav.selectedItemId)
        }
        // The first back press from another page returns to home instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.nav_home, nav.selectedItemId)
        assertFalse(main.isFinishing)
        // A back press on the home page finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeShowsStatsAndSliderAndItsCardsOpenTheirScreens() {
        val user = signUp("home")
        play(user, "daily", 5)
        // A play of 5 then a play of 1 gives 1 won and 2 played, and the accuracy shown is wins
        // over plays: 1 of 2, so 50%.
        play(user, "daily", 1)
        // The controller is kept so the test can drive the activity's lifecycle later.
        val controller = AppHost.mainControllerFor(user)
        val main = controller.get()
        boardsLoaded(main)
        idle()
        val home = home(main)
        assertEquals(listOf("1", "2", "50%"), listOf(R.id.txtWon, R.id.txtPlayed, R.id.txtAccuracy)
            .map { home.findViewById<TextView>(it).text.toString() })

        val slider = home.findViewById<ViewPager2>(R.id.bannerSlider)
        val banners = (slider.adapter as BannerAdapter).currentList
        assertEquals(setOf("referral", "banner", "Daily Leaderboard", "Weekly Leaderboard"), banners.map { it.type }.toSet())
        val dots = home.findViewById<LinearLayout>(R.id.indicatorLayout)
        assertEquals(4, dots.childCount)
        val start = slider.currentItem
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds moves the slider one banner on, wrapping from the last of the 4 back to 0.
        assertEquals((start + 1) % 4, slider.currentItem)
        assertEquals(R.drawable.dot_selected, shadowOf((dots.getChildAt(slider.currentItem) as ImageView).drawable).createdFromResId)
        // A full pause, stop, start and resume cycle must not add banners or dots a second time.
        controller.pause().stop().start().resume()
        idle()
        assertEquals(4, (slider.adapter as BannerAdapter).currentList.size)
        assertEquals(4, dots.childCount)

        val fragment = AppHost.page<HomeFragment>(main)
        // Calls the page's banner handler directly with the banner item, without scrolling the
        // slider.
        fragment.onClick(banners.first { it.type == "Weekly Leaderboard" })
        idle()
        assertTrue(homeSheet(main) is LeaderBottomSheet)
        fragment.onClick(banners.first { it.type == "referral" })
        idle()
        assertTrue(homeSheet(main) is ReferralBottomSheet)
        val before = fragment.childFragmentManager.fragments.size
        fragment.onClick(banners.first { it.type == "banner" })
        idle()
        // A plain "banner" item opens nothing, so the child fragment count is unchanged.
        assertEquals(before, fragment.childFragmentManager.fragments.size)

        for ((card, type) in listOf(R.id.easyMath to "0", R.id.hardMath to "1", R.id.expertMath to "2")) {
            click(home.findViewById(card))
            // nextStartedActivity removes the intent it returns, so each card is checked against
            // its own start.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(QuizActivity::class.java.name, started.component!!.className)
            assertEquals(type, started.getStringExtra("type"))
        }
        click(home.findViewById(R.id.dailyQuiz))
        assertTrue(homeSheet(main) is DailyQuizBottomSheet)
        click(home.findViewById(R.id.sundayCard))
        // The Sunday card opens the quiz only on a Sunday and otherwise shows a toast.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            assertEquals(SundayActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } else {
            assertEquals("Sunday Quiz is available only on Sundays", AppHost.lastToast())
        }
        click(home.findViewById(R.id.referCard))
        assertTrue(homeSheet(main) is ReferralBottomSheet)
    }

    @Test
    fun leaderboardSheetShowsBothBoardsWithMedalsAndEmptyView() {
        val main = AppHost.mainFor(signUp("ranks"))
        boardsLoaded(main)
        idle()
        val banners = (home(main).findViewById<ViewPager2>(R.id.bannerSlider).adapter as BannerAdapter).currentList
        AppHost.page<HomeFragment>(main).onClick(banners.first { it.type == "Daily Leaderboard" })
        idle()
        val sheet = (homeSheet(main) as LeaderBottomSheet).requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.rankingView)
        val daily = AppHost.viewModel(main).rankerD.value
        assertEquals(daily.size, list.adapter!!.itemCount)
        // Measuring and laying out the list creates its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The first row's first two texts are its medal character and the top daily ranker's name.
        assertEquals(listOf("\ud83e\udd47", daily[0].name), texts(list.findViewHolderForAdapterPosition(0)!!.itemView).take(2))

        click(sheet.findViewById(R.id.tvWeekly))
        val weekly = AppHost.viewModel(main).rankerS.value
        // Switching tabs swaps the list to the weekly rows.
        waitFor("the weekly rows") { list.adapter!!.itemCount == weekly.size }
        // An empty weekly board must show the empty view and hide the list.
        AppHost.viewModel(main).updateRankerS(emptyList())
        idle()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, list.visibility)
        click(sheet.findViewById(R.id.tvDaily))
        // The daily tab still has rows, so the list comes back.
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun referralSheetShowsCodeCopiesItAndSharesIt() {
        val user = signUp("refer")
        val main = AppHost.mainFor(user)
        idle()
        click(home(main).findViewById(R.id.referCard))
        val sheet = homeSheet(main)!!.requireView()
        assertEquals(user.referral_code, sheet.findViewById<TextView>(R.id.rCode).text.toString())
        // The description states the 50-point referral reward.
        assertTrue(sheet.findViewById<TextView>(R.id.des).text.contains("50 Points"))

        click(sheet.findViewById(R.id.copyBtn))
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clip carries its label as well as the code.
        assertEquals("referral_code", clip.description.label)
        assertEquals(user.referral_code, clip.getItemAt(0).text.toString())

        click(sheet.findViewById(R.id.referBtn))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-typed getParcelableExtra overload reads the wrapped send intent out of the
        // chooser.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(user.referral_code!!))
    }
}
