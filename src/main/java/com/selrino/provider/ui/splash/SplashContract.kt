/*
 * Defines the splash screen's view and presenter roles: the presenter checks connectivity, loads
 * and saves configuration and routes the user, and it reports back through the view's callbacks.
 */
package com.selrino.provider.ui.splash

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.config.AppConfiguration

interface SplashContract {

    interface View : BaseView {
        fun redirectUserTo(clazz: Class<*>)

        fun onCheckInternetConnection()
        fun onGetAppConfiguration(config: AppConfiguration?)
    }

    interface Presenter : BasePresenter<View> {
        fun checkInternetConnection()

        fun navigateUser()

        fun getAppConfiguration()
        fun saveAppConfiguration(config: AppConfiguration?)
    }

}
