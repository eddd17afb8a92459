/*
 * Relays a repository lookup of one request to the attached view, sending a result to the view's
 * onGetRequestById and a failure to its showError.
 */
package com.selrino.provider.ui.home.views.services.pickanddrop.inserviceview

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class PickAndDropInServicePresenter(private val repository: DataRepository) :
    BasePresenterImpl<PickAndDropInServiceContract.View>(), PickAndDropInServiceContract.Presenter {

    override fun getRequestById(requestId: String?) {
        repository.getRequestById(requestId, object : DataSource.GetRequestByIdCallback{
            override fun onFailure(error: MorniError) {
                // Because view is nullable, a result that arrives while no view is attached is
                // dropped without an error.
                view?.showError(error)
            }

            override fun onGetRequestById(request: Request?) {
                view?.onGetRequestById(request)
            }

        })
    }

}
