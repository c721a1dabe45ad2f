/*
 * A non-cancelable dialog over one layout, which three entry points reconfigure before showing it:
 * a submit confirmation with stats, a message with optional buttons, and a result screen. Each
 * entry sets views and texts, bindActions then swaps in the new callback, and show() displays the
 * dialog and sizes it. The binding is shared between entries, so a view an entry leaves alone
 * keeps its earlier value; confirmQuizSubmit, for one, sets neither the title nor the message.
 */
package com.quiz.dmquizzy.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quiz.dmquizzy.databinding.DialogSubmitQuizBinding

class CustomDialog(context: Context) : Dialog(context) {

    /**
     * Identifies which button was pressed when the callback is invoked.
     */
    enum class Btn { DISMISS, SUBMIT }

    /**
     * timeLeft is already-formatted text that is shown as given.
     */
    data class QuizStat(val correct: Int, val total: Int, val timeLeft: String)

    /**
     * Inflated once for each dialog instance and reused by every entry point.
     */
    private val binding = DialogSubmitQuizBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        /**
         * Back and outside taps do nothing, so only the buttons dismiss the dialog.
         */
        setCancelable(false)
    }

    /**
     * onAction gets the pressed button.
     */
    fun confirmQuizSubmit(info: QuizStat, onAction: (Btn) -> Unit) {
        binding.cvStats.isVisible = true
        binding.tvAnswered.text = "Correct : ${info.correct}/${info.total}"
        // With 7 correct of 10, this shows Wrong : 3.
        binding.tvUnanswered.text = "Wrong : ${(info.total - info.correct)}"
        binding.tvTimeLeft.text = "Time Left : ${info.timeLeft}"
        binding.btnCancel.isVisible = true
        binding.btnSubmit.isVisible = true
        bindActions(onAction)
        show()
    }

    fun showMessage(title: String, message: String, cancelText: String = "", submitText: String = "", onAction: (Btn) -> Unit) {
        binding.cvStats.isVisible = false
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // Blank text, including the default, hides the button.
        if (cancelText.isBlank()) binding.btnCancel.isVisible = false
        else {
            binding.btnCancel.isVisible = true
            binding.btnCancel.text = cancelText
        }
        if (submitText.isBlank()) binding.btnSubmit.isVisible = false
        else {
            binding.btnSubmit.isVisible = true
            binding.btnSubmit.text = submitText
        }
        bindActions(onAction)
        show()
    }

    fun showQuizResult(info: QuizStat, onAction: (Btn) -> Unit) {
        binding.tvTitle.text = "Your Result"
        binding.tvMessage.text = "You have successfully participated in the quiz and scored ${info.correct}."
        binding.cvStats.isVisible = true
        binding.tvAnswered.text = "Score : ${info.correct}"
        // With 7 correct of 10, this shows Correct/Wrong : 7/3.
        binding.tvUnanswered.text = "Correct/Wrong : ${info.correct}/${(info.total - info.correct)}"
        binding.tvTimeLeft.text = "Time Left : ${info.timeLeft}"
        binding.btnCancel.isVisible = false
        binding.btnSubmit.isVisible = true
        binding.btnSubmit.text = "Submit"
        bindActions(onAction)
        show()
    }

    /**
     * Each call replaces the previous listeners, so only the latest callback runs. The dialog is
     * dismissed before the callback is invoked.
     */
    private fun bindActions(onAction: (Btn) -> Unit) {
        binding.btnCancel.setOnClickListener {
            dismiss()
            onAction(Btn.DISMISS)
        }
        binding.btnSubmit.setOnClickListener {
            dismiss()
            onAction(Btn.SUBMIT)
        }
    }

    override fun show() {
        // setLayout comes after super.show so that the width applies to the window once it is
        // shown. At 1080 px wide the window becomes 918 px.
        super.show()
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.85).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
