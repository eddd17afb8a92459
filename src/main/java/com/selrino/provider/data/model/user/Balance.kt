/*
 * Models an amount with its currency and localized currency, parsed by Gson and passable as a
 * Parcelable.
 */
package com.selrino.provider.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(
    @Expose
    @SerializedName("amount")
    var amount: Double? = null,
    @Expose
    @SerializedName("currency")
    var currency: String? = null,
    @Expose
    @SerializedName("localized_currency")
    var localizedCurrency: String? = null,
) : Parcelable
