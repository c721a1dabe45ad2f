/*
 * Shows a full-screen leaderboard sheet with daily and weekly tabs, fed by two flows on the
 * activity-scoped view model. While the view is at least started, each emission is mapped into
 * ranked rows and stored. switchTab then redraws the selected tab from the stored lists, so tab
 * clicks need no new data. The selected tab decides which list goes to the one shared adapter and
 * whether the empty view replaces it.
 */
package com.quiz.dmquizzy.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.adapter.RankingAdapter
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.databinding.SheetLeaderBinding
import com.quiz.dmquizzy.model.Ranking
import com.quiz.dmquizzy.model.SundayRank
import kotlinx.coroutines.launch

class LeaderBottomSheet : FullScreenBottomSheet() {

    private var _binding: SheetLeaderBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    // 1 = daily tab, 2 = weekly tab
    private var selectedTab = 1

    private val rankingAdapter = RankingAdapter()

    /**
     * Scoped to the host activity rather than to this sheet.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Start empty, so the empty view shows until a flow emits.
     */
    var rankerD = emptyList<Ranking>()
    var rankerW = emptyList<Ranking>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetLeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }

        binding.tvDaily.setOnClickListener {
            selectedTab = 1
            switchTab()
        }

        binding.tvWeekly.setOnClickListener {
            selectedTab = 2
            switchTab()
        }

        binding.rankingView.adapter = rankingAdapter
        loadRankerHistory()
    }

    /**
     * Any value other than 1 shows the weekly list. This runs after every emission of either flow,
     * so it also repaints the visible tab when the hidden tab's data arrives.
     */
    fun switchTab() {
        if (selectedTab == 1) {
            binding.tvDaily.setBackgroundResource(R.drawable.shape_card_orange)
            binding.tvWeekly.setBackgroundResource(R.drawable.shape_card_default)
            if (rankerD.isEmpty()) showEmptyView(true)
            else {
                rankingAdapter.submitList(rankerD)
                showEmptyView(false)
            }
        } else {
            binding.tvDaily.setBackgroundResource(R.drawable.shape_card_default)
            binding.tvWeekly.setBackgroundResource(R.drawable.shape_card_orange)
            if (rankerW.isEmpty()) showEmptyView(true)
            else {
                rankingAdapter.submitList(rankerW)
                showEmptyView(false)
            }
        }
    }

    private fun loadRankerHistory() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect runs in its own child coroutine, because collect suspends and a
                // second collect in the same coroutine would never begin.
                launch {
                    viewModel.rankerD.collect { data ->
                        rankerD = data.mapIndexed { index, item ->
                            mapper(item, index + 1)
                        }
                        switchTab()
                    }
                }

                launch {
                    viewModel.rankerS.collect { data ->
                        rankerW = data.mapIndexed { index, item ->
                            mapper(item, index + 1)
                        }
                        switchTab()
                    }
                }
            }
        }
    }

    /**
     * Rank comes from list position, so the third item of an emission gets rank 3. The fourth
     * field is always null here.
     */
    private fun mapper(sundayRank: SundayRank, rank: Int) = Ranking(
        rank,
        sundayRank.user_id,
        sundayRank.name,
        null,
        sundayRank.score,
        sundayRank.coin_earned,
        sundayRank.total_questions,
        sundayRank.correct_answers
    )

    private fun showEmptyView(empty: Boolean) {
        if (empty) {
            binding.rankingView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.rankingView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Released because the sheet can outlive its view and must not keep the destroyed views.
        _binding = null
        super.onDestroyView()
    }
}
