/*
 * Pairs the sheet's view with a presenter whose only extra action stores a country id that may be
 * null.
 */
package com.selrino.provider.ui.login.language

import com.selrino.provider.base.contract.BaseFragmentPresenter
import com.selrino.provider.base.contract.BaseFragmentView

interface LanguageContract {

    interface Presenter : BaseFragmentPresenter<View> {
        fun saveCountryId(countryId: String?)
    }

    interface View : BaseFragmentView
}
