package com.quiz.dmquizzy.sheet

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base class to make a BottomSheetDialogFragment behave like a full-screen sheet.
 */
abstract class FullScreenBottomSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int = com.quiz.dmquizzy.R.style.Theme_DMQuizzy_BottomSheet

    /**
     * The dialog's sheet container only exists once the dialog is shown, hence onStart.
     */
    override fun onStart() {
        super.onStart()

        // Make the bottom sheet take full screen height
        val dialog = dialog ?: return
        val sheet = dialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        ) ?: return

        // Expand sheet to full screen height
        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet never rests at peek height; it goes straight between expanded and hidden.
        behavior.skipCollapsed = true
        // The user cannot drag the sheet closed; it closes only through dismiss or dialog cancel.
        behavior.isDraggable = false   // Disable swipe to collapse
    }
}
