/*
 * Defines the calls between the contact screen and its presenter. The presenter loads the saved
 * user, validates input and sends inquiries. It replies through view callbacks for the loaded
 * user, valid input and a finished send.
 */
package com.selrino.provider.ui.sidemenu.contactus

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.contactus.ContactUsRequest
import com.selrino.provider.data.model.user.User

interface ContactUsContract {

    interface View : BaseView {
        fun onGetSavedUser(user: User?)
        fun onSendInquiry()
        fun onValidUserInputs(request: ContactUsRequest)
    }

    interface Presenter : BasePresenter<View> {
        fun getSavedUser()
        fun sendInquiry(request: ContactUsRequest)
        fun validateUserInputs(request: ContactUsRequest)
    }

}
