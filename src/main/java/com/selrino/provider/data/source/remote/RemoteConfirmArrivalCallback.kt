/*
 * Reports a confirm-arrival request to DataSource.ConfirmArrivalCallback. Retrofit calls either
 * onResponse or onFailure once per enqueued call, and each branch makes exactly one callback call.
 * Any failure is first mapped to a MorniError through RemoteDataSource.getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteConfirmArrivalCallback(
    private val callback: DataSource.ConfirmArrivalCallback,
    private val source: RemoteDataSource
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // isSuccessful means a status from 200 to 299, so a 204 reaches onConfirmArrival and a 404
        // goes to the else branch.
        if (response.isSuccessful) {
            callback.onConfirmArrival()
        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
