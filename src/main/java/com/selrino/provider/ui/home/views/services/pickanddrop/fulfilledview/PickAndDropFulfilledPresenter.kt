/*
 * Loads a request through the repository and checks a typed extra cost, sending each result back
 * to the view only while one is attached.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop.fulfilledview

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.extensions.isNull

class PickAndDropFulfilledPresenter(
    private val repository: DataRepository
) : BasePresenterImpl<PickAndDropFulfilledContract.View>(),
    PickAndDropFulfilledContract.Presenter {

    /**
     * Both success and failure go through the nullable view, so a result that arrives after the
     * view is gone is dropped.
     */
    override fun getRequestById(requestId: String?) {
        repository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback {
            override fun onGetRequestById(request: Request?) {
                view?.onGetRequestById(request)
            }

            override fun onFailure(error: MorniError) {
                view?.showError(error)
            }

        })
    }

    override fun validateAmount(additionalCost: String) {
        val sum = additionalCost.toDoubleOrNull()
        if (sum.isNull()) {
            view?.onInvalidAmount(R.string.msg_enter_valid_num)

        } else {
            view?.onValidAmount(sum)
        }
    }
}
