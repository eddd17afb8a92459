/*
 * Gson fills this receipt-photo record from the JSON keys id, status, receipt and created_at, and
 * Parcelize lets it pass between Android components.
 */
package com.selrino.provider.data.model.wallet

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so the record can be built with no arguments.
 */
@Parcelize
data class ReceiptPhotoResponse(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("receipt")
    @Expose
    var receiptURL:String?=null,

    @SerializedName("created_at")
    @Expose
    var createdAt:String?=null


): Parcelable
