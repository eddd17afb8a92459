package com.selrino.provider.ui.home.views

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrino.provider.AppHost
import com.selrino.provider.appcontroller.ProcessingController
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.notification.AppDataParser
import com.selrino.provider.data.model.notification.Payload
import com.selrino.provider.data.model.request.ArrivalRequest
import com.selrino.provider.data.model.request.RequestAcceptance
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.ui.home.HomeActivity
import com.selrino.provider.utils.UserUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An approved provider signed in as the app signs in (token saved, profile fetched and saved), on
 * Home and online, and the socket's part: handing the backend's notifications to the app.
 */
class OnDuty(val phone: String = "+9665" + (10_000_000..99_999_999).random()) {
    val backend get() = AppHost.backend

    init {
        AppHost.signIn(phone)
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION)
    }

    /** Home opened (with [intent] if given) and, unless busy, switched online with its toggle. */
    fun home(intent: Intent? = null): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        AppHost.waitUntil { status() != null }
        if (status() == "offline") {
            home.binding!!.llStatusToggle.performClick()
            AppHost.waitUntil { status() == "online" }
        }
        // Home's own start calls (its current request above all) answered before a test goes on.
        AppHost.settle()
        return home
    }

    /** A request of [flow] at [lat],[lng] offered to this (online) provider and accepted through the app's repository. */
    fun accepted(flow: String = "towing", extras: JsonObject? = null, lat: Double = 24.7136, lng: Double = 46.6753): String {
        val id = backend.createRequest(flow, lat, lng, extras)
        val offer = backend.notifications(phone).last { it["notification_type"].asString == "new_request" }
        var done = false
        Injection.provideRepository().requestAcceptance(offer["payload"].asJsonObject["notification_id"].asString,
            RequestAcceptance("accept"), object : DataSource.RequestAcceptanceCallback {
                override fun onRequestAcceptance() { done = true }
                override fun onFailure(error: MorniError) = throw AssertionError(error.message)
            })
        AppHost.waitUntil { done }
        return id
    }

    /** The accepted request [id] arrived at (its pick-up point), through the app's repository. */
    fun arrived(id: String) {
        val at = backend.request(id)["pick_up_location"].asJsonObject
        var done = false
        Injection.provideRepository().confirmArrival(id, ArrivalRequest(at["latitude"].asDouble, at["longitude"].asDouble),
            object : DataSource.ConfirmArrivalCallback {
                override fun onConfirmArrival() { done = true }
                override fun onFailure(error: MorniError) = throw AssertionError(error.message)
            })
        AppHost.waitUntil { done }
    }

    fun status(): String? {
        var status: String? = null
        UserUtil.getSavedUser { status = it?.status }
        return status
    }

    /** The newest notification of [type] sent to this provider, handed over as the socket does. */
    fun deliver(type: String): JsonObject {
        var message: JsonObject? = null
        AppHost.waitUntil { message = backend.notifications(phone).lastOrNull { it["notification_type"].asString == type }; message != null }
        ProcessingController.processNotification(AppDataParser.parsePayload(Gson().fromJson(message, Payload::class.java)))
        return message!!
    }

    /** The request view Home shows, once it has one of [type] with its data bound. */
    fun <T : View> shown(home: HomeActivity, type: Class<T>, ready: (T) -> Boolean = { true }): T {
        var view: T? = null
        AppHost.waitUntil {
            view = home.binding!!.frPlaceholder.getChildAt(0)?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
            view?.let(ready) == true
        }
        return view!!
    }

    /** The text of the newest snackbar shown under [root] (a window's decor view), or null. */
    fun snackbar(root: View): String? = when (root) {
        is SnackbarContentLayout -> root.messageView.text.toString()
        is ViewGroup -> (0 until root.childCount).mapNotNull { snackbar(root.getChildAt(it)) }.lastOrNull()
        else -> null
    }

    /** The shown dialog holding a view with [id] (an alert's button, say), once there is one. */
    fun <T : View> dialogView(id: Int): T {
        var view: T? = null
        AppHost.waitUntil { view = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<T>(id) != null }?.findViewById(id); view != null }
        return view!!
    }

    /** The device (Robolectric's location manager) at [lat],[lng]. */
    fun locate(lat: Double, lng: Double) {
        val locationManager = ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }
}
