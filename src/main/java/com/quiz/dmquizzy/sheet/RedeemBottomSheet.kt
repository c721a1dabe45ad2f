/*
 * Lets the user turn part of their coin balance into a rupee withdrawal paid to a UPI ID. The
 * rupee value comes from the exchange setting in Constant, both for the live preview and for the
 * amount sent to the server. Submit runs a chain of checks before requestRedeem calls
 * ApiRepository.withdrawRequest, and only a success status invokes onCompleted and closes the
 * sheet.
 */
package com.quiz.dmquizzy.sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.quiz.dmquizzy.Constant
import com.quiz.dmquizzy.api.ApiRepository
import com.quiz.dmquizzy.common.extention.toast
import com.quiz.dmquizzy.databinding.SheetRedeemBinding
import com.quiz.dmquizzy.dialog.Loading
import com.quiz.dmquizzy.model.User
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

class RedeemBottomSheet(
    private val user: User,
    private val onCompleted: (Int) -> Unit
) : FullScreenBottomSheet() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window.
     */
    private var _binding: SheetRedeemBinding? = null
    private val binding get() = _binding!!
    private var loader: Loading? = null
    private val repository = ApiRepository()

    // ✅ Safely get exchange rate
    private val exchangeRate: BigDecimal
        get() = Constant.setting?.setting?.exchange
            ?.toBigDecimalOrNull()
            ?.takeIf { it > BigDecimal.ZERO }
            ?: BigDecimal.ZERO  // If invalid or zero, default to 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SheetRedeemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = Loading(requireContext())

        // The balance line is rounded with setScale(2, HALF_UP): a rate of 0.1 and 250 coins gives
        // 25.0, shown as ₹25.00.
        binding.tvCoin.text = "${user.coin} coins"
        binding.tvRupees.text =
            "Equals ₹${coinsToRupees(user.coin).setScale(2, RoundingMode.HALF_UP)}"

        // Recomputes the rupee field on every keystroke; empty or non-numeric text counts as 0
        // coins, so the field shows zero. This preview is not rounded.
        binding.etCoin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val coins = s.toString().toIntOrNull() ?: 0
                binding.etRupee.setText(coinsToRupees(coins).toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // ✅ Setup exchange rate info (with safe handling)
        binding.tvExchange.text =
            "1 Coin = ₹${Constant.setting?.setting?.exchange} Indian Rupee"

        binding.btnSubmit.setOnClickListener {
            // Empty, non-numeric or out-of-Int-range text makes toIntOrNull return null, and the
            // click is ignored without a toast.
            val coins = binding.etCoin.text.toString().toIntOrNull() ?: return@setOnClickListener
            val rupees = coinsToRupees(coins)
            val upiId = binding.etUpi.text.toString()

            // The first failing check shows its toast and stops, so 0 coins reports "Enter Coins"
            // even if the UPI ID is also empty.
            when {
                coins <= 0 -> {
                    requireContext().toast("Enter Coins")
                    return@setOnClickListener
                }

                user.coin < coins -> {
                    requireContext().toast("Not enough coins")
                    return@setOnClickListener
                }

                // A missing minimum setting falls back to 0, leaving only the positive-coin check.
                coins < (Constant.setting?.setting?.min_withdraw_coin?.toInt() ?: 0) -> {
                    requireContext().toast("Minimum ${Constant.setting?.setting?.min_withdraw_coin} coins required")
                    return@setOnClickListener
                }

                upiId.isBlank() -> {
                    requireContext().toast("Enter UPI ID")
                    return@setOnClickListener
                }

                !isValidUpi(upiId) -> {
                    requireContext().toast("Invalid UPI ID")
                    return@setOnClickListener
                }

                // exchangeRate is ZERO when the setting is missing, unparsable or not positive;
                // this blocks a request for ₹0.
                exchangeRate.compareTo(BigDecimal.ZERO) == 0 -> {
                    requireContext().toast("Exchange rate not configured")
                    return@setOnClickListener
                }

                else -> {
                    requestRedeem(coins, rupees.toString(), upiId)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sends the rupee amount as BigDecimal text and the UPI ID as the method, in the view's
     * lifecycle scope; finally dismisses the loader on every outcome.
     */
    private fun requestRedeem(coin: Int, amount: String, method: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            loader?.show()
            try {
                val response = repository.withdrawRequest(user.id.toInt(), coin, amount, method)
                if (response.isSuccessful) {
                    val body = response.body()
                    // HTTP success is not enough: the body must also report status true before
                    // onCompleted gets the coin count.
                    if (body != null && body.status) {
                        requireContext().toast(body.message)
                        onCompleted(coin)
                        dismissAllowingStateLoss()
                    } else {
                        requireContext().toast(body?.message ?: "Something went wrong")
                    }
                } else {
                    requireContext().toast(response.message())
                }
            } catch (e: Exception) {
                requireContext().toast(e.message ?: "Network Error")
            } finally {
                loader?.dismiss()
            }
        }
    }

    /**
     * Multiplies coins by the rate, e.g. 250 × 0.1 = 25.0, keeping the rate's scale without
     * rounding; with no usable rate it returns ZERO.
     */
    private fun coinsToRupees(coins: Int): BigDecimal {
        return if (exchangeRate > BigDecimal.ZERO) {
            BigDecimal.valueOf(coins.toLong()).multiply(exchangeRate)
        } else {
            BigDecimal.ZERO
        }
    }

    /**
     * Accepts two or more letters, digits, dots, hyphens or underscores, then @, then two or more
     * letters only.
     */
    private fun isValidUpi(upi: String): Boolean {
        val regex = Regex("^[a-zA-Z0-9.\\-_]{2,}@[a-zA-Z]{2,}$")
        return regex.matches(upi)
    }

    override fun onDestroyView() {
        loader = null
        _binding = null
        super.onDestroyView()
    }
}
