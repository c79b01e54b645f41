/*
 * Runs in NATIVE graphics mode so that draw() gives real pixels; the activity's window is drawn
 * first, then any dialog is painted over it, since a dialog lives in its own window.
 */
package com.midaza.shortvideo.greathit

import android.graphics.Bitmap
import android.graphics.Canvas
import com.midaza.shortvideo.greathit.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Starts the app's launcher in its host and saves what shows as target/launcher.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun launch() {
        val screen = Robolectric.buildActivity(LaunchActivity::class.java).setup().get().window.decorView
        ShadowLooper.idleMainLooper()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        ShadowDialog.getLatestDialog()?.window?.decorView?.let {
            // The canvas is shifted by half the spare space to centre the dialog: a 480 px screen
            // and a 400 px dialog give an offset of 40 px.
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        File("target/launcher.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
