/*
 * Relays a generate-receipt call that returns no body to DataSource.GenerateReceiptCallback.
 * Success goes to onGenerateReceipt. Any other outcome becomes a MorniError through
 * RemoteDataSource.getError and goes to onFailure. The order in which the two Retrofit methods are
 * declared has no effect.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGenerateReceiptCallback(private val callback: DataSource.GenerateReceiptCallback, private val source: RemoteDataSource) : Callback<Void?> {
    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        if (response.isSuccessful()) {
            // Task succeed
            callback.onGenerateReceipt()
        } else {
            // Task failed
            val httpCode: Int = response.code() // 404, 401, 500 ...
            val errorBody: ResponseBody? = response.errorBody()
            // getError receives the real status here, while onFailure below passes -1 with a
            // Throwable.
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        // This is reached with no HTTP response at all, so no error body exists to pass to
        // getError.
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }
}
