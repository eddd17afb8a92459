/*
 * Gets the current user through the repository and changes or checks its status string before
 * saving it back. Every status helper goes through getSavedUser, which tries the saved copy first
 * and then a second lookup, and its callback may get null when both fail. The location service
 * start and the vibration stop run outside that callback, so they happen whether or not a user was
 * found.
 */
package com.selrino.provider.utils

import com.selrino.provider.MorniProviderApp
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataSource

object UserUtil {

    /**
     *  Function to change user's status in local database source
     */
    @JvmStatic
    fun changeUserStatus(status: String?) {
        // The new status is written to the found user and saved back from inside the callback.
        getSavedUser {
            it?.status = status
            Injection.provideRepository().saveUser(it)
        }

        //  Start location service
        ServicesUtil.getInstance().startLocationService(MorniProviderApp.context)

        //  Do: stop vibrator
        ActivityUtil.stopVibrate()

    }

    @JvmStatic
    fun forceStatusToOfflineIfBusy() = getSavedUser {

        // isBusy is null-safe, so a null user is neither changed nor saved.
        if (it.isBusy()) {
            it?.status = "offline"
            Injection.provideRepository().saveUser(it)
        }

        //  Do: stop vibrator
        ActivityUtil.stopVibrate()
    }

    /**
     * A failure of the saved lookup falls back to getUser, and an error from that call also
     * reaches func as null, so callers never see the error itself.
     */
    @JvmStatic
    fun getSavedUser(func: (User?) -> Unit) {
        Injection.provideRepository().getSavedUser(object: DataSource.GetSavedUserCallback {

            override fun onFailure(error: MorniError) {
                //  Do internal getting method to get user
                Injection.provideRepository().getUser(object: DataSource.GetUserCallback {

                    override fun onFailure(error: MorniError) {
                        func.invoke(null)
                    }

                    override fun onGetUser(user: User?) {
                        func.invoke(user)
                    }

                })
            }

            override fun onGetSavedUser(user: User?) {
                func.invoke(user)
            }
        })
    }

    /**
     * Unlike getSavedUser, this has no fallback lookup: any failure reaches func as null.
     */
    @JvmStatic
    fun getUserOrNull(func: (User?) -> Unit) {
        Injection.provideRepository().getSavedUser(object: DataSource.GetSavedUserCallback {

            override fun onFailure(error: MorniError) {
                func.invoke(null)
            }

            override fun onGetSavedUser(user: User?) {
                func.invoke(user)
            }

        })
    }

}
