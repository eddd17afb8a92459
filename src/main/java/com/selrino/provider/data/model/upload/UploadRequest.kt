/*
 * Carries a nullable uri and type string between Android components as a Parcelable.
 */
package com.selrino.provider.data.model.upload

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadRequest(
    val uri: String?,
    val type: String?
) : Parcelable
