/*
 * Signs a user in from a full-screen sheet. The login button trims and checks the email and
 * password, then login sends them through ApiRepository while a non-cancelable Loading dialog
 * shows. A reply with a true status stores its data in Constant.user, reports Action.DONE and
 * closes the sheet; any other result shows a toast. The signup and forgot links close the sheet
 * and report their own action.
 */
package com.quiz.dmquizzy.sheet

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetLoginBinding
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.Action
import kotlinx.coroutines.launch

class LoginBottomSheet : FullScreenBottomSheet() {

    private var _binding: SheetLoginBinding? = null
    private val binding get() = _binding!!

    private val repository = ApiRepository()

    private var loader: Loading? = null

    /**
     * Called with SIGNUP, FORGOT or DONE, and never on a failed login.
     */
    var onCompleted: ((Action) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loader = Loading(requireContext())

        binding.btnLogin.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            // Blank fields are checked before the email format, so an empty email gets the
            // fill-fields toast, not the invalid-address one.
            if (email.isEmpty() || password.isEmpty()) {
                requireContext().toast("Please fill all fields")
                return@setOnClickListener
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                requireContext().toast("Please enter a valid email address")
                return@setOnClickListener
            }

            // Disabled until the finally block, so taps during a request do not start a second
            // one.
            binding.btnLogin.isEnabled = false
            login(email, password)
        }

        binding.txtSignup.setOnClickListener {
            dismiss()
            onCompleted?.invoke(Action.SIGNUP)
        }

        binding.txtForgot.setOnClickListener {
            dismiss()
            onCompleted?.invoke(Action.FORGOT)
        }
    }

    override fun onDestroyView() {
        loader = null
        _binding = null
        super.onDestroyView()
    }

    private fun login(email: String, password: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                loader?.show()
                val response = repository.login(email, password)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.status) {
                        Constant.user = body.data
                        onCompleted?.invoke(Action.DONE)
                        // Allows the dismissal even if the host has already saved its state by the
                        // time the reply arrives.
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
                // Runs on success, on failure and on exception, so the button is re-enabled and
                // the loader is hidden in every case.
                binding.btnLogin.isEnabled = true
                loader?.dismiss()
            }
        }
    }
}
