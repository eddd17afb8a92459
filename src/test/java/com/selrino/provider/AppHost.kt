package com.selrino.provider

import backend.Backend
import com.selrino.provider.data.di.Injection
import com.selrino.provider.data.source.DataRepository
import com.selrino.provider.data.source.local.LocalDataSource
import com.selrino.provider.data.source.local.PrefsHelper
import com.selrino.provider.data.source.remote.RemoteDataSource
import com.selrino.provider.environment.EnvironmentModel
import com.selrino.provider.utils.Environment
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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
        for ((cls, field) in listOf(
            PrefsHelper::class.java to "instance", RemoteDataSource::class.java to "mInstance",
            LocalDataSource::class.java to "mInstance", DataRepository::class.java to "INSTANCE"
        )) cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        val repository = Injection.provideRepository()
        repository.saveEnvironment(EnvironmentModel(Environment.CUSTOM, rest, socket))
        repository.initMorniRetrofitClient()
    }

    /**
     * On a device Retrofit hands its answers to the main thread; it tells a device by the VM name,
     * which this JVM host does not share, so its callback executor is set to the main looper here.
     */
    private fun answerOnMainThread() {
        val field = Class.forName("retrofit2.Platform").getDeclaredField("callbackExecutor")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val main = Handler(Looper.getMainLooper())
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), Executor { main.post(it) })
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
