/*
 * Forwards the onboarding screen's requests to DataRepository, storing the first-time-launch flag
 * unchanged and turning a selected id into a language code first.
 */
package com.selrino.provider.ui.onboarding

import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.source.DataRepository

/**
 * Onboarding Presenter
 *
 * @property repository
 */
class OnboardingPresenter(private val repository: DataRepository) : BasePresenterImpl<OnboardingContract.View>(), OnboardingContract.Presenter {
    /**
     * Set First Time Launch
     */
    override fun setFirstTimeLaunch(value: Boolean) {
        repository.setFirstTimeLaunch(value)
    }


    override fun saveLanguage(langIdRes: Int) {
        // For example, R.id.rbEn gives "en". Any id that is not rbAr, rbEn or rbUr, including an
        // unknown one, gives "hi".
        val lang = when (langIdRes) {
            R.id.rbAr -> "ar"
            R.id.rbEn -> "en"
            R.id.rbUr -> "ur"
            else -> "hi"
        }
        repository.saveLanguage(lang)
    }
}
