package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bridges the cancel call to RequestCancellationCallback. The Void body is never read, so success
 * carries no data.
 */
class RemoteCancelRequestCallback(
    private val callback: DataSource.RequestCancellationCallback,
    private val source: RemoteDataSource
) : Callback<Void> {
    //Invoked when the request fails without an HTTP response
    override fun onFailure(call: Call<Void>, t: Throwable) {
        // -1 marks that there is no HTTP status code. getError takes the cause from t instead.
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }

    //Invoked for a received HTTP response.
    //Note: an HTTP response may still indicate an application-level failure
    // such as a 404 or 500. Call isSuccessful() to determine if the response indicates success.
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            callback.onCancelRequest()
        } else {
            val httpCode: Int = response.code()
            // errorBody may be null and is handed to getError as is.
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
