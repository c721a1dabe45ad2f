/*
 * Shows the Sunday quiz page: a banner ad, prize and rule text from the global setting, a podium
 * of top rankers, and either a countdown or a live status depending on the device's weekday. The
 * play button passes three checks in order (today is Sunday, the user's fcm_token passes
 * canPlayToday, the user's points cover the sunday_quiz cost) before an ad is tried and
 * SundayActivity opens with type "sunday". Winners come from the activity-scoped MainViewModel's
 * rankerS flow while the view is started. The binding and countdown timer live only between
 * onCreateView and onDestroyView.
 */
package com.quiz.dmquizzy.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.activity.SundayActivity
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.common.extention.canPlayToday
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.FragmentSundayBinding
import com.quiz.dmquizzy.model.SundayRank
import kotlinx.coroutines.launch
import java.util.Calendar

class SundayFragment : Fragment() {

    private var _binding: FragmentSundayBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so views may only be touched while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance with it.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSundayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManager.loadInlineBanner(requireActivity(), binding.bannerContainer)

        // Falls back to the string resource when the setting, its inner setting or the field is
        // null.
        binding.tvRewards.text = Constant.setting?.setting?.sunday_prize
            ?: requireContext().getString(R.string.reward)


        binding.tvRules.text = Constant.setting?.setting?.sunday_rule
            ?: requireContext().getString(R.string.one_attempt)

        binding.btnPlaySundayQuiz.setOnClickListener {
            if (isSunday()) {
                // Comparing with true makes a null user or token count as not playable.
                if (Constant.user?.fcm_token?.canPlayToday() == true) {

                    // The elvis operator binds tighter than the comparison, so this reads (point
                    // ?: 0) >= (sunday_quiz ?: 0); a missing cost counts as 0.
                    if (Constant.user?.point?:0 >= Constant.setting?.setting?.sunday_quiz?:0){
                        gotoSundayQuiz()
                    }else{
                        requireContext().toast("Insufficient Points")
                    }
                }else{
                    requireContext().toast("Already Played Sunday Quiz")
                }
            } else {
                requireContext().toast("Sunday Quiz is available only on Sundays")
            }
        }

        observeRanker()
        checkSunday()
    }

    private fun gotoSundayQuiz() {
        // A rewarded ad is preferred over an interstitial; with an ad, the quiz opens only from
        // the ad's completion callback, and with neither ready it opens at once.
        if (AdManager.isRewardedReady()) {
            AdManager.showRewarded(requireActivity()) {
                startActivity(Intent(requireContext(), SundayActivity::class.java).putExtra(Constant.TYPE,"sunday"))
            }
        } else if (AdManager.isInterstitialReady()) {
            AdManager.showInterstitial(requireActivity()) {
                startActivity(Intent(requireContext(), SundayActivity::class.java).putExtra(Constant.TYPE,"sunday"))
            }
        } else {
            startActivity(Intent(requireContext(), SundayActivity::class.java).putExtra(Constant.TYPE,"sunday"))
        }
    }

    private fun observeRanker() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankerS.collect { winners ->
                    loadTopWinners(winners)
                }
            }
        }
    }


    private fun startCountdown() {
        val now = Calendar.getInstance()
        val nextSunday = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            // Setting DAY_OF_WEEK moves within the current calendar week; if that lands in the
            // past, a week is added. The comparison uses the current time of day, before the hours
            // are zeroed.
            if (before(now)) add(Calendar.WEEK_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }

        // Milliseconds until local midnight at the start of Sunday; the timer ticks once per
        // second.
        val diff = nextSunday.timeInMillis - now.timeInMillis
        countDownTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(ms: Long) {
                // Example: 90,061,000 ms gives 1d 1h 1m 1s.
                val days = ms / (1000 * 60 * 60 * 24)
                val hours = (ms / (1000 * 60 * 60)) % 24
                val minutes = (ms / (1000 * 60)) % 60
                val seconds = (ms / 1000) % 60
                binding.tvCountdown.text = "${days}d ${hours}h ${minutes}m ${seconds}s"
            }

            override fun onFinish() {
                // Sunday has begun: the page turns live and the play button is enabled.
                checkSunday()
            }
        }.start()
    }

    // Podium order: second place, first place, third place
    private fun loadTopWinners(localWinners: List<SundayRank>) {
        // An empty list returns early, leaving the previous podium on screen.
        if (localWinners.isEmpty()) return
        binding.layoutWinners.removeAllViews()

        // With four or more rankers only the first three show; for [A, B, C, D] the order is B, A,
        // C.
        when (localWinners.size) {
            1 -> {
                addWinners(null)
                addWinners(localWinners[0])
                addWinners(null)
            }
            2 -> {
                addWinners(localWinners[1])
                addWinners(localWinners[0])
                addWinners(null)
            }
            else -> {
                addWinners(localWinners[1])
                addWinners(localWinners[0])
                addWinners(localWinners[2])
            }
        }
    }

    private fun addWinners(winner: SundayRank?) {
        // A null slot adds no view, so the podium gets fewer children rather than a blank
        // placeholder.
        if (winner == null) return
        val view = layoutInflater.inflate(
            R.layout.item_top_winner,
            binding.layoutWinners,
            false
        )
        view.findViewById<TextView>(R.id.tvName).text = winner.name
        // The ranker's score is shown in the prize field.
        view.findViewById<TextView>(R.id.tvPrize).text = winner.score.toString()
        binding.layoutWinners.addView(view)
    }

    private fun checkSunday() {
        if (isSunday()) {
            binding.tvStatus.text = "🎉 Sunday Special Quiz is Live Now!"
            binding.btnPlaySundayQuiz.isEnabled = true
            binding.btnPlaySundayQuiz.alpha = 1f
            // Pulses the button's width between 100% and 97% over one second, repeating
            // indefinitely.
            ObjectAnimator.ofFloat(binding.btnPlaySundayQuiz, "scaleX", 1f, 0.97f, 1f).apply {
                duration = 1000
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
            binding.tvCountdown.text = "LIVE NOW 🎉"
        } else {
            // When the timer finishes, onFinish calls this method again, which switches the page
            // to live once the day is Sunday.
            startCountdown()
            binding.tvStatus.text = "⏳ Available only on Sunday"
            binding.btnPlaySundayQuiz.isEnabled = false
            binding.btnPlaySundayQuiz.alpha = 0.5f
        }
    }

    private fun isSunday(): Boolean {
        // Uses the device's default time zone and clock.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick from writing to the binding after it is cleared on the next
        // line.
        countDownTimer?.cancel()
        _binding = null
    }
}
