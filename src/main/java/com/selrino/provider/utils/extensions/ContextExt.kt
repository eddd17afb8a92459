/*
 * Context helpers: one formats a string resource with arguments, the other reads a whole raw
 * resource as text and closes the stream afterwards.
 */
package com.selrino.provider.utils.extensions

import android.content.Context
import androidx.annotation.RawRes
import androidx.annotation.StringRes

fun Context.getFormattedString(@StringRes stringResId: Int, vararg formatArgs: Any) =
    getString(stringResId, *formatArgs)

fun Context.readFile(@RawRes resId: Int): String {
    return resources.openRawResource(resId).bufferedReader().use { it.readText() }
}
