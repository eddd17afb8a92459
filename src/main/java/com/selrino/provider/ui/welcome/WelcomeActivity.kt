/*
 * Shows the welcome screen, whose four tap targets either open the mobile-number screen
 * (MobileInsertionActivity) for sign-in or sign-up, change the environment from the phone icon, or
 * open a store page. Click listeners are attached in setOnClickListeners, and every tap is handled
 * here in the activity without going through the presenter.
 */
package com.selrino.provider.ui.welcome

import androidx.core.os.bundleOf
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.databinding.ActivityWelcomeBinding
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.EnvironmentUtil
import com.selrino.provider.utils.WidgetUtil
import com.selrino.provider.utils.extensions.onClick

class WelcomeActivity :
    BaseActivityImpl<ActivityWelcomeBinding, WelcomeContract.View, WelcomeContract.Presenter>(),
    WelcomeContract.View {

    /**
     * Created when the activity is constructed, using the repository that Injection provides.
     */
    override var presenter: WelcomeContract.Presenter =
        WelcomePresenter(Injection.provideRepository())

    override fun onBindView(): ActivityWelcomeBinding =
        ActivityWelcomeBinding.inflate(layoutInflater)

    /**
     * This screen needs no view setup, so the binding is returned unchanged.
     */
    override fun setUpViews(): ActivityWelcomeBinding? {
        return binding
    }

    override fun setOnClickListeners(): ActivityWelcomeBinding? {
        // The apply block runs only when binding is non-null; when binding is null, no listener is
        // attached and null is returned.
        return binding?.apply {
            laySignIn.onClick {
                openSignIn()
            }
            btnSignUp.onClick {
                openSignUp()
            }
            ivMobileIcon.onClick {
                EnvironmentUtil.setEnvironmentChangeListener(this@WelcomeActivity, ivMobileIcon)
            }
            ivGoogleStore.onClick {
                // If the stored configuration cannot be read, a default AppConfiguration is passed
                // instead, so the URL used is whatever that default holds.
                AppConfigurationUtil.getAppConfiguration { config ->
                    WidgetUtil.openAppOnGoogleStore(this@WelcomeActivity, config.morniUserAppUrl)
                }
            }
        }
    }

    private fun openSignUp() {
        // Sign-up and sign-in open the same screen with the same bundle keys; only the title
        // string and KEY_SiGN_UP (true here, false in openSignIn) differ.
        ActivityUtil.goToActivity(
            this,
            MobileInsertionActivity::class.java,
            bundleOf("KEY_OBJECT" to getString(R.string.txt_sign_up), "KEY_SiGN_UP" to true)
        )
    }

    private fun openSignIn() {
        ActivityUtil.goToActivity(
            this,
            MobileInsertionActivity::class.java,
            bundleOf("KEY_OBJECT" to getString(R.string.txt_sign_in), "KEY_SiGN_UP" to false)
        )
    }
}
