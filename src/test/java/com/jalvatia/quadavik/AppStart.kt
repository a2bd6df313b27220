/*
 * Waits on the wall clock until the navigation destination stops changing, then draws the window's
 * decor view into a bitmap saved as PNG and prints the visible texts gathered by Host.texts.
 * GraphicsMode NATIVE is what makes drawing into the Canvas produce real pixels.
 */
package com.jalvatia.quadavik

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import app.nerita.games.R

/**
 * The README's start: runs the app from MainActivity on the catalogue file named by
 * -Dcatalogue, with no clicks, until the screen settles; then writes target/start/screen.png and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Fails before any app starts when no catalogue property is given.
        val catalogue = File(System.getProperty("catalogue") ?: error("name the catalogue: -Dcatalogue=FILE"))
        Host.serve(catalogue)
        val activity = Host.start()
        var last: Int? = null
        var stableSince = System.currentTimeMillis()
        // Settled: the same screen for two seconds of real time, after the splash.
        Host.runUntil(60_000) {
            val now = Host.destination(activity)
            if (now != last) {
                last = now
                stableSince = System.currentTimeMillis()
            }
            now != R.id.splashFragment && System.currentTimeMillis() - stableSince > 2_000
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // parentFile is created first so compress can open the output stream.
        val png = File("target/start/screen.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = activity.resources.getResourceEntryName(Host.destination(activity) ?: 0)
        println("screen: $screen")
        Host.texts(root).forEach { println("  $it") }
        println("screenshot: ${png.absolutePath}")
    }
}
