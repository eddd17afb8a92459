/*
 * Carries a contact message, with the sender's name, phone, email and comment type, as one
 * Gson-mapped Parcelable object.
 */
package com.selrino.provider.data.model.contactus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Every property defaults to null, and several JSON keys differ from the Kotlin names, e.g. name
 * is "from" and type is "comment_type".
 */
@Parcelize
data class ContactUsRequest(
    @Expose
    @SerializedName("from")
    var name: String? = null,
    @Expose
    @SerializedName("phone")
    var phoneNumber: String? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("comment_type")
    var type: String? = null,
    @Expose
    @SerializedName("content")
    var message: String? = null

) : Parcelable
