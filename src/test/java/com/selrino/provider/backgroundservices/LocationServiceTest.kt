/*
 * Starts LocationService as a signed-in provider and feeds it an activity-recognition event
 * followed by a GPS fix through stillAt. With a reachable socket host the point reaches the
 * backend and backend notifications come back over the socket; with an unreachable one the point
 * lands in Realm. Each test destroys the service through the lambda startService returns.
 */
package com.selrino.provider.backgroundservices

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.gson.JsonObject
import com.selrino.provider.AppHost
import com.selrino.provider.MorniProviderApp
import com.selrino.provider.activityrecognition.ActivityRecognitionInteractor.ActivityRecognitionReceiver
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.location.LocationPoint
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.utils.LOCATION_NOTIFICATION_ID
import com.selrino.provider.utils.Socket
import com.selrino.provider.utils.UserUtil
import io.realm.RealmResults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 50 and 53: the tracking service, its socket to /cable, and the points it sends or keeps. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<MorniProviderApp>()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** A signed-in provider, permissions granted, the service started as Home starts it. */
    private fun startService(socket: String = AppHost.backend.socketSetting()): Pair<String, () -> LocationService> {
        // The socket host is fixed here, before sign-in and before the service starts, so the
        // service connects to it.
        AppHost.setUp(socket = socket)
        val phone = AppHost.signIn()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACTIVITY_RECOGNITION)
        // create() then startCommand with flags 0 and start id 1; the controller is kept so the
        // returned lambda can destroy the same service.
        val controller = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        return phone to { controller.destroy().get() }
    }

    /** Activity recognition reports the provider standing still, then the GPS reports a fix. */
    private fun stillAt(latitude: Double) {
        // The recognition event is delivered before the fix so the point carries STILL, which both
        // tests assert.
        val event = ActivityTransitionEvent(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0)
        ActivityRecognitionReceiver().onReceive(app, ActivityTransitionResult(listOf(event))
            .putInto(Intent(ActivityRecognitionReceiver.ACTIVITY_RECOGNITION_RECEIVER_ACTION)))
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { this.latitude = latitude; longitude = 46.7; time = System.currentTimeMillis() })
    }

    @Test
    fun socketJoinsTheRoomDispatchesItsMessagesAndCarriesThePoints() {
        var connected = false
        // Registered before the service starts so the connection broadcast is not missed;
        // connected keeps the last reported state.
        ContextCompat.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                connected = intent.getBooleanExtra(Socket.IS_CONNECTED_TO_WEBSOCKET, false)
            }
        }, IntentFilter(Socket.CONNECTION_TO_WEBSOCKET_STATUS), ContextCompat.RECEIVER_NOT_EXPORTED)
        val (phone, stop) = startService()
        AppHost.waitUntil { connected }
        stillAt(24.7101)
        AppHost.waitUntil { AppHost.backend.points(phone).isNotEmpty() }
        // single also checks that one fix produced exactly one point.
        val point = AppHost.backend.points(phone).single()
        assertEquals(24.7101 to "STILL", point["latitude"].asDouble to point["activity"].asString)

        // Sent by the backend to this phone, so it reaches the app only through the service's
        // socket.
        AppHost.backend.sendNotification(phone, "winner_provider", "The request is yours", JsonObject().apply { addProperty("id", "77") })
        var next: Intent? = null
        // Polls until some activity is started and captures it in next.
        AppHost.waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name to "77", next!!.component!!.className to next!!.getStringExtra("KEY_OBJECT"))
        var status: String? = null
        UserUtil.getSavedUser { status = it?.status }
        assertEquals("busy", status)
        stop()
    }

    @Test
    fun withoutTheSocketPointsAreKeptInRealmUnderTheForegroundNotification() {
        // An address the socket cannot connect to, so points have to be kept locally.
        val (_, stop) = startService(socket = "127.0.0.1:1")
        assertNotNull(notifications.getNotification(LOCATION_NOTIFICATION_ID))
        stillAt(24.7202)
        var kept: String? = null
        // Re-queries Realm on every poll; kept stays null until a point with latitude 24.7202 is
        // stored.
        AppHost.waitUntil {
            Injection.provideRepository().getSavedPoints(object : DataSource.RetrieveLocationPointsCallBack {
                override fun onGetSavedLocationPoints(points: RealmResults<LocationPoint>) {
                    kept = points.firstOrNull { it.latitude == 24.7202 }?.activity
                }

                override fun onFailure(error: MorniError) {}
            })
            kept != null
        }
        assertEquals("STILL", kept)
        stop()
        // Destroying the service must also remove its foreground notification.
        assertNull(notifications.getNotification(LOCATION_NOTIFICATION_ID))
    }
}
