/*
 * Forwards the nationalities list, as IdNameModel entries, to DataSource.GetNationalitiesCallback.
 * It works like the cities callback: a 2xx status sends the possibly null list to
 * onGetNationalities, and any other outcome becomes a MorniError through RemoteDataSource.getError
 * for onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGetNationalitiesCallback(
    private val callback: DataSource.GetNationalitiesCallback,
    private val source: RemoteDataSource
) :
    Callback<List<IdNameModel>> {
    override fun onFailure(call: Call<List<IdNameModel>>, t: Throwable) {
        // getError gets -1 and the Throwable here because no HTTP status was received.
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<List<IdNameModel>>, response: Response<List<IdNameModel>>) {
        if (response.isSuccessful) {
            // A 2xx response with no body sends null, not an empty list.
            callback.onGetNationalities(response.body())
        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
