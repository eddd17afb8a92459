/*
 * Carries a decision that is sent as provider_response.
 */
package com.selrino.provider.data.model.request

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * decision has no default, so callers must pass it, possibly null.
 */
@Parcelize
data class RequestAcceptance(

    @Expose
    @SerializedName("provider_response")
    val decision: String?

) : Parcelable
