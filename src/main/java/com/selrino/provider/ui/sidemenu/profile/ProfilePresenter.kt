/*
 * Presenter that reads the stored user and deletes the account through the repository, reporting
 * to whichever view is attached when each result arrives.
 */
package com.selrino.provider.ui.sidemenu.profile

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.deleteAccount.DeleteAccountResponse
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.UserUtil

class ProfilePresenter(private val repository: DataRepository) : BasePresenterImpl<ProfileContract.View>(), ProfileContract.Presenter {

    override fun getSavedUser() {
        // A null user, or no attached view, means onGetSavedUser is not called at all.
        UserUtil.getSavedUser { user: User? ->
            user?.let { it ->
                view?.let {
                    it.onGetSavedUser(user)
                }
            }
        }
    }

    override fun deleteAccount() {
        // Loading is shown before the request, and both callbacks hide it before passing on the
        // response or error; if the view is gone by then, the result is dropped.
        view?.showLoading()
        repository.deleteAccount(object : DataSource.DeleteAccountCallback {
            override fun onDeleteAccount(response: DeleteAccountResponse?) {
                view?.let {
                    it.hideLoading()
                    it.onDeleteAccount(response)
                }
            }

            override fun onFailure(error: MorniError) {
                view?.let {
                    it.hideLoading()
                    it.showError(error)
                }
            }

        })
    }

}
