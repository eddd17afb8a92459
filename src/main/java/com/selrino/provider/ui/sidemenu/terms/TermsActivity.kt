/*
 * Shows the terms page in a web view under a toolbar. The page address comes from the app
 * configuration, which is fetched through a callback after the layout is set, so the web view
 * exists before any URL is loaded.
 */
package com.selrino.provider.ui.sidemenu.terms

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.selrino.provider.R
import com.selrino.provider.databinding.ActivityWebviewMultiUsageBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.WidgetUtil

class TermsActivity : AppCompatActivity() {
    override fun attachBaseContext(base: Context) {
        // Wraps the base context through ActivityUtil before the activity uses it.
        super.attachBaseContext(ActivityUtil.getAppContext(base))
    }

    lateinit var binding: ActivityWebviewMultiUsageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewMultiUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtil.setUpToolbar(this, R.id.toolbar, getString(R.string.txt_terms), true)
        // The page loads only when this callback runs.
        AppConfigurationUtil.getAppConfiguration {
            WidgetUtil.setUpWebView(
                this,
                binding.webview,
                it.termsURL
            )
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, including the toolbar's up arrow, closes the screen as a back press, and
        // the parent handler's result is then returned.
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
