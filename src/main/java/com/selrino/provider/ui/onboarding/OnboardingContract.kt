/*
 * Defines the presenter and view sides of onboarding: the view asks the presenter to store the
 * launch flag and a language, and the presenter can call back skip().
 */
package com.selrino.provider.ui.onboarding

import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView

/**
 * OnboardingContract
 */
interface OnboardingContract {

    /**
     *  Presenter
     */
    interface Presenter : BasePresenter<View> {

        /**
         * Set First Time Launch
         */
        fun setFirstTimeLaunch(value: Boolean)
        /**
         * Takes an id resource value, not a language code; the presenter does the mapping.
         */
        fun saveLanguage(langIdRes: Int)
    }

    /**
     * View
     */
    interface View : BaseView {

        /**
         * Skip
         */
        fun skip()
    }
}
