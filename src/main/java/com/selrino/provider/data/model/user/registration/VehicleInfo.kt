/*
 * Holds a vehicle's registration details, which Gson maps to and from JSON under the snake_case
 * keys in each @SerializedName and which Android can pass between components as a Parcelable.
 */
package com.selrino.provider.data.model.user.registration

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable var defaulting to null, so a partial record is valid; the three plate
 * letters are integer ids, not characters.
 */
@Parcelize
data class VehicleInfo(
    @SerializedName("make")
    @Expose
    var make: String? = null,

    @SerializedName("model")
    @Expose
    var model: String? = null,

    @SerializedName("year")
    @Expose
    var year: String? = null,

    @SerializedName("plate_number")
    @Expose
    var plateNumber: String? = null,

    @SerializedName("plate_right_letter_id")
    @Expose
    var rightLetter: Int? = null,

    @SerializedName("plate_middle_letter_id")
    @Expose
    var middleLetter: Int? = null,

    @SerializedName("plate_left_letter_id")
    @Expose
    var leftLetter: Int? = null,

    @SerializedName("registration_exp")
    @Expose
    var registrationExp: String? = null,

    @SerializedName("owner_name")
    @Expose
    var ownerName: String? = null,

    @SerializedName("owner_id")
    @Expose
    var ownerId: String? = null,

    @SerializedName("color")
    @Expose
    var color: String? = null,
) : Parcelable
