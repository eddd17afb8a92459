/*
 * Holds a person's profile fields as nullable strings plus a nested CountrySpecificLogAttributes,
 * mapped to snake_case JSON keys by Gson. Dates, IBAN and ids stay raw strings, so nothing here
 * checks their format.
 */
package com.selrino.provider.data.model.user.registration

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so Kotlin adds a no-argument constructor; any key missing from the
 * JSON leaves its field null, and the nested object is parcelled along with this one.
 */
@Parcelize
data class PersonalInfo(
    @SerializedName("city")
    @Expose
    var city: String? = null,

    @SerializedName("date_of_birth")
    @Expose
    var dateOfBirth: String? = null,

    @SerializedName("driving_license_exp")
    @Expose
    var drivingLicenseExp: String? = null,

    @SerializedName("email")
    @Expose
    var email: String? = null,

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null,

    @SerializedName("iban_number")
    @Expose
    var ibanNumber: String? = null,

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null,

    @SerializedName("national_id")
    @Expose
    var nationalId: String? = null,

    @SerializedName("national_id_exp")
    @Expose
    var nationalIdExp: String? = null,

    @SerializedName("nationality")
    @Expose
    var nationality: String? = null,


    @SerializedName("country_specific_log_attributes")
    @Expose
    var countrySpecificLogAttributes:CountrySpecificLogAttributes?=null

):Parcelable
