/*
 * Holds the splash screen's startup logic: checking connectivity, fetching configuration from the
 * repository, saving it, and choosing which screen to open. Each step answers the view through its
 * callbacks, and failures become errors for the view to show. The view sets the order by calling
 * getAppConfiguration after the connectivity callback and navigateUser after its animation ends.
 */
package com.selrino.provider.ui.splash

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.onboarding.OnboardingActivity
import com.selrino.provider.ui.registration.RegistrationActivity
import com.selrino.provider.ui.welcome.WelcomeActivity
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.NetworkUtil
import com.selrino.provider.utils.UserUtil

class SplashPresenter(private val mRepository: DataRepository) : BasePresenterImpl<SplashContract.View>(), SplashContract.Presenter {

    override fun checkInternetConnection() {
        if (NetworkUtil.isNetworkAvailable()) {
            // Fetch configuration
            view?.onCheckInternetConnection()
        } else {
            // Without a connection the flow stops here. The message is read through the view's
            // context, so it is null when either the view or its context is null.
            view?.showError(MorniError(message = view?.getContext()?.getString(R.string.error_message_network)))
        }
    }

    override fun navigateUser() {
        // The view is captured once, so the callbacks below use this non-null reference; with no
        // view, nothing is looked up.
        val view = view ?: return

        mRepository.isFirstTimeLaunch(object : DataSource.GetBooleanCallback {
            override fun onGetBoolean(value: Boolean) {
                // First launch takes priority: onboarding is shown whether or not a user is saved.
                if (value) view.redirectUserTo(OnboardingActivity::class.java)
                else {
                    UserUtil.getUserOrNull { user ->
                        if (user == null) view.redirectUserTo(WelcomeActivity::class.java)
                        else {
                            // Only the stages "registering" and "missing_data" lead to
                            // registration; any other value goes to home.
                            if (user.profileStage == "registering" || user.profileStage == "missing_data") view.redirectUserTo(RegistrationActivity::class.java)
                            else view.redirectUserTo(HomeActivity::class.java)
                        }
                    }
                }
            }
        })
    }

    override fun getAppConfiguration() {
        mRepository.getConfigurationFromServer(object : DataSource.GetConfigurationFromServerCallback {

            override fun onGetAppConfiguration(appConfiguration: AppConfiguration?) {
                // A null configuration is passed on unchanged, and the view still saves it and
                // starts the animation.
                view?.onGetAppConfiguration(appConfiguration)
            }

            override fun onFailure(error: MorniError) {
                view?.showError(error)
            }

        })
    }

    override fun saveAppConfiguration(config: AppConfiguration?) {
        AppConfigurationUtil.saveConfiguration(config)
    }

}
