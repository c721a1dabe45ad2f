/*
 * Shows wallet transactions (Txn) as cards in a RecyclerView. ListAdapter keeps the list, Diff
 * finds changed rows, and each row is inflated from ItemTxnBinding and filled by ViewHolder.bind.
 * The type of each record picks the sign, icon and colours. utcToIst converts a UTC timestamp
 * string to India time.
 */
package com.quiz.dmquizzy.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.databinding.ItemTxnBinding
import com.quiz.dmquizzy.model.Txn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TransactionAdapter : ListAdapter<Txn, TransactionAdapter.ViewHolder>(Diff()) {

    inner class ViewHolder(private val binding: ItemTxnBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(t: Txn) = with(binding) {

            // Only a type equal to "credit", ignoring case, counts as incoming; every other type
            // is shown as outgoing. With coin 20, a credit shows "+20" and anything else shows
            // "-20".
            if (t.type.lowercase() == "credit") {
                tvAmt.text = "+${t.coin}"
                icon.setImageResource(R.drawable.deposit)
                tvStatus.setTextColor(Color.parseColor("#0AE65B"))
                vBody.setBackgroundResource(R.drawable.shape_card_green)
            } else {
                tvAmt.text = "-${t.coin}"
                icon.setImageResource(R.drawable.withdraw)
                tvStatus.setTextColor(Color.parseColor("#F59E0B"))
                vBody.setBackgroundResource(R.drawable.shape_card_red)
            }
            tvDes.text = t.remark
            // created_at is shown exactly as received, with no time zone conversion in bind.
            tvTime.text = t.created_at
            // The status label is always the literal "success", whatever the record holds.
            tvStatus.text = "success"
        }
    }

    class Diff : DiffUtil.ItemCallback<Txn>() {
        /**
         * Identity is the id, so an edited transaction is rebound in place rather than removed and
         * re-added.
         */
        override fun areItemsTheSame(oldItem: Txn, newItem: Txn) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Txn, newItem: Txn) =
            oldItem == newItem
    }

    /**
     * Reads utcTime in UTC with inputPattern and writes it in the Asia/Kolkata zone with
     * outputPattern. With the default patterns, a time of 00:00:00 UTC comes out as 05:30:00, and
     * the date order switches to day-month-year.
     */
    private fun utcToIst(
        utcTime: String,
        inputPattern: String = "yyyy-MM-dd HH:mm:ss",
        outputPattern: String = "dd-MM-yyyy HH:mm:ss"
    ): String {
        return try {
            // Fresh formatters are built on every call, so no formatter state is shared between
            // calls.
            val inputFormat = SimpleDateFormat(inputPattern, Locale.US)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val outputFormat = SimpleDateFormat(outputPattern, Locale.US)
            outputFormat.timeZone = TimeZone.getTimeZone("Asia/Kolkata")

            val date: Date? = inputFormat.parse(utcTime)
            // A null parse result falls back to the original string instead of failing.
            if (date != null) outputFormat.format(date) else utcTime
        } catch (e: Exception) {
            // Any parse error, such as text that does not match inputPattern, also returns the
            // input unchanged.
            utcTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTxnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
