/*
 * Holds one user record that Gson fills from JSON keys given by each SerializedName, and that
 * Android can pass between components as a Parcelable. Every field is a nullable var, so any key
 * may be missing and callers must null-check.
 */
package com.selrino.provider.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrino.provider.utils.UserStatus
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores the constructor properties, so the nested UserLocation, Balance
 * and Service types must also be parcelable. Because every parameter has a default, Kotlin
 * generates a no-argument constructor; when a JSON object has no "status" key, status stays
 * OFFLINE, but an explicit null replaces it.
 */
@Parcelize
data class User(
    @SerializedName("id")
    var id: String ?= null,
    @SerializedName("status")
    @Expose
    var status: String? = UserStatus.OFFLINE,
    @SerializedName("account_status")
    @Expose
    var accountStatus: String ?= null,
    @SerializedName("last_location")
    @Expose
    var location: UserLocation? = null,
    @SerializedName("single_access_token")
    @Expose
    var singleAccessToken: String ?= null,
    @SerializedName("room_name")
    @Expose
    var channelName: String ?= null,
    @SerializedName("avatar")
    @Expose
    var avatar: String ?= null,
    @SerializedName("balance")
    @Expose
    var balance: Balance ?= null,
    @SerializedName("email")
    @Expose
    var email: String ?= null,
    @SerializedName("first_name")
    @Expose
    var firstName: String ?= null,
    @SerializedName("last_name")
    @Expose
    var lastName: String ?= null,
    @SerializedName("phone_number")
    @Expose
    var phoneNumber: String ?= null,
    @SerializedName("language")
    @Expose
    var language: String ?= null,
    @SerializedName("profile_stage")
    @Expose
    var profileStage: String ?= null,
    @SerializedName("avg_rating")
    @Expose
    var avgRating: String ?= null,
    @SerializedName("country")
    @Expose
    var country: String ?= null,
    @SerializedName("services")
    @Expose
    var services: List<Service> ?= null
): Parcelable
