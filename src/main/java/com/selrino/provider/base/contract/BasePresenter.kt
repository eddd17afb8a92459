/*
 * Contract for a presenter bound to a BaseView: attach a view, then detach it.
 */
package com.selrino.provider.base.contract

interface BasePresenter<V: BaseView> {
    fun attachView(view: V)
    fun detachView()
}
