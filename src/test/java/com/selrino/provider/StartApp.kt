/*
 * Launches the app under Robolectric at a fixed 360x640dp xhdpi size with native graphics, so the
 * decor view has real pixel dimensions to draw into a bitmap. start() follows at most one hop from
 * the splash, and the recursive texts() walk supplies the lines printed for that screen.
 */
package com.selrino.provider

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrino.provider.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (README: scripts/start.sh): the backend stand-in, then the app as Android starts it
 * (MorniProviderApp, then the launcher SplashActivity) on Robolectric; follows the splash to the
 * screen it opens, prints that screen's visible texts and saves it to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // Runs before anything reads AppHost.backend, since the println on the next line already
        // asks it for its settings.
        AppHost.setUp()
        println("backend stand-in: https://${AppHost.backend.restSetting()}/ and wss://${AppHost.backend.socketSetting()}/cable")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(ApplicationProvider.getApplicationContext<MorniProviderApp>())
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it; the isFinishing branch covers a splash that closes without opening anything.
        AppHost.waitUntil { app.peekNextStartedActivity() != null || activity.isFinishing }
        // When nothing was started, the splash itself stays the screen that is printed and drawn.
        app.nextStartedActivity?.let { next ->
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // Advances the main looper by one second of virtual time so delayed work the new
            // screen posts runs before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        println("screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        // Width and height come from the @Config qualifiers, e.g. 360dp at xhdpi (2x) gives 720
        // px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test process's working directory; mkdirs creates any missing
        // parent folders.
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    /**
     * A view that is not shown (itself or an ancestor hidden) prunes its whole subtree; TextViews
     * yield only non-blank text, and children are visited depth-first in order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
