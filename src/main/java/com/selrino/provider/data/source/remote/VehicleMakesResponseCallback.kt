/*
 * Forwards the vehicle-make list, as IdNameModel items, from a 2xx reply to onGetVehicleMakes, and
 * otherwise reports an error built by the source's getError through onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.IdNameModel
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleMakesResponseCallback(
	private val callback: DataSource.GetVehicleMakesCallback,
	private val source: RemoteDataSource
) : Callback<List<IdNameModel>> {

	override fun onResponse(call: Call<List<IdNameModel>>, response: Response<List<IdNameModel>>) {
		if (response.isSuccessful) {
			// The body can be null, since Retrofit's body() is nullable.
			callback.onGetVehicleMakes(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<List<IdNameModel>>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
