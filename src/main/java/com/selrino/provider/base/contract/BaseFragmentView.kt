/*
 * Callbacks a presenter uses to drive a fragment-side view; only showLoading has a default body,
 * which does nothing, and the context may be null.
 */
package com.selrino.provider.base.contract

import android.content.Context
import android.view.View
import com.selrino.provider.data.model.error.MorniError

interface BaseFragmentView {
    fun showInvalidInputMsg(fieldName: String?, msg: String?)
    fun showLoading() {}
    fun showError(error: MorniError)
    fun showMessage(view: View?, errorMsg: String?, viewType: String)
    fun hideLoading()
    fun getContext(): Context?
}
