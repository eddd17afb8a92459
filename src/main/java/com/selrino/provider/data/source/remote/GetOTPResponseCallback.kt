/*
 * Turns the Void reply of the OTP call into onGetOTP on a 2xx status, or into onFailure with an
 * error that the source builds from the status code and error body.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetOTPResponseCallback(
	private val callback: DataSource.GetOTPCallback,
	private val source: RemoteDataSource
) : Callback<Void> {

	override fun onResponse(call: Call<Void>, response: Response<Void>) {
		if (response.isSuccessful) {
			callback.onGetOTP()
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Void>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
