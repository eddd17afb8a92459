/*
 * Defines the wallet screen's MVP contract. The view receives the fetched user and whether to show
 * the new-balance popup, and the presenter fetches it on request.
 */
package com.selrino.provider.ui.sidemenu.wallet

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.user.User

interface WalletContract {

    interface View : BaseView {
        fun onGetUserInfo(user: User?, displayBalancePopUp: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getUser(displayBalancePopUp: Boolean)
    }

}
