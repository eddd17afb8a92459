/*
 * Describes one document entry with its type, display text, icon, a uri and two flags, read and
 * written by Gson and passed between Android components as a Parcelable.
 */
package com.selrino.provider.data.model.user.registration

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(


    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("icon")
    @Expose
    var icon: String? = null,

    @Expose
    var uri: String? = null,

    @SerializedName("in_app_gallery_option")
    @Expose
    var inAppGalleryOption: Boolean = false,

    @SerializedName("is_required")
    @Expose
    var isRequired:Boolean=true
):Parcelable
