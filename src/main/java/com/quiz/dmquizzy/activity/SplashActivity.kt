/*
 * Shows an animated splash screen, then decides where the user goes. When the brand animation
 * ends, it checks connectivity and loads app settings into Constant.setting. Only then does it
 * read the stored UID: with one, it fetches the profile into Constant.user and opens MainActivity;
 * without one, it shows the login bottom sheet. The login, signup and forgot-password sheets all
 * share the fragment tag "auth", and their results are routed through onAuthAction.
 */
package com.quiz.dmquizzy.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.AppPrefs
import com.quiz.dmquizzy.common.extention.isInternetAvailable
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.ActivitySplashBinding
import com.quiz.dmquizzy.dialog.CustomDialog
import com.quiz.dmquizzy.model.Action
import com.quiz.dmquizzy.sheet.ForgotPasswordSheet
import com.quiz.dmquizzy.sheet.LoginBottomSheet
import com.quiz.dmquizzy.sheet.SignupBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    private val repository = ApiRepository()

    /**
     * Set by gotoMainPage so that MainActivity is started at most once, whether navigation comes
     * from the profile load or from a DONE action.
     */
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar sizes, because enableEdgeToEdge lets content draw
        // behind the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The logo fades in from transparent and grows from 80% to full size over 700 ms.
        binding.logo.apply {
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(700)
                .start()
        }

        // The brand slides up 50 px, starting 300 ms in and lasting 500 ms, so it ends at 800 ms,
        // after the logo's animation.
        binding.brand.apply {
            translationY = 50f
            animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(300)
                .setDuration(500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // The rest of startup is triggered only from this end callback; the other
                    // callbacks do nothing.
                    override fun onAnimationEnd(animation: Animator) {
                        if (isInternetAvailable()){
                            getSettings()
                        }else{
                            popup()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
                .start()
        }
    }

    /**
     * Connectivity is checked again here because the settings request took time and the connection
     * may have dropped.
     */
    private fun checkUser() {
        val uid = AppPrefs.getString(Constant.UID)

        if (!isInternetAvailable()) {
            popup()
            return
        }

        when {
            // A UID that is null, empty or only whitespace leads to the login sheet.
            !uid.isNullOrBlank() -> userProfile(uid)
            else -> userLoginSheet()
        }
    }

    private fun popup() {
        val dialog = CustomDialog(this)
        dialog.showMessage(
            "No Internet!",
            "You are not connected with any internet.",
            "Close",
            "Retry"
        ) { button ->

            if (button == CustomDialog.Btn.SUBMIT) {
                // Retry restarts from getSettings rather than checkUser, so settings are reloaded
                // before the user check; any other button closes the activity.
                getSettings()
            } else {
                finish()
            }
        }
    }

    private fun getSettings() {
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and the result comes back to
                // lifecycleScope's main dispatcher, where toasts and navigation run.
                val response = withContext(Dispatchers.IO) {
                    repository.settings()
                }

                // Each failure check shows a toast and stops, leaving the user on the splash
                // screen with no automatic retry.
                if (!response.isSuccessful) {
                    toast(response.message())
                    return@launch
                }

                val body = response.body()
                if (body == null || !body.status) {
                    toast(body?.message ?: "Something went wrong")
                    return@launch
                }

                // let returns Unit when data is present, so the run branch executes only when data
                // is null.
                body.data?.let {
                    Constant.setting = it
                } ?: run {
                    toast("Invalid setting data")
                    return@launch
                }

                // Called only after Constant.setting has been stored.
                checkUser()
            } catch (e: Exception) {
                // Exceptions thrown by the request, including IO failures, end up here.
                toast(e.message ?: "Network error")
            }
        }
    }

    /**
     * Follows the same checks as getSettings; on success it stores the user and navigates.
     */
    private fun userProfile(uid: String) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    repository.profile(uid)
                }

                if (!response.isSuccessful) {
                    toast(response.message())
                    return@launch
                }

                val body = response.body()
                if (body == null || !body.status) {
                    toast(body?.message ?: "Something went wrong")
                    return@launch
                }

                body.data?.let {
                    Constant.user = it
                } ?: run {
                    toast("Invalid profile data")
                    return@launch
                }

                gotoMainPage()
            } catch (e: Exception) {
                toast(e.message ?: "Network error")
            }
        }
    }

    private fun userLoginSheet() {
        // Dismisses any current "auth" sheet so that only one sheet is shown at a time.
        dismissAuthSheet()

        LoginBottomSheet().apply {
            onCompleted = { onAuthAction(it) }
        }.show(supportFragmentManager, "auth")
    }

    private fun userRegisterSheet() {
        dismissAuthSheet()

        SignupBottomSheet().apply {
            onCompleted = { onAuthAction(it) }
        }.show(supportFragmentManager, "auth")

    }

    /**
     * LOGIN and SIGNUP switch between sheets; only DONE leaves the splash screen.
     */
    private fun onAuthAction(action: Action) {

        when (action) {
            Action.LOGIN -> {
                userLoginSheet()
            }

            Action.SIGNUP -> {
                userRegisterSheet()
            }

            Action.FORGOT -> {
                forgotPasswordSheet()
            }

            Action.DONE -> {
                // Saving the UID lets the next launch take the profile path in checkUser instead
                // of showing login.
                AppPrefs.putString(Constant.UID, Constant.user?.id.toString())
                gotoMainPage()
            }
        }
    }

    private fun forgotPasswordSheet() {
        dismissAuthSheet()

        ForgotPasswordSheet().apply {
            // Completing the forgot-password sheet always returns to the login sheet.
            onCompleted = {
                userLoginSheet()
            }
        }.show(supportFragmentManager, "auth")
    }

    /**
     * The safe cast makes this a no-op when no "auth" fragment is present.
     */
    private fun dismissAuthSheet() {
        (supportFragmentManager.findFragmentByTag("auth") as? BottomSheetDialogFragment)?.dismiss()
    }

    private fun gotoMainPage() {
        if (navigated) return
        navigated = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
