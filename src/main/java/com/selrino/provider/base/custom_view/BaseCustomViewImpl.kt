/*
 * Base custom layout that acts as an MVP view. Attaching to a window creates the binding and
 * attaches the presenter; detaching dismisses any loading dialog, detaches the presenter and
 * clears the binding, so binding is non-null only while the view is attached. It shows one
 * reusable progress dialog and routes errors through WidgetUtil.
 */
package com.selrino.provider.base.custom_view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.selrino.provider.R
import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.ui.home.HomeCustomViewsCallback
import com.selrino.provider.utils.WidgetUtil

abstract class BaseCustomViewImpl<VB : ViewBinding, V : BaseView, T : BasePresenter<V>> :
    RelativeLayout, BaseView {

    /**
     * Created on the first showLoading and reused after that; hideLoading cancels it but keeps the
     * reference.
     */
    private var progressDialog: ProgressDialog? = null
    var binding: VB? = null
        private set

    var homeCallback: HomeCustomViewsCallback? = null

    var request: Request? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    abstract var presenter: T

    abstract fun onBindView(): VB?

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilt on every attach, because onDetachedFromWindow sets it to null.
        binding = onBindView()
        presenter.attachView(this as V)
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setRequestStatusCallback(
        callback: HomeCustomViewsCallback?
    ): BaseCustomViewImpl<VB, V, T> {
        this.homeCallback = callback
        return this
    }

    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {
    }

    override fun showLoading() {
        // The cast requires the view's context to be an AppCompatActivity; nothing is shown once
        // that activity is finishing.
        if ((context as AppCompatActivity).isFinishing) return
        if (progressDialog != null)
            progressDialog!!.show()
        else {
            // Built once with an empty title and message and not cancelable by the user, then
            // given a transparent window and a custom layout.
            progressDialog = ProgressDialog.show(context, "", "", false, false)
            progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog!!.setProgressDrawable(progressDialog!!.context.getDrawable(R.drawable.lay_custom_progressbar))
            progressDialog!!.setContentView(R.layout.layout_progress_dialog)
        }
        // Runs on every showLoading call, whether the dialog was just created or reused.
        WidgetUtil.showEnvironmentMsg(context)
    }

    override fun hideLoading() {
        // Uses the same activity cast and finishing guard as showLoading.
        if ((context as AppCompatActivity).isFinishing) return
        progressDialog?.cancel()
    }

    override fun showError(error: MorniError) {
        showMessage(binding?.root, error.message, "SNACKBAR")
    }

    override fun showMessage(view: View?, errorMsg: String?, viewType: String) {
        WidgetUtil.showMessage(context, view, errorMsg, viewType)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The presenter detaches before the binding is cleared, and a loading dialog still up goes
        // with the view.
        progressDialog?.dismiss()
        presenter.detachView()
        binding = null
    }
}
