/*
 * Ties the welcome screen's presenter and view together through the shared base contracts.
 */
package com.selrino.provider.ui.welcome

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView

interface WelcomeContract {

    interface Presenter : BasePresenter<View>

    interface View : BaseView
}
