/*
 * Drives the splash screen's sign-in flows under Robolectric: starting with and without a stored
 * uid, a failing request, the no-network dialog, logging in, signing up with a referral code and
 * resetting a password. Each test gets a SplashActivity from AppHost and waits for the fragment
 * tagged "auth" to become the expected sheet. It fills that sheet's fields through type and view,
 * clicks its buttons, then checks the last toast, Constant.user, Constant.setting, the stored uid
 * and the next started activity. Field lookups always go through whichever sheet currently holds
 * the "auth" tag, so a lookup made before a sheet swap finishes reads the old sheet.
 */
package com.quiz.dmquizzy

import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.quiz.dmquizzy.AppHost.click
import com.quiz.dmquizzy.AppHost.lastToast
import com.quiz.dmquizzy.AppHost.server
import com.quiz.dmquizzy.AppHost.sheet
import com.quiz.dmquizzy.AppHost.waitFor
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.activity.SplashActivity
import com.quiz.dmquizzy.common.AppPrefs
import com.quiz.dmquizzy.sheet.ForgotPasswordSheet
import com.quiz.dmquizzy.sheet.LoginBottomSheet
import com.quiz.dmquizzy.sheet.SignupBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 1-4: start, log in, sign up, forgot password, from SplashActivity. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    /**
     * Constant.user and Constant.setting are static and outlive a test, so a value left by an
     * earlier test would make checks such as assertNull(Constant.user) depend on test order.
     */
    @Before
    fun reset() {
        Constant.user = null
        Constant.setting = null
    }

    private fun loginSheet(splash: SplashActivity): LoginBottomSheet {
        // Polls until the "auth" fragment is a LoginBottomSheet, then fetches it again to return
        // it with that type.
        waitFor("the login sheet") { sheet(splash, "auth") is LoginBottomSheet }
        return sheet(splash, "auth") as LoginBottomSheet
    }

    /**
     * The !! throws if no fragment is tagged "auth". The cast to T is unchecked, so a view of the
     * wrong type fails only where the caller uses the result.
     */
    private fun <T> SplashActivity.view(id: Int): T = (sheet(this, "auth")!!.requireView().findViewById<android.view.View>(id)) as T

    /**
     * setText replaces the whole field, so typing into the same field again overwrites the old
     * value; the later tests rely on this to retype a corrected value.
     */
    private fun type(splash: SplashActivity, id: Int, text: String) =
        splash.view<TextInputEditText>(id).setText(text)

    @Test
    fun startLoadsSettingsAndShowsLoginSheetWithoutStoredUser() {
        val splash = AppHost.start()
        loginSheet(splash)
        assertEquals("DM Quizzy", Constant.setting!!.setting.app_name)
        // Exactly one "auth" fragment means the sheet was shown once and not stacked.
        assertEquals(1, splash.supportFragmentManager.fragments.count { it.tag == "auth" })
    }

    @Test
    fun startWithStoredUidLoadsProfileAndOpensMain() {
        val user = AppHost.signUp("stored")
        // The user came from signUp, so reaching MainActivity shows that the start path loaded the
        // profile for the stored account.
        val main = AppHost.mainFor(user)
        assertEquals(user.email, Constant.user!!.email)
        assertTrue(main is MainActivity)
    }

    /** The stand-in is held, so the app's next request to it times out. */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    @Test
    fun startShowsTheErrorWhenTheSettingsOrProfileRequestFails() {
        // The account is created before the server is held, because signing up needs a server that
        // answers.
        val user = AppHost.signUp("timeout")
        synchronized(server) {
            val splash = AppHost.start()
            // Waits up to 20 seconds rather than the default, which leaves time for the app's own
            // request to give up and report the error as a toast.
            waitFor("the settings request's error", 20_000) { lastToast() != null }
            assertNull(Constant.setting)
            // A failed settings request leaves the splash open rather than closing it.
            assertFalse(splash.isFinishing)
        }
        // Clears the first run's toast; otherwise lastToast() is already non-null and the wait for
        // the profile error would pass at once.
        ShadowToast.reset()
        // A stored uid makes the second start go on to the profile request after the settings.
        AppPrefs.putString("uid", user.id.toString())
        synchronized(server) {
            val splash = AppHost.start()
            // Object.wait releases the server's monitor for up to 20 ms and must run while holding
            // it, which the enclosing synchronized block ensures. Kotlin's Any has no wait(),
            // hence the cast to java.lang.Object and the suppressed warning.
            waitFor("the settings") {
                // Lets the stand-in answer the settings request alone.
                if (Constant.setting == null) (server as java.lang.Object).wait(20)
                Constant.setting != null
            }
            // Once the settings are in, the loop stops waiting and the monitor stays held, so the
            // profile request that follows gets no answer.
            waitFor("the profile request's error", 20_000) { lastToast() != null }
            assertNull(Constant.user)
            // No started activity means MainActivity was not opened without a profile.
            assertNull(shadowOf(splash).nextStartedActivity)
        }
    }

    @Test
    fun noNetworkShowsDialogWhoseCloseFinishesAndRetryStartsAgain() {
        // Built directly rather than through AppHost.start; the test expects this start to find no
        // network and show the dialog.
        val offline = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the no-internet dialog") { AppHost.dialog()?.isShowing == true }
        val first = AppHost.dialog()!!
        assertTrue(AppHost.texts(first.window!!.decorView).containsAll(listOf("No Internet!", "Close", "Retry")))
        // Close on the dialog finishes the splash activity.
        click(first.findViewById<MaterialButton>(R.id.btnCancel))
        assertTrue(offline.isFinishing)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The identity check (!==) makes sure this is the second activity's own dialog and not the
        // first one, which may still be reported.
        waitFor("a second no-internet dialog") { AppHost.dialog() !== first && AppHost.dialog()?.isShowing == true }
        // Going online before Retry lets the retried start get through to the login sheet.
        AppHost.goOnline()
        click(AppHost.dialog()!!.findViewById<MaterialButton>(R.id.btnSubmit))
        loginSheet(splash)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun logInOpensMainAndNextStartGoesStraightThere() {
        val user = AppHost.signUp("login")
        val splash = AppHost.start()
        loginSheet(splash)
        type(splash, R.id.etEmail, user.email!!)
        type(splash, R.id.etPassword, "secret1")
        click(splash.view<MaterialButton>(R.id.btnLogin))
        // Waits for the intent that names MainActivity; nextStartedActivity returns null until the
        // app starts something.
        waitFor("MainActivity") { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertEquals(user.id, Constant.user!!.id)
        // The uid is stored as the decimal string of the user's id.
        assertEquals(user.id.toString(), AppPrefs.getString("uid"))

        // Clearing the in-memory user shows that the next start reloads the profile from the
        // stored uid instead of reusing the old object.
        Constant.user = null
        val again = AppHost.start()
        waitFor("MainActivity on the next start") { shadowOf(again).nextStartedActivity != null }
        assertEquals(user.email, Constant.user!!.email)
    }

    @Test
    fun logInRefusesEmptyAndMalformedFieldsAndShowsServerMessageForWrongPassword() {
        val user = AppHost.signUp("wrong")
        val splash = AppHost.start()
        loginSheet(splash)
        // With both fields empty, the empty-field check comes first.
        click(splash.view<MaterialButton>(R.id.btnLogin))
        assertEquals("Please fill all fields", lastToast())
        // A well-formed password with a malformed email isolates the email-format check.
        type(splash, R.id.etEmail, "not-an-email")
        type(splash, R.id.etPassword, "secret1")
        click(splash.view<MaterialButton>(R.id.btnLogin))
        assertEquals("Please enter a valid email address", lastToast())
        type(splash, R.id.etEmail, user.email!!)
        // secret1 logs in successfully in the test above, so secret2 passes both local checks and
        // is refused only by the server.
        type(splash, R.id.etPassword, "secret2")
        click(splash.view<MaterialButton>(R.id.btnLogin))
        waitFor("the server's answer") { lastToast() == "Invalid email or password" }
        assertNull(Constant.user)
        // The button is enabled again after the refusal, so the user can retry.
        assertTrue(splash.view<MaterialButton>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun signUpFromLoginSheetOpensMainAndCreditsReferrer() {
        val referrer = AppHost.signUp("referrer")
        val splash = AppHost.start()
        loginSheet(splash)
        click(splash.view<TextView>(R.id.txtSignup))
        waitFor("the signup sheet") { sheet(splash, "auth") is SignupBottomSheet }
        val email = AppHost.email("newbie")
        type(splash, R.id.etName, "Newbie")
        type(splash, R.id.etEmail, email)
        type(splash, R.id.etPassword, "secret1")
        // The referrer's code ties the new account to it on the server.
        type(splash, R.id.etReferral, referrer.referral_code!!)
        click(splash.view<MaterialButton>(R.id.btnSignup))
        waitFor("MainActivity") { shadowOf(splash).nextStartedActivity != null }
        assertEquals(email, Constant.user!!.email)
        assertEquals(100, server.user(email)!!.get("point").asInt)
        // Both accounts start from signup at 100 points, as the new one shows; the 150 means the
        // referrer gained 50, the sum that the referral sheet's text names.
        assertEquals(150, server.user(referrer.email!!)!!.get("point").asInt)
    }

    @Test
    fun signUpChecksFieldsInOrderAndShowsServerMessageForTakenEmail() {
        val taken = AppHost.signUp("taken")
        val splash = AppHost.start()
        loginSheet(splash)
        click(splash.view<TextView>(R.id.txtSignup))
        waitFor("the signup sheet") { sheet(splash, "auth") is SignupBottomSheet }
        type(splash, R.id.etName, "Taken")
        // "bad@" fails the email check even though name and password are filled.
        type(splash, R.id.etEmail, "bad@")
        type(splash, R.id.etPassword, "secret1")
        click(splash.view<MaterialButton>(R.id.btnSignup))
        assertEquals("Please enter a valid email address", lastToast())
        type(splash, R.id.etEmail, taken.email!!)
        // "12345" has 5 characters, one fewer than the 6 the check requires.
        type(splash, R.id.etPassword, "12345")
        click(splash.view<MaterialButton>(R.id.btnSignup))
        assertEquals("Password must be at least 6 characters", lastToast())
        // Padded or trimmed, this passes the length rule (11 or 7 characters), so the only refusal
        // left is the server's answer for an email already in use.
        type(splash, R.id.etPassword, "  secret1  ")
        click(splash.view<MaterialButton>(R.id.btnSignup))
        waitFor("the server's answer") { lastToast() == "Email already registered" }
        click(splash.view<TextView>(R.id.txtLogin))
        waitFor("the login sheet again") { sheet(splash, "auth") is LoginBottomSheet }
        // Going back to login replaces the signup sheet rather than adding a second "auth"
        // fragment.
        assertEquals(1, splash.supportFragmentManager.fragments.count { it.tag == "auth" })
    }

    @Test
    fun forgotPasswordChecksEmailAndReturnsToLogin() {
        val user = AppHost.signUp("forgot")
        val splash = AppHost.start()
        loginSheet(splash)
        click(splash.view<TextView>(R.id.txtForgot))
        waitFor("the forgot sheet") { sheet(splash, "auth") is ForgotPasswordSheet }
        click(splash.view<MaterialButton>(R.id.btnReset))
        assertEquals("Please fill all fields", lastToast())
        // "nobody" is not a valid email, and this sheet uses a different message from login and
        // signup.
        type(splash, R.id.etEmail, "nobody")
        click(splash.view<MaterialButton>(R.id.btnReset))
        assertEquals("Invalid email address", lastToast())
        // A well-formed address with no account reaches the server, which refuses it.
        type(splash, R.id.etEmail, "nobody@quiz.example")
        click(splash.view<MaterialButton>(R.id.btnReset))
        waitFor("the server's refusal") { lastToast() == "No account found with this email" }
        // After a refusal the forgot sheet stays open.
        assertTrue(sheet(splash, "auth") is ForgotPasswordSheet)
        type(splash, R.id.etEmail, user.email!!)
        click(splash.view<MaterialButton>(R.id.btnReset))
        // A successful reset swaps back to the login sheet and toasts the confirmation.
        waitFor("the login sheet again") { sheet(splash, "auth") is LoginBottomSheet }
        assertEquals("Password reset link sent to your email", lastToast())
        assertFalse(splash.isFinishing)
    }
}
