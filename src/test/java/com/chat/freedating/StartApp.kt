/*
 * The launcher activity is built from its own MAIN intent. Texts are printed by a depth-first walk
 * that skips hidden subtrees. The screen is then drawn into an ARGB bitmap, with each open dialog
 * drawn centred above a half-transparent black layer. Native graphics mode makes the Canvas calls
 * produce real pixels.
 */
package com.chat.freedating

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Not a test: the README's start command. Starts the activity that the manifest's MAIN/LAUNCHER
 * intent resolves to, as a phone's launcher does, prints the texts its screen shows (its open
 * dialogs too) and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Runs what set-up posted, so that dialogs opened by those callbacks are shown before the
        // capture.
        shadowOf(Looper.getMainLooper()).idle()
        println("Started ${type.simpleName}")
        val screen = activity.window.decorView
        // getShownDialogs keeps every dialog shown so far, closed ones too, hence the isShowing
        // filter.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        (listOf(screen) + dialogs).forEach { printTexts(it) }

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (dialog in dialogs) {
            // Alpha 128 of 255 darkens what lies below by half. Each further dialog darkens the
            // screen again.
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            canvas.save()
            // Centres the dialog. For example, a 1080-wide screen and a 900-wide dialog shift it
            // right by 90.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory. outputStream throws if the target folder
        // does not exist.
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // EditText is a TextView, so it is checked first, and its hint is printed in brackets
        // instead of its text.
        if (view is EditText) println("[${view.hint}]")
        else if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
