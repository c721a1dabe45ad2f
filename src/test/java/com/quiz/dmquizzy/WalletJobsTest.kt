/*
 * Drives the wallet tab, the redeem sheet and the redeem history under Robolectric, against the
 * in-memory server that AppHost starts. richUser builds a known balance and transaction list.
 * wallet() opens the tab, and rows() forces the list to lay out every row so each row's texts can
 * be read. The tests read balances and rows from the screen and compare them with the server's
 * users, transactions and withdrawals. Swapping Constant.user to id 0 makes the server refuse a
 * request, to check that the screen recovers on retry. Constant is reset before each test so no
 * user or setting carries over.
 */
package com.quiz.dmquizzy

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.AppHost.click
import com.quiz.dmquizzy.AppHost.idle
import com.quiz.dmquizzy.AppHost.lastToast
import com.quiz.dmquizzy.AppHost.play
import com.quiz.dmquizzy.AppHost.server
import com.quiz.dmquizzy.AppHost.signUp
import com.quiz.dmquizzy.AppHost.texts
import com.quiz.dmquizzy.AppHost.waitFor
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.fragment.HistoryFragment
import com.quiz.dmquizzy.fragment.ProfileFragment
import com.quiz.dmquizzy.model.User
import com.quiz.dmquizzy.sheet.RedeemBottomSheet
import com.quiz.dmquizzy.sheet.RedeemHistoryBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 12-14: wallet page, redeem coins, redeem history. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {

    @Before
    fun reset() {
        Constant.user = null
        Constant.setting = null
    }

    /** A user with 125 coins from five Sunday quizzes and seven point credits: twelve transactions. */
    private fun richUser(): User {
        val user = signUp("rich")
        repeat(5) { play(user, "sunday", 5) }
        // The repository is called directly, with no screen, and each credit adds one point with
        // remarks "Credit 1" to "Credit 7", so Credit 7 is the newest.
        repeat(7) { runBlocking { ApiRepository().addPoint(user.id.toString(), "1", "Credit ${it + 1}") } }
        return user
    }

    private fun wallet(main: MainActivity): HistoryFragment {
        // Lets main finish its startup work before the wallet tab is clicked.
        idle()
        click(main.findViewById<View>(R.id.nav_wallet))
        return AppHost.page<HistoryFragment>(main)
    }

    private fun rows(list: RecyclerView): List<List<String>> {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is laid out 20000 px tall to bind every row before the !! below.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    @Test
    fun walletShowsBalancesPagesTransactionsNewestFirstAndReloadsPageOneWhenShownAgain() {
        val user = richUser()
        val main = AppHost.mainFor(user)
        val page = wallet(main).requireView()
        assertEquals("125", page.findViewById<TextView>(R.id.tvCoin).text.toString())
        // 107 = the 100 points held after sign-up + seven one-point credits.
        assertEquals("107", page.findViewById<TextView>(R.id.tvPoints).text.toString())
        val list = page.findViewById<RecyclerView>(R.id.historyView)
        // The server sends ten transactions per page, so the twelve arrive as 10 and then 2.
        waitFor("the first page") { list.adapter!!.itemCount >= 10 }
        val held = Constant.user!!
        Constant.user = held.copy(id = 0)
        // Scrolling to the end asks for page 2 with id 0, which the server refuses.
        list.scrollBy(0, 100_000)
        waitFor("the server's refusal") { lastToast() == "User not found" }
        Constant.user = held
        // Scrolling back and then down again sends the page 2 request a second time, now for the
        // real user.
        list.scrollBy(0, -100)
        list.scrollBy(0, 100_000)
        waitFor("the second page") { list.adapter!!.itemCount == 12 }
        list.scrollBy(0, 100_000)
        idle()
        val rows = rows(list)
        assertEquals(12, rows.size)
        // Newest first: the last credit tops the list. The row's second text is left out of the
        // comparison.
        assertEquals(listOf("Credit 7", "+1", "success"), rows.first().filterIndexed { i, _ -> i != 1 })
        // The oldest row is the first Sunday quiz reward.
        assertEquals("Sunday Quiz Reward", rows.last()[0])
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyView).visibility)

        runBlocking { ApiRepository().addPoint(user.id.toString(), "1", "Credit 8") }
        click(main.findViewById<View>(R.id.nav_home))
        // Going back to the wallet reloads page 1, so a credit made while away appears at the top.
        click(main.findViewById<View>(R.id.nav_wallet))
        waitFor("page 1 again") { rows(list).firstOrNull()?.firstOrNull() == "Credit 8" }
    }

    @Test
    fun walletOfANewUserShowsTheEmptyViewThenNewRowsWhenShownAgain() {
        val user = signUp("empty")
        val main = AppHost.mainFor(user)
        val page = wallet(main).requireView()
        // Sign-up adds points without recording a transaction, so a new user has no rows.
        waitFor("the empty view") { page.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.historyView).visibility)

        play(user, "daily", 4)
        runBlocking { ApiRepository().addPoint(user.id.toString(), "40", "Math Quiz Points") }
        click(main.findViewById<View>(R.id.nav_home))
        click(main.findViewById<View>(R.id.nav_wallet))
        val list = page.findViewById<RecyclerView>(R.id.historyView)
        // Two rows, one for the daily quiz reward and one for the added points, listed newest
        // first.
        waitFor("the new rows") { list.adapter!!.itemCount == 2 }
        idle()
        assertEquals(listOf("Math Quiz Points", "Daily Quiz Reward"), rows(list).map { it[0] })
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun redeemChecksInOrderThenRequestsAndLowersTheBalance() {
        val user = richUser()
        val main = AppHost.mainFor(user)
        val wallet = wallet(main)
        click(wallet.requireView().findViewById(R.id.coinCard))
        val sheet = wallet.childFragmentManager.fragments.last() as RedeemBottomSheet
        val view = sheet.requireView()
        assertEquals("125 coins", view.findViewById<TextView>(R.id.tvCoin).text.toString())
        // 125 coins show as ₹12.50, and 100 coins as 10.00 below, so ten coins make one rupee at
        // the seeded rate.
        assertEquals("Equals ₹12.50", view.findViewById<TextView>(R.id.tvRupees).text.toString())
        val coins = view.findViewById<EditText>(R.id.etCoin)
        val upi = view.findViewById<EditText>(R.id.etUpi)
        coins.setText("100")
        assertEquals("10.00", view.findViewById<TextView>(R.id.etRupee).text.toString())

        val setting = Constant.setting!!
        // Each case holds coins, UPI and the expected toast, listed in the order the sheet checks
        // them. Each case fails only at its own check: 200 exceeds the 125 held, and 50 is under
        // the minimum of 100.
        for ((input, message) in listOf(
            Triple("0", "", "Enter Coins"), Triple("200", "", "Not enough coins"),
            Triple("50", "", "Minimum 100 coins required"), Triple("100", " ", "Enter UPI ID"),
            Triple("100", "a@bank", "Invalid UPI ID"), Triple("100", "ab.1@okbank", "Exchange rate not configured"),
        ).map { (c, u, m) -> (c to u) to m }) {
            // The rate is zeroed only for the last case; every other case uses the seeded
            // settings.
            Constant.setting = if (message.startsWith("Exchange")) setting.copy(setting = setting.setting.copy(exchange = "0")) else setting
            coins.setText(input.first)
            upi.setText(input.second)
            click(view.findViewById(R.id.btnSubmit))
            assertEquals(message, lastToast())
        }
        Constant.setting = setting
        // The fields still hold 100 coins and ab.1@okbank from the last case, and with the rate
        // restored the request goes through.
        click(view.findViewById(R.id.btnSubmit))
        waitFor("the server's answer") { lastToast() == "Withdraw request submitted" }
        idle()
        assertTrue(sheet.isRemoving || sheet.isDetached || !sheet.isAdded)
        // 125 − 100 = 25, on screen and on the server alike.
        assertEquals("25", wallet.requireView().findViewById<TextView>(R.id.tvCoin).text.toString())
        assertEquals(25, server.user(user.email!!)!!.get("coin").asInt)
        val request = server.withdrawals.last()
        // The amount reads "10.0" because the server stores it as a double.
        assertEquals(listOf("100", "10.0", "ab.1@okbank", "pending"),
            listOf("coin", "amount", "payment_method", "status").map { request.get(it).asString })

        click(main.findViewById<View>(R.id.nav_home))
        click(main.findViewById<View>(R.id.nav_wallet))
        val list = wallet.requireView().findViewById<RecyclerView>(R.id.historyView)
        waitFor("the reloaded list") { rows(list).firstOrNull()?.firstOrNull() == "Redeem to ab.1@okbank" }
        // The redeem is a debit, shown as -100 in the list.
        assertEquals("-100", rows(list).first()[2])
    }

    @Test
    fun redeemHistoryListsRequestsWithStatusOrTheEmptyView() {
        val user = richUser()
        // This withdrawal of 120 coins is made directly, before the screen opens.
        runBlocking { ApiRepository().withdrawRequest(user.id.toInt(), 120, "12.0", "rich@okbank") }
        val main = AppHost.mainFor(user)
        idle()
        click(main.findViewById<View>(R.id.nav_profile))
        val profile = AppHost.page<ProfileFragment>(main)
        val menu = profile.requireView().findViewById<RecyclerView>(R.id.menuView)
        // The third menu row opens the redeem history sheet.
        click(menu.findViewHolderForAdapterPosition(2)!!.itemView)
        val sheet = profile.childFragmentManager.fragments.last() as RedeemHistoryBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.historyView)
        waitFor("the history") { list.adapter!!.itemCount == 1 }
        val row = list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView
        // Drops the request date, whose yyyy-MM-dd text starts with 20.
        assertEquals(listOf("To rich@okbank", "₹12.0", "pending"), texts(row).filter { !it.startsWith("20") })
        assertEquals(Color.parseColor("#000027"), row.findViewById<TextView>(R.id.tvStatus).currentTextColor)

        // A user with no withdrawals must get the empty view instead of rows.
        val none = AppHost.mainFor(signUp("nohistory"))
        idle()
        click(none.findViewById<View>(R.id.nav_profile))
        val empty = AppHost.page<ProfileFragment>(none)
        click(empty.requireView().findViewById<RecyclerView>(R.id.menuView).findViewHolderForAdapterPosition(2)!!.itemView)
        val emptySheet = (empty.childFragmentManager.fragments.last() as RedeemHistoryBottomSheet).requireView()
        waitFor("the empty view") { emptySheet.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
    }
}
