/*
 * Passes the provider's current Request from the server to DataSource.GetCurrentRequestCallback. A
 * 2xx status passes the parsed body to onGetCurrentRequest. A transport failure or a non-2xx
 * status becomes a MorniError through RemoteDataSource.getError and goes to onFailure, so each
 * call produces exactly one callback.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGetCurrentRequestCallback(
    private val callback: DataSource.GetCurrentRequestCallback,
    private val source: RemoteDataSource
) : Callback<Request?> {

    override fun onFailure(call: Call<Request?>, t: Throwable) {
        // No HTTP response exists here, so getError is given -1 and the Throwable.
        val morniError: MorniError = source.getError(-1, t)
        callback.onFailure(morniError)
    }

    override fun onResponse(call: Call<Request?>, response: Response<Request?>) {
        if (response.isSuccessful) {
            // The Request passed on is null whenever a 2xx response carries no body.
            callback.onGetCurrentRequest(response.body())
        } else {
            // The response indicates an error
            val errorCode: Int = response.code() // 404, 401, 500 ...
            val errorBody: ResponseBody? = response.errorBody()
            val morniError: MorniError = source.getError(errorCode, errorBody)
            callback.onFailure(morniError)
        }
    }
}
