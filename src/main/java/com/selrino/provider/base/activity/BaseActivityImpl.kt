/*
 * Base activity that ties a view binding, a presenter and a broadcast receiver to the activity
 * lifecycle. onCreate builds the binding through onBindView and attaches the presenter. It then
 * pins the font scale and registers the receiver for the force-update and force-logout actions.
 * Last, it calls setUpViews and setOnClickListeners. onDestroy undoes these steps in reverse.
 * Loading and messages go through one reused ProgressDialog and WidgetUtil.
 */
package com.selrino.provider.base.activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.selrino.provider.R
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.base.contract.BasePresenter
import com.selrino.provider.base.contract.BaseView
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.WidgetUtil

abstract class BaseActivityImpl<VB: ViewBinding, V: BaseView, P : BasePresenter<V>>:AppCompatActivity(),BaseView {

    abstract fun setUpViews(): VB?
    abstract fun setOnClickListeners(): VB?
    abstract fun onBindView(): VB?
    abstract var presenter: P
    /**
     * Null before onCreate, after onDestroy, and whenever onBindView returns null; only this class
     * can assign it.
     */
    var binding: VB? = null
        private set

    override fun getContext(): Context {
        return this
    }

    private var progressDialog: ProgressDialog? = null

    /**
     * Passes every broadcast matching the filter from registerBroadcastReceiver, together with
     * this activity, to ProcessingController.
     */
    private val baseBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            ProcessingController.onBaseBroadcastReceiverUpdates(this@BaseActivityImpl,intent)
        }
    }

    @CallSuper
    override fun attachBaseContext(base: Context) {
        // Wraps the base context through ActivityUtil before the activity builds its resources.
        super.attachBaseContext(ActivityUtil.getAppContext(base))
    }

    override fun showError(error: MorniError) {
        showMessage(binding?.root, error.message, "SNACKBAR")
    }

    override fun hideLoading() {
        // Skips cancelling while finishing; onDestroy dismisses the dialog in any case.
        if (isFinishing) return
        progressDialog?.cancel()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // setContentView runs only when a binding is returned; otherwise no content view is set
        // here.
        binding = onBindView()?.also {
            setContentView(it.root)
        }

        // The cast is unchecked and holds only if the concrete subclass implements V.
        presenter.attachView(this as V)
        resources?.let {
          // Works on a copy, so the resources' own configuration object is not modified.
          adjustFontScale( Configuration(it.configuration))
        }

        registerBroadcastReceiver()
        setUpViews()
        setOnClickListeners()
    }

    private fun adjustFontScale(newConfig: Configuration): Configuration {
        // Example: a system font scale of 1.3 is reset to 1.0, so scaledDensity becomes 1.0 times
        // density and sp text sizes match dp sizes.
        if (newConfig.fontScale != 1.0F){
            newConfig.fontScale = 1.0f;
            val metrics: DisplayMetrics = resources.displayMetrics
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics?.scaledDensity = newConfig.fontScale * metrics.density
            baseContext.createConfigurationContext(newConfig);
        }
        return newConfig
    }

    override fun showLoading() {
        if (isFinishing) return

        // A dialog created earlier is shown again rather than built anew.
        if (progressDialog != null) {
            progressDialog?.show()
        } else {
            progressDialog = ProgressDialog.show(this, "", "", false, false)
            // A transparent window background leaves only the custom layout set below visible.
            progressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog?.setProgressDrawable(getDrawable(R.drawable.lay_custom_progressbar))
            progressDialog?.setContentView(R.layout.layout_progress_dialog)
        }
        WidgetUtil.showEnvironmentMsg(this)
    }

    override fun showInvalidInputMsg(fieldName: String?, msg: String?) {

    }

    override fun showMessage(view: View?, errorMsg: String?, viewType: String) {
        WidgetUtil.showMessage(this, view, errorMsg, viewType)
    }

    @CallSuper
    override fun onDestroy() {
        // The receiver registered in onCreate is unregistered here, so each onCreate pairs with
        // exactly one onDestroy.
        progressDialog?.dismiss()
        binding = null
        presenter.detachView()
        unregisterReceiver(baseBroadcastReceiver)
        super.onDestroy()
    }

    @SuppressLint("WrongConstant")
    private fun registerBroadcastReceiver() {
        val filter = IntentFilter()
        filter.addAction("KEY_FORCE_UPDATE")
        filter.addAction("KEY_FORCE_LOG_OUT")
        // From API 33 the receiver is registered as not exported, so only this app's own
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                this,
                baseBroadcastReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(baseBroadcastReceiver, filter)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button behaves like the back button.
            android.R.id.home -> super.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
