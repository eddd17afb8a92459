/*
 * Shows the registration entry screen and sends the user onward from it. The presenter chooses the
 * title, note, button text and login link visibility in checkScreenInfo and passes them back
 * through updateScreenInfo. The register button hands off to RegistrationHandler, which loads the
 * current registration stage and opens the matching screen. Back, the login link and any menu item
 * all lead to the mobile insertion screen, with the task's activities finished.
 */
package com.selrino.provider.ui.registration

import android.view.MenuItem
import android.view.View
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.databinding.ActivityRegistrationBinding
import com.selrino.provider.ui.login.mobileinsertion.MobileInsertionActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustEventType
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.extensions.onClick
import com.selrino.provider.utils.extensions.putUnderline

class RegistrationActivity :
    BaseActivityImpl<ActivityRegistrationBinding, RegistrationContract.View,
        RegistrationContract.Presenter>(), RegistrationContract.View {

    /**
     * Built with the shared repository from Injection; here the presenter only supplies screen
     * text, while stage loading goes through RegistrationHandler.
     */
    override var presenter: RegistrationContract.Presenter =
        RegistrationPresenter(Injection.provideRepository())

    override fun onBackPressed() {
        ActivityUtil.goToWithFinishAffinity(this, MobileInsertionActivity::class.java, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, such as the toolbar's up arrow, is treated as back and reported as
        // consumed.
        onBackPressed()
        return true
    }

    override fun updateScreenInfo(
        title: String,
        note: String,
        buttonDes: String,
        loginVisibility: Boolean
    ) {
        binding?.apply {
            tvTitle.text = title
            tvRegister.text = note
            btnRegister.text = buttonDes
            // GONE rather than INVISIBLE, so a hidden login link takes no space in the layout.
            tvLogin.visibility = if (loginVisibility) View.VISIBLE else View.GONE
        }
    }

    override fun onBindView(): ActivityRegistrationBinding =
        ActivityRegistrationBinding.inflate(layoutInflater)

    override fun setOnClickListeners(): ActivityRegistrationBinding? = binding?.apply {
        btnRegister.onClick {
            LogsUtil.logEvent(AdjustEventType.REGISTER)
            RegistrationHandler.startRegistration(this@RegistrationActivity)
        }
        tvLogin.onClick { onBackPressed() }
    }

    override fun setUpViews(): ActivityRegistrationBinding? = binding?.apply {
        tvLogin.putUnderline()
        // Only reached when binding is set, so the presenter's updateScreenInfo reply can write to
        // the views.
        presenter.checkScreenInfo()
    }
}
