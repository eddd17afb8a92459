/*
 * Delivers the VehicleTransportationForm body of a successful reply to the callback's
 * getVehicleTransportationForm; unsuccessful statuses and transport failures are both turned into
 * an error by the source and sent to onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.vehicle.VehicleTransportationForm
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleTransportationFormResponseCallback(
	private val callback: DataSource.VehicleTransportationFormCallback,
	private val source: RemoteDataSource
) : Callback<VehicleTransportationForm> {

	override fun onResponse(call: Call<VehicleTransportationForm>, response: Response<VehicleTransportationForm>) {
		if (response.isSuccessful) {
			callback.getVehicleTransportationForm(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<VehicleTransportationForm>, t: Throwable) {
		// -1 fills the status argument because no response exists on this path.
		callback.onFailure(source.getError(-1, t))
	}
}
