/*
 * Adapts a Retrofit receipt-photo upload callback to the data layer's listener, so each Retrofit
 * outcome ends in exactly one listener call, with errors built by the remote source's getError.
 */
package com.selrino.provider.data.source.remote

import com.selrino.provider.data.model.wallet.ReceiptPhotoResponse
import com.selrino.provider.data.source.DataSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RemoteDataSourceUploadReceiptPhotoCallback(
    private val callback: DataSource.UploadReceiptPhotoCallback,
    private val source: RemoteDataSource
) : Callback<ReceiptPhotoResponse> {
    override fun onFailure(call: Call<ReceiptPhotoResponse>, t: Throwable) {
        // A transport failure has no HTTP status, so -1 is passed as the code.
        callback.onFailure(source.getError(-1, t))
    }

    override fun onResponse(call: Call<ReceiptPhotoResponse>, response: Response<ReceiptPhotoResponse>) {
        if (response.isSuccessful) {
            // The body is forwarded as is, even if null.
            callback.onUploadReceiptPhoto(response.body())
        } else {
            callback.onFailure(source.getError(response.code(), response.errorBody()))
        }
    }
}
