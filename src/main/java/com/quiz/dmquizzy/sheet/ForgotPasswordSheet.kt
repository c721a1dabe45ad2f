/*
 * Full-screen sheet that collects an email, checks that it is non-empty and matches the platform
 * email pattern, then sends it to the repository's forgot call in a coroutine tied to the view
 * lifecycle. The reset button is disabled before the request and re-enabled in the finally block,
 * which keeps repeated taps from starting overlapping requests. A successful body with status true
 * dismisses the sheet and reports DONE through onCompleted, while the back link dismisses it and
 * reports LOGIN.
 */
package com.quiz.dmquizzy.sheet

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetForgotPasswordBinding
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.Action
import kotlinx.coroutines.launch

class ForgotPasswordSheet : FullScreenBottomSheet() {

    private var _binding: SheetForgotPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which clears _binding.
     */
    private val binding get() = _binding!!

    private var loader: Loading? = null
    private val repository = ApiRepository()

    var onCompleted: ((Action) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader is built per view, so it is recreated with each new view and dropped in
        // onDestroyView.
        loader = Loading(requireContext())

        binding.btnReset.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()

            if (email.isEmpty()) {
                requireContext().toast("Please fill all fields"); return@setOnClickListener
            }

            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                requireContext().toast("Invalid email address"); return@setOnClickListener
            }

            binding.btnReset.isEnabled = false
            forgot(email)
        }

        binding.txtBackLogin.setOnClickListener {
            dismiss()
            onCompleted?.invoke(Action.LOGIN)
        }
    }

    override fun onDestroyView() {
        loader = null
        _binding = null
        super.onDestroyView()
    }

    /* --------------------------- FORGOT PASSWORD API --------------------------- */

    private fun forgot(email: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                loader?.show()

                val response = repository.forgot(email)

                if (response.isSuccessful) {
                    val body = response.body()

                    if (body != null && body.status) {
                        // The state-loss variant lets dismissal run even if the fragment state was
                        // already saved while the request was pending.
                        dismissAllowingStateLoss()
                        requireContext().toast(body.message)
                        onCompleted?.invoke(Action.DONE)
                    } else {
                        requireContext().toast(body?.message ?: "Something went wrong")
                    }
                } else {
                    // On an HTTP error only the response's status message is shown; the error body
                    // is not read.
                    requireContext().toast(response.message())
                }
            } catch (e: Exception) {
                requireContext().toast(e.message ?: "Network error")
            } finally {
                binding.btnReset.isEnabled = true
                loader?.dismiss()
            }
        }
    }
}
