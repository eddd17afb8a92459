/*
 * Describes one wallet payment read by Gson: the numeric amount with its currency, plus a
 * ready-formatted localizedAmount string for display, shipped between Android components through
 * Parcelize.
 */
package com.selrino.provider.data.model.wallet

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only id has a default, so Kotlin callers must supply every other field.
 */
@Parcelize
data class Transaction(
    @SerializedName("id")
    @Expose
    val id: String = "",

    @SerializedName("paid_at")
    @Expose
    val paidAt: String,

    @SerializedName("payment_type")
    @Expose
    val paymentType: String,

    @SerializedName("amount")
    @Expose
    val amount: Double,

    @SerializedName("currency")
    @Expose
    val currency: String,

    @SerializedName("localized_amount")
    @Expose
    val localizedAmount:String
): Parcelable
