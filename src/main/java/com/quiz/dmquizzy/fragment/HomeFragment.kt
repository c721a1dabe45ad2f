/*
 * Builds the home screen: stat counters from the shared view model, an auto-advancing banner
 * carousel with dot indicators, and entry points into quizzes and bottom sheets. onCreateView
 * creates the binding, and onViewCreated wires the static UI before it starts the flow collectors.
 * Leaderboard emissions feed setupSlider, which merges them into bannerList, resubmits the adapter
 * and rebuilds the dots. A main-thread Handler advances the carousel between onResume and onPause.
 * Quiz launches first show a rewarded ad, then an interstitial, then fall back to starting the
 * activity directly.
 */
package com.quiz.dmquizzy.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.activity.QuizActivity
import com.quiz.dmquizzy.activity.SundayActivity
import com.quiz.dmquizzy.adapter.BannerAdapter
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.common.extention.dp
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.FragmentHomeBinding
import com.quiz.dmquizzy.model.Banner
import com.quiz.dmquizzy.sheet.DailyQuizBottomSheet
import com.quiz.dmquizzy.sheet.LeaderBottomSheet
import com.quiz.dmquizzy.sheet.ReferralBottomSheet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may use it.
     */
    private val binding get() = _binding!!

    private val bannerList = mutableListOf<Banner>()

    /**
     * Created once per fragment instance and reused by every view it inflates, so the list it last
     * received survives a view rebuild.
     */
    private val bannerAdapter by lazy {
        BannerAdapter(::onClick)
    }

    /**
     * Scoped to the host activity, so this fragment observes the same user and ranker flows as
     * other screens of that activity.
     */
    internal val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBanner()
        setupUser()
        // These two banners are only added to bannerList here. They reach the adapter on the first
        // setupSlider call, so they stay hidden until a non-empty leaderboard arrives. The list
        // outlives the view, so a new view starts it again.
        bannerList.clear()
        bannerList.add(Banner(3, "referral", "Refer & Earn ${Constant.setting?.setting?.referral_bonus ?: 500} Points", "", R.drawable.refer))
        bannerList.add(Banner(4, "banner", "", "", R.drawable.b2))

    }

    private fun setupUser() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so each
            // collector receives the current value again after a resume.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                /* CURRENT USER */
                launch {
                    viewModel.user.collect { user ->
                        if (user != null) {
                            binding.txtWon.setText(user.total_win.toString())
                            binding.txtPlayed.setText(user.total_quiz_played.toString())

                            // Zero games played yields 0 instead of dividing by zero; otherwise
                            // integer division truncates, e.g. 7 wins of 9 played gives 700 / 9 =
                            // 77%.
                            val accuracy = if (user.total_quiz_played == 0) {
                                0
                            } else {
                                ((user.total_win * 100) / user.total_quiz_played)
                            }
                            binding.txtAccuracy.setText("$accuracy%")

                        }
                    }
                }
                launch {
                    viewModel.rankerD.collect { rank ->
                        if (rank.isEmpty()) return@collect
                        // Uses id 2 so each daily emission replaces the previous daily banner
                        // instead of adding another one.
                        setupSlider(Banner(2, "Daily Leaderboard", rank[0].name, "${rank[0].score} Points", ""))
                    }
                }
                launch {
                    viewModel.rankerS.collect { rank ->
                        if (rank.isEmpty()) return@collect
                        // Uses id 1 for the weekly banner. Its place in the carousel is set by
                        // whichever leaderboard arrives first after the two fixed banners.
                        setupSlider(Banner(1, "Weekly Leaderboard", rank[0].name, "Score ${rank[0].score}", ""))
                    }
                }

            }
        }
    }

    private fun setupBanner() {

        AdManager.loadInlineBanner(requireActivity(), binding.bannerContainer)

        binding.bannerSlider.adapter = bannerAdapter
        // Keeps up to three pages on each side of the current one laid out, so swiping or
        // auto-advance does not rebind nearby banners.
        binding.bannerSlider.offscreenPageLimit = 3


        binding.bannerSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the dot row in step with both user swipes and the timer-driven page
                // changes.
                setCurrentIndicator(position)
            }
        })


        binding.easyMath.setOnClickListener {
            gotoQuiz("0")
        }
        binding.hardMath.setOnClickListener {
            gotoQuiz("1")
        }
        binding.expertMath.setOnClickListener {
            gotoQuiz("2")
        }
        // The fallbacks apply while Constant.setting or its inner setting is null.
        binding.dPoint.text = "${Constant.setting?.setting?.daily_reward ?: 2} Points"
        binding.dCharge.text = "Entry Fees: ${Constant.setting?.setting?.daily_charge ?: 0} Points"


        binding.dailyQuiz.setOnClickListener {
            DailyQuizBottomSheet().show(childFragmentManager, null)
        }

        // On a Sunday, a missing user does nothing. A blank fcm_token or the literal text "null"
        // counts as never played. Any other value goes through canPlay.
        binding.sundayCard.setOnClickListener {
            if (isSunday()) {
                val user = Constant.user ?: return@setOnClickListener
                val dateStr = user.fcm_token

                if (dateStr.isNullOrBlank()) {
                    gotoDailyQuiz("sunday")
                    return@setOnClickListener
                }

                if (dateStr.equals("null", ignoreCase = true)) {
                    gotoDailyQuiz("sunday")
                    return@setOnClickListener
                }

                if (canPlay(dateStr)) {
                    gotoDailyQuiz("sunday")
                } else {
                    requireContext().toast("Already Played Sunday Quiz")
                }

            } else {
                requireContext().toast("Sunday Quiz is available only on Sundays")
            }
        }
        binding.tgg.text = "Refer your friends and earn ${Constant.setting?.setting?.referral_bonus ?: 1000} Points"
        binding.referCard.setOnClickListener {
            ReferralBottomSheet().show(childFragmentManager, null)
        }

    }

    private fun setupIndicators(count: Int) {
        // Clears the old dots first, so repeated calls from setupSlider leave exactly count dots.
        binding.indicatorLayout.removeAllViews()
        for (i in 0 until count) {
            val dot = ImageView(requireContext())
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginStart = 4.dp
            params.marginEnd = 4.dp
            dot.layoutParams = params
            dot.setImageResource(R.drawable.dot_unselected)
            binding.indicatorLayout.addView(dot)
        }
        // Marks the first dot after every rebuild, whatever page the slider currently shows.
        setCurrentIndicator(0)
    }

    private fun setCurrentIndicator(index: Int) {
        val childCount = binding.indicatorLayout.childCount
        for (i in 0 until childCount) {
            // The cast holds because setupIndicators is the only code shown that adds children to
            // this layout, and it adds ImageViews only.
            val dot = binding.indicatorLayout.getChildAt(i) as ImageView
            dot.setImageResource(
                if (i == index) R.drawable.dot_selected else R.drawable.dot_unselected
            )
        }
    }

    /**
     * The activity starts inside the ad callback, so the quiz opens only once AdManager invokes
     * that callback. The id travels under Constant.TYPE.
     */
    private fun gotoQuiz(id: String) {
        when {
            AdManager.isRewardedReady() -> {
                AdManager.showRewarded(requireActivity()) {
                    val i = Intent(requireContext(), QuizActivity::class.java)
                    i.putExtra(Constant.TYPE, id)
                    startActivity(i)
                }
            }

            AdManager.isInterstitialReady() -> {
                AdManager.showInterstitial(requireActivity()) {
                    val i = Intent(requireContext(), QuizActivity::class.java)
                    i.putExtra(Constant.TYPE, id)
                    startActivity(i)
                }
            }

            else -> {
                val i = Intent(requireContext(), QuizActivity::class.java)
                i.putExtra(Constant.TYPE, id)
                startActivity(i)
            }
        }
    }

    /**
     * Each leaderboard emission puts its banner in the place of the one with the same id, or
     * appends it the first time. A copy of the list is submitted, so the adapter never holds the
     * mutable list this fragment keeps changing.
     */
    internal fun setupSlider(item: Banner) {
        val index = bannerList.indexOfFirst { it.id == item.id }
        if (index == -1) bannerList.add(item) else bannerList[index] = item
        bannerAdapter.submitList(bannerList.toList())
        setupIndicators(bannerList.size)
    }

    /**
     * Type matching ignores case. "banner" items do nothing on click, and any type other than
     * "referral" or "banner" opens LeaderBottomSheet.
     */
    internal fun onClick(item: Banner) {
        if (item.type.equals("referral", ignoreCase = true)) {
            ReferralBottomSheet().show(childFragmentManager, null)
        } else if (item.type.equals("banner", ignoreCase = true)) {
            //nothing
        } else {
            LeaderBottomSheet().show(childFragmentManager, null)
        }

    }

    /**
     * Bound to the main looper, so the runnable can touch views directly.
     */
    private val sliderHandler = Handler(Looper.getMainLooper())
    /**
     * The runnable re-posts itself every 3000 ms, so one post keeps the carousel cycling until
     * removeCallbacks is called.
     */
    private val sliderRunnable = object : Runnable {
        override fun run() {
            if (bannerAdapter.itemCount > 0) {
                // Wraps to the first page after the last, e.g. 4 items on page 3 gives (3 + 1) % 4
                // = 0.
                val next = (binding.bannerSlider.currentItem + 1) % bannerAdapter.itemCount
                binding.bannerSlider.currentItem = next
            }
            sliderHandler.postDelayed(this, 3000)
        }
    }
    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so only one chain of posts runs while the fragment
        // is resumed.
        sliderHandler.postDelayed(sliderRunnable, 3000)
    }

    override fun onPause() {
        sliderHandler.removeCallbacks(sliderRunnable)
        super.onPause()
    }

    override fun onDestroyView() {
        // Removed before the binding is nulled, so no pending run can read a destroyed view.
        sliderHandler.removeCallbacks(sliderRunnable)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Returns false only when dateStr parses to the current calendar day in the device time zone.
     * A null parse result or any parse exception returns true, so bad data never blocks play.
     */
    private fun canPlay(dateStr: String): Boolean {
        return try {
            // The parser uses the default locale and default time zone, so the same string can map
            // to a different day on devices in other zones.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val gameDate = sdf.parse(dateStr) ?: return true

            val now = Calendar.getInstance()
            val gameCal = Calendar.getInstance().apply { time = gameDate }

            // Compares year and day-of-year, not elapsed hours, so a game played just before
            // midnight allows another play right after it.
            !(now[Calendar.YEAR] == gameCal[Calendar.YEAR] &&
                    now[Calendar.DAY_OF_YEAR] == gameCal[Calendar.DAY_OF_YEAR])

        } catch (e: Exception) {
            true
        }
    }

    /**
     * Follows the same ad fallback order as gotoQuiz but opens SundayActivity, passing typeTxt
     * under Constant.TYPE.
     */
    private fun gotoDailyQuiz(typeTxt: String) {
        when {
            AdManager.isRewardedReady() -> {
                AdManager.showRewarded(requireActivity()) {
                    val i = Intent(requireContext(), SundayActivity::class.java)
                    i.putExtra(Constant.TYPE, typeTxt)
                    startActivity(i)
                }
            }

            AdManager.isInterstitialReady() -> {
                AdManager.showInterstitial(requireActivity()) {
                    val i = Intent(requireContext(), SundayActivity::class.java)
                    i.putExtra(Constant.TYPE, typeTxt)
                    startActivity(i)
                }
            }

            else -> {
                val i = Intent(requireContext(), SundayActivity::class.java)
                i.putExtra(Constant.TYPE, typeTxt)
                startActivity(i)
            }
        }
    }

    private fun isSunday(): Boolean {
        val cal = Calendar.getInstance()
        // Uses the device's current default time zone, so the Sunday window follows local time.
        return cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
    }


}
