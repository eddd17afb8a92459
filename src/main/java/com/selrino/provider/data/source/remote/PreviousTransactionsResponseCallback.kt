package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreviousTransactionsResponseCallback(
	private val callback: DataSource.PreviousTransactionsCallback,
	private val source: RemoteDataSource
) : Callback<Any> {

	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		if (response.isSuccessful) {
			// The call is typed Any, so the body is cast to a nullable list; a null body stays
			// null.
			callback.onGetPreviousTransactions(response.body() as List<Nothing>?)
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Any>, t: Throwable) {
		// -1 is passed since no HTTP status was received.
		callback.onFailure(source.getError(-1, t))
	}
}
