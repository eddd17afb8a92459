/*
 * Delivers the PayFortResponse body to onGetPayFortCommands when the status is 2xx; otherwise the
 * status code and error body go to the source's getError, and its result goes to onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.wallet.PayFortResponse
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayfortResponseCallback(
	private val callback: DataSource.PayFortCommandsCallback,
	private val source: RemoteDataSource
) : Callback<PayFortResponse> {

	override fun onResponse(call: Call<PayFortResponse>, response: Response<PayFortResponse>) {
		if (response.isSuccessful) {
			callback.onGetPayFortCommands(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	/**
	 * -1 marks that no HTTP status exists for this failure.
	 */
	override fun onFailure(call: Call<PayFortResponse>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
