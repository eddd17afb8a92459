/*
 * Maps a confirm-payment call with no response body onto DataSource.ConfirmPaymentCallback. A 2xx
 * status calls onConfirmPayment. Network errors and non-2xx statuses both end in onFailure with a
 * MorniError built by RemoteDataSource.getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteConfirmPaymentCallback(
    private val callback: DataSource.ConfirmPaymentCallback,
    private val source: RemoteDataSource
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        // Transport and processing failures reach getError with -1 and the Throwable, not with an
        // HTTP status and error body.
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            callback.onConfirmPayment()
        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
