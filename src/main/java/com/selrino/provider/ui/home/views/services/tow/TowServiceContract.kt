/*
 * Pairs each tow-screen presenter call taking a request id with the view callback that answers it;
 * on failure the presenter reports the error instead.
 */
package com.selrino.provider.ui.home.views.services.tow

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request

interface TowServiceContract {
    interface Presenter : BasePresenter<View> {
        fun getRequestById(requestId: String?)
        fun startMeter(requestId: String?)
        fun getMeterStartingTime(requestId: String?)
        fun getFinalRequiredPhotos(requestId: String?)
    }

    interface View : BaseView {
        fun onGetRequestById(request: Request?)
        /**
         * Carries no data; the view asks for the start time separately.
         */
        fun onStartMeter()
        fun onGetMeterStartingTime(meterStartTime: String?)
        fun onGetFinalRequiredPhotos(request: Request?)
    }
}
