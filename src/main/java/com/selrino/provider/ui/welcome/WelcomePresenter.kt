/*
 * Presenter for the welcome screen; it declares no members of its own, so all its behavior comes
 * from BasePresenterImpl.
 */
package com.selrino.provider.ui.welcome

import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.source.DataRepository

class WelcomePresenter(private val mRepository: DataRepository) :
    BasePresenterImpl<WelcomeContract.View>(),
    WelcomeContract.Presenter
