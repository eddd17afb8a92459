/*
 * Shows the FAQ page in a web view under a toolbar, loading the address only once the app
 * configuration reaches the callback in onCreate; any options item closes the screen.
 */
package com.selrino.provider.ui.sidemenu.faq

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.selrino.provider.R
import com.selrino.provider.databinding.ActivityWebviewMultiUsageBinding
import com.selrino.provider.utils.ActivityUtil
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.WidgetUtil

class FAQActivity : AppCompatActivity() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ActivityUtil.getAppContext(base))
    }

    lateinit var binding: ActivityWebviewMultiUsageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewMultiUsageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityUtil.setUpToolbar(this, R.id.toolbar, getString(R.string.txt_faq), true)
        // The web view stays empty until this callback runs and hands over the configuration
        // carrying faqURL.
        AppConfigurationUtil.getAppConfiguration {
            WidgetUtil.setUpWebView(this, binding.webview, it.faqURL)
        }
    }

    /**
     * Every menu item, including the toolbar's up arrow, is treated as back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
