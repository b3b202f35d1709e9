/*
 * Helpers shared by the Robolectric tests. start builds an activity to visible, started follows an
 * activity's last startActivity, tap clicks a view by id, and latestDialog returns the last dialog
 * shown. On the paused main looper, posted work and delays wait for an idle, which is why tap ends
 * with one.
 */
package com.chat.freedating

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs what the main thread has due, and what falls due in the next ms milliseconds. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

inline fun <reified T : Activity> start(intent: Intent? = null): T =
    Robolectric.buildActivity(T::class.java, intent).setup().get()

/** Starts the activity that this one asked for last, as Android would, after checking its type. */
inline fun <reified T : Activity> Activity.started(): T {
    // Taking the next started intent also removes it, so each call to started consumes one start.
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(T::class.java.name, intent?.component?.className)
    return start(intent)
}

fun View.tap(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun Activity.tap(id: Int) = window.decorView.tap(id)

fun Dialog.tap(id: Int) = window!!.decorView.tap(id)

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()
