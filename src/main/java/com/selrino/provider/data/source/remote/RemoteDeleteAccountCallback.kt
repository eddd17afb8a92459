/*
 * Delivers a delete-account result to DataSource.DeleteAccountCallback. On a 2xx status it passes
 * the parsed DeleteAccountResponse, which may be null, to onDeleteAccount. Connection failures and
 * non-2xx statuses are converted by RemoteDataSource.getError into a MorniError and passed to
 * onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.deleteAccount.DeleteAccountResponse
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteDeleteAccountCallback(
    private val callback: DataSource.DeleteAccountCallback,
    private val source: RemoteDataSource
) : Callback<DeleteAccountResponse?> {
    override fun onFailure(call: Call<DeleteAccountResponse?>, t: Throwable) {
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<DeleteAccountResponse?>, response: Response<DeleteAccountResponse?>) {
        if (response.isSuccessful) {
            // body() can be null even on success, for example with an empty 204, so
            // onDeleteAccount must accept null.
            callback.onDeleteAccount(response.body())

        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            // errorBody may be null; it is handed to getError unchanged, along with the status.
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
