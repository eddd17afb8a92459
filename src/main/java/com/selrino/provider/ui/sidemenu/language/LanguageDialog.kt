/*
 * Language picker dialog that forwards each radio selection to the caller's lambda and closes
 * itself on cancel or when the hosting activity is destroyed; dismissing drops the view binding so
 * later reads find null.
 */
package com.selrino.provider.ui.sidemenu.language

import android.app.Dialog
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selrino.provider.databinding.DialogLanguageBinding
import com.selrino.provider.utils.extensions.onClick

class LanguageDialog(context: AppCompatActivity, doOnChangeLanguage: (index: Int) -> Unit) : Dialog(context),
    LifecycleEventObserver {

    /**
     * Nullable so dismiss can release it; the init block only wires the views while it is still
     * set.
     */
    var binding: DialogLanguageBinding? = DialogLanguageBinding.inflate(layoutInflater)

    init {
        binding?.let {
            setContentView(it.root)
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            // Observing the activity lifecycle lets onStateChanged close the dialog at ON_DESTROY.
            context.lifecycle.addObserver(this)
            it.btnCancel.onClick {
                dismiss()
            }
            // the checked button's id is passed on as is
            it.rgLanguages.setOnCheckedChangeListener { _, checkedId ->
                doOnChangeLanguage.invoke(checkedId)
            }
        }
    }

    override fun dismiss() {
        binding = null
        super.dismiss()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun notifyLanguageSelected(doOnChangeLanguage: (index: Int) -> Unit, group: RadioGroup, checkedId: Int) =
            doOnChangeLanguage.invoke(checkedId)
    }
}
