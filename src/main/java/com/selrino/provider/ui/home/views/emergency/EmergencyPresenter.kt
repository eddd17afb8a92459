/*
 * Fetches emergency reasons and submits the chosen one through the repository, passing each
 * outcome to the view. Both calls show loading first, and each callback hides it and then delivers
 * either the data or the error, only while a view is attached.
 */
package com.selrino.provider.ui.home.views.emergency

import com.selrino.provider.base.presenter.BaseFragmentPresenterImpl
import com.selrino.provider.data.model.emergency.EmergencyModel
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.EmergencyRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class EmergencyPresenter(private val repository: DataRepository) : BaseFragmentPresenterImpl<EmergencyContract.View>(), EmergencyContract.Presenter {
    override fun loadEmergencies() {
        view?.showLoading()
        repository.getEmergencies(object : DataSource.GetEmergencyCallback {
            override fun onGetEmergencies(emergencies: List<EmergencyModel>?) {
                // view is null once the view is gone. The result is then dropped, and
                // hideLoading is skipped as well.
                view?.apply {
                    hideLoading()
                    onGetEmergencies(emergencies)
                }
            }

            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    showError(error)
                }
            }
        })
    }

    /**
     * The reason ID goes in an EmergencyRequest body, while the request ID is passed on
     * separately; both may be null, as no check is made here.
     */
    override fun submitEmergencyRequest(requestId: String?, emergencyId: String?) {
        view?.showLoading()
        repository.submitEmergencyRequest(requestId, EmergencyRequest(emergencyId), object: DataSource.SubmitEmergencyRequestCallback {
            override fun onFailure(error: MorniError) {
                view?.apply {
                    hideLoading()
                    showError(error)
                }
            }

            // Success carries no data; the view only gets a signal, which the sheet turns into a
            // toast and dismissal.
            override fun onSubmitEmergencyRequest() {
                view?.apply {
                    hideLoading()
                    onGetSubmitEmergencyResponse()
                }
            }

        })
    }
}
