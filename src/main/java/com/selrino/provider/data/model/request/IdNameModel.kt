package com.selrino.provider.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An id and a name from a list (cities, nationalities, makes, models, colours). Spinners show
 * toString(), so it returns the name.
 */
data class IdNameModel(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null
) {
    override fun toString() = name ?: ""
}
