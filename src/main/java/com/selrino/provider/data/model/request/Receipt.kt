/*
 * Gson and Parcelable model of a receipt: its id, commission, currency, line items as
 * ReceiptElement, and the total due in two forms.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Two JSON keys hold totals: total_due_amount maps to a String and total_due to a Double, and both
 * are read-only.
 */
@Parcelize
class Receipt(

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("commission")
    var commission: Double? = null,

    @Expose
    @SerializedName("elements")
    var elements: List<ReceiptElement>? = null,

    @Expose
    @SerializedName("currency")
    var currency: String? = null,

    @Expose
    @SerializedName("total_due_amount")
    val requiredAmount: String? = null,

    @Expose
    @SerializedName("total_due")
    val totalDue: Double? = null

): Parcelable
