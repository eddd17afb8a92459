/*
 * Returns the last receipt's ReceiptPhotoResponse to DataSource.GetLastReceiptCallback. For a
 * status from 200 to 299 it passes the parsed body to onGetLastReceipt. For a network failure or
 * any other status it asks RemoteDataSource.getError for a MorniError and passes that to
 * onFailure, so each call produces exactly one callback.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGetLastReceiptCallback(
    private val callback: DataSource.GetLastReceiptCallback,
    private val source: RemoteDataSource
) : Callback<ReceiptPhotoResponse?> {
    override fun onFailure(call: Call<ReceiptPhotoResponse?>, t: Throwable) {
        // With no response, getError receives -1 and the Throwable rather than an HTTP status.
        val morniError: MorniError = source.getError(-1, t)
        callback.onFailure(morniError)
    }

    override fun onResponse(call: Call<ReceiptPhotoResponse?>, response: Response<ReceiptPhotoResponse?>) {
        if (response.isSuccessful) {
            // onGetLastReceipt may receive null when a 2xx response has no body.
            callback.onGetLastReceipt(response.body())
        } else {
            // The response indicates an error
            val errorCode: Int = response.code() // 404, 401, 500 ...
            val errorBody: ResponseBody? = response.errorBody()
            val morniError: MorniError = source.getError(errorCode, errorBody)
            callback.onFailure(morniError)
        }
    }
}
