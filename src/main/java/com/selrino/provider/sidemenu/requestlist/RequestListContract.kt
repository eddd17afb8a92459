/*
 * Pairs a list screen with a presenter that loads requests one page at a time, and the results,
 * possibly null, come back through onGetRequests.
 */
package com.selrino.provider.sidemenu.requestlist

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface RequestListContract {

    interface View : BaseView {
        fun onGetRequests(requests: List<Request>?)
    }

    interface Presenter : BasePresenter<View> {
        fun getRequests(page: Int)
    }

}
