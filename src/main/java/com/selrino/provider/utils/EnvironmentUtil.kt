/*
 * Hidden environment switcher. Each call to setEnvironmentChangeListener counts down a tap
 * counter, and at zero it stores the activity and image view and opens a non-cancelable dialog
 * offering sandbox, production or custom. The object handles that dialog's clicks itself, and
 * custom opens EnvironmentDialog to collect URLs. changeEnvironment then checks the network and
 * URLs, saves the choice, rebuilds the Retrofit client, reinitialises Adjust and refetches the
 * server configuration.
 */
package com.selrino.provider.utils

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.selrino.provider.R
import com.selrino.provider.base.activity.BaseActivityImpl
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.environment.EnvironmentDialog
import com.selrino.provider.environment.EnvironmentModel

object EnvironmentUtil : DialogInterface.OnClickListener {

    /**
     * Activity stored when the counter reaches zero; all later toasts and the custom dialog use
     * it.
     */
    private var context: BaseActivityImpl<*, *, *>? = null

    /**
     * Remaining taps before the dialog opens. It is never reset here, so once it reaches zero
     * every further call reopens the dialog.
     */
    private var clickNumbers = 10

    /**
     * Disabled while the dialog is open and re-enabled when a choice is applied or the custom
     * dialog is dismissed.
     */
    private var imageView: AppCompatImageView? = null

    @JvmStatic
    fun getEnvironment(body: (type: String?) -> Unit) {
        Injection.provideRepository().getEnvironment(object : DataSource.GetEnvironmentCallback {
            override fun onGetEnvironment(environment: EnvironmentModel?) {
                body.invoke(environment?.type)
            }
        })
    }


    private fun changeEnvironment(environment: EnvironmentModel) {
        // Re-enabled first so the user can retry after the network or URL checks below reject the
        // change.
        imageView?.isEnabled = true
        if (!NetworkUtil.isNetworkAvailable()) {
            context?.showMessage(
                null, context?.getString(R.string.error_message_network),
                "TOAST"
            )
            return
        }

        val repository = Injection.provideRepository()
        // Custom needs both URLs to be non-blank; otherwise nothing is saved.
        if (environment.type == Environment.CUSTOM && (environment.customBaseUrl.isBlank() || environment.customSocketUrl.isBlank())) {
            context?.showMessage(null, "Error!! server or socket URL is missing", "TOAST")
            return
        }
        repository.saveEnvironment(environment)
        // The client and Adjust are re-initialised only after the new environment is saved.
        repository.initMorniRetrofitClient()
        context?.let { AdjustUtil.initAdjust(it.getContext()) }

        repository.getConfigurationFromServer(object : DataSource.GetConfigurationFromServerCallback {
                override fun onGetAppConfiguration(appConfiguration: AppConfiguration?) {
                    AppConfigurationUtil.saveConfiguration(appConfiguration)
                }

                override fun onFailure(error: MorniError) {
                    LogsUtil.notifyCrashlytics(error)
                }
            })

        // This toast is shown right after the configuration request is issued, not from its
        // callbacks. Any type other than sandbox or production gets the custom message.
        context?.run {
            when (environment.type) {
                Environment.SANDBOX -> showMessage(null, getString(R.string.msg_sandbox_applied), "TOAST")
                Environment.PRODUCTION -> showMessage(null, getString(R.string.msg_production_applied), "TOAST")
                else -> showMessage(null, getString(R.string.msg_custom_applied), "TOAST")
            }
        }
    }

    private fun showDialog(context: BaseActivityImpl<*, *, *>?) {
        AlertDialog.Builder(context)
            .setMessage(context?.getString(R.string.mag_environment_title))
            .setPositiveButton(context?.getString(R.string.txt_sandbox), this)
            .setNeutralButton(context?.getString(R.string.txt_production), this)
            .setNegativeButton(context?.getString(R.string.txt_custom), this)
            .setCancelable(false).create().show()
    }

    override fun onClick(dialog: DialogInterface?, position: Int) {
        when (position) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog?.dismiss()
                // The cast throws if the stored activity is not an AppCompatActivity.
                EnvironmentDialog.Builder()
                    .withContext(context as AppCompatActivity)
                    .withButtonListener { changeEnvironment(it) }
                    .withDismissListener { imageView?.isEnabled = true }
                    .show()
            }
            DialogInterface.BUTTON_NEUTRAL -> {
                changeEnvironment(EnvironmentModel(Environment.PRODUCTION))
            }
            DialogInterface.BUTTON_POSITIVE -> {
                changeEnvironment(EnvironmentModel(Environment.SANDBOX))
            }
        }
    }

    fun setEnvironmentChangeListener(activity: BaseActivityImpl<*, *, *>, imageView: AppCompatImageView) {
        clickNumbers--
        if (clickNumbers <= 3 && clickNumbers > 0) {
            activity.showMessage(
                null, "$clickNumbers ${activity.getString(R.string.mag_left_clicks)}",
                "TOAST"
            )
        }
        if (clickNumbers <= 0) {
            context = activity
            imageView.isEnabled = false
            this.imageView = imageView
            showDialog(context)
        }
    }

}
