package com.quiz.dmquizzy.dialog

import android.app.Dialog
import android.content.Context
import com.quiz.dmquizzy.R

/**
 * Blocking progress dialog shown while a request runs. Only dismiss() closes it.
 */
class Loading(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_loader)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
    }
}
