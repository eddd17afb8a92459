/*
 * Shows the about page inside a web view. The activity wraps its base context through
 * ActivityUtil, inflates the shared web view layout and sets a toolbar with an up arrow. It loads
 * the about URL once the app configuration reaches its callback.
 */
package com.selrino.provider.ui.sidemenu.aboutus

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.selrino.provider.R
import com.selrino.provider.databinding.ActivityWebviewMultiUsageBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.WidgetUtil

class AboutUsActivity : AppCompatActivity() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ActivityUtil.getAppContext(base))
    }

    lateinit var binding: ActivityWebviewMultiUsageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebviewMultiUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtil.setUpToolbar(this, R.id.toolbar, getString(R.string.txt_about_morni), true)
        // The web view is set up only when the configuration callback runs, so the page stays
        // blank until then.
        AppConfigurationUtil.getAppConfiguration {
            WidgetUtil.setUpWebView(this, binding.webview, it.aboutUsURL)
        }
    }

    /**
     * Every menu item, the toolbar's up arrow included, triggers a back press before the default
     * handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
