/*
 * Describes a vehicle read from JSON through Gson, where each property maps to its SerializedName
 * key, with Parcelize supplying the Parcelable code.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Vehicle(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("year")
    var year: String? = null,

    @SerializedName("vin")
    var vin: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("icon_url")
    var icon: String? = null,

    @SerializedName("localized_plate")
    var plateNumber: String? = null,
) : Parcelable {
    /**
     * Prints all six properties by their Kotlin names, in the same form a data class would produce
     * by itself, so icon_url appears as icon.
     */
    override fun toString(): String {
        return "Vehicle(name=$name, year=$year, vin=$vin, color=$color, icon=$icon, plateNumber=$plateNumber)"
    }
}
