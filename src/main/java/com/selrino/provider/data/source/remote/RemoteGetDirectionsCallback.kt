/*
 * Delivers a Direction result to DataSource.GetDirectionsCallback. Retrofit chooses onResponse or
 * onFailure. Inside onResponse, isSuccessful, meaning a status from 200 to 299, chooses between
 * onGetDirections with the possibly null body and onFailure with a MorniError built by
 * RemoteDataSource.getError from the status and error body.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.directions.Direction
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGetDirectionsCallback(
    private val callback: DataSource.GetDirectionsCallback,
    private val source: RemoteDataSource
) : Callback<Direction?> {
    override fun onFailure(call: Call<Direction?>, t: Throwable) {
        // Errors such as timeouts or parse exceptions arrive here, and getError gets -1 and the
        // Throwable in place of a status.
        val morniError: MorniError = source.getError(-1, t)
        callback.onFailure(morniError)
    }

    override fun onResponse(call: Call<Direction?>, response: Response<Direction?>) {
        if (response.isSuccessful) {
            // A 2xx response with an empty body passes null to onGetDirections.
            callback.onGetDirections(response.body())
        } else {
            // The response indicates an error
            val errorCode: Int = response.code() // 404, 401, 500 ...
            val errorBody: ResponseBody? = response.errorBody()
            val morniError: MorniError = source.getError(errorCode, errorBody)
            callback.onFailure(morniError)
        }
    }
}
