/*
 * Contract for a fragment presenter: attach a view, then later release it.
 */
package com.selrino.provider.base.contract

interface BaseFragmentPresenter<V : BaseFragmentView> {
    fun attachView(view: V)
    fun detachView()
}
