/*
 * Shows four onboarding slides in a ViewPager2 through OnboardingAdapter and recolors the screen's
 * background, next button and progress image for each page. The next button moves forward one page
 * at a time, and on the last page it ends onboarding the same way the skip button does. Ending
 * onboarding clears the first-time-launch flag through the presenter and then goes to
 * WelcomeActivity via ActivityUtil. The language icon opens one cached LanguageDialog; a chosen
 * language is saved through the presenter, the app goes to SplashActivity and the foreground
 * notification is refreshed.
 */
package com.selrino.provider.ui.onboarding

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.onboarding.OnboardingItem
import com.selrino.provider.databinding.ActivityOnboardingBinding
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.ui.sidemenu.language.LanguageDialog
import com.selrino.provider.ui.splash.SplashActivity
import com.selrino.provider.ui.welcome.WelcomeActivity
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.extensions.onClick

/**
 * Onboarding Activity
 */
class OnboardingActivity : BaseActivityImpl<ActivityOnboardingBinding, OnboardingContract.View, OnboardingContract.Presenter>(), OnboardingContract.View {

    /**
     * Built when the activity object is constructed, with the repository taken from Injection.
     */
    override var presenter: OnboardingContract.Presenter = OnboardingPresenter(Injection.provideRepository())
    /**
     * Stays null until the first tap on the language icon, then holds that dialog so later taps
     * show it again instead of creating a new one.
     */
    private var languageDialog: LanguageDialog? = null

    /**
     * Bind view
     *
     * @return ActivityOnboardingBinding
     */
    override fun onBindView(): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Set up views
     *
     * @return ActivityOnboardingBinding?
     */
    override fun setUpViews(): ActivityOnboardingBinding? {
        // If binding is null nothing is set up and null is returned.
        return binding?.apply {
            // The order of this list is the page order, so indices 0 to 3 here must match the
            // branches in onPageSelected below.
            val onboardingList = listOf(
                OnboardingItem(R.drawable.ic_onboarding1, getString(R.string.onboarding_slide1_title), getString(R.string.onboarding_slide1_description)),
                OnboardingItem(R.drawable.ic_onboarding2, getString(R.string.onboarding_slide2_title), getString(R.string.onboarding_slide2_description)),
                OnboardingItem(R.drawable.ic_onboarding3, getString(R.string.onboarding_slide3_title), getString(R.string.onboarding_slide3_description)),
                OnboardingItem(R.drawable.ic_onboarding4, getString(R.string.onboarding_slide4_title), getString(R.string.onboarding_slide4_description))
            )
            onboardingViewPager.apply {
                // The adapter's item count, 4 here, is what onNextClick compares against to detect
                // the last page.
                adapter = OnboardingAdapter(onboardingList)
                /* Page change callback */
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    /* Page selected */
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Positions other than 0 to 3 have no branch, so they leave the previous
                        // page's colors and images in place.
                        when (position) {
                            0 -> {
                                binding?.clContainer?.setBackgroundColor(ContextCompat.getColor(this@OnboardingActivity, R.color.persian_dark_green))
                                binding?.ivNext?.setImageResource(R.drawable.ic_onboarding_next_1)
                                binding?.dotsIndicator?.setImageResource(R.drawable.ic_onboarding_loader_1)
                            }
                            1 -> {
                                binding?.clContainer?.setBackgroundColor(ContextCompat.getColor(this@OnboardingActivity, R.color.blue_magenta))
                                binding?.ivNext?.setImageResource(R.drawable.ic_onboarding_next_2)
                                binding?.dotsIndicator?.setImageResource(R.drawable.ic_onboarding_loader_2)
                            }
                            2 -> {
                                binding?.clContainer?.setBackgroundColor(ContextCompat.getColor(this@OnboardingActivity, R.color.orange))
                                binding?.ivNext?.setImageResource(R.drawable.ic_onboarding_next_3)
                                binding?.dotsIndicator?.setImageResource(R.drawable.ic_onboarding_loader_3)
                            }
                            3 -> {
                                binding?.clContainer?.setBackgroundColor(ContextCompat.getColor(this@OnboardingActivity, R.color.malibu))
                                binding?.ivNext?.setImageResource(R.drawable.ic_onboarding_next_4)
                                binding?.dotsIndicator?.setImageResource(R.drawable.ic_onboarding_loader_4)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Set on click listeners
     *
     * @return ActivityOnboardingBinding?
     */
    override fun setOnClickListeners(): ActivityOnboardingBinding? {
        return binding?.apply {
            ivLanguage.onClick {
                showLanguagesDialog()
            }
            tvSkip.setOnClickListener { onSkipClick(it) }
            // The apply receiver is passed so that onNextClick gets a non-null binding rather than
            // the nullable property.
            ivNext.setOnClickListener { onNextClick(this@apply) }
        }
    }

    /**
     * On next click
     */
    private fun onNextClick(binding: ActivityOnboardingBinding) {
        // For example, on the third page currentItem is 2, so the target is 3 and 3 < 4 scrolls
        // forward. On the fourth page the target 4 is not less than 4, so skip() runs.
        val currentPosition = binding.onboardingViewPager.currentItem + 1
        // With no adapter the count falls back to 0, so any click ends onboarding.
        if (currentPosition < (binding.onboardingViewPager.adapter?.itemCount ?: 0)) {
            binding.onboardingViewPager.setCurrentItem(currentPosition, true)
        } else {
            skip()
        }
    }

    /**
     * On skip click
     */
    private fun onSkipClick(view: View) {
        skip()
    }

    /**
     * Skip
     */
    override fun skip() {
        // The flag is written before navigation so it is already saved when this screen is left.
        presenter.setFirstTimeLaunch(false)
        ActivityUtil.goToWithFinishAffinity(this, WelcomeActivity::class.java, null)
    }

    private fun showLanguagesDialog() {
        if (languageDialog != null) {
            languageDialog?.show()
        } else {
            // The callback receives the dialog's selected id, which the presenter turns into a
            // language code before the app goes to SplashActivity.
            val dialog = LanguageDialog(this) { langId ->
                presenter.saveLanguage(langId)
                ActivityUtil.goToWithFinishAffinity(this, SplashActivity::class.java, null)
                DeviceNotificationHelper.updateForegroundNotification()
            }
            dialog.show()
            // Stored only after the first show, so the next tap takes the reuse branch above.
            languageDialog = dialog
        }
    }
}
