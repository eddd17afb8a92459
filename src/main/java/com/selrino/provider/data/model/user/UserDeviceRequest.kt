/*
 * Describes the device and app as a Gson-mapped JSON body that is also Parcelable; every field has
 * a default, so a no-argument call yields a complete request.
 */
package com.selrino.provider.data.model.user

import android.os.Build
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrino.provider.utils.GeneralKeys
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Build values are read at each construction; appSource and isOneSignal are private, settable only
 * through the constructor, yet still serialized.
 */
@Parcelize
data class UserDeviceRequest(
    @Expose
    @SerializedName("platform")
    var platform: String = GeneralKeys.ANDROID,

    @Expose
    @SerializedName("model")
    var model: String = Build.MODEL,

    @Expose
    @SerializedName("version")
    var version: String = Build.VERSION.RELEASE,

    @Expose
    @SerializedName("app_version")
    var appVersion: String = "2.5.8",

    @Expose
    @SerializedName("app_source")
    private var appSource: String = "google_store",

    @Expose
    @SerializedName("environment")
    var environment: String? = null,

    @Expose
    @SerializedName("app_type")
    var appType: String = GeneralKeys.PROVIDER,

    @Expose
    @SerializedName("token")
    var token: String? = null,

    @Expose
    @SerializedName("one_signal")
    private var isOneSignal: Boolean = true

) : Parcelable
