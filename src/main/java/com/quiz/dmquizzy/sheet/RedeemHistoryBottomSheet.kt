/*
 * Shows the signed-in user's redeem history in a list, fetched once when the view is created.
 * loadRedeemHistory reads the user id from Constant, calls ApiRepository.userWithdraw and either
 * hands the data to RedeemAdapter or switches to the empty view; errors only show a toast. Binding
 * and loader live from view creation to onDestroyView.
 */
package com.quiz.dmquizzy.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.adapter.RedeemAdapter
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetWithdrawHistoryBinding
import com.quiz.dmquizzy.dialog.Loading
import kotlinx.coroutines.launch

class RedeemHistoryBottomSheet : FullScreenBottomSheet() {
    private var _binding: SheetWithdrawHistoryBinding? = null
    private val binding get() = _binding!!
    private var loader: Loading? = null
    private val repository = ApiRepository()
    /**
     * Lazy, so one adapter instance is reused if the view is recreated while the fragment lives.
     */
    private val redeemAdapter: RedeemAdapter by lazy {
        RedeemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetWithdrawHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = Loading(requireContext())
        binding.toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.historyView.adapter = redeemAdapter
        loadRedeemHistory()
    }

    private fun loadRedeemHistory() {
        // With no signed-in user nothing loads and the loader is never shown.
        val userId = Constant.user?.id ?: return
        loader?.show()
        // Launched in the fragment's lifecycleScope; finally dismisses the loader whichever branch
        // ends the request.
        lifecycleScope.launch {
            try {
                val response = repository.userWithdraw(userId.toInt())
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.status) {
                        // A null or empty list shows the empty view; the error branches leave both
                        // views as they were.
                        if (!body.data.isNullOrEmpty()) {
                            redeemAdapter.submitList(body.data)
                            showEmptyView(false)
                        } else {
                            showEmptyView(true)
                        }
                    } else {
                        requireContext().toast(
                            body?.message ?: "Something went wrong"
                        )
                    }
                } else {
                    requireContext().toast(
                        response.message()
                    )
                }
            } catch (e: Exception) {
                requireContext().toast(
                    e.message ?: "Network error"
                )
            } finally {
                loader?.dismiss()
            }
        }
    }

    /**
     * Keeps exactly one of the list and the empty view visible.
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

    /**
     * Drops loader and binding so they do not hold on to the destroyed view.
     */
    override fun onDestroyView() {
        loader = null
        _binding = null
        super.onDestroyView()
    }
}
