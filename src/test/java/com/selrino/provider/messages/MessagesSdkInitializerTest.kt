package com.selrino.provider.messages

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.AppHost
import com.selrino.provider.R
import com.selrino.provider.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Job 52: the management messages go through the messages SDK (a stand-in without screens, which logs what it is
 * asked to open): the drawer's entry opens its list, Home opened for a message opens that message.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesSdkInitializerTest {
    @Before
    fun setUp() = AppHost.setUp()

    private fun asked() = ShadowLog.getLogsForTag("MorniMessagesSdk").map { it.msg }

    @Test
    fun drawerEntryAndMessageNotificationOpenTheSdk() {
        val phone = AppHost.signIn()
        val id = AppHost.backend.addManagementMessage(phone, "Your documents expire next month")
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("KEY_OBJECT", id)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertEquals(listOf("Message $id asked for; no screen here"), asked())
        home.binding!!.navView.menu.performIdentifierAction(R.id.navMessages, 0)
        assertEquals("Messages list asked for; no screen here", asked().last())
    }
}
