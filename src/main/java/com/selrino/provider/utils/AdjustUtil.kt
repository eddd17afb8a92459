/*
 * Starts the Adjust SDK with an app token and an environment name. When it is given the
 * Application context, it also registers lifecycle callbacks that forward activity pause and
 * resume to Adjust. Call initAdjust once, before any events are tracked.
 */
package com.selrino.provider.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

object AdjustUtil {

    fun initAdjust(context: Context) {
        val appToken: String = "YOUR_ADJUST_APP_TOKEN"
        // The environment starts as "sandbox" and becomes "production" only if the callback below
        // has delivered "production" by the time AdjustConfig is built.
        var environment: String = "sandbox"

        EnvironmentUtil.getEnvironment {
            environment = if (it == "production") {
                "production"
            } else {
                "sandbox"
            }
        }

        val config = AdjustConfig(context, appToken, environment)
        config.logLevel = LogLevel.WARN
        Adjust.onCreate(config)
        //Init Adjust Lifecycle callback to register Activity Lifecycle for callback Adjust
        val application = context as? Application
        // The callbacks are registered only when the context is the Application itself; if an
        // Activity context is passed, Adjust still starts, but pause and resume are not forwarded.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(AdjustUtil.AdjustLifecycleCallbacks())
        }
    }

    /**
     * Only paused and resumed are forwarded, as Adjust.onPause and Adjust.onResume; the other
     * lifecycle events are left empty.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }
}
