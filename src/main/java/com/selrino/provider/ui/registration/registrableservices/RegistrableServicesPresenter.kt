/*
 * Loads registrable services from the repository for the view. It turns the user's selection into
 * a list of ids, or shows an error when nothing is selected.
 */
package com.selrino.provider.ui.registration.registrableservices

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.registration.RegistrableService
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.LogsUtil

class RegistrableServicesPresenter(
    private val mRepository: DataRepository
) : BasePresenterImpl<RegistrableServicesContract.View>(),
    RegistrableServicesContract.Presenter {

    override fun getRegistrableServices() {
        view?.showLoading()
        mRepository.getRegistrableServices(object : DataSource.GetRegistrableServicesCallback {
            override fun onRegistrableServices(servicesList: List<RegistrableService>?) {
                view?.hideLoading()
                view?.onGetRegistrableServices(servicesList)
            }

            override fun onFailure(error: MorniError) {
                view?.hideLoading()
                view?.showError(error)
            }
        })
    }

    /**
     * An empty selection reports msg_select_service through showError. Otherwise the ids are sent
     * on, with a null id becoming -1, so selected services with ids 4 and null give [4, -1].
     */
    override fun checkServicesSelection(services: List<RegistrableService>) {
        // A null element or a null isSelected counts as unselected.
        val selectedServices = services.filter { it?.isSelected ?: false }
        if (selectedServices.isNullOrEmpty())
            view?.showError(
                MorniError(
                    message = view?.getContext()?.getString(R.string.msg_select_service)
                )
            )
        else
            view?.onValidSelection(servicesIds = selectedServices.map { it?.id ?: -1 })
        // Logs the selection whether or not it passed.
        LogsUtil.printErrorLog("RegistrableServices:", selectedServices.toString())
    }


}
