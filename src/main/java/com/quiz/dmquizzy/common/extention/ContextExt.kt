/*
 * Helpers on Context for short toasts, dialogs with a single OK button, an internet check and
 * copying plain text to the clipboard. Each function stands alone: it reads a system service from
 * the receiving Context or builds UI with it, and no state is shared between them.
 */
package com.quiz.dmquizzy.common.extention

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * The JvmName keeps this from clashing on the JVM with the String toast extension above, since
 * both would compile to a static toast(Context, String).
 */
@JvmName("toastIn")
fun toast(context: Context, msg: String) = context.toast(msg)

/**
 * msg is a string resource id that Toast resolves to text.
 */
fun Context.toast(msg: Int) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * cancelable sets whether back or an outside tap can dismiss; with onClick null, OK only closes
 * the dialog.
 */
fun Context.popup(msg: String, cancelable: Boolean = true, onClick: DialogInterface.OnClickListener? = null) {
    MaterialAlertDialogBuilder(this)
        .setMessage(msg)
        .setCancelable(cancelable)
        .setPositiveButton("OK", onClick)
        .show()
}

/**
 * msg is a string resource id; otherwise this behaves like the String popup.
 */
fun Context.popup(msg: Int, cancelable: Boolean = true, onClick: DialogInterface.OnClickListener? = null) {
    MaterialAlertDialogBuilder(this)
        .setMessage(msg)
        .setCancelable(cancelable)
        .setPositiveButton("OK", onClick)
        .show()
}

fun Context.isInternetAvailable(): Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, the result is false.
    val nw = cm.activeNetwork ?: return false
    val caps = cm.getNetworkCapabilities(nw) ?: return false
    // Both capabilities are needed, so a network that is connected but not yet validated, such as
    // one behind a captive portal, reports false.
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "referral_code" is only the clip's label; the copied content is text.
    val clip = ClipData.newPlainText("referral_code", text)
    clipboard.setPrimaryClip(clip)
}
