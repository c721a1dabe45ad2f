/*
 * Lists answer options as radio-style rows and tracks one selected position. A tap stores the new
 * position in selectedPosition and refreshes the old and new rows, whose bind then sets isChecked
 * by comparing against it. selectedIndex exposes the choice, and submitOptions clears it for the
 * next question.
 */
package com.quiz.dmquizzy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.databinding.ItemOptionBinding

class OptionAdapter :
    ListAdapter<String, OptionAdapter.ViewHolder>(Diff()) {

    /**
     * NO_POSITION (-1) means no option has been chosen yet.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    inner class ViewHolder(private val binding: ItemOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            val pos = bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return

            binding.rb.text = item
            val isSelected = (selectedPosition == pos)
            binding.rb.isChecked = isSelected

            binding.root.setOnClickListener {
                val newPos = bindingAdapterPosition
                if (newPos == RecyclerView.NO_POSITION) return@setOnClickListener

                // Tapping the already selected option does nothing, so a choice cannot be
                // unchecked, only replaced.
                if (selectedPosition == newPos) return@setOnClickListener

                val old = selectedPosition
                selectedPosition = newPos

                // Only the two affected rows are rebound: choosing row 2 after row 0 refreshes
                // rows 0 and 2.
                if (old != RecyclerView.NO_POSITION) {
                    notifyItemChanged(old)
                }
                notifyItemChanged(newPos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    val selectedIndex: Int
        get() = selectedPosition

    /**
     * Submit new options and reset selection for next question.
     */
    fun submitOptions(list: List<String>) {
        selectedPosition = RecyclerView.NO_POSITION
        // notify after list applied
        submitList(list) {
            // Diff compares option text, so a next question with the same texts would produce no
            // change and keep the old check. The full refresh rebinds every row against the reset
            // selection.
            notifyDataSetChanged()
        }
    }

    class Diff : DiffUtil.ItemCallback<String>() {
        /**
         * Identical option strings in one list count as the same item to the diff.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
