/*
 * Describes a service with its ids, name, flow, icon URL, currency, Addon list and fuel type. All
 * fields are nullable and Parcelable, so it can move between Android components.
 */
package com.selrino.provider.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrino.provider.data.model.request.Addon
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("uuid")
    @Expose
    var uuid: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("flow")
    @Expose
    var flow: String? = null,
    @SerializedName("icon_url")
    @Expose
    var iconUrl: String? = null,
    @SerializedName("currency")
    @Expose
    var currency: String? = null,
    @SerializedName("add_ons")
    @Expose
    var addOns: List<Addon>? = null,
    @SerializedName("fuel_type")
    var fuelType: String? = null,
) : Parcelable
