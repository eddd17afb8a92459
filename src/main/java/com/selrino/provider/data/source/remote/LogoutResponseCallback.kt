/*
 * Maps the logout call's result onto the callback: a 2xx status calls onLogOut without reading any
 * body, while an error status or a transport failure calls onFailure instead.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutResponseCallback(
	private val callback: DataSource.LogOutCallback,
	private val source: RemoteDataSource
) : Callback<Void> {

	override fun onResponse(call: Call<Void>, response: Response<Void>) {
		if (response.isSuccessful) {
			callback.onLogOut()
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Void>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
