/*
 * Opens each side-menu web screen after signing in and compares the URL its WebView last loaded
 * with one built from the backend's socketSetting host. The second test starts a page load in one
 * screen, destroys that screen, then starts a load in the next. It then checks that the latest
 * dialog belongs to the second activity and is showing.
 */
package com.selrino.provider.ui.sidemenu

import android.content.ContextWrapper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.ui.sidemenu.aboutus.AboutUsActivity
import com.selrino.provider.ui.sidemenu.faq.FAQActivity
import com.selrino.provider.ui.sidemenu.terms.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 46: FAQ, About us and Terms open the page the saved configuration (GET config) names. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Before
    fun setUp() = AppHost.setUp()

    @Test
    fun eachPageOpensItsConfiguredUrl() {
        AppHost.signIn()
        val pages = "https://" + AppHost.backend.socketSetting() + "/pages/"
        for ((screen, page) in listOf(FAQActivity::class.java to "faq", AboutUsActivity::class.java to "about", TermsActivity::class.java to "terms")) {
            val activity: AppCompatActivity = Robolectric.buildActivity(screen).setup().get()
            val web = activity.findViewById<WebView>(R.id.webview)
            assertEquals(pages + page + "?locale=en", shadowOf(web).lastLoadedUrl)
        }
    }

    /** The page's client hears that its page started loading, as the WebView tells it. */
    private fun loading(page: AppCompatActivity) = page.findViewById<WebView>(R.id.webview).let { it.webViewClient.onPageStarted(it, it.url, null) }

    @Test
    fun aPageLeftWhileLoadingLeavesNoDialogForTheNextPageToReuse() {
        AppHost.signIn()
        val first = Robolectric.buildActivity(FAQActivity::class.java).setup()
        loading(first.get())
        // The first screen goes through pause, stop and destroy while its load still counts as
        // started.
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        loading(second)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's context wraps an activity, so its base context must be the second screen
        // and not the destroyed first one.
        assertSame(second, (dialog.context as ContextWrapper).baseContext)
        assertTrue(dialog.isShowing)
    }
}
