package com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview.additionalcost

import android.app.Dialog
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrino.provider.databinding.ActivityPickDropAdditionalCostBinding
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.setCurrentLocalizedCurrency

/**
 * Dialog that collects an additional cost and hands it to costCallback as raw text. It closes
 * itself when the host activity is destroyed.
 */
class PickAndDropAdditionalCostDialog(context: AppCompatActivity, costCallback: (cost:String)->Unit) :
    Dialog(context),
    LifecycleEventObserver {

    var binding: ActivityPickDropAdditionalCostBinding? = null

    init {

        val binding = ActivityPickDropAdditionalCostBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.tvCurrency.setCurrentLocalizedCurrency()

        // Observing the host lifecycle lets ON_DESTROY dismiss the dialog, so its window never
        // outlives the activity.
        context.lifecycle.addObserver(this)


        // Text is passed unvalidated and may be empty.
        binding.btnSendCost.onClick { costCallback.invoke(binding.edtCost.text.toString()) }

        // Skipping reports "0.0", not an empty string.
        binding.btnSkip.onClick { costCallback.invoke("0.0") }

        // Hide goes through back handling and never calls costCallback.
        binding.btnHide.onClick {
            this.onBackPressed()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Cleared before dismissing. Afterwards, showErrorMessage passes a null root; a dialog
            // only hidden keeps it for when it is shown again.
            binding = null
            this@PickAndDropAdditionalCostDialog.dismiss()
        }
    }

    fun showErrorMessage(msg: String?) {
        WidgetUtil.showMessage(context, binding?.root, msg, "SNACKBAR")
    }

}
