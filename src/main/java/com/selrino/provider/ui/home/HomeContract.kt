/*
 * Defines both sides of the home screen's view–presenter pair. The presenter fetches user, current
 * request, directions and badge data, and it hands results back through the View callbacks. The
 * View also receives banners, the payment dialog and logout.
 */
package com.selrino.provider.ui.home

import com.google.android.gms.maps.model.LatLng
import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.user.User

interface HomeContract {

    interface View : BaseView {

        fun showGeneralMsgBanner(msg: String?)

        fun showMissingDataBanner()

        fun onGetUser(user: User?)

        fun onGetCurrentRequest(request: Request?)

        fun onGetSavedUser(user: User?)

        /**
         * path holds one decoded point list per route step, and HomePresenter passes null when the
         * route has no usable steps.
         */
        fun onGetDirections(path: List<List<LatLng>>?, destination: LatLng?)

        fun showPaymentDialog()

        fun hideBanners()

        /**
         * newNumber is display text, so it may be "99+" instead of digits.
         */
        fun showBadgesNumbers(newNumber: String)

        fun hideBadges()

        fun onLogout()

        fun requestDeviceResource(errorCode: Int, msg: Int)

    }

    interface Presenter : BasePresenter<View> {

        fun changeProviderStatus()

        fun checkAccountStatus(user: User?)

        fun getUser()

        fun getCurrentRequest()

        /**
         * Returns the id cached by the last getCurrentRequest result.
         */
        fun getCurrentRequestId(): String?

        fun getDirections(origin: LatLng?, destination: LatLng?)

        fun getSavedUser()

        fun logout()

        fun registerUserDevice()

        fun checkBadgesVisibility(badgeNumber: Int)

        fun increaseBudgeNumber(badgeText: String?)

        fun saveLanguage(langIdRes: Int)

        fun updateUser()

    }

}
