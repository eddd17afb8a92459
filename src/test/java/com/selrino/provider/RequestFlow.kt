package com.selrino.provider

import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.user.User
import com.selrino.provider.utils.ImageHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import com.selrino.provider.base.custom_view.BaseCustomViewImpl
import com.selrino.provider.ui.home.HomeActivity
import java.io.FileOutputStream
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter

/**
 * A signed-in approved provider (token and user saved as the app saves them) and requests of theirs
 * moved through the backend's API to the state a test starts from.
 */
object RequestFlow {
    private var count = 0
    lateinit var phone: String
    private lateinit var token: String

    /** A new approved provider, online, signed in on the app; camera and location granted. */
    fun signIn() {
        phone = "+9665" + (20_000_000 + ++count)
        token = AppHost.backend.approvedProvider(phone, "Sami", "Driver")
        call("POST", "provider/status_toggle")
        Injection.provideRepository().apply {
            saveUserToken(token)
            saveUser(Gson().fromJson(AppHost.backend.user(phone).toString(), User::class.java))
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("camera.app", "camera.app.Capture"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("camera.app", "camera.app.Capture"),
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** A customer's request of [flow], accepted by the provider, who has arrived (status fulfilled). */
    fun arrived(flow: String, extras: JsonObject? = null): String {
        val id = AppHost.backend.createRequest(flow, 24.7, 46.7, extras)
        val key = phone.filter { it.isDigit() }
        val nid = AppHost.backend.request(id).getAsJsonObject("_offers").entrySet().first { it.value.asString == key }.key
        call("PUT", "incoming_requests/$nid", """{"provider_response":"accept"}""")
        call("POST", "requests/$id/arrive")
        return id
    }

    /** Request extras for the backend: lists become arrays (e.g. "_before" to emptyList<String>()). */
    fun extras(vararg kv: Pair<String, Any>) = Gson().toJsonTree(mapOf(*kv)).asJsonObject

    fun stage(id: String, stage: String) = call("PATCH", "requests/$id", multipart = mapOf("stage" to stage))

    fun call(method: String, path: String, json: String = "{}", multipart: Map<String, String>? = null): String {
        val body = multipart?.let { MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { it.forEach { (k, v) -> addFormDataPart(k, v) } }.build() }
            ?: json.toRequestBody("application/json".toMediaType())
        val rq = okhttp3.Request.Builder().url("https://${AppHost.backend.restSetting()}/$path")
            .header("Authorization", "Bearer $token").method(method, if (method == "GET") null else body).build()
        OkHttpClient().newCall(rq).execute().use {
            val text = it.body!!.string()
            check(it.isSuccessful) { "$method $path: $text" }
            return text
        }
    }

    /** Answers the camera intent [activity] started: writes a photo where the app asked, returns RESULT_OK; gives its path. */
    fun takePhoto(activity: Activity, width: Int = 40, height: Int = 30): String {
        val capture = shadowOf(activity).nextStartedActivityForResult
        check(capture.intent.action == MediaStore.ACTION_IMAGE_CAPTURE)
        val path = ImageHelper::class.java.getDeclaredField("currentPhotoPath").apply { isAccessible = true }.get(null) as String
        FileOutputStream(path).use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        return path
    }

    /** The text of the snackbar shown in [root]'s window, or null. */
    fun snackbar(root: android.view.View): String? {
        val id = com.google.android.material.R.id.snackbar_text
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        return root.rootView.findViewById<android.widget.TextView>(id)?.text?.toString()
    }

    /** Home, which reads the current request and shows its view, once a view of type [T] has loaded it. */
    inline fun <reified T : BaseCustomViewImpl<*, *, *>> home(crossinline loaded: (T) -> Boolean = { it.request != null }): Pair<HomeActivity, T> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var view: T? = null
        AppHost.waitUntil { view = home.binding?.frPlaceholder?.getChildAt(0) as? T; view?.let(loaded) == true }
        return home to view!!
    }

    /** What [home]'s map holds. */
    fun map(home: HomeActivity): GoogleMap {
        var map: GoogleMap? = null
        (home.supportFragmentManager.findFragmentById(R.id.frMap) as SupportMapFragment).getMapAsync { map = it }
        AppHost.waitUntil { map != null }
        return map!!
    }

    /** A location fix near the pick-up point, as the GPS would report it. */
    fun fix() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val lm = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(lm).simulateLocation(android.location.Location("gps").apply {
            latitude = 24.71; longitude = 46.71; time = System.currentTimeMillis() + ++count * 60_000L
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Presses OK on the app's confirmation alert (AlertFragment), once it shows. */
    fun confirm() {
        var ok: android.view.View? = null
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        AppHost.waitUntil {
            ok = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.btn_dialog_positive)
            ok != null
        }
        ok!!.performClick()
    }
}
