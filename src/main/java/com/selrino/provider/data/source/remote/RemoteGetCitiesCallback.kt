/*
 * Forwards the list of cities returned by the server, as IdNameModel entries, to
 * DataSource.GetCitiesCallback. A 2xx status passes the parsed list to onGetCities. A network
 * failure or a non-2xx status is mapped by RemoteDataSource.getError to a MorniError for
 * onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteGetCitiesCallback(
    private val callback: DataSource.GetCitiesCallback,
    private val source: RemoteDataSource
) :
    Callback<List<IdNameModel>> {
    override fun onFailure(call: Call<List<IdNameModel>>, t: Throwable) {
        val error: MorniError = source.getError(-1, t)
        // The -1 code and Throwable tell getError that no HTTP response arrived.
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<List<IdNameModel>>, response: Response<List<IdNameModel>>) {
        if (response.isSuccessful) {
            // On an empty 2xx body the list passed on is null, not an empty list.
            callback.onGetCities(response.body())
        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
