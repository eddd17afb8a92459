package com.selrino.provider.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.selrino.provider.backgroundservices.LocationService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ServicesUtil private constructor() {

    /**
     * One background thread, so the tasks given to it run one after another in order.
     */
    val newSingleThreadExecutorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * A null context does nothing. Starting an already running service only delivers a new
     * onStartCommand. Android 12+ refuses a foreground start while the app is in the background;
     * that refusal is logged and the service stays stopped.
     */
    fun startLocationService(context: Context?) {
        context ?: return
        try {
            ContextCompat.startForegroundService(context, Intent(context, LocationService::class.java))
        } catch (exception: IllegalStateException) {
            LogsUtil.printErrorLog(TAG, "Can not start location service -> $exception")
        }
    }

    companion object {
        private const val TAG = "ServicesUtil"
        private val servicesUtil by lazy { ServicesUtil() }

        @JvmStatic
        fun getInstance(): ServicesUtil = servicesUtil

        @JvmStatic
        fun stopLocationService(context: Context) {
            context.stopService(Intent(context, LocationService::class.java))
        }
    }
}
