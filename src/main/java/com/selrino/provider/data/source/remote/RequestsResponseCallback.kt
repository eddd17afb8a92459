/*
 * Turns a reply holding a list of Request into onGetRequests on success or into onFailure
 * otherwise.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.request.Request
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestsResponseCallback(
	private val callback: DataSource.GetRequestsCallback,
	private val source: RemoteDataSource
) : Callback<List<Request>> {

	override fun onResponse(call: Call<List<Request>>, response: Response<List<Request>>) {
		if (response.isSuccessful) {
			callback.onGetRequests(response.body())
		} else {
			// Only the status code and raw error body are passed on, and getError decides what
			// error the caller receives.
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<List<Request>>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
