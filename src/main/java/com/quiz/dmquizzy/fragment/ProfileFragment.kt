/*
 * Shows the profile screen: an inline banner ad, a fixed menu list, and the signed-in user's
 * labels from the MainViewModel shared with the host activity. A menu tap goes through
 * onItemClick, which shows an interstitial when one is ready and hands processMenu to it as the
 * callback. processMenu switches on the item's subtitle string to open bottom sheets, notice
 * dialogs filled from Constant.setting, or external intents. The view binding exists only between
 * onViewCreated and onDestroyView, and user updates are collected only while the view is at least
 * STARTED.
 */
package com.quiz.dmquizzy.fragment

import android.content.Intent
import android.net.Uri
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quiz.dmquizzy.R
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.adapter.MenuAdapter
import com.quiz.dmquizzy.common.AdManager
import com.quiz.dmquizzy.common.AppPrefs
import com.quiz.dmquizzy.common.MainViewModel
import com.quiz.dmquizzy.databinding.DialogNoticeBinding
import com.quiz.dmquizzy.databinding.FragmentProfileBinding
import com.quiz.dmquizzy.dialog.CustomDialog
import com.quiz.dmquizzy.model.Banner
import com.quiz.dmquizzy.model.User
import com.quiz.dmquizzy.sheet.LeaderBottomSheet
import com.quiz.dmquizzy.sheet.RedeemBottomSheet
import com.quiz.dmquizzy.sheet.RedeemHistoryBottomSheet
import kotlinx.coroutines.launch

class ProfileFragment : Fragment(R.layout.fragment_profile) {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so it
     * is valid only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so the adapter is created on first use in setupMenu, with a bound reference to
     * onItemClick as its click callback.
     */
    private val adapter by lazy { MenuAdapter(::onItemClick) }
    /**
     * activityViewModels returns the instance owned by the host activity, so user state is shared
     * with the activity's other fragments.
     */
    private val viewModel : MainViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentProfileBinding.bind(view)

