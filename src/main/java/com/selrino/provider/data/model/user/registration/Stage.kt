/*
 * Describes one registration stage read from JSON by Gson and parcelable on Android, grouping
 * personal, vehicle, service and missing-document data.
 */
package com.selrino.provider.data.model.user.registration

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * name reads the profile_stage key, and services is a list of possibly null ids.
 */
@Parcelize
data class Stage (
    @Expose
    @SerializedName("profile_stage")
    var name: String? = null,

    @Expose
    @SerializedName("personal_info")
    var personalInfo: PersonalInfo? = null,

    @Expose
    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null,

    @Expose
    @SerializedName("services")
    var services: List<Int?>? = null,

    @Expose
    @SerializedName("missing_documents")
    var missingDocs: List<Document>? = null
): Parcelable
