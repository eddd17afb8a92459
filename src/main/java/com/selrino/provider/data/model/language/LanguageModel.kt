/*
 * Parcelable language option holding an id, title and image resource; its string form is only the
 * title.
 */
package com.selrino.provider.data.model.language

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageModel(
    val id: String,
    val title: String,
    val imageResId: Int
) : Parcelable {
    override fun toString(): String {
        return title
    }
}
