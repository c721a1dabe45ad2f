/*
 * Shows the daily quiz's prize, rules and leading players, and starts the quiz screen in "daily"
 * mode. Prize and rule text come from Constant.setting, with string resources as fallbacks.
 * Leaders come from the activity-scoped MainViewModel.rankerD flow and are laid out as a podium.
 * Tapping play checks the user's saved daily_quiz timestamp against today's calendar day. If play
 * is allowed, a rewarded ad, else an interstitial, else no ad runs first; then the sheet dismisses
 * and the quiz activity starts.
 */
package com.quiz.dmquizzy.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.activity.SundayActivity
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetDailyQuizBinding
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.SundayRank
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DailyQuizBottomSheet : FullScreenBottomSheet() {
    private var _binding: SheetDailyQuizBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var loader: Loading? = null
    /**
     * Scoped to the host activity, so the same instance and its ranker flow are shared with the
     * activity.
     */
    internal val viewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetDailyQuizBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loader = Loading(requireContext())

        // Toolbar back
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        // Ad - inline banner
        AdManager.loadInlineBanner(
            requireActivity(),
            binding.bannerContainer
        )

        // Details
        binding.tvRewards.text = Constant.setting?.setting?.daily_prize
            ?: requireContext().getString(R.string.reward)
        binding.tvRules.text = Constant.setting?.setting?.daily_rule
            ?: requireContext().getString(R.string.one_attempt)

        binding.btnPlaySundayQuiz.setOnClickListener {
            // With no signed-in user the tap does nothing, with no message.
            val user = Constant.user ?: return@setOnClickListener
            val lastPlay = user.daily_quiz
            if (lastPlay.isNullOrBlank()) {
                gotoDailyQuiz("daily")
                return@setOnClickListener
            }
            // A stored literal "null" string also counts as never played.
            if (lastPlay.equals("null", ignoreCase = true)) {
                gotoDailyQuiz("daily")
                return@setOnClickListener
            }
            if (canPlay(lastPlay)) {
                gotoDailyQuiz("daily")
            } else {
                requireContext().toast("Already Played Today's Daily Quiz")
            }
        }

        observeRanker()
    }

    private fun observeRanker() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection stops below STARTED and restarts on return, so each restart calls
                // loadTopWinners with the flow's current list.
                viewModel.rankerD.collect { loadTopWinners(it) }
            }
        }
    }

    internal fun loadTopWinners(top3: List<SundayRank>) {
        // An empty list returns early, leaving the previously shown winners in place rather than
        // clearing them.
        if (top3.isEmpty()) return
        binding.layoutWinners.removeAllViews()
        // Views are added in podium order: second, first, third. For example, [A, B, C] gives B,
        // A, C, and [A, B] gives B, A. Null slots add no view.
        when (top3.size) {
            1 -> { addWinners(null); addWinners(top3[0]); addWinners(null) }
            2 -> { addWinners(top3[1]); addWinners(top3[0]); addWinners(null) }
            else -> { addWinners(top3[1]); addWinners(top3[0]); addWinners(top3[2]) }
        }
    }

    private fun addWinners(item: SundayRank?) {
        // Empty podium slots add no child view, so the row holds only as many entries as there are
        // rankers.
        if (item == null) return
        val v = layoutInflater.inflate(R.layout.item_top_winner, binding.layoutWinners, false)
        v.findViewById<TextView>(R.id.tvName).text = item.name
        v.findViewById<TextView>(R.id.tvPrize).text = item.score.toString()
        binding.layoutWinners.addView(v)
    }

    private fun gotoDailyQuiz(typeTxt: String) {
        // Dismissal and launch run inside the ad's completion callback, so the quiz starts only
        // after the ad flow finishes.
        if (AdManager.isRewardedReady()) {
            AdManager.showRewarded(requireActivity()) {
                dismissAllowingStateLoss()
                launchQuiz(typeTxt)
            }
        } else if (AdManager.isInterstitialReady()) {
            AdManager.showInterstitial(requireActivity()) {
                dismissAllowingStateLoss()
                launchQuiz(typeTxt)
            }
        } else {
            dismissAllowingStateLoss()
            launchQuiz(typeTxt)
        }
    }

    private fun launchQuiz(typeTxt: String) {
        val intent = Intent(requireContext(), SundayActivity::class.java)
        intent.putExtra(Constant.TYPE, typeTxt)
        startActivity(intent)
    }

    private fun canPlay(lastPlay: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // A null parse result counts as playable.
            val savedDate: Date = sdf.parse(lastPlay) ?: return true
            val todayCal = Calendar.getInstance()
            val lastPlayedCal = Calendar.getInstance().apply { time = savedDate }
            // Playable when the year or the day-of-year differs from today's in the device's
            // default time zone. For example, a play at 23:59 yesterday has a different
            // DAY_OF_YEAR and returns true.
            todayCal.get(Calendar.YEAR) != lastPlayedCal.get(Calendar.YEAR) ||
            todayCal.get(Calendar.DAY_OF_YEAR) != lastPlayedCal.get(Calendar.DAY_OF_YEAR)
        } catch (e: Exception) {
            // Any parse failure, such as a timestamp in another format, allows play.
            true
        }
    }

    override fun onDestroyView() {
        // References are cleared before super so the released view is not held after the view
        // lifecycle ends.
        loader = null
        _binding = null
        super.onDestroyView()
    }
}
