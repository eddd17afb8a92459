/*
 * One receipt line with name, unique name, info, amount as text, and bold and color styling, for
 * Gson and Parcelable.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Defaults give a no-argument constructor, so missing keys keep false and black; an explicit JSON
 * null still yields null.
 */
@Parcelize
class ReceiptElement(

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("unique_name")
    var uniqueName: String? = null,

    @Expose
    @SerializedName("info")
    var info: String? = null,

    @Expose
    @SerializedName("amount")
    var amount: String? = null,

    @Expose
    @SerializedName("bold")
    var isBold: Boolean? = false,

    @Expose
    @SerializedName("color")
    var color: String? = "#000000"
): Parcelable
