package com.Ralneno

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.Ralneno.screen.Splash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): starts the backend stand-in, then the launcher Splash under
 * Robolectric, follows the screens it opens until the app settles, prints the screen it lands on and saves a PNG of it
 * (system property start.png, default app/target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        var screen: Activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        var quiet = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < quiet) {
            shadowOf(Looper.getMainLooper()).idle()
            val next: Intent? = shadowOf(app).nextStartedActivity
            if (next == null) { Thread.sleep(20); continue }
            quiet = System.currentTimeMillis() + 3000
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        val root = screen.window.decorView
        println("Screen: " + screen.javaClass.name)
        visibleTexts(root).forEach { println("  " + it) }
        val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $png")
    }
}
