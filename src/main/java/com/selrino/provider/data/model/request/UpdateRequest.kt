/*
 * Carries an update's stage, photo, DA number, COA flag and DA cost as a JSON body for Gson, and
 * Parcelize lets it pass through a Parcel; the Kotlin names photoType and photo map to the keys
 * "image_type" and "image".
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, and with Gson's default settings null properties are left out
 * of the written JSON.
 */
@Parcelize
data class UpdateRequest(
    @SerializedName("stage")
    @Expose
    var stage: String? = null,

    @SerializedName("image_type")
    @Expose
    var photoType: String? = null,

    @SerializedName("image")
    @Expose
    var photo: String? = null,

    @SerializedName("da_number")
    @Expose
    var daNumber: String? = null,

    @SerializedName("coa_required")
    @Expose
    var isCoaRequired: Boolean? = null,

    @SerializedName("da_cost")
    @Expose
    var daCost: String? = null,

) : Parcelable
