/*
 * Starts the app's process-wide services once per launch and tracks whether the app is on screen.
 * onCreate stores the singleton first, so the companion's context getter can work. It then sets up
 * OneSignal push, the default Realm database, Bugsnag error reporting, Adjust, device
 * notifications and Maps, and registers the app with ProcessLifecycleOwner. The two lifecycle
 * callbacks flip isInBackground, which other code reads through the companion.
 */
package com.selrino.provider

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.google.android.gms.maps.MapsInitializer
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AdjustUtil
import com.selrino.provider.utils.EnvironmentUtil
import com.selrino.provider.utils.UserUtil
import com.onesignal.OneSignal
import io.realm.Realm
import io.realm.RealmConfiguration

class MorniProviderApp : Application(), LifecycleObserver {

    companion object {
        private const val ONESIGNAL_APP_ID = "ONESIGNAL_APP_ID_PLACEHOLDER"

        @JvmStatic
        lateinit var instance: MorniProviderApp
            private set
        @JvmStatic
        val context: Context
            get() = ActivityUtil.getAppContext(instance.applicationContext)
        @JvmStatic
        var isInBackground: Boolean = false
            private set

    }

    private fun initBugsnag() {
        val config = Configuration.load(this)
        Bugsnag.start(this)

        // The environment and the saved user both arrive through callbacks, so they are looked up
        // each time an error report is built rather than cached here.
        EnvironmentUtil.getEnvironment { environment ->
            config.addOnError {
                it.addMetadata("Environment", "Environment", environment)

                UserUtil.getSavedUser { user ->
                    it.setUser(user?.phoneNumber, null, "${user?.firstName} ${user?.lastName}")
                }

                // Returning true keeps the event so it is still sent.
                true
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        instance = this

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        Realm.init(this)
        val realmConfig = RealmConfiguration.Builder()
            .name("morni_provider.realm")
            .schemaVersion(1L)
            .allowWritesOnUiThread(true)
            .deleteRealmIfMigrationNeeded()
            .build()

        Realm.setDefaultConfiguration(realmConfig)

        // Bugsnag
        initBugsnag()

        // Adjust
        AdjustUtil.initAdjust(this)

        // Notifications
        DeviceNotificationHelper(this)

        // ProcessLifecycleOwner.get() provides a singleton to observe the application lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Maps Initialization
        MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, null)
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP after the last visible activity stops, meaning the whole
     * app has left the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        isInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        isInBackground = false
    }

}
