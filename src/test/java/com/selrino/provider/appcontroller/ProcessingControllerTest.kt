/*
 * Drives ProcessingController.processNotification, and OneSignal's receiveNotification, for a
 * signed-in provider, then checks for each notification type the channel of the posted
 * notification, the activity started, the saved user status and what Home shows. push builds each
 * notification with the same request payload, posted finds it again by its text, and savedStatus
 * reads the status the notification changed.
 */
package com.selrino.provider.appcontroller

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.onesignal.OneSignal
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.R
import com.selrino.provider.data.model.notification.AppNotification
import com.selrino.provider.data.model.notification.MessagePayload
import com.selrino.provider.data.model.notification.RequestPayload
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.ui.home.views.newrequest.NewRequestView
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity
import com.selrino.provider.ui.splash.SplashActivity
import com.selrino.provider.ui.waiting.WaitingActivity
import com.selrino.provider.utils.UserUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 49 and 51: pushes reach the dispatcher, and each notification type leads where it says. */
@RunWith(RobolectricTestRunner::class)
class ProcessingControllerTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()
    /**
     * Every notification posted through the system NotificationManager so far, read fresh on each
     * access.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() = AppHost.setUp()

    /**
     * count() forces the sequence to pull nextStartedActivity until it returns null, draining what
     * Home started during setup so later nextStartedActivity calls see only what a push starts.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { generateSequence { shadowOf(app).nextStartedActivity }.count() }

    /**
     * Returns null unless getSavedUser calls back before it returns, since status is only set
     * inside the callback.
     */
    private fun savedStatus(): String? {
        var status: String? = null
        UserUtil.getSavedUser { status = it?.status }
        return status
    }

    /**
     * Fixed per test instance, so within one test two pushes of the same type share an id, as the
     * two receipt_generation pushes below do.
     */
    private val run = System.nanoTime()

    private fun push(type: String) = ProcessingController.processNotification(
        AppNotification("n$run-$type", message = "$type text", type = type, requestPayload = RequestPayload("41", "N9")))

    /**
     * single fails when no notification or more than one carries that text, so each push text must
     * be posted exactly once per test.
     */
    private fun posted(text: String): Notification = notifications.single { it.extras.getString(Notification.EXTRA_TEXT) == text }

    @Test
    fun pushReachesTheDispatcherAndTheDeviceIsRegistered() {
        val phone = AppHost.signIn()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Home registers the device asynchronously, so the backend is polled until the record for
        // this phone appears.
        AppHost.waitUntil { AppHost.backend.device(phone) != null }
        // The registered token must equal the OneSignal user id of this device.
        assertEquals(OneSignal.getDeviceState().userId, AppHost.backend.device(phone)["token"].asString)
        UserUtil.changeUserStatus("online")
        val data = JSONObject().put("nuid", "p1").put("notification_type", "currently_offline")
            .put("payload", JSONObject().put("id", "41"))
        // The currently_offline push must return null from receiveNotification, set the saved
        // status to offline and still post its message.
        assertNull(OneSignal.receiveNotification(app, "You are offline now", data))
        assertEquals("offline", savedStatus())
        posted("You are offline now")
    }

    @Test
    fun eachNotificationTypeLeadsWhereTheDispatcherSays() {
        AppHost.signIn()
        val home = home()
        push("new_request")
        // Checked without waiting: new_request puts NewRequestView into Home's placeholder during
        // processNotification.
        assertTrue(home.binding!!.frPlaceholder.getChildAt(0) is NewRequestView)
        assertEquals(DeviceNotificationHelper.REQUEST_STATUS_CHANNEL_ID, posted("new_request text").channelId)

        push("winner_provider")
        val next = shadowOf(app).nextStartedActivity
        // The request id "41" from the payload travels to Home as the KEY_OBJECT extra.
        assertEquals(HomeActivity::class.java.name to "41", next.component!!.className to next.getStringExtra("KEY_OBJECT"))
        assertEquals("busy", savedStatus())
        assertEquals(DeviceNotificationHelper.PROVIDER_WINNER_CHANNEL_ID, posted("winner_provider text").channelId)

        push("receipt_generation")
        assertEquals(RequestDetailsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("offline", savedStatus())
        // A second receipt_generation push with the same id starts no activity.
        push("receipt_generation")
        assertNull(shadowOf(app).nextStartedActivity)

        ProcessingController.processNotification(AppNotification("m1", message = "Read me", type = "new_management_message",
            messagePayload = MessagePayload(5L)))
        // The unread badge lives in the action view of the messages drawer item and updates
        // asynchronously, hence the wait for "1".
        val badge = home.binding!!.navView.menu.findItem(R.id.navMessages).actionView!!.findViewById<TextView>(R.id.tvBadge)
        AppHost.waitUntil { badge.text == "1" }
        val opens = shadowOf(posted("Read me").contentIntent).savedIntent
        // Tapping the message notification opens the splash with the message id 5 as a long
        // KEY_OBJECT extra.
        assertEquals(SplashActivity::class.java.name to 5L, opens.component!!.className to opens.getLongExtra("KEY_OBJECT", 0))
    }

    @Test
    fun unknownTypeSetsOnlineAlertsAndClosesTheWaitingScreen() {
        AppHost.signIn()
        home()
        // Opened after Home, so the unknown type has a waiting screen to close.
        val waiting = Robolectric.buildActivity(WaitingActivity::class.java).setup().get()
        push("something_new")
        AppHost.waitUntil { waiting.isFinishing }
        assertEquals("online", savedStatus())
        assertEquals(DeviceNotificationHelper.GENERAL_CHANNEL_ID, posted("something_new text").channelId)
        AppHost.waitUntil { "something_new text" in ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) } }
    }

    @Test
    fun aPushInTheBackgroundIsPostedOnItsChannelAndOpensHomeWhenTapped() {
        AppHost.signIn()
        home()
        app.onMoveToBackground()
        // The finally returns the app to the foreground even if the push throws.
        try { push("provider_arrival_from_admin") } finally { app.onMoveToForeground() }
        val posted = posted("provider_arrival_from_admin text")
        assertEquals(DeviceNotificationHelper.PROVIDER_ARRIVAL_CHANNEL_ID, posted.channelId)
        // The channel must exist on the NotificationManager, not just be named by the
        // notification.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(posted.channelId))
        assertEquals(HomeActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    /**
     * Unlike the visible-only walk in StartApp, collects every TextView's text, hidden or blank
     * included.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())
}
