/*
 * Shows the signed-in user's referral code with a line naming the referral bonus. It lets the user
 * copy the code or share it, along with the store link, through the system chooser. Both values
 * come from Constant, so a missing user or setting yields an empty code or a bonus of 0.
 */
package com.quiz.dmquizzy.sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.common.extention.copyToClipboard
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetReferralBinding

/**
 * Shows the signed-in user's referral code, copies it, or shares it through the system chooser.
 */
class ReferralBottomSheet : FullScreenBottomSheet() {

    private var _binding: SheetReferralBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetReferralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user the code is an empty string, and copy and share then use that empty string.
        val code = Constant.user?.referral_code.orEmpty()
        binding.rCode.text = code
        // With a bonus of 50 this reads "earn 50 Points for each signup"; without settings it
        // reads 0.
        binding.des.text =
            "Invite your friends with your code and earn ${Constant.setting?.setting?.referral_bonus ?: 0} Points for each signup"

        binding.copyBtn.setOnClickListener {
            requireContext().copyToClipboard(code)
            requireContext().toast("Referral code copied")
        }

        binding.referBtn.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(
                    Intent.EXTRA_TEXT,
                    "Join me on ${getString(R.string.app_name)} and use my referral code $code\n\n${Constant.setting?.setting?.playstore_url.orEmpty()}"
                )
            // createChooser shows the app picker every time, instead of reusing a default share
            // target.
            startActivity(Intent.createChooser(share, "Share via"))
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
