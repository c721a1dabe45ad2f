/*
 * Renders Banner items as one of three row layouts chosen by type: an image banner, a referral
 * card or a leaderboard card. Each bind shows one of the sections view1, view2 and view3, hides
 * the other two, and sends taps on the whole row to onClick with the bound item.
 */
package com.quiz.dmquizzy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.databinding.ItemBannerBinding
import com.quiz.dmquizzy.model.Banner

class BannerAdapter( private val onClick: (Banner) -> Unit
) : ListAdapter<Banner, BannerAdapter.ViewHolder>(Diff()) {

    inner class ViewHolder(
        private val binding: ItemBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Banner) {
            // Holders are recycled across types, so every branch sets all three section
            // visibilities; skipping one would leave the previous item's section showing.
            when {
                // Top Banner
                item.type == "banner" -> {
                    // b2 shows while Coil loads item.image and stays if the load fails, so a
                    // missing image still leaves a picture.
                    binding.banner.load(item.image) {
                        crossfade(true)
                        placeholder(R.drawable.b2)
                        error(R.drawable.b2)
                    }
                    // Clears a crown or leader background that a leaderboard item may have left on
                    // bgImg when it last used this holder.
                    binding.bgImg.background= null
                    binding.view1.visibility = ViewGroup.VISIBLE
                    binding.view2.visibility = ViewGroup.GONE
                    binding.view3.visibility = ViewGroup.GONE
                }

                // Referral Banner
                item.type == "referral" -> {
                    binding.txtRefer.text = item.title
                    binding.bgImg.background= null
                    binding.view1.visibility = ViewGroup.GONE
                    binding.view2.visibility = ViewGroup.GONE
                    binding.view3.visibility = ViewGroup.VISIBLE
                }

                // Leaderboard card (Weekly or other)
                else -> {
                    binding.lbHead.text = item.type
                    binding.lbName.text = item.title
                    binding.lbPoints.text = item.subtitle

                    // The match is case-sensitive. A type of "Weekly Top" gets the teal card and
                    // crown, while "weekly" or "Monthly" gets the violet card and the leader icon.
                    if (item.type.contains("Weekly")) {
                        binding.vBody.setBackgroundResource(R.drawable.shape_card_teal)
                        binding.bgImg.setBackgroundResource(R.drawable.crown)
                    } else {
                        binding.vBody.setBackgroundResource(R.drawable.shape_card_violet)
                        binding.bgImg.setBackgroundResource(R.drawable.leader)
                    }

                    binding.dp.load(item.image) {
                        crossfade(true)
                        placeholder(R.drawable.dpb5)
                        error(R.drawable.dpb5)
                    }

                    binding.view1.visibility = ViewGroup.GONE
                    binding.view2.visibility = ViewGroup.VISIBLE
                    binding.view3.visibility = ViewGroup.GONE
                }
            }

            // Set on every bind so a recycled row reports its current item, not one bound earlier.
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding = ItemBannerBinding.inflate(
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

    /**
     * Rows match by id, and an item with an equal id but any unequal field is rebound in place.
     */
    class Diff : DiffUtil.ItemCallback<Banner>() {
        override fun areItemsTheSame(oldItem: Banner, newItem: Banner) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Banner, newItem: Banner) =
            oldItem == newItem
    }
}
