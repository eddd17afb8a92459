/*
 * Hands the Request fetched by id to onGetRequestById when the status is 2xx; for other statuses,
 * such as 404, getError receives the code and error body and onFailure gets its result.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestByIdResponseCallback(
		private val callback: DataSource.GetRequestByIdCallback,
		private val source: RemoteDataSource
) : Callback<Request> {

	override fun onResponse(call: Call<Request>, response: Response<Request>) {
		if (response.isSuccessful) {
			callback.onGetRequestById(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Request>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
