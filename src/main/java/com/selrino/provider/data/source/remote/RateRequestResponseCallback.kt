/*
 * Reports the outcome of the rating call: onRateRequest on any 2xx status, otherwise onFailure
 * carrying the error that the source builds from the code and error body.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RateRequestResponseCallback(
	private val callback: DataSource.RateRequestCallback,
	private val source: RemoteDataSource
) : Callback<Void> {

	override fun onResponse(call: Call<Void>, response: Response<Void>) {
		if (response.isSuccessful) {
			callback.onRateRequest()
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Void>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
