/*
 * Hands the AppConfiguration fetched from the server to
 * DataSource.GetConfigurationFromServerCallback. A 2xx status passes the possibly null body to
 * onGetAppConfiguration. Failures are turned into a MorniError by RemoteDataSource.getError. The
 * callback is declared nullable, yet every path dereferences it with !!.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGetConfigurationFromServerCallback(
        private val callback: DataSource.GetConfigurationFromServerCallback?,
        private val source: RemoteDataSource
) : Callback<AppConfiguration?> {
    override fun onFailure(call: Call<AppConfiguration?>, t: Throwable) {
        val morniError: MorniError = source.getError(-1, t)
        // The callback must be non-null by the time Retrofit delivers a result, or !! throws a
        // NullPointerException here.
        callback!!.onFailure(morniError)
    }

    override fun onResponse(call: Call<AppConfiguration?>, response: Response<AppConfiguration?>) {
        if (response.isSuccessful) {
            callback!!.onGetAppConfiguration(response.body())
        } else {
            // The response indicates an error
            val errorCode: Int = response.code() // 404, 401, 500 ...
            val errorBody: ResponseBody? = response.errorBody()
            // getError builds the MorniError from the status, for example 401, and the raw error
            // body, which may be null.
            val morniError: MorniError = source.getError(errorCode, errorBody)
            callback!!.onFailure(morniError)
        }
    }
}
