/*
 * Feeds the User body of a 2xx reply to onGetUser; error statuses and failed calls both end in
 * onFailure, the latter with -1 in place of a status code.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserResponseCallback(
	private val callback: DataSource.GetUserCallback,
	private val source: RemoteDataSource
) : Callback<User> {

	override fun onResponse(call: Call<User>, response: Response<User>) {
		if (response.isSuccessful) {
			callback.onGetUser(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<User>, t: Throwable) {
		callback.onFailure(source.getError(-1, t))
	}
}
