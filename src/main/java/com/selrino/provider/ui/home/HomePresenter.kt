/*
 * Drives the home screen. Most methods start one repository or utility call and forward the
 * callback's result or error to the view, which may be null by the time the result arrives. The
 * only state kept is the id of the last fetched current request, read back through
 * getCurrentRequestId, plus fixed badge limits. A status change always ends with a user refetch,
 * and badge text is capped at "99+". Device registration and language saving never reach the view,
 * and updateUser reaches it only on success.
 */
package com.selrino.provider.ui.home

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.selrino.provider.R
import com.selrino.provider.base.presenter.BasePresenterImpl
import com.selrino.provider.data.model.directions.Direction
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.model.user.ProviderStatusResponse
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.model.user.UserDeviceRequest
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.utils.ERROR_CODE_GENERAL
import com.selrino.provider.utils.EnvironmentUtil
import com.selrino.provider.utils.LogsUtil
import com.selrino.provider.utils.UserUtil
import com.selrino.provider.utils.isNotBusy
import com.onesignal.OneSignal

class HomePresenter(private val repository: DataRepository) :
    BasePresenterImpl<HomeContract.View>(),
    HomeContract.Presenter {

    /**
     * Counts at or above this are shown as localizedMaxNumber instead of their digits.
     */
    private val maximumBadgeNumber: Int = 100
    /**
     * Serves both as the capped badge text and, in increaseBudgeNumber, as the marker that the
     * badge can't grow any further.
     */
    private val localizedMaxNumber: String = "99+"
    /**
     * Set only from a getCurrentRequest result that arrives while a view is attached, and a null
     * request clears it.
     */
    private var requestId: String? = null

    override fun changeProviderStatus() {
        repository.changeStatus(object : DataSource.ChangeStatusCallback {
            override fun onStatusChanged(statusResponse: ProviderStatusResponse?) {
                // The saved status is updated first, and then getUser refetches. The failure
                // branch also refetches, so the view gets fresh user data whether or not the
                // change went through.
                UserUtil.changeUserStatus(statusResponse?.status)
                getUser()
            }

            override fun onFailure(error: MorniError) {
                view?.showError(error)
                getUser()
            }
        })
    }

    override fun checkAccountStatus(user: User?) {
        // Nothing happens without a user or an attached view, and mView is kept for its Context to
        // load the banner string.
        if (user == null) return
        val mView = view ?: return

        // Banners and the payment dialog are considered only when isNotBusy is true. A
        // profileStage outside the three listed values leaves the banners as they are.
        if (user.isNotBusy()) {
            when (user.profileStage) {
                "verified" -> this.view?.hideBanners()
                "missing_data" -> this.view?.showMissingDataBanner()
                "waiting_for_verification" -> {
                    this.view?.showGeneralMsgBanner(
                        mView.getContext().getString(R.string.txt_profile_under_processing)
                    )
                }
            }

            if (user.accountStatus == "no_payment") view?.showPaymentDialog()
        }
    }

    override fun checkBadgesVisibility(badgeNumber: Int) {
        if (badgeNumber == 0)
            view?.hideBadges()
        else {
            // For example, 42 shows "42" and 99 shows "99", while 100 or 250 show "99+".
            val number = if (badgeNumber >= maximumBadgeNumber) localizedMaxNumber else badgeNumber.toString()
            view?.showBadgesNumbers(number)
        }
    }

    override fun getCurrentRequest() {
        repository.getCurrentRequest(object : DataSource.GetCurrentRequestCallback {
            override fun onGetCurrentRequest(request: Request?) {
                // If the view is gone, this returns before requestId is set, so the cached id
                // keeps its old value.
                val mView = view ?: return
                mView.hideLoading()

                requestId = request?.id
                mView.onGetCurrentRequest(request)
            }

            override fun onFailure(error: MorniError) {
                val mView = view
                mView?.hideLoading()

                mView?.showError(error)
            }
        })
    }

    override fun getCurrentRequestId() = requestId

    override fun getDirections(origin: LatLng?, destination: LatLng?) {

        // A null origin or destination is sent as 0.0 coordinates.
        repository.getDirections(
            origin?.latitude ?: 0.0,
            origin?.longitude ?: 0.0,
            destination?.latitude ?: 0.0,
            destination?.longitude ?: 0.0,
            object : DataSource.GetDirectionsCallback {
                override fun onGetDirections(direction: Direction?) {
                    // A missing direction falls through and yields an empty path list
                    if (direction != null && (direction.routes.isNullOrEmpty() ||
                                direction.routes?.first()?.legs.isNullOrEmpty() ||
                                direction.routes?.first()?.legs?.first()?.steps.isNullOrEmpty())
                    ) {
                        view?.onGetDirections(null, destination)
                        return
                    }

                    val listOfPoints = mutableListOf<List<LatLng>>()
                    // Only the first route's first leg is used, and each step's encoded polyline
                    // is decoded on its own, so a leg with 3 steps yields 3 point lists.
                    direction?.routes?.first()?.legs?.first()?.steps?.forEach {
                        listOfPoints.add(PolyUtil.decode(it.polyline?.point))
                    }
                    view?.onGetDirections(listOfPoints, destination)
                }

                override fun onFailure(error: MorniError) {
                    val mView = view
                    mView?.hideLoading()

                    mView?.showError(error)
                }
            })
    }

    override fun getSavedUser() {
        UserUtil.getSavedUser {
            // Whatever UserUtil's callback supplies, null included, is passed straight to the
            // view.
            view?.onGetSavedUser(it)
        }
    }

    override fun getUser() {
        repository.getUser(object : DataSource.GetUserCallback {
            override fun onGetUser(user: User?) {
                view?.onGetUser(user)
            }

            override fun onFailure(error: MorniError) {
                view?.showError(error)
            }
        })
    }

    override fun increaseBudgeNumber(badgeText: String?) {
        try {
            // Null text does nothing and "99+" stays as it is. "7" becomes 8 and shows "8", while
            // "99" becomes 100 and shows "99+".
            badgeText?.let {
                if (it != localizedMaxNumber) {
                    checkBadgesVisibility(it.toInt() + 1)
                }
            }
        } catch (ex: NumberFormatException) {
            LogsUtil.notifyCrashlytics(
                MorniError(
                    message = "Handled number format exception in increase badge number, text is: $badgeText"
                )
            )
        }
    }

    override fun logout() {
        view?.showLoading()
        repository.logout(object : DataSource.LogOutCallback {
            override fun onLogOut() {
                val mView = view
                mView?.hideLoading()
                mView?.onLogout()
            }

            // Failure also calls onLogout, so the view logs out whether or not the repository call
            // succeeded.
            override fun onFailure(error: MorniError) {
                val mView = view
                mView?.hideLoading()
                mView?.onLogout()
            }
        })
    }

    override fun registerUserDevice() {
        // The token is the OneSignal user id from the device state, and it is null when
        // getDeviceState returns null.
        val request = UserDeviceRequest(token = OneSignal.getDeviceState()?.userId)

        // Without a token nothing reaches the repository, and the request is logged as JSON
        // instead.
        if (request.token.isNullOrEmpty()) {
            LogsUtil.notifyCrashlytics(
                MorniError(
                    ERROR_CODE_GENERAL,
                    "Can not get OneSignal player from the SDK. User Device Info is: ${Gson().toJson(request)}"
                )
            )
            return
        }

        // request.environment is assigned inside the EnvironmentUtil callback, and the same
        // request object is then passed to the repository.
        EnvironmentUtil.getEnvironment { request.environment = it }

        repository.registerUserDevice(request, object : DataSource.RegisterUserDeviceCallback {
            override fun onRegisterUserDevice() {
                LogsUtil.printErrorLog("User Device", "User device is registered successfully")
            }

            override fun onFailure(error: MorniError) {
                // The serialized request is appended to the error message, so the crash report
                // carries the device data.
                error.message += " ## User Device Info is: ${Gson().toJson(request)}"
                LogsUtil.notifyCrashlytics(error)
            }
        })
    }

    override fun saveLanguage(langIdRes: Int) {
        // Maps the checked radio button id to a language code, and any other id falls back to
        // "hi".
        val language = when (langIdRes) {
            R.id.rbAr -> "ar"
            R.id.rbEn -> "en"
            R.id.rbUr -> "ur"
            else -> "hi"
        }

        repository.saveLanguage(language)
    }

    override fun updateUser() {
        repository.updateUser(object : DataSource.UpdateUserCallback {
            override fun onUpdateUser(user: User?) {
                // A successful update reaches the view through the same onGetUser callback that
                // getUser uses.
                view?.onGetUser(user)
            }

            override fun onFailure(error: MorniError) {
                // Failures are ignored here
            }
        })
    }

}
