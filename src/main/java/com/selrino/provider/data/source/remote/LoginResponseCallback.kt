/*
 * Relays a login reply to the data-source callback: a 2xx status passes the parsed LoginResponse
 * body to onLogin, and anything else reaches onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.login.LoginResponse
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginResponseCallback(
	private val callback: DataSource.LoginCallback,
	private val source: RemoteDataSource
) : Callback<LoginResponse> {

	override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
		if (response.isSuccessful) {
			callback.onLogin(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	/**
	 * Reached when no reply arrived or it could not be processed, so -1 takes the place of the
	 * HTTP status.
	 */
	override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
