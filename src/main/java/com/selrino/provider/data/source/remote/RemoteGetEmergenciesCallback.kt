/*
 * Adapts a Retrofit call that fetches a list of EmergencyModel entries to
 * DataSource.GetEmergencyCallback. Successful responses go to onGetEmergencies. Both network
 * failures and non-2xx statuses are converted by RemoteDataSource.getError into a MorniError and
 * end in onFailure, so each request produces exactly one of the two callback calls.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.emergency.EmergencyModel
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards emergencies to GetEmergencyCallback. The list is nullable.
 */
class RemoteGetEmergenciesCallback(
    private val callback: DataSource.GetEmergencyCallback,
    private val source: RemoteDataSource
) :
    Callback<List<EmergencyModel>> {
    /**
     * Reached when no HTTP response was received, so getError gets -1 and the Throwable instead of
     * a status and error body.
     */
    override fun onFailure(call: Call<List<EmergencyModel>>, t: Throwable) {
        val morniError: MorniError = source.getError(-1, t)
        callback.onFailure(morniError)
    }

    override fun onResponse(
            call: Call<List<EmergencyModel>>,
            response: Response<List<EmergencyModel>>
    ) {
        if (response.isSuccessful) {
            // Null is forwarded when a 2xx response has no body.
            callback.onGetEmergencies(response.body())
        } else {
            val errorCode: Int = response.code() // 404, 401, 500 ...
            val errorBody: ResponseBody? = response.errorBody()
            // A 500 status, for example, reaches getError together with the possibly null error
            // body and then goes to onFailure, never to onGetEmergencies.
            val morniError: MorniError = source.getError(errorCode, errorBody)
            callback.onFailure(morniError)
        }
    }
}
