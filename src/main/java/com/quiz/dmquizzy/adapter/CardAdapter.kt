/*
 * Shows redeemable gift cards built from Category items, pairing a brand background with the coin
 * cost and the amount. Only the redeem button, not the whole card, forwards the item to
 * onItemClicked.
 */
package com.quiz.dmquizzy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.databinding.ItemGiftcardBinding
import com.quiz.dmquizzy.model.Category

class CardAdapter(
    private val onItemClicked: (Category) -> Unit,
) : ListAdapter<Category, CardAdapter.ViewHolder>(Diff()) {

    inner class ViewHolder(
        private val binding: ItemGiftcardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Category) {

            // Only these three exact uppercase titles set a background. Any other title sets
            // nothing, so a recycled holder keeps the previous card's background.
            when (item.title) {
                "FLIPKART" -> binding.cardBg.setBackgroundResource(R.drawable.card_flipkart)
                "PLAYSTORE" -> binding.cardBg.setBackgroundResource(R.drawable.card_playstore)
                "AMAZON" -> binding.cardBg.setBackgroundResource(R.drawable.card_amazon)
            }
            binding.tvCoins.text = "${item.points}"
            // icon holds the amount here: an icon of 100 shows as the fixed prefix character
            // followed by 100.
            binding.tvAmount.text = "\u20b9${item.icon}"

            binding.btnRedeem.setOnClickListener {
                onItemClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = ItemGiftcardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    class Diff : DiffUtil.ItemCallback<Category>() {

        /**
         * Identity is the id, so a card with an equal id but changed points or icon is rebound in
         * place.
         */
        override fun areItemsTheSame(
            oldItem: Category,
            newItem: Category
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Category,
            newItem: Category
        ) = oldItem == newItem
    }
}
