/*
 * Adapts a body-less Retrofit call to DataSource.StartMeterCallback. Any 2xx status calls
 * onStartMeter. Network-level failures use code -1, and non-2xx statuses use their real code. In
 * both cases RemoteDataSource.getError builds the error given to onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StartMeterCallbackAdapter(
    private val callback: DataSource.StartMeterCallback,
    private val source: RemoteDataSource
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        val error = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        when {
            response.isSuccessful -> callback.onStartMeter()
            else -> {
                // For example, a 401 reply reaches this branch, and 401 plus its error body go to
                // getError.
                val responseCode = response.code()
                val errorBody = response.errorBody()
                val error = source.getError(responseCode, errorBody)
                callback.onFailure(error)
            }
        }
    }
}
