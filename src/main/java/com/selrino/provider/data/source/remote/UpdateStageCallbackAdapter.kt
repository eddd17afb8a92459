/*
 * Adapts the Retrofit call that returns a Stage to DataSource.UpdateStageCallback. On a 2xx
 * status, the parsed Stage is forwarded to onUpdateStage. Failures and non-2xx statuses become
 * errors through RemoteDataSource.getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateStageCallbackAdapter(
    private val callback: DataSource.UpdateStageCallback,
    private val source: RemoteDataSource
) : Callback<Stage> {

    override fun onFailure(call: Call<Stage>, t: Throwable) {
        val error = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<Stage>, response: Response<Stage>) {
        when {
            // response.body() is nullable, for example on a 204 reply, and the value is passed on
            // without a null check.
            response.isSuccessful -> callback.onUpdateStage(response.body())
            else -> {
                val responseCode = response.code()
                val errorBody = response.errorBody()
                val error = source.getError(responseCode, errorBody)
                callback.onFailure(error)
            }
        }
    }
}
