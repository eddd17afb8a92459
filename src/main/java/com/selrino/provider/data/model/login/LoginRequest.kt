/*
 * Parcelable login body; Gson writes the phone number under phone_number and the otp value under
 * the pin key.
 */
package com.selrino.provider.data.model.login

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginRequest constructor(
   @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?,

    @Expose
    @SerializedName("pin")
    val otp: String?
) : Parcelable
