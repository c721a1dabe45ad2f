/*
 * Wraps Google Mobile Ads: it keeps one preloaded interstitial and one rewarded ad in memory and
 * builds banner views on request. init must run first, because it stores the application context
 * that banners and loaders use, starts the SDK and preloads both full-screen ads. Each show call
 * either plays the held ad or, when none is held, runs onDismiss at once and starts a load. After
 * a dismissal or a failed show, the slot is cleared and reloaded so a later call can find an ad.
 * Ad unit ids come from Constant.setting, and a missing id makes the matching call do nothing.
 */
package com.quiz.dmquizzy.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.quiz.dmquizzy.Constant

object AdManager {

    private const val TAG = "AdManager"

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, so
     * loadBanner and both loaders depend on init having run.
     */
    private lateinit var appContext: Context

    /**
     * Each slot holds at most one ready ad. Null means nothing has loaded yet or the last ad was
     * used.
     */
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    /* ---------------- INIT ---------------- */

    fun init(context: Context) {
        appContext = context.applicationContext
        MobileAds.initialize(appContext) {}
        loadInterstitial()
        loadRewarded()
    }

    /* ---------------- BANNER ---------------- */

    fun loadBanner(container: FrameLayout) {
        // Returns without touching the container when the settings or the banner id are absent.
        // Otherwise any earlier banner is removed, so repeated calls leave a single view.
        val adUnitId = Constant.setting?.ads?.banner_android ?: return
        container.removeAllViews()

        AdView(appContext).apply {
            setAdSize(AdSize.SMART_BANNER)
            setAdUnitId(adUnitId)
            container.addView(this)
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Unlike loadBanner, this builds the view from the activity, because the adaptive size needs
     * that activity's window width. The height follows from the width and the current orientation.
     */
    fun loadInlineBanner(activity: Activity, container: FrameLayout) {
        val adUnitId = Constant.setting?.ads?.banner_android ?: return
        container.removeAllViews()

        AdView(activity).apply {
            this.adUnitId = adUnitId
            setAdSize(
                AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                    activity,
                    getAdWidth(activity)
                )
            )
            container.addView(this)
            loadAd(AdRequest.Builder().build())
        }
    }

    /* ---------------- INTERSTITIAL ---------------- */

    private fun loadInterstitial() {
        // Only a held ad stops a new request. A load that is still pending leaves the slot null.
        if (interstitialAd != null) return
        val adUnitId = Constant.setting?.ads?.interstitial_android ?: return

        InterstitialAd.load(
            appContext,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    Log.d(TAG, "Interstitial Loaded")
                }

                // Clearing the slot leaves it empty until the next show call triggers another
                // load.
                override fun onAdFailedToLoad(e: LoadAdError) {
                    interstitialAd = null
                    Log.e(TAG, e.message)
                }
            }
        )
    }

    fun showInterstitial(
        activity: Activity,
        onDismiss: (() -> Unit)? = null
    ) {
        // With no ad ready, onDismiss runs immediately, so a caller's next step placed in
        // onDismiss runs whether or not an ad was shown.
        val ad = interstitialAd ?: run {
            onDismiss?.invoke()
            loadInterstitial()
            return
        }

        // Both end paths clear the slot before reloading, because loadInterstitial returns early
        // while the used ad is still stored.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                loadInterstitial()
                onDismiss?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                interstitialAd = null
                loadInterstitial()
                onDismiss?.invoke()
            }
        }

        ad.show(activity)
    }

    /* ---------------- REWARDED ---------------- */

    private fun loadRewarded() {
        if (rewardedAd != null) return
        val adUnitId = Constant.setting?.ads?.rewarded_android ?: return

        RewardedAd.load(
            appContext,
            adUnitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                }

                override fun onAdFailedToLoad(e: LoadAdError) {
                    rewardedAd = null
                }
            }
        )
    }

    fun showRewarded(
        activity: Activity,
        onReward: ((RewardItem) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // This follows the same no-ad path as showInterstitial: only onDismiss runs, never
        // onReward.
        val ad = rewardedAd ?: run {
            onDismiss?.invoke()
            loadRewarded()
            return
        }

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                loadRewarded()
                onDismiss?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                rewardedAd = null
                loadRewarded()
                onDismiss?.invoke()
            }
        }

        // onReward fires from the SDK's earned-reward listener. This is separate from onDismiss,
        // which the full-screen callback runs when the ad closes.
        ad.show(activity) { reward -> onReward?.invoke(reward) }
    }

    /* ---------------- HELPERS ---------------- */

    private fun getAdWidth(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        // From API 30 the width comes from the current window bounds; older versions read it from
        // displayMetrics.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds.width()
        } else {
            metrics.widthPixels
        }
        // Converts pixels to dp, the unit the adaptive size call takes. For example, 1080 px at
        // density 2.75 gives 392.7, which truncates to 392.
        return (width / metrics.density).toInt()
    }

    /* -------- ready checks -------- */

    fun isInterstitialReady(): Boolean = interstitialAd != null
    /**
     * Like isInterstitialReady, this is true only while an ad sits in the slot; a pending load
     * still reads false.
     */
    fun isRewardedReady(): Boolean = rewardedAd != null
}
