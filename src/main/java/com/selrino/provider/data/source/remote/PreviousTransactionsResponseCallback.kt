/*
 * Forwards the transaction list from a 2xx reply to onGetPreviousTransactions and routes every
 * other outcome to onFailure, so each reply produces exactly one callback call.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.wallet.Transaction
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreviousTransactionsResponseCallback(
	private val callback: DataSource.PreviousTransactionsCallback,
	private val source: RemoteDataSource
) : Callback<List<Transaction>> {

	override fun onResponse(call: Call<List<Transaction>>, response: Response<List<Transaction>>) {
		if (response.isSuccessful) {
			// Retrofit's body() is nullable, so the list handed over is not guaranteed to be
			// non-null.
			callback.onGetPreviousTransactions(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<List<Transaction>>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
