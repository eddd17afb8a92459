/*
 * Maps a Retrofit call with an empty Void body onto the vehicle-verification listener: a 2xx reply
 * becomes onVerifyUserVehicle, and anything else becomes onFailure via getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemoteDataSourceVerifyUserVehicleCallback(
    private val callback: DataSource.VerifyUserVehicleCallback,
    private val source: RemoteDataSource
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        callback.onFailure(source.getError(-1, t))
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            // No body is read, so success rests only on the status code.
            callback.onVerifyUserVehicle()
        } else {
            callback.onFailure(source.getError(response.code(), response.errorBody()))
        }
    }
}
