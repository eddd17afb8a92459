/*
 * Relays the registration Stage from a 2xx reply to onGetRegistrationStage, and sends both non-2xx
 * replies and transport failures through the source's getError to onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.user.registration.Stage
import com.selrino.provider.data.source.DataSource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationStageResponseCallback(
	private val callback: DataSource.GetRegistrationStageCallback,
	private val source: RemoteDataSource
) : Callback<Stage> {

	override fun onResponse(call: Call<Stage>, response: Response<Stage>) {
		if (response.isSuccessful) {
			callback.onGetRegistrationStage(response.body())
		} else {
			callback.onFailure(source.getError(response.code(), response.errorBody()))
		}
	}

	override fun onFailure(call: Call<Stage>, t: Throwable) {
		// No response exists on this path, so -1 stands where the HTTP status code would be.
		callback.onFailure(source.getError(-1, t))
	}
}
