/*
 * Wraps the inspection items read from the "inspection_list" key; if the key is absent, the list
 * stays null, not empty.
 */
package com.selrino.provider.data.model.vehicle

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleTransportationForm(
    @Expose
    @SerializedName(value = "inspection_list")
    var inspectionList: List<InspectionElement>? = null,
) : Parcelable
