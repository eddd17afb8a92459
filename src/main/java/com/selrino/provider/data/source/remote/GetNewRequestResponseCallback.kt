/*
 * Adapts a Retrofit reply for a single Request to the data-source callback: a 2xx reply hands its
 * body to onGetNewRequest, and any other status or a transport failure goes to onFailure through
 * the source's getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetNewRequestResponseCallback(
	private val callback: DataSource.GetNewRequestCallback,
	private val source: RemoteDataSource
) : Callback<Request> {

	override fun onResponse(call: Call<Request>, response: Response<Request>) {
		if (response.isSuccessful) {
			callback.onGetNewRequest(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Request>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
