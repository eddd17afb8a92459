/*
 * Adapts the Retrofit call that returns a Request to DataSource.RequestAcceptanceCallback. On a
 * 2xx status, the parsed Request body is not passed on, and the callback learns only that
 * acceptance succeeded. Failures and non-2xx statuses go through RemoteDataSource.getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestAcceptanceCallbackAdapter(
    private val callback: DataSource.RequestAcceptanceCallback,
    private val source: RemoteDataSource
) : Callback<Request> {

    override fun onFailure(call: Call<Request>, t: Throwable) {
        // Here there is no status code, so -1 marks a failure that happened before or without an
        // HTTP response.
        val error = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<Request>, response: Response<Request>) {
        when {
            response.isSuccessful ->callback .onRequestAcceptance()
            else -> {
                val responseCode = response.code()
                val errorBody = response.errorBody()
                val error = source.getError(responseCode, errorBody)
                callback.onFailure(error)
            }
        }
    }
}
