/*
 * Keeps the attached fragment view in a public field until detachView clears it.
 */
package com.selrino.provider.base.presenter

import com.selrino.provider.base.contract.BaseFragmentPresenter
import com.selrino.provider.base.contract.BaseFragmentView

open class BaseFragmentPresenterImpl<V : BaseFragmentView> : BaseFragmentPresenter<V> {
    /**
     * Null before attach and after detach.
     */
    var view: V? = null
    override fun attachView(view: V) {
        this.view = view
    }
    override fun detachView() {
        this.view = null
    }
}
