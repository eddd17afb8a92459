/*
 * Parcelable request body with the phone number and an app hash key, which Gson writes as
 * phone_number and app_hash_key.
 */
package com.selrino.provider.data.model.login

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OTPRequest constructor(
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?,

    @Expose
    @SerializedName("app_hash_key")
    val appHashKey: String?
) : Parcelable
