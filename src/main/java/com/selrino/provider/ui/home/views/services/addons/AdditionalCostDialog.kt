/*
 * Collects an optional extra cost and a supporting photo, checks that the two go together, and
 * returns them through costCallback. Taking the photo is handed to the uploadPhoto callback; the
 * host then pushes the chosen image path back through updateAdditionalCostImage, and the send
 * check reads that stored path. The dialog watches the host activity's lifecycle and drops its
 * binding when the activity is destroyed.
 */
package com.selrino.provider.ui.home.views.services.addons

import android.app.Dialog
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.selrino.provider.R
import com.selrino.provider.databinding.ViewAddonsAdditionalCostBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.setCurrentLocalizedCurrency

class AdditionalCostDialog(
    context: AppCompatActivity,
    costCallback: (cost: String?, costImageUriPath: String?) -> Unit,
    uploadPhoto: () -> Unit
) : Dialog(context), LifecycleEventObserver {

    var binding: ViewAddonsAdditionalCostBinding? =
        ViewAddonsAdditionalCostBinding.inflate(layoutInflater)

    /**
     * Set only by updateAdditionalCostImage. Stays null until the host reports an image, and the
     * send check requires it whenever a positive cost is entered.
     */
    private var costImageUriPath: String? = null

    init {
        binding?.let {
            setContentView(it.root)
            window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            // --- Lifecycle state observer ---
            context.lifecycle.addObserver(this)

            // Update views initial data
            it.tvCurrency.setCurrentLocalizedCurrency()

            // Handle clicks
            it.imgAdditionalCost.onClick {
                // Clears any earlier error before the photo is requested, because a new image may
                // resolve it.
                ActivityUtil.hideKeyboard(context, it.imgAdditionalCost)
                it.tvAdditionalCostError.text = ""
                uploadPhoto()
            }

            it.btnHide.onClick { cancel() }

            it.btnSendCost.onClick {
                val cost = it.edtCost.text.toString().toDoubleOrNull()
                // Text that does not parse counts as 0.0. For example, "50" with no photo shows
                // the photo error, "0" or "abc" with a photo shows the number message, and an
                // empty field with no photo falls through to the callback.
                if ((cost ?: 0.0) > 0.0 && costImageUriPath == null) {
                    it.tvAdditionalCostError.setText(R.string.required_photo_field)
                } else if (costImageUriPath != null && (cost ?: 0.0) <= 0.0) {
                    showErrorMessage(context.getString(R.string.msg_enter_valid_num))
                } else {
                    // Passes the raw field text, not the parsed number, so the callback receives
                    // values such as "" or "50".
                    costCallback(it.edtCost.text.toString(), costImageUriPath)
                }
            }
            // Skip reports no cost and no photo, whatever was entered.
            it.btnSkip.onClick { costCallback(null, null) }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Cleared before dismissing, so later image updates or error messages find no binding
            // and skip the views. A dialog only hidden keeps it for when it is shown again.
            binding = null
            dismiss()
        }
    }

    /**
     * Logs the event on every call, even when the path is null. The path is stored before the
     * views are touched, so it is kept even after the binding has been cleared.
     */
    fun updateAdditionalCostImage(costImageUriPath: String?) {
        LogsUtil.logEvent(AdjustEventType.REQUEST_UPLOAD_ADDITIONAL_COST)
        this.costImageUriPath = costImageUriPath
        binding?.let {
            it.tvAdditionalCostError.text = ""
            Glide.with(context).load(costImageUriPath).into(it.imgAdditionalCost)
        }
    }

    fun showErrorMessage(msg: String?) {
        // The root is null once the activity is destroyed.
        WidgetUtil.showMessage(context, binding?.root, msg, "SNACKBAR")
    }
}
