/*
 * Environment choice made of a type label plus server and socket URLs, which can be passed as a
 * Parcelable.
 */
package com.selrino.provider.environment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnvironmentModel(
    var type: String = String(),
    var customBaseUrl: String = String(),
    var customSocketUrl: String = String()
) : Parcelable
