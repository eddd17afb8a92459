/*
 * Country and currency lookups built on the PrefsHelper singleton, deciding Saudi Arabia either
 * from the stored country id or from the stored user's country name.
 */
package com.selrino.provider.utils.extensions

import android.content.Context
import com.selrino.provider.R
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.utils.SAUDI_ARABIA_ID

fun isSABasedOnCountryId() = PrefsHelper.getInstance().getCountryId() == SAUDI_ARABIA_ID

fun isSA() = PrefsHelper.getInstance().getUser()?.country == "Saudi Arabia"

/**
 * With no stored user the country id decides; otherwise the user's country name must equal the
 * literal string.
 */
fun isSAForCurrentCountry() =
    if (PrefsHelper.getInstance().getUser() == null) isSABasedOnCountryId() else isSA()

fun currentLocalizedCurrency() = PrefsHelper.getInstance().getUser()?.balance?.localizedCurrency

fun currentCountryName(context: Context) = if (isSABasedOnCountryId()) {
    context.getString(R.string.txt_saudi_arabia)
} else context.getString(R.string.txt_united_arab_emiratis)

fun currentCountryId() = PrefsHelper.getInstance().getCountryId()
