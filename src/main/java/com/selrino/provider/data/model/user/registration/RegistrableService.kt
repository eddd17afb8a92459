/*
 * Models one selectable service read from JSON by Gson and parcelable on Android.
 */
package com.selrino.provider.data.model.user.registration

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrableService(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    var isSelected: Boolean = false
): Parcelable
