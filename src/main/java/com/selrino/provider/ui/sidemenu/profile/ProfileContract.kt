/*
 * Declares the calls between the profile screen and its presenter: two requests one way and two
 * results back.
 */
package com.selrino.provider.ui.sidemenu.profile

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.deleteAccount.DeleteAccountResponse
import com.selrino.provider.data.model.user.User

interface ProfileContract {

    interface Presenter : BasePresenter<View> {
        fun getSavedUser()
        fun deleteAccount()
    }

    /**
     * Both results accept null.
     */
    interface View : BaseView {
        fun onGetSavedUser(user: User?)
        fun onDeleteAccount(response: DeleteAccountResponse?)

    }

}
