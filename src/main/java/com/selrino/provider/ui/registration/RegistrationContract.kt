/*
 * Defines the two-way contract: the presenter is asked to work out the screen texts, and it
 * answers through the view's updateScreenInfo.
 */
package com.selrino.provider.ui.registration

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView

interface RegistrationContract {

    interface Presenter : BasePresenter<View> {
        fun checkScreenInfo()
    }

    interface View : BaseView {
        fun updateScreenInfo(title: String, note: String, buttonDes: String, loginVisibility: Boolean)
    }
}
