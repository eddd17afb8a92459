/*
 * Holds one inspection item: an id and name mapped to JSON keys, and a selection flag that
 * defaults to true; Parcelize builds the parceling from the constructor properties.
 */
package com.selrino.provider.data.model.vehicle

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InspectionElement(
    @Expose
    @SerializedName(value = "id")
    var id: String? = null,

    @Expose
    @SerializedName(value = "name")
    var name: String? = null,

    @Expose
    var isSelected: Boolean = true,
) : Parcelable {
    override fun toString(): String {
        return "InspectionElement(id=$id, name=$name, isSelected=$isSelected)"
    }
}
