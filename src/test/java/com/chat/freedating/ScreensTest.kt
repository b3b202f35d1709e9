/*
 * Robolectric tests of the screens reached from the cards: detail, message list, chat, the report
 * dialogs, banner placement and the store link. Each test starts its own MainActivity through the
 * fields. It reaches other screens by tapping and following the started intent, or starts
 * MessageActivity directly with a name extra.
 */
package com.chat.freedating

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val main = start<MainActivity>()
    private val manager = main.findViewById<CardStackView>(R.id.card_stack_view).layoutManager as CardStackLayoutManager
    /**
     * The top card's view, taken once when the test instance is built. Tests that use it never
     * swipe first.
     */
    private val card = manager.findViewByPosition(manager.topPosition)!!

    /**
     * Each call taps again and builds a new ListViewActivity, which lets the shuffle test compare
     * two lists.
     */
    private fun list(): ListViewActivity {
        main.tap(R.id.message_button)
        return main.started()
    }

    private fun chat(name: String) = start<MessageActivity>(Intent().putExtra("name", name))

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out. So the row is scrolled to
     * and laid out by idle before the click.
     */
    private fun ListViewActivity.tapRow(position: Int) {
        recyclerView.scrollToPosition(position)
        idle()
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * The index of the first profile with the given flags, or -1. With -1, tapRow fails on its !!.
     */
    private fun ListViewActivity.rowOf(online: Boolean, gender: Boolean = true) =
        adapter.spots.indexOfFirst { it.onlineStatus == online && it.genderStatus == gender }

    @Test
    fun `report flow works on cards, detail and chat`() {
        card.tap(R.id.info)
        // The card view, the detail window and a chat window are each searched for their own
        // report button.
        val screens = listOf(card, main.started<DetailedActivity>().window.decorView, chat("سمية").window.decorView)
        for ((screen, report) in screens.zip(listOf(R.id.main_report, R.id.detailed_report, R.id.message_report))) {
            for (choice in listOf(R.id.reportImage, R.id.reportUser)) {
                // Each round: report opens a dialog, either choice closes it and shows a second
                // dialog, and ok closes that one. latestDialog is read after each tap, so it is
                // the dialog just shown.
                screen.tap(report)
                val reportDialog = latestDialog()
                assertTrue(reportDialog.isShowing)
                reportDialog.tap(choice)
                assertFalse(reportDialog.isShowing)
                val afterReport = latestDialog()
                assertTrue(afterReport.isShowing)
                afterReport.tap(R.id.ok)
                assertFalse(afterReport.isShowing)
            }
        }
    }

    @Test
    fun `card info opens the profile in detail and back returns`() {
        // The profile is read before the tap, from the adapter's spots at the current top.
        val spot = (main.findViewById<CardStackView>(R.id.card_stack_view).adapter as CardStackAdapter).spots[manager.topPosition]
        card.tap(R.id.info)
        val detail = main.started<DetailedActivity>()
        assertEquals(spot.name, detail.findViewById<TextView>(R.id.detailedname).text)
        assertEquals(spot.age, detail.findViewById<TextView>(R.id.detailedage).text)
        assertEquals(spot.message, detail.findViewById<TextView>(R.id.detailedmessage).text)
        val image = detail.findViewById<ImageView>(R.id.detailedimage).drawable
        // The image is compared by the resource it was created from.
        assertEquals(spot.imgId, shadowOf(image).createdFromResId)
        detail.tap(R.id.backBtn)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun `banners go into each banner container and the detail banner hides after four retries`() {
        card.tap(R.id.info)
        val detail = main.started<DetailedActivity>()
        for (screen in listOf<Activity>(main, detail, chat("سمية"))) {
            // Each screen must put an Audience Network AdView first in its banner_container.
            assertTrue(screen.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        }
        // The AdMob banner loads fail. DetailedActivity must have retried four times and hidden
        // adView by the end of set-up.
        assertEquals(4, detail.bannerCheck)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.adView).visibility)
    }

    @Test
    fun `message list shows 30 shuffled profiles`() {
        val list = list()
        assertEquals(30, list.recyclerView.adapter!!.itemCount)
        // With 30 items, equal sets of entry names mean img1 to img30 each appear exactly once.
        assertEquals((1..30).map { "img$it" }.toSet(), list.spots.map { list.resources.getResourceEntryName(it.imgId) }.toSet())
        val row = list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val spot = list.spots[0]
        assertEquals(spot.name, row.findViewById<TextView>(R.id.name).text)
        assertEquals(spot.age, row.findViewById<TextView>(R.id.age).text)
        assertEquals(spot.message, row.findViewById<TextView>(R.id.message).text)
        assertEquals(spot.imgId, shadowOf(row.findViewById<ImageView>(R.id.girlImage).drawable).createdFromResId)
        // A second list built by tapping again must order the profiles differently, keyed by name
        // plus message.
        assertNotEquals(list.spots.map { it.name + it.message }, list().spots.map { it.name + it.message })
    }

    @Test
    fun `row taps open chat or the store for online profiles and toast for offline ones`() {
        val list = list()
        val online = list.rowOf(online = true)
        // The first tap on an online row sets turn to 1 and shows a dialog. cancel closes it and
        // still opens the chat with that row's name.
        list.tapRow(online)
        assertEquals(1, list.adapter.turn)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        dialog.tap(R.id.cancel)
        assertFalse(dialog.isShowing)
        assertEquals(list.spots[online].name, list.started<MessageActivity>().intent.getStringExtra("name"))

        // A second tap sets turn back to 0. rateApp must ask for the store's market page for this
        // package.
        list.tapRow(online)
        assertEquals(0, list.adapter.turn)
        dialog.tap(R.id.rateApp)
        assertEquals("market://details?id=com.chat.freedating", shadowOf(list).nextStartedActivity.dataString)

        // Offline rows only show a toast, whose text depends on genderStatus.
        list.tapRow(list.rowOf(online = false, gender = true))
        assertEquals("غير متاحة", ShadowToast.getTextOfLatestToast())
        list.tapRow(list.rowOf(online = false, gender = false))
        assertEquals("غير متاح", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `with no store app the store page opens in the browser`() {
        val app = RuntimeEnvironment.getApplication()
        // checkActivities makes startActivity throw for an intent that no activity resolves. With
        // only a browser for http registered, the market intent fails and the store page must open
        // over http instead.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        val list = list()
        list.tapRow(list.rowOf(online = true))
        latestDialog().tap(R.id.rateApp)
        assertEquals("http://play.google.com/store/apps/details?id=com.chat.freedating",
            shadowOf(list).nextStartedActivity.dataString)
    }

    @Test
    fun `chat shows the name and each sent message, and refuses an empty one`() {
        val chat = chat("سمية")
        assertEquals("سمية", chat.findViewById<TextView>(R.id.girlName).text)
        val box = chat.findViewById<EditText>(R.id.editText)
        box.setText("مرحبا")
        chat.tap(R.id.send)
        // A successful send clears the box.
        assertEquals("", box.text.toString())
        val messages = chat.findViewById<RecyclerView>(R.id.recyclerView)
        // idle lets RecyclerView lay out the new row before its holder is looked up.
        idle()
        assertEquals(1, messages.adapter!!.itemCount)
        assertEquals("مرحبا", (messages.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)

        // The box is now empty, so this send only shows a toast and adds no row.
        chat.tap(R.id.send)
        assertEquals("Message can't be empty!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, messages.adapter!!.itemCount)

        chat.tap(R.id.goBack)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun `a blank name shows Not Available and every fourth send tries an interstitial`() {
        val chat = chat("")
        // Sends count even when empty. counter runs 1, 2, 3 and resets to 0 on the fourth, when an
        // interstitial is tried.
        assertEquals("Not Available!", chat.findViewById<TextView>(R.id.girlName).text)
        repeat(3) { chat.tap(R.id.send) }
        assertEquals(3, chat.counter)
        chat.tap(R.id.send)
        assertEquals(0, chat.counter)
    }
}
