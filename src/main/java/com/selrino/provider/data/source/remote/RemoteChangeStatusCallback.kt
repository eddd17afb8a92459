package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.ProviderStatusResponse
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback is nullable, but every path dereferences it with !!, so passing null throws
 * NullPointerException once the call completes.
 */
class RemoteChangeStatusCallback(
    private val callback: DataSource.ChangeStatusCallback?,
    private val source: RemoteDataSource
) :
    Callback<ProviderStatusResponse?> {
    //Invoked when an unsuccessful attempt
    //network errors while contacting the server
    // an exception thrown while creating the request or processing the response.
    override fun onFailure(call: Call<ProviderStatusResponse?>, t: Throwable) {
        // -1 tells getError there is no HTTP status, so the cause comes from t.
        val error: MorniError = source.getError(-1, t)
        callback!!.onFailure(error)
    }

    //Invoked for a RemoteChangeStatusCallback with an HTTP Response.
    //Note: an HTTP response may still indicate an application-level failure
    // such as a 404 or 500. Call isSuccessful() to determine if the response indicates success.
    override fun onResponse(call: Call<ProviderStatusResponse?>, response: Response<ProviderStatusResponse?>) {
        if (response.isSuccessful()) {
            // body() can be null even on a 2xx response with no content, and it is forwarded as
            // is.
            callback!!.onStatusChanged(response.body())
        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback!!.onFailure(error)
        }
    }
}
