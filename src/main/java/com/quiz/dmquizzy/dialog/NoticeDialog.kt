/*
 * A non-cancelable notice dialog whose text is read once from Constant.setting when the dialog is
 * built; only the close view dismisses it.
 */
package com.quiz.dmquizzy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.databinding.DialogNoticeBinding

class NoticeDialog(ctx: Context) : Dialog(ctx) {

    private val binding = DialogNoticeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        // A null at any step shows empty text; later changes to the setting do not reach a dialog
        // that already exists.
        binding.tvNotice.text = Constant.setting?.setting?.notice ?: ""
        binding.close.setOnClickListener { dismiss() }
    }
}
