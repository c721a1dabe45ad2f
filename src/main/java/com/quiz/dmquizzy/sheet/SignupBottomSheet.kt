/*
 * Presents a sign-up form in a full-screen bottom sheet, checks it locally, and sends it through
 * ApiRepository in a coroutine scoped to the view. Tapping sign-up disables the button and shows
 * the loader. If the response succeeds with status true, the returned user is stored in
 * Constant.user, onCompleted gets Action.DONE, and the sheet closes. Any other outcome shows a
 * toast, and the finally block re-enables the button and hides the loader. The login link closes
 * the sheet and reports Action.LOGIN.
 */
package com.quiz.dmquizzy.sheet

import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetRegisterBinding
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.Action
import java.util.Locale
import kotlinx.coroutines.launch

class SignupBottomSheet : FullScreenBottomSheet() {

    private  var _binding: SheetRegisterBinding? =null
    /**
     * Non-null access to _binding; valid only between onCreateView and onDestroyView, and it
     * throws outside that window.
     */
    private val binding get() = _binding!!

    private val repository = ApiRepository()

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is accessed with ?. to tolerate
     * the null gaps.
     */
    private var loader: Loading? = null

    /**
     * Set by the host; receives DONE after a successful signup or LOGIN when the login link is
     * tapped.
     */
    var onCompleted : ((Action) -> Unit)? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        loader = Loading(requireContext())
        // Read once per view and reused by every signup attempt made from this view.
        val country = Locale.getDefault().displayCountry
        val deviceId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )

        binding.btnSignup.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            val referral = binding.etReferral.text.toString().trim()

            // Checks run in order and stop at the first failure; the referral field may be left
            // empty.
            if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
                requireContext().toast("Please fill all fields")
                return@setOnClickListener
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                requireContext().toast("Please enter a valid email address")
                return@setOnClickListener
            }

            // Length is counted after trim, so "  12345 " counts as 5 characters and is rejected.
            if (password.length < 6) {
                requireContext().toast("Password must be at least 6 characters")
                return@setOnClickListener
            }

            // Disabled to block repeated submissions while a request is pending; signup re-enables
            // it in its finally block.
            binding.btnSignup.isEnabled = false

            signup(name, email, password, deviceId, country, referral, "")

        }

        binding.txtLogin.setOnClickListener {
            dismiss()
            onCompleted?.invoke(Action.LOGIN)
        }
    }

    override fun onDestroyView() {
        loader = null
        _binding = null
        super.onDestroyView()
    }

    private fun signup(
        name: String,
        email: String,
        password: String,
        deviceId: String,
        country: String,
        referralCode: String,
        fcmToken : String
    ) {
        // Tied to the view lifecycle, so the request coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                loader?.show()
                val response = repository.signup(
                    name, email, password, deviceId, country, referralCode,fcmToken
                )
                // There are two failure levels: an HTTP error shows response.message(), and an
                // HTTP success with a null body or status false shows the body's message or a
                // fallback.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.status) {
                        Constant.user = body.data!!
                        onCompleted?.invoke(Action.DONE)
                        // The callback fires before the dismissal, and dismissAllowingStateLoss
                        // lets the sheet close even if its state was already saved.
                        dismissAllowingStateLoss()
                    } else {
                        requireContext().toast(body?.message ?: "Something went wrong")
                    }
                } else {
                    requireContext().toast(response.message())
                }
            } catch (e: Exception) {
                requireContext().toast(e.message ?: "Network error")
            } finally {
                // Runs for every outcome, including success after the dismissal has been
                // requested.
                binding.btnSignup.isEnabled = true
                loader?.dismiss()
            }
        }
    }
}
