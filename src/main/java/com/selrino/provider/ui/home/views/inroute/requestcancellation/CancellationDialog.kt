/*
 * Shows a cancellation-reason dialog over an activity and hands the filled CancellationRequest to
 * the caller's callback. Each reason radio button writes a fixed key into one lazily created
 * request. Send copies the details text into that request and invokes the callback, and Cancel
 * dismisses. The dialog registers itself on the activity lifecycle, so the activity's destruction
 * dismisses it, and dismissing drops the binding.
 */
package com.selrino.provider.ui.home.views.inroute.requestcancellation

import android.app.Dialog
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrino.provider.data.model.request.CancellationRequest
import com.selrino.provider.databinding.DialogRequestCancellationBinding
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.text

class CancellationDialog(
    context: AppCompatActivity,
    doOnCancelCallback: (request: CancellationRequest) -> Unit
): Dialog(context),
    LifecycleEventObserver {

    /**
     * Nullable so dismiss can release it; after dismiss, showErrorMessage passes a null root.
     */
    var binding: DialogRequestCancellationBinding? = DialogRequestCancellationBinding.inflate(layoutInflater)

    /**
     * Built once and reused, so a second Send carries the key from the last reason tapped.
     */
    private val request: CancellationRequest by lazy {
        CancellationRequest()
    }

    init {
        binding?.apply {
            setContentView(root)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            context.lifecycle.addObserver(this@CancellationDialog)

            rbNotResponding.onClick {
                request.key = "client_not_responding"
            }

            rbTooFar.onClick {
                request.key = "client_too_far"
            }

            rbMechanicalIssue.onClick {
                request.key = "mechanical_issue"
            }

            rbNoAccidentReport.onClick {
                request.key = "no_accident_report"
            }

            rbOther.onClick {
                request.key = "others"
            }

            btnCancel.onClick {
                dismiss()
            }

            // Send leaves the dialog open; it closes only when something calls dismiss.
            btnSend.onClick {
                request.description = edtDetails.text()
                doOnCancelCallback.invoke(request)
            }
        }
    }

    override fun dismiss() {
        binding = null
        super.dismiss()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event other than ON_DESTROY is ignored.
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                dismiss()
            }
            else -> {

            }
        }
    }

    fun showErrorMessage(msg: String?) {
        WidgetUtil.showMessage(context, binding?.root, msg, "SNACKBAR")
    }
}
