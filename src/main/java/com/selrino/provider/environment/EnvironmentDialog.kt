/*
 * Shows a dialog that cannot be cancelled, where the user types a server URL and a socket URL that
 * are handed back as a custom EnvironmentModel. The Builder holds the activity and callbacks and
 * creates the dialog lazily. Building the dialog inflates, binds and shows it at once. The dialog
 * watches the activity's lifecycle so that it closes itself on destroy, and closing it drops the
 * binding.
 */
package com.selrino.provider.environment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrino.provider.databinding.DialogEnvironmentBinding
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.text

/**
 * Call withContext before the dialog is built, or the !! throws.
 */
class EnvironmentDialog(private val builder: Builder) : Dialog(builder.context!!), LifecycleEventObserver {

    private var binding: DialogEnvironmentBinding? = DialogEnvironmentBinding.inflate(layoutInflater)

    init {
        binding?.let { bindingItem ->
            setContentView(bindingItem.root)
            setCancelable(false)
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            bindData(builder)
            show()
        }
    }

    private fun bindData(builder: Builder) = binding?.apply {
        ivDismiss.onClick { onBackPressed() }
        btnOk.onClick {
            // The type is always "custom", and a null field text becomes an empty string.
            builder.doOnFinishSettingUrls?.invoke(
                EnvironmentModel(
                    "custom",
                    edtServerUrl.text() ?: "",
                    edtSocketUrl.text() ?: ""
                )
            )
            builder.dismiss()
        }
        // Registering here lets onStateChanged close the dialog when the activity is destroyed.
        builder.context?.lifecycle?.addObserver(this@EnvironmentDialog)
    }

    override fun dismiss() {
        binding = null
        super.dismiss()
    }

    /**
     * Both the back key and the dismiss icon lead here, so doOnDismissClick runs after either one.
     */
    override fun onBackPressed() {
        dismiss()
        builder.doOnDismissClick?.invoke()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    data class Builder(
        var context: AppCompatActivity? = null,
        var doOnFinishSettingUrls: ((EnvironmentModel) -> Unit)? = null,
        var doOnDismissClick: (() -> Unit)? = null
    ) {

        /**
         * The first call to show or dismiss builds the dialog, and its init shows it.
         */
        private val dialog: EnvironmentDialog by lazy { EnvironmentDialog(this) }

        fun dismiss() = dialog.dismiss()

        fun show() = dialog

        fun withButtonListener(action: ((EnvironmentModel) -> Unit)?) = apply { doOnFinishSettingUrls = action }

        fun withContext(context: AppCompatActivity) = apply { this.context = context }

        fun withDismissListener(action: (() -> Unit)? = null) = apply { doOnDismissClick = action }

    }

}
