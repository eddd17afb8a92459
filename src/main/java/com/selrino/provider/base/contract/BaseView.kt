/*
 * Callbacks a presenter uses to drive a view; unlike BaseFragmentView, showLoading must be
 * implemented and getContext returns a non-null Context.
 */
package com.selrino.provider.base.contract

import android.content.Context
import android.view.View
import com.selrino.provider.data.model.error.MorniError

interface BaseView {
    fun showInvalidInputMsg(fieldName: String?, msg: String?)
    fun showLoading()
    fun showError(error: MorniError)
    fun showMessage(view: View?, errorMsg: String?, viewType: String)
    fun hideLoading()
    fun getContext(): Context
}
