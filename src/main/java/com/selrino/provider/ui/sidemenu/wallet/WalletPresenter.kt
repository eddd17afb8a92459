/*
 * Loads the current user from the repository for the wallet screen. getUser shows loading first.
 * When either callback arrives, it hides loading and then either passes on the user or shows the
 * error. The view is looked up when the callback runs, so a view that is gone by then receives
 * nothing.
 */
package com.selrino.provider.ui.sidemenu.wallet

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource

class WalletPresenter(private val mRepository: DataRepository) : BasePresenterImpl<WalletContract.View>(),
    WalletContract.Presenter {

    override fun getUser(displayBalancePopUp: Boolean) {
        view?.showLoading()
        mRepository.getUser(object : DataSource.GetUserCallback{
            override fun onGetUser(user: User?) {
                view?.apply {
                    hideLoading()
                    // The popup flag is passed back unchanged, which tells the activity whether
                    // this fetch came after a payment.
                    onGetUserInfo(user, displayBalancePopUp)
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

}
