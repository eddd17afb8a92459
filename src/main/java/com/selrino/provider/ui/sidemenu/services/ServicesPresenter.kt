/*
 * Reads the saved user through UserUtil and passes that user's services to the attached view.
 */
package com.selrino.provider.ui.sidemenu.services

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.utils.UserUtil

class ServicesPresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<ServicesContract.View>(), ServicesContract.Presenter {

    override fun getServicesList() {
        // If the callback gives a null user, or no view is attached, nothing is sent and the
        // screen keeps its current state.
        UserUtil.getSavedUser { user ->
            user?.also {
                view?.onGetServices(it.services)
            }
        }
    }
}
