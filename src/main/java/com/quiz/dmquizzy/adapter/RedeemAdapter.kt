/*
 * Shows Withdraw records as cards in a RecyclerView. ListAdapter holds the submitted list, and
 * Diff decides which rows changed. onCreateViewHolder inflates one ItemRewardBinding per row, and
 * onBindViewHolder hands each record to ViewHolder.bind, which styles the card by status and fills
 * in its texts.
 */
package com.quiz.dmquizzy.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.databinding.ItemRewardBinding
import com.quiz.dmquizzy.model.Withdraw

class RedeemAdapter : ListAdapter<Withdraw, RedeemAdapter.ViewHolder>(Diff()) {

    class ViewHolder(private val binding: ItemRewardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(w: Withdraw) = with(binding) {

            // Status is lowercased before matching, so "Approved" and "APPROVED" both take the
            // first branch; any other value gets the default colour and card. Every branch sets
            // both colour and background, so a recycled row never keeps the previous record's
            // style.
            when (w.status.lowercase()) {
                "approved" -> {
                    tvStatus.setTextColor(Color.parseColor("#0AE65B"))
                    vBody.setBackgroundResource(R.drawable.shape_card_green)
                }

                "rejected" -> {
                    tvStatus.setTextColor(Color.parseColor("#F59E0B"))
                    vBody.setBackgroundResource(R.drawable.shape_card_red)
                }

                else -> {
                    tvStatus.setTextColor(Color.parseColor("#000027"))
                    vBody.setBackgroundResource(R.drawable.shape_card_default)
                }
            }
            // The amount is shown as received after the rupee sign, so amount 50 renders as "₹50".
            tvAmt.text = "₹${w.amount}"
            tvDes.text = "To ${w.payment_method}"
            tvTime.text = w.request_date
            // The original status text is displayed, not the lowercased form used for matching.
            tvStatus.text = w.status
        }
    }


    class Diff : DiffUtil.ItemCallback<Withdraw>() {
        /**
         * Rows are matched by id, so a record whose fields change keeps its row and is rebound in
         * place.
         */
        override fun areItemsTheSame(oldItem: Withdraw, newItem: Withdraw) =
            oldItem.id == newItem.id

        /**
         * Relies on Withdraw's equals; a field change triggers a rebind only if that equals
         * compares it.
         */
        override fun areContentsTheSame(oldItem: Withdraw, newItem: Withdraw) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
