package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestsResponseCallback(
	private val callback: DataSource.GetRequestsCallback,
	private val source: RemoteDataSource
) : Callback<Any> {

	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		if (response.isSuccessful) {
			// The call is declared as Any, so the body is cast to a nullable list of Request; null
			// stays null.
			callback.onGetRequests(response.body() as List<Request>?)
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Any>, t: Throwable) {
		// -1 marks a failure with no HTTP status.
		callback.onFailure(source.getError(-1, t))
	}
}
