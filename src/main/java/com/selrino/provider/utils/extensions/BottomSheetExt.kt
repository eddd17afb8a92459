/*
 * Extension functions on FragmentActivity that show the emergency or language bottom sheet. Each
 * one first looks up its tag in the support fragment manager and adds a new instance only when
 * none is attached, so repeated calls show a single sheet.
 */
package com.selrino.provider.utils.extensions

import androidx.fragment.app.FragmentActivity
import com.selrino.provider.ui.home.views.emergency.EmergencyBottomSheet
import com.selrino.provider.ui.login.language.BottomSheetCallback
import com.selrino.provider.ui.login.language.LanguageBottomSheet

fun FragmentActivity.openEmergencyBottomSheet(requestId: String) {

    val emergencyBottomSheet =
        supportFragmentManager.findFragmentByTag(EmergencyBottomSheet.TAG)

    if (emergencyBottomSheet == null) {
        EmergencyBottomSheet.newInstance(requestId).apply sheet@{
            supportFragmentManager.beginTransaction().apply {
                // The sheet label makes this refer to the new sheet rather than to the transaction
                // that the inner apply receives.
                add(this@sheet, EmergencyBottomSheet.TAG)
                commitAllowingStateLoss()
            }
        }
    }
}

fun FragmentActivity.openLanguageBottomSheet(
    bottomSheetCallback: BottomSheetCallback,
    selectedLanguageId: String?,
) {
    val languageBottomSheet =
        supportFragmentManager.findFragmentByTag(LanguageBottomSheet.TAG)

    if (languageBottomSheet == null) {
        LanguageBottomSheet.newInstance(bottomSheetCallback, selectedLanguageId).apply sheet@{
            supportFragmentManager.beginTransaction().apply {
                add(this@sheet, LanguageBottomSheet.TAG)
                commitAllowingStateLoss()
            }
        }
    }
}
