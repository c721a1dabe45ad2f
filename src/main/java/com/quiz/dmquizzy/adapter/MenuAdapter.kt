/*
 * Renders profile menu rows from Banner items, each with an icon loaded by Coil, a title and a
 * background, and passes the tapped item to onItemClick.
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
import com.quiz.dmquizzy.databinding.ItemProfileMenuBinding
import com.quiz.dmquizzy.model.Banner

class MenuAdapter( private val onItemClick: (Banner) -> Unit
) : ListAdapter<Banner, MenuAdapter.ViewHolder>(Diff()) {

    inner class ViewHolder(private val binding: ItemProfileMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Banner) {
            binding.imgIcon.load(item.image){
                crossfade(true)
                placeholder(R.drawable.bookmark)
                error(R.drawable.bookmark)
            }
            binding.tvMenu.text = item.title
            // The item's id doubles as the drawable resource for the row background, so every id
            // must be a valid drawable resource id.
            binding.menu.setBackgroundResource(item.id)

            // Only the menu view listens for taps, and each bind replaces the listener so it
            // carries the current item.
            binding.menu.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProfileMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Because id is also the background, two rows sharing a background count as the same item to
     * the diff.
     */
    class Diff : DiffUtil.ItemCallback<Banner>() {
        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem == newItem
        }
    }
}
