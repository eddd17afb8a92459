/*
 * Turns the outcome of an add-purchase-cost request, which has no response body, into exactly one
 * call on DataSource.AddPurchaseCostCallback. A 2xx status calls onAddPurchaseCost. A transport
 * failure or a non-2xx status is turned into a MorniError by RemoteDataSource.getError and passed
 * to onFailure.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteAddPurchaseCostCallback(
    private val callback: DataSource.AddPurchaseCostCallback,
    private val source: RemoteDataSource
) : Callback<Void> {
    override fun onFailure(call: Call<Void>, t: Throwable) {
        // With no HTTP response, getError is given -1 and the Throwable in place of a status and
        // error body.
        val error: MorniError = source.getError(-1, t)
        callback.onFailure(error)
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            callback.onAddPurchaseCost()
        } else {
            val httpCode: Int = response.code()
            val errorBody: ResponseBody? = response.errorBody()
            val error: MorniError = source.getError(httpCode, errorBody)
            callback.onFailure(error)
        }
    }
}
