/*
 * Passes the chosen country id, null included, straight to the injected DataRepository, with no
 * check or change to the value.
 */
package com.selrino.provider.ui.login.language

import com.selrino.provider.base.presenter.BaseFragmentPresenterImpl
import com.selrino.provider.data.source.DataRepository

class LanguagePresenter(private val mRepository: DataRepository) :
    BaseFragmentPresenterImpl<LanguageContract.View>(),
    LanguageContract.Presenter {

    override fun saveCountryId(countryId: String?) {
        mRepository.saveCountryId(countryId)
    }

}
