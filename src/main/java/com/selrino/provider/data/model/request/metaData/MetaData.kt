/*
 * Holds an optional additional cost that Gson reads from the JSON key additional_cost.
 */
package com.selrino.provider.data.model.request.metaData

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("additional_cost")
    var additionalCost: Double? = null,
)
