package com.selrino.provider.utils

import android.content.Context
import android.net.ConnectivityManager
import com.selrino.provider.MorniProviderApp

object NetworkUtil {

    /**
     * True when the app context's ConnectivityManager reports a connected active network. Network
     * info rather than capabilities: Robolectric's default network lacks the INTERNET capability.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = MorniProviderApp.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
