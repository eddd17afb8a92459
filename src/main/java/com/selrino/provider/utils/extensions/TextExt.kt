/*
 * TextView setters that fill the text from a formatted resource, the stored user's localized
 * currency, or the current country name.
 */
package com.selrino.provider.utils.extensions

import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setFormattedText(@StringRes stringResId: Int, vararg formatArgs: Any) =
    setText(context.getFormattedString(stringResId, *formatArgs))

fun TextView.setCurrentLocalizedCurrency() =
    setText(currentLocalizedCurrency())

fun TextView.setCurrentLocalizedCountry() =
    setText(currentCountryName(context))