        // Inline banner
        AdManager.loadInlineBanner(requireActivity() , binding.bannerContainer)
        setupMenu()
        observeUser()
    }

    private fun setupMenu(){
        binding.menuView.adapter = adapter
        // Each Banner's fourth argument is the key that processMenu switches on, for example "2"
        // for Redeem Coins, so keys must stay in step with its when branches. Card backgrounds
        // alternate between gray and teal.
        val list = listOf(
                Banner(R.drawable.shape_card_gray ,"" , "Leaderboard" , "1" , R.drawable.leader) ,
                Banner(R.drawable.shape_card_teal ,"" , "Redeem Coins" ,  "2" , R.drawable.redeem) ,
                Banner(R.drawable.shape_card_gray ,"" ,"Redeem History" , "3" , R.drawable.files) ,
                Banner(R.drawable.shape_card_teal ,"" , "Terms & Conditions" , "4" , R.drawable.terms) ,
                Banner(R.drawable.shape_card_gray ,"" , "Privacy Policy" , "5" ,R.drawable.privacy_policy) ,
                Banner(R.drawable.shape_card_teal ,"" , "Contact Us" , "6" ,R.drawable.phone) ,
                Banner(R.drawable.shape_card_gray ,"" , "Join Telegram" , "7" ,R.drawable.play) ,
                Banner(R.drawable.shape_card_teal ,"" , "Share Us" , "8" ,R.drawable.share) ,
                Banner(R.drawable.shape_card_gray ,"" , "Rate Us" , "9" ,R.drawable.rating) ,
                Banner(R.drawable.shape_card_teal ,"" , "About Us" , "10" ,R.drawable.information),
                Banner(R.drawable.shape_card_gray ,"" , "Delete Account" , "11" ,R.drawable.delete)
        )
        adapter.submitList(list)

        // logout button
        binding.btnLogout.setOnClickListener {
            showLogoutDialog()
        }
    }

    private fun onItemClick(item: Banner) {
        // With no interstitial ready, the menu action runs at once, so a tap never waits for an ad
        // to load.
        if (AdManager.isInterstitialReady()) {
            AdManager.showInterstitial(requireActivity()) { processMenu(item) }
        } else processMenu(item)
    }

    /** Handles a menu item click: opens a sheet, a dialog or an external intent */
    private fun processMenu(item: Banner) {
        // A key that matches no branch does nothing.
        when (item.subtitle) {
            "1"-> LeaderBottomSheet().show(childFragmentManager , null)
            "2" -> {
                // Returns without opening the sheet while no user has been loaded.
                val user = viewModel.user.value ?: return
                RedeemBottomSheet(user) {
                    // The callback argument is the amount redeemed. The new balance is the
                    // captured user's coin minus that amount, for example 500 - 200 = 300, copied
                    // into Constant.user.
                    Constant.user = Constant.user?.copy(coin = user.coin - it)
                    // If Constant.user is null, the labeled return skips pushing the update to the
                    // view model.
                    viewModel.updateUser(Constant.user ?: return@RedeemBottomSheet)
                }.show(childFragmentManager, null)
            }
            "3"-> RedeemHistoryBottomSheet().show(childFragmentManager , null)
            "4"->{
                // With no settings loaded, an empty string is passed and the notice shows no text.
                showDialog(Constant.setting?.setting?.terms_conditions ?: "")
            }
            "5"->{
                showDialog(Constant.setting?.setting?.privacy_policy ?: "")
            }
            "6"->{
                showDialog(Constant.setting?.setting?.contact_email ?: "")
            }
            "7"-> {
                startActivity(Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(Constant.setting?.setting?.telegram ?: "https://t.me/samplechannel")))
            }
            "8"-> {
                startActivity(Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT , "${getString(R.string.about)}\n\n${Constant.setting?.setting?.playstore_url}"))
            }
            "9"->{
                // Returns without launching anything when no store URL is configured.
                startActivity(Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(Constant.setting?.setting?.playstore_url ?: return)))
            }
            "10"->{
                showDialog(getString(R.string.about))
            }
            "11"-> {
                startActivity(Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://app.example/delete-account/")))
            }
        }
    }

    /**
     * Parses msg as HTML in legacy mode, so settings text can carry tags. The title is hidden, and
     * because the dialog is not cancelable, only the close button dismisses it.
     */
    private fun showDialog(msg : String){
        val dialog = Dialog(requireContext())
        val noticeBinding = DialogNoticeBinding.inflate(layoutInflater)
        dialog.setContentView(noticeBinding.root)
        // A transparent window lets the layout's own shaped background show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        noticeBinding.tvNotice.text = HtmlCompat.fromHtml(msg , HtmlCompat.FROM_HTML_MODE_LEGACY)
        noticeBinding.tvTitle.visibility = View.GONE
        noticeBinding.close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showLogoutDialog(){
        CustomDialog(requireContext()).showMessage(
                "Logout" ,
                "Are you sure you want to logout?" ,
                "No" ,
                "Yes") {
            // Only SUBMIT, the button labelled "Yes", clears the stored prefs and finishes the
            // activity.
            if (it == CustomDialog.Btn.SUBMIT){
                AppPrefs.clear()
                requireActivity().finish()
            }
        }

    }

    /** Collect user StateFlow */
    private fun observeUser() {
            // Tied to the view lifecycle, so the coroutine is cancelled when the view is
            // destroyed. repeatOnLifecycle stops collecting below STARTED and restarts on each
            // return.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.user.collect {
                        // A null user skips binding, leaving the previous labels in place.
                        if (it != null) bindUser(it)
                    }
                }
            }
    }

    /** Bind user data to labels */
    private fun bindUser(user: User) {
        binding.tvName.text = user.name
        binding.tvEmail.text = user.email
        binding.tvUserId.text = "ID: ${user.device_id?.uppercase()}"
    }

    override fun onDestroyView() {
        // Drops the reference to the destroyed view hierarchy so the fragment does not hold it
        // while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }
}
