/*
 * Shows leaderboard rows of rank, name and win count from Ranking items. Rows are matched by
 * user_id, so a user whose rank changes is updated in place rather than added as a new row.
 */
package com.quiz.dmquizzy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.databinding.ItemRankerBinding
import com.quiz.dmquizzy.model.Ranking

class RankingAdapter : ListAdapter<Ranking, RankingAdapter.ViewHolder>(Diff()) {

    class ViewHolder(private val binding: ItemRankerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(r: Ranking) {
            // Set rank text with emoji for top 3
            when (r.rank) {
                1 -> binding.tvRank.text = "\ud83e\udd47"
                2 -> binding.tvRank.text = "\ud83e\udd48"
                3 -> binding.tvRank.text = "\ud83e\udd49"
                else -> binding.tvRank.text = "#${r.rank}"
            }
            // Set other fields
            binding.tvName.text = r.name
            // Converted to a String because passing an Int to setText would be read as a string
            // resource id.
            binding.tvWin.text = r.total_win.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRankerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class Diff : DiffUtil.ItemCallback<Ranking>() {
        override fun areItemsTheSame(oldItem: Ranking, newItem: Ranking) =
            oldItem.user_id == newItem.user_id

        override fun areContentsTheSame(oldItem: Ranking, newItem: Ranking) =
            oldItem == newItem
    }
}
