/*
 * Passes the registrable-services list from a successful reply to onRegistrableServices; a non-2xx
 * status, say 500, goes to getError(500, errorBody), and that result goes to onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.user.registration.RegistrableService
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrableServicesResponseCallback(
	private val callback: DataSource.GetRegistrableServicesCallback,
	private val source: RemoteDataSource
) : Callback<List<RegistrableService>> {

	override fun onResponse(call: Call<List<RegistrableService>>, response: Response<List<RegistrableService>>) {
		if (response.isSuccessful) {
			callback.onRegistrableServices(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	/**
	 * Network or conversion failures have no status, hence -1 is passed together with the
	 * throwable.
	 */
	override fun onFailure(call: Call<List<RegistrableService>>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
