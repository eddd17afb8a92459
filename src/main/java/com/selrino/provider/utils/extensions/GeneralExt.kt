/*
 * General extensions for null checks, permission results, intent extras, JSON serialization and
 * string lookup through the application context.
 */
package com.selrino.provider.utils.extensions

import android.content.Intent
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.selrino.provider.MorniProviderApp

fun Any?.isNull() = this == null

fun Any?.isNotNull() = this != null

fun Any?.isTrue() = isNotNull() && this == true

/**
 * Null counts as false here.
 */
fun Any?.isFalse() = isNull() || this == false

fun Any?.doIfNotNull(block: (data: Any) -> Unit) {
    if (this != null) block(this)
}

/**
 * Looks only at the first result, and an empty array gives false.
 */
fun IntArray.areGranted() = isNotEmpty() && first() == PackageManager.PERMISSION_GRANTED

/**
 * A stored value of -1 is returned as null, the same as a missing key.
 */
fun Intent.getLongExtraOrNull(key: String) =
    extras?.getLong(key, -1L)?.takeIf { it != -1L }

fun Any?.toGson(): String = Gson().toJson(this)

fun String?.doIfNotNullOrEmpty(block: (data: String) -> Unit) {
    if (!isNullOrBlank()) block(this)
}

fun Int.asString(): String = MorniProviderApp.context.getString(this)
