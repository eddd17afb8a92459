package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleMakesResponseCallback(
	private val callback: DataSource.GetVehicleMakesCallback,
	private val source: RemoteDataSource
) : Callback<Any> {

	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		if (response.isSuccessful) {
			// The call returns Any, so the body is cast to a nullable list before forwarding.
			callback.onGetVehicleMakes(response.body() as List<Nothing>?)
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Any>, t: Throwable) {
		// -1 is passed for failures that never got an HTTP status.
		callback.onFailure(source.getError(-1, t))
	}
}
