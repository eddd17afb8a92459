/*
 * Shows a rate-the-app dialog only when the stored preferences say a rating is needed. The
 * dialog's button fetches the app configuration and opens its store URL. Ticking never-show-again
 * writes false through showRatingNextTime.
 */
package com.selrino.provider.apprating

import androidx.appcompat.app.AppCompatActivity
import com.selrino.provider.R
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.CustomDialog
import com.selrino.provider.utils.WidgetUtil

object AppRatingHelper {

    /**
     * Resolved on first use, so Injection is not touched until a rating check runs.
     */
    private val prefsHelper: PrefsHelper by lazy { Injection.providePrefsHelper() }

    private fun showDialog(context: AppCompatActivity): CustomDialog {
        return CustomDialog.Builder().withContext(context)
            .withIconResId(R.drawable.ic_app_rating)
            .withFirstText(context.getString(R.string.txt_rate_app))
            .withFirstTextBold(true)
            .withSecondText(context.getString(R.string.txt_rate_app_2))
            .withNeverShowAgain(true)
            .withButtonText(context.getString(R.string.btn_rate_app))
            .withNeverShowAgainListener { prefsHelper.showRatingNextTime(false) }
            .withButtonListener {
                // The store URL is fetched only when the button is tapped, not when the dialog is
                // built.
                AppConfigurationUtil.getAppConfiguration {
                    WidgetUtil.openAppOnGoogleStore(context, it.appUrl)
                }
            }
            .show()
    }

    @JvmStatic
    fun showRatingIfNeeded(context: AppCompatActivity) {
        if (prefsHelper.isAppRatingNeeded()) {
            showDialog(context)
        }
    }

}
