package com.selrino.provider.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A photo the request needs; uri is the local file once taken.
 */
@Parcelize
data class Photo(
    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    var uri: String? = null
) : Parcelable
