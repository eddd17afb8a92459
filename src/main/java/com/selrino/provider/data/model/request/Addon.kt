/*
 * Models an extra with a fare and a quantity limit, read from JSON and passed between components
 * as a Parcelable.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * fare, maxQuantity and isSelected have no defaults, so callers must supply them; currency,
 * currentQuantity and isSelected lack SerializedName, so their JSON keys are their field names.
 */
@Parcelize
data class Addon(

    @SerializedName("id")
    @Expose
    var id: String? = null,

    @Expose
    @SerializedName("fare")
    var fare: Double,

    @Expose
    @SerializedName("max_quantity")
    var maxQuantity: Int,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("require_additional_cost")
    var requireAdditionalCost: Boolean? = false,

    @Expose
    var currency: String? = null,

    @Expose
    var currentQuantity: Double = 0.0,

    @Expose
    var isSelected: Boolean
):Parcelable
