/*
 * Checks the profile page reached through the bottom navigation: the user header, its 11 menu rows
 * and what each opens, and logout. tap() finds the one menu row whose only text is the given title
 * and clicks it. Sheets open in the fragment's child fragment manager, text items show an
 * HTML-rendered notice dialog, link items start ACTION_VIEW intents, and logout clears the stored
 * uid so that the next start shows the login sheet.
 */
package com.quiz.dmquizzy

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.AppHost.click
import com.quiz.dmquizzy.AppHost.idle
import com.quiz.dmquizzy.AppHost.signUp
import com.quiz.dmquizzy.AppHost.texts
import com.quiz.dmquizzy.AppHost.waitFor
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.common.AppPrefs
import com.quiz.dmquizzy.fragment.ProfileFragment
import com.quiz.dmquizzy.sheet.LeaderBottomSheet
import com.quiz.dmquizzy.sheet.LoginBottomSheet
import com.quiz.dmquizzy.sheet.RedeemBottomSheet
import com.quiz.dmquizzy.sheet.RedeemHistoryBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 17: the profile page, its eleven menu items and logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @Before
    fun reset() {
        Constant.user = null
        Constant.setting = null
    }

    private fun profile(main: MainActivity): ProfileFragment {
        // Runs pending main-looper work before tapping the profile item.
        idle()
        click(main.findViewById<View>(R.id.nav_profile))
        // The page type comes from the return type, ProfileFragment.
        return AppHost.page(main)
    }

    private fun tap(profile: ProfileFragment, title: String) {
        val menu = profile.requireView().findViewById<RecyclerView>(R.id.menuView)
        // The !! throws for any row that has no laid-out view holder, so every row must be bound;
        // single() throws if no row, or more than one, has the title as its only text.
        val row = (0 until menu.adapter!!.itemCount).map { menu.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { texts(it) == listOf(title) }
        click(row)
    }

    @Test
    fun profileShowsUserAndEachMenuItemOpensItsScreen() {
        val user = signUp("profile")
        val main = AppHost.mainFor(user)
        val profile = profile(main)
        val page = profile.requireView()
        assertEquals(listOf("profile", user.email, "ID: DEVICE-PROFILE"),
            listOf(R.id.tvName, R.id.tvEmail, R.id.tvUserId).map { page.findViewById<TextView>(it).text.toString() })
        assertEquals(11, page.findViewById<RecyclerView>(R.id.menuView).adapter!!.itemCount)

        for ((title, sheet) in listOf("Leaderboard" to LeaderBottomSheet::class, "Redeem Coins" to RedeemBottomSheet::class,
            "Redeem History" to RedeemHistoryBottomSheet::class)) {
            tap(profile, title)
            // The title is passed as the assertion message, so a failure names the menu item.
            assertTrue(title, sheet.isInstance(profile.childFragmentManager.fragments.last()))
        }

        val setting = Constant.setting!!.setting
        for ((title, text) in listOf("Terms & Conditions" to setting.terms_conditions, "Privacy Policy" to setting.privacy_policy,
            "Contact Us" to setting.contact_email, "About Us" to main.getString(R.string.about))) {
            tap(profile, title)
            val dialog = AppHost.dialog()!!
            val shown = dialog.findViewById<TextView>(R.id.tvNotice).text.toString()
            // The dialog must show the HTML rendered to plain text, so a "<b>" in the setting must
            // not appear literally.
            assertEquals(title, android.text.Html.fromHtml(text, 0).toString(), shown)
            assertFalse(shown.contains("<b>"))
            // These dialogs hide their title line.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvTitle).visibility)
            click(dialog.findViewById(R.id.close))
            assertFalse(dialog.isShowing)
        }

        for ((title, link) in listOf("Join Telegram" to setting.telegram, "Rate Us" to setting.playstore_url,
            "Delete Account" to "https://app.example/delete-account/")) {
            tap(profile, title)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
        }
        tap(profile, "Share Us")
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text is the about string, a blank line, then the store URL.
        assertEquals("${main.getString(R.string.about)}\n\n${setting.playstore_url}", share.getStringExtra(Intent.EXTRA_TEXT))

        // With no store URL, Rate Us must start nothing.
        Constant.setting = Constant.setting!!.copy(setting = setting.copy(playstore_url = null))
        tap(profile, "Rate Us")
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun logoutAsksFirstThenClearsPrefsSoTheNextStartShowsLogin() {
        val main = AppHost.mainFor(signUp("logout"))
        val page = profile(main).requireView()
        click(page.findViewById(R.id.btnLogout))
        val ask = AppHost.dialog()!!
        assertEquals("Are you sure you want to logout?", ask.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Cancelling leaves the activity open and the stored uid in place.
        click(ask.findViewById(R.id.btnCancel))
        assertFalse(main.isFinishing)
        assertTrue(AppPrefs.getString("uid") != null)

        click(page.findViewById(R.id.btnLogout))
        // Confirming finishes the activity and removes the stored uid.
        click(AppHost.dialog()!!.findViewById(R.id.btnSubmit))
        assertTrue(main.isFinishing)
        assertNull(AppPrefs.getString("uid"))

        val splash = AppHost.start()
        // With no stored uid, a fresh start shows the login sheet.
        waitFor("the login sheet") { AppHost.sheet(splash, "auth") is LoginBottomSheet }
    }
}
