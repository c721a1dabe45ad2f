/*
 * Shows the signed-in user's transaction history as a paged list, plus their coin and point
 * totals. onViewCreated sets up the adapter and scroll listener, loads the first page, then starts
 * collecting the shared MainViewModel user. The scroll listener and loadTransactionHistory share
 * the page, isLoading and hasMore fields, which decide what is fetched next and when. Redeeming
 * through the bottom sheet lowers the coins in Constant.user and pushes the result to the view
 * model, whose collector then redraws the totals.
 */
package com.quiz.dmquizzy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.adapter.TransactionAdapter
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.FragmentHistoryBinding
import com.quiz.dmquizzy.sheet.RedeemBottomSheet
import kotlinx.coroutines.launch

class HistoryFragment : Fragment() {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used after onCreateView has set it.
     */
    private val binding get() = _binding!!
    private val repository = ApiRepository()
    /**
     * Next page number to request; it starts at 1 and only advances after a non-empty page
     * arrives.
     */
    private var page = 1
    private var isLoading = false
    /**
     * Set to false by the first empty or null page, which stops further loads until a refresh sets
     * it back to true.
     */
    private var hasMore = true
    private val viewModel: MainViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Lazy, so one adapter exists per fragment instance and is reused if the view is recreated.
     */
    private val transactionAdapter by lazy { TransactionAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadTransactionHistory()
        observeUser()
    }

    private fun setupViews() {
        binding.historyView.adapter = transactionAdapter
        binding.historyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This cast assumes the history list uses a LinearLayoutManager; any other layout
                // manager throws ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                // With 20 items loaded, the last visible position must reach 18 (20 - 2) before
                // the next page is requested.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // trigger load when near end of list
                if (!isLoading && hasMore && lastVisibleItem >= totalItemCount - 2) {
                    // page already holds the next page to load. The guard above mirrors the one in
                    // loadTransactionHistory, so scrolling while a request is in flight doesn't
                    // skip pages.
                    loadTransactionHistory()
                }
            }
        })
    }

    private fun observeUser() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back,
            // so the binding is only touched while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.user.collect { user ->
                    binding.tvCoin.text = user?.coin.toString()
                    binding.tvPoints.text = user?.point.toString()
                    // The listener is replaced on each emission and reads viewModel.user.value at
                    // click time, so the sheet always gets the latest user.
                    binding.coinCard.setOnClickListener {
                        viewModel.user.value?.let { current ->
                            RedeemBottomSheet(current) {
                                // The sheet's callback value is subtracted from the coins; for
                                // example, 500 minus 120 stores 380, and updateUser then makes the
                                // collector above redraw the totals.
                                Constant.user = Constant.user?.copy(coin = current.coin - it)
                                Constant.user?.let { updated -> viewModel.updateUser(updated) }
                            }.show(childFragmentManager, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without loading when there is no user id.
     */
    fun loadTransactionHistory(refresh: Boolean = false) {
        val userId = Constant.user?.id ?: return
        // A refresh starts again from page 1 with paging open, unless a load is running.
        if (refresh && !isLoading) { page = 1; hasMore = true }
        if (isLoading || !hasMore) return

        isLoading = true
        lifecycleScope.launch {
            try {
                val res = repository.userTransaction(userId.toInt(), page)

                if (res.isSuccessful) {
                    val body = res.body()
                    if (body?.status == true) {
                        val list = body.data
                        if (!list.isNullOrEmpty()) {
                            // Page 1 replaces the whole list and scrolls to the top, so a refresh
                            // drops older rows; later pages append, so 20 rows plus 10 new ones
                            // submits 30.
                            if (page == 1) {
                                transactionAdapter.submitList(list)
                                binding.historyView.post {
                                    binding.historyView.smoothScrollToPosition(0)
                                }
                            }
                            else transactionAdapter.submitList(
                                transactionAdapter.currentList + list
                            )
                            // Only a loaded page moves on, so a failed one is asked for again.
                            page++

                            showEmptyView(false)
                        } else {
                            // Paging ends here; the empty view shows only when page 1 itself is
                            // empty, so rows already loaded stay visible.
                            hasMore = false
                            if (page == 1) showEmptyView(true)
                        }
                    } else {
                        // On a null body or a false status, page and hasMore stay unchanged, so
                        // the next scroll near the end asks for the same page again.
                        requireContext().toast(body?.message ?: "Something went wrong")
                    }
                } else {
                    requireContext().toast(res.message())
                }
            } catch (e: Exception) {
                requireContext().toast(e.message ?: "Network error")
            } finally {
                // Runs on success, error and exception alike, so a failed request never leaves
                // loading blocked.
                isLoading = false
            }
        }
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private fun showEmptyView(show: Boolean) {
        if (show) {
            binding.historyView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.historyView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
    }

}
