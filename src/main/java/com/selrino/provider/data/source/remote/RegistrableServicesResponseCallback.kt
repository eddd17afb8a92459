package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrableServicesResponseCallback(
	private val callback: DataSource.GetRegistrableServicesCallback,
	private val source: RemoteDataSource
) : Callback<Any> {

	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		if (response.isSuccessful) {
			// The call is typed Any, so the body is cast to a nullable list here.
			callback.onRegistrableServices(response.body() as List<Nothing>?)
		} else {
			// Non-2xx codes pass the status and raw error body on.
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Any>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
