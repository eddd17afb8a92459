/*
 * A full-width, wrap-height dialog that either opens the wallet screen or closes. The binding is
 * inflated and wired once in init and released on detach. setCancelable(false) stops the dialog
 * from being cancelled, but onBackPressed is overridden to dismiss it, so the back key still
 * closes it.
 */
package com.selrino.provider.ui.sidemenu.wallet.payment

import android.app.Dialog
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.selrino.provider.databinding.DialogPaymentBinding
import com.selrino.provider.ui.sidemenu.wallet.WalletActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.onClick

class PaymentDialog(context: AppCompatActivity) : Dialog(context) {

    var binding: DialogPaymentBinding? = null

    init {
        binding = DialogPaymentBinding.inflate(layoutInflater)

        binding?.let {
            setContentView(it.root)

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCancelable(false)

            it.ivDismiss.onClick {
                dismiss()
            }

            it.btnOpenWallet.onClick {
                // Starts WalletActivity from the host activity before closing.
                ActivityUtil.goToActivity(context, WalletActivity::class.java, null)
                dismiss()
            }
        }
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared after detach, so any later access must handle a null binding.
        binding = null
    }
}
