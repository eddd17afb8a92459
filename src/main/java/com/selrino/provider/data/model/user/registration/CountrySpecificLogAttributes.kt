/*
 * Wraps one nullable country id, which Gson maps to the key country_id and Android can pass as a
 * Parcelable.
 */
package com.selrino.provider.data.model.user.registration

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySpecificLogAttributes(
    @SerializedName("country_id")
    @Expose
    var country_id: Int? = null

) : Parcelable
