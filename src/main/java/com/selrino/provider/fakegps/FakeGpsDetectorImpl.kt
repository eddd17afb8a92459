/*
 * Watches an activity's lifecycle and, on each resume, asks LocationUtil for a location and checks
 * whether Android flags it as mock. A mock result found while the stored "reported" flag is unset
 * leads to a Bugsnag notification with the saved user, sent only when the environment callback
 * yields "production". setUpFakeGpsDetector must run before any resume, because onResume reads the
 * lateinit activity reference.
 */
package com.selrino.provider.fakegps

import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import androidx.core.location.LocationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bugsnag.android.Bugsnag
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.utils.EnvironmentUtil
import com.selrino.provider.utils.LocationUtil
import com.selrino.provider.utils.UserUtil
import java.lang.ref.WeakReference

class FakeGpsDetectorImpl : FakeGpsDetector, DefaultLifecycleObserver {

    private val preferences: PrefsHelper = Injection.providePrefsHelper()
    /**
     * Held weakly so this observer does not keep the activity alive, which means get() can return
     * null.
     */
    private lateinit var activity: WeakReference<AppCompatActivity>

    override fun setUpFakeGpsDetector(compatActivity: AppCompatActivity) {
        activity = WeakReference(compatActivity)
        activity.get()?.lifecycle?.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LocationUtil.getLastOrCurrentLocationOneTime(activity.get()) {
            checkMockLocation(it)
        }
    }

    private fun checkMockLocation(location: Location?) {
        if(location == null) return
        // Reporting happens at most once while the stored flag stays true, because the flag is set
        // right after the first detection.
        if (LocationCompat.isMock(location) && !preferences.isFakeGpsReported()) {
            logGpsDetectionEvent()
            preferences.setFakeGpsReported(true)
        }
    }

    private fun logGpsDetectionEvent() {
        EnvironmentUtil.getEnvironment {
            if (it == "production")
                UserUtil.getSavedUser { currentUser ->
                    Bugsnag.notify(FakeGpsException(currentUser))
                }
        }
    }
}
