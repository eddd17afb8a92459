package com.selrino.provider

import backend.Backend
import com.selrino.provider.apprating.AppRatingHelper
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.model.config.AppConfiguration
import com.selrino.provider.data.model.error.MorniError
import com.selrino.provider.data.model.user.User
import com.selrino.provider.data.source.DataSource
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.local.LocalDataSource
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.data.source.remote.RemoteDataSource
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.messages.MessagesSdkInitializer
import com.selrino.provider.socket.SocketInteractor
import com.selrino.provider.notification.DeviceNotificationHelper
import com.selrino.provider.utils.AppConfigurationUtil
import com.selrino.provider.utils.LocationUtil
import com.google.android.gms.location.LocationServices
import com.selrino.provider.utils.Environment
import android.app.Application
import android.content.pm.Signature
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Field
import java.time.Duration
import java.util.concurrent.Executor
import sun.misc.Unsafe

/**
 * The host side of the tests: the backend stand-in, the app pointed at it through its custom
 * environment (as EnvironmentDialog saves it), and waiting for its answers on the main looper.
 */
object AppHost {
    val backend: Backend by lazy { Backend.start() }

    /** Fresh app singletons (static state outlives a test), then the custom environment. */
    fun setUp(rest: String = backend.restSetting(), socket: String = backend.socketSetting()) {
        answerOnMainThread()
        signPackage()
        for ((cls, field) in listOf(
            PrefsHelper::class.java to "instance", RemoteDataSource::class.java to "mInstance",
            LocalDataSource::class.java to "mInstance", DataRepository::class.java to "INSTANCE",
            SocketInteractor::class.java to "INSTANCE", DeviceNotificationHelper::class.java to "mNotificationManager",
            // A snackbar of an earlier test would stay current (its timeout died with that looper) and queue every later one.
            Class.forName("com.google.android.material.snackbar.SnackbarManager") to "snackbarManager"
        )) cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // These objects keep the PrefsHelper of their first use (token cached in it): fresh ones too.
        for (cls in listOf(MessagesSdkInitializer::class.java, AppRatingHelper::class.java))
            setStatic(cls.getDeclaredField("prefsHelper\$delegate"), lazy { Injection.providePrefsHelper() })
        // LocationUtil's fused client keeps the LocationManager of the app it was first used in: a fresh one.
        setStatic(LocationUtil::class.java.getDeclaredField("fusedLocationClient\$delegate"),
            lazy { LocationServices.getFusedLocationProviderClient(ApplicationProvider.getApplicationContext()) })
        // FileProvider keeps each authority's roots for the process; each test has its own app dirs.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val repository = Injection.provideRepository()
        repository.saveEnvironment(EnvironmentModel(Environment.CUSTOM, rest, socket))
        repository.initMorniRetrofitClient()
    }

    /** The app's server calls fail (nothing listens where they go, as with no network) until [reachable] again. */
    fun serverReachable(reachable: Boolean) = Injection.provideRepository().run {
        saveEnvironment(EnvironmentModel(Environment.CUSTOM, if (reachable) backend.restSetting() else "127.0.0.1:1/provider/v1", backend.socketSetting()))
        initMorniRetrofitClient()
    }

    private var tests = 0

    /**
     * On a device Retrofit hands its answers to the main thread; it tells a device by the VM name,
     * which this JVM host does not share, so its callback executor is set to the main looper here.
     * An answer to an earlier test's call is dropped: it would act on this test's app.
     */
    private fun answerOnMainThread() {
        val main = Handler(Looper.getMainLooper())
        val test = ++tests
        setStatic(Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor"),
            Executor { answer -> main.post { if (test == tests) answer.run() } })
    }

    /**
     * An installed app carries its signing certificate (AppSignatureHelper hashes it for the SMS
     * Retriever); Robolectric's package has none, so the test host gives it one.
     */
    @Suppress("DEPRECATION")
    private fun signPackage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("308201a2a00302010202"))
    }

    /** Sets a static final field. */
    private fun setStatic(field: Field, value: Any) {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }

    private var phones = 0

    /**
     * As after the splash and sign-in: the configuration (GET config) saved; an approved provider's
     * token saved as after POST auth, its profile fetched by GET provider and saved. A new phone
     * number each call unless one is given; returns the phone.
     */
    fun signIn(phone: String = "+9665" + (40_000_000 + ++phones), firstName: String = "Sami", lastName: String = "Nasser"): String {
        val repository = Injection.provideRepository()
        var config: AppConfiguration? = null
        repository.getConfigurationFromServer(object : DataSource.GetConfigurationFromServerCallback {
            override fun onGetAppConfiguration(appConfiguration: AppConfiguration?) { config = appConfiguration }
            override fun onFailure(error: MorniError) = throw AssertionError(error.message)
        })
        waitUntil { config != null }
        AppConfigurationUtil.saveConfiguration(config)
        repository.saveUserToken(backend.approvedProvider(phone, firstName, lastName))
        var saved: User? = null
        repository.getUser(object : DataSource.GetUserCallback {
            override fun onGetUser(user: User?) { saved = user }
            override fun onFailure(error: MorniError) = throw AssertionError(error.message)
        })
        waitUntil { saved != null }
        return phone
    }

    /** The next screen the app starts, waiting for it. Intents with no component (camera, chooser) are answered through the activity's shadow. */
    fun nextStarted(): Intent {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var next: Intent? = null
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.also { next = it } != null }
        return next!!
    }

    /** Runs the main looper until the app's server calls (RemoteDataSource's client) are all answered. */
    fun settle() {
        val endpoints = RemoteDataSource::class.java.getDeclaredField("endpoints").apply { isAccessible = true }
            .get(RemoteDataSource.getInstance())
        val handler = java.lang.reflect.Proxy.getInvocationHandler(endpoints)
        val retrofit = handler.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(handler) as retrofit2.Retrofit
        val calls = (retrofit.callFactory() as okhttp3.OkHttpClient).dispatcher
        waitUntil { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
    }

    /** Runs the main looper until [done] holds (the backend answers on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }
}
