package com.quiz.dmquizzy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.quiz.dmquizzy.activity.MainActivity
import com.quiz.dmquizzy.activity.SplashActivity
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.AppPrefs
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.model.User
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.ApiServer
import java.time.Duration

/**
 * The host's part for the tests: the API stand-in on 127.0.0.1 that the app is pointed at, a
 * validated network, the main looper driven while replies arrive, and the ways a user reaches a
 * screen (from the start, as the app joins its screens).
 */
object AppHost {

    /** Started before anything here runs, so the app's first request already goes to it. */
    val server = ApiServer().also { System.setProperty("api.base.url", "http://127.0.0.1:${it.start()}/") }

    private var count = 0

    /** A fresh address for each user a test signs up. */
    fun email(name: String) = "$name${++count}.${System.nanoTime()}@quiz.example"

    /** A validated network, and the device id that a phone always has. */
    fun goOnline() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Runs the main looper, its clock moving, until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun start(): SplashActivity {
        goOnline()
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    fun sheet(activity: FragmentActivity, tag: String? = null): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .lastOrNull { tag == null || it.tag == tag }

    /** Signs a user up on the server, as another phone would. */
    fun signUp(name: String, referral: String = ""): User = runBlocking {
        ApiRepository().signup(name, email(name), "secret1", "device-$name", "India", referral, "")
    }.body()!!.data

    /** A finished quiz as another phone reports it; returns the user the server now holds. */
    fun play(user: User, status: String, correct: Int, total: Int = 5): User = runBlocking {
        ApiRepository().updateStats(user.id.toInt(), if (status == "sunday") 1 else 0, total, correct, status)
    }.body()!!.data

    inline fun <reified T : Fragment> page(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    fun viewModel(main: MainActivity) = ViewModelProvider(main)[MainViewModel::class.java]

    /** Starts the app with [user]'s id stored, as a second start does, and returns MainActivity. */
    fun mainFor(user: User): MainActivity = mainControllerFor(user).get()

    /** As [mainFor], with the controller that takes MainActivity to the background and back. */
    fun mainControllerFor(user: User): ActivityController<MainActivity> {
        goOnline()
        AppPrefs.init(RuntimeEnvironment.getApplication())
        AppPrefs.putString("uid", user.id.toString())
        val splash = start()
        return next(splash, "MainActivity") { Robolectric.buildActivity(MainActivity::class.java, it).setup() }
    }

    /** What [from] started, once it has, launched through [launch]. */
    fun <T> next(from: Activity, what: String, launch: (Intent) -> T): T {
        var intent: Intent? = null
        waitFor(what) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return launch(intent!!)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The texts a user sees under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun click(view: View) {
        check(view.performClick()) { "nothing handled the click" }
        idle()
    }
}
