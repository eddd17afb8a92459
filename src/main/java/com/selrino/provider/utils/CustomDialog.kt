/*
 * Shows a modal message dialog configured by a Builder. Constructing the dialog inflates its
 * layout, sizes the window, copies the builder's texts, icon and flags into the views, wires the
 * click handlers and displays itself at once. The Builder keeps one lazily created dialog, so its
 * first show() builds and displays it, and later show() or dismiss() calls reach that same
 * instance. The dialog watches the host activity's lifecycle and dismisses itself when the
 * activity is destroyed.
 */
package com.selrino.provider.utils

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrino.provider.databinding.DialogCustomBinding
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.setBoldFont
import com.selrino.provider.utils.extensions.setBoldTypeface
import com.selrino.provider.utils.extensions.show
import com.selrino.provider.utils.extensions.showText

/**
 * a Dialog that is used to display any message, (never show again) optional.
 *
 * use the [CustomDialog.Builder] to create it, when calling [CustomDialog.Builder.show]
 * the dialog will be visible with the given arguments, we may call [CustomDialog.Builder.dismiss]
 * will dismiss the dialog.
 *
 * it is better to use the same instance when calling [CustomDialog.Builder.dismiss]/[CustomDialog.Builder.show]
 *
 */
class CustomDialog(builder: Builder) : Dialog(builder.context!!), LifecycleEventObserver {

    /**
     * Nullable because dismiss() clears it; bindData and setClickListeners skip their work through
     * binding?.apply when it is null.
     */
    var binding: DialogCustomBinding? = null

    init {
        binding = DialogCustomBinding.inflate(layoutInflater)
        this.binding?.let { binding ->
            setContentView(binding.root)
            // Back presses and outside touches cannot close the dialog, so it closes only through
            // its own clicks, dismiss() or the activity being destroyed; isCancellable only
            // controls the close icon's visibility.
            setCancelable(false)
            window?.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // Replacing the window background with a transparent drawable leaves only the
                // inflated layout's own background visible around the content.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Binding and listeners are set before show() so the dialog first appears fully
            // configured.
            bindData(builder)
            setClickListeners(builder)
            show()
        }
    }

    private fun bindData(builder: Builder) = binding?.apply {
        builder.iconResId?.apply {
            // Ids of 0 or below are ignored, leaving whatever icon the layout already has.
            if (this > 0)
                ivIcon.setImageResource(this)
        }
        builder.firstText?.apply {
            tvFirstText.showText(this)
        }
        builder.secondText?.apply {
            tvSecondText.showText(this)
        }
        // The flags are Boolean?, so comparing with == true treats an unset null the same as
        // false.
        if (builder.isFirstTextBold == true) {
            tvFirstText.setBoldFont()
        }
        if (builder.isSecondTextBold == true) {
            tvSecondText.setBoldFont()
        }
        if (builder.neverShowAgain == true) {
            tvNeverShowAgain.show()
        }
        builder.btnText?.apply {
            btnAction.text = this
        }
        // isCancellable defaults to true, so the close icon appears unless setCancellable(false)
        // was called.
        ivDismiss.visibility = if (builder.isCancellable) View.VISIBLE else View.GONE
        this.btnAction.setBoldTypeface()
        // Registers this dialog with the activity's lifecycle so onStateChanged receives
        // ON_DESTROY.
        builder.context?.lifecycle?.addObserver(this@CustomDialog)
    }

    private fun setClickListeners(builder: Builder) = binding?.apply {
        val onDismissListener = builder.onDismissListener
        // Each handler runs its optional callback first and then closes the dialog through the
        // builder's cached instance.
        ivDismiss.onClick {
            onDismissListener?.invoke()
            builder.dismiss()
        }
        val onBtnClickListener = builder.onBtnClickListener
        btnAction.onClick {
            onBtnClickListener?.invoke()
            builder.dismiss()
        }
        val onNeverShowAgainClickListener = builder.onNeverShowAgainClickListener
        tvNeverShowAgain.onClick {
            onNeverShowAgainClickListener?.invoke()
            builder.dismiss()
        }
    }

    override fun dismiss() {
        // Dropping the binding releases the inflated views when the dialog closes.
        this.binding = null
        super.dismiss()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY)
            dismiss()
    }

    /**
     * Collects the dialog's settings; each with method stores one value and returns the same
     * builder through apply, so calls can be chained.
     */
    data class Builder(
        internal var context: AppCompatActivity? = null,
        internal var iconResId: Int? = null,
        internal var firstText: String? = null,
        internal var secondText: String? = null,
        internal var isFirstTextBold: Boolean? = null,
        internal var isSecondTextBold: Boolean? = null,
        internal var neverShowAgain: Boolean? = null,
        internal var isCancellable: Boolean = true,
        internal var btnText: String? = null,
        internal var onDismissListener: (() -> Unit)? = null,
        internal var onBtnClickListener: (() -> Unit)? = null,
        internal var onNeverShowAgainClickListener: (() -> Unit)? = null
    ) {
        /**
         * Built on first access by show() or dismiss(); context must be set by then, because the
         * constructor's !! throws on a null context.
         */
        private val customDialog by lazy { CustomDialog(this) }

        fun withContext(context: AppCompatActivity) = apply {
            this.context = context
        }

        fun withIconResId(resId: Int) = apply {
            this.iconResId = resId
        }

        fun withFirstText(text: String?) = apply {
            this.firstText = text
        }

        fun withSecondText(text: String?) = apply {
            this.secondText = text
        }

        fun withFirstTextBold(isBold: Boolean) = apply {
            this.isFirstTextBold = isBold
        }

        fun withSecondTextBold(isBold: Boolean) = apply {
            this.isSecondTextBold = isBold
        }

        fun withNeverShowAgain(value: Boolean) = apply {
            this.neverShowAgain = value
        }

        fun withNeverShowAgainListener(action: (() -> Unit)?) = apply {
            this.onNeverShowAgainClickListener = action
        }

        fun withButtonText(text: String?) = apply {
            this.btnText = text
        }

        fun withButtonListener(action: (() -> Unit)?) = apply {
            this.onBtnClickListener = action
        }

        fun withDismissListener(action: (() -> Unit)?) = apply {
            this.onDismissListener = action
        }

        fun setCancellable(cancellable: Boolean) = apply {
            this.isCancellable = cancellable
        }

        /**
         * Returns the cached dialog; the dialog is displayed by its own constructor, not by this
         * call.
         */
        fun show(): CustomDialog = customDialog

        fun dismiss() = customDialog.dismiss()

    }
}
