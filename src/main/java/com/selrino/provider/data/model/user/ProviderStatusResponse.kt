/*
 * Wraps one nullable status string that Gson reads from the JSON key status.
 */
package com.selrino.provider.data.model.user

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status has no default, so Kotlin callers must pass it explicitly.
 */
@Parcelize
data class ProviderStatusResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
) : Parcelable
