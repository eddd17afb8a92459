/*
 * Base bottom sheet that ties a view binding and an MVP presenter to the fragment lifecycle.
 * onCreate applies the sheet style and attaches the presenter. onCreateView stores the binding,
 * onViewCreated runs setup and then click wiring, and onDestroy drops the binding and detaches the
 * presenter. Errors and messages go through WidgetUtil against the binding's root.
 */
package com.selrino.provider.base.bottomSheet

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrino.provider.R
import com.selrino.provider.base.contract.BaseFragmentPresenter
import com.selrino.provider.base.contract.BaseFragmentView
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.utils.WidgetUtil

abstract class BaseBottomSheetImpl<VB : ViewBinding, V : BaseFragmentView, P : BaseFragmentPresenter<V>> : BottomSheetDialogFragment(), BaseFragmentView {
    private var progressDialog: ProgressDialog? = null

    var binding: VB? = null
        private set

    /**
     * Must already be usable in onCreate, because attachView is called on it there.
     */
    abstract var presenter: P
    abstract fun onBindView(): VB?

    abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VB


    abstract fun setOnClickListeners(): VB?

    abstract fun setUpViews(): VB?

    override fun hideLoading() {
        if (!isAdded) return
        progressDialog?.cancel()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * @STYLE_NO_TITLE style is helpful if one need to hide title from its custom un-styled dialog
         * and STYLE_NO_FRAME is helpful also for dialog which has no border or sharp cropped edges
         **/
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogStyle)
        // The cast assumes the subclass also implements V; the presenter keeps a reference to this
        // fragment until onDestroy detaches it.
        presenter.attachView(this as V)
    }



    @CallSuper
    override fun onDestroy() {
        // From here on, showError passes a null view to WidgetUtil.
        binding = null
        presenter.detachView()
        super.onDestroy()
    }

    override fun showError(error: MorniError) {
        showMessage(binding?.root, error.message, "SNACKBAR")
    }

    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {
    }

    override fun showMessage(view: View?, errorMsg: String?, viewType: String) {
        WidgetUtil.showMessage(context, view, errorMsg, viewType)
    }

    /**
     * The stored binding is whatever onBindView returns; getBinding runs only when that result is
     * non-null, and a null binding means no view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = onBindView()?.apply {
            getBinding(inflater, container)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before their click listeners are attached.
        setUpViews()
        setOnClickListeners()
    }
}
