/*
 * Robolectric tests of MainActivity's card screen. Each test gets a fresh activity from the field
 * initializers, then drives the card stack through its buttons, synthetic touch drags and the
 * adapter. It checks top positions, item counts, bound texts, and the interstitial objects and
 * counters kept by MainActivity and CardStackAdapter. Swipes, put-backs and rewinds animate, so
 * every action is followed by an idle long enough for the animation to end. The ad checks read
 * back the request that each InterstitialAd was loaded with.
 */
package com.chat.freedating

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.InterstitialAd
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardsTest {
    /**
     * JUnit builds a new test instance per test, so each test starts its own MainActivity, already
     * created, resumed and visible.
     */
    private val main = start<MainActivity>()
    private val stack = main.findViewById<CardStackView>(R.id.card_stack_view)
    private val manager = stack.layoutManager as CardStackLayoutManager
    private val adapter = stack.adapter as CardStackAdapter

    /**
     * This is the view of the card at topPosition. The !! throws if that card is not laid out, for
     * example once every card has been swiped.
     */
    private fun top(): View = manager.findViewByPosition(manager.topPosition)!!

    /**
     * The layout manager returns early from swipe while an animation runs. The 300 ms idle lets
     * each swipe finish and topPosition advance; without it, the next tap would do nothing.
     */
    private fun swipe(times: Int = 1) = repeat(times) {
        main.tap(R.id.like_button)
        idle(300)
    }

    /**
     * Sends a gesture from the stack's centre: one down, ten moves that each add a tenth of byX,
     * then an up at the full offset. RecyclerView turns the moves into scrollHorizontallyBy calls,
     * and the layout manager adds them to the top card's offset. When scrolling comes to rest, the
     * card is swiped or put back.
     */
    private fun drag(byX: Float) {
        val x = stack.width / 2f
        val y = stack.height / 2f
        val t = SystemClock.uptimeMillis()
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + byX * i / 10, y, 0))
        }
        // Lifted a moment after the last move, so the finger leaves no fling behind.
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x + byX, y, 0))
        // 500 ms covers either the swipe animation or the put-back animation that the release
        // starts.
        idle(500)
    }

    @Test
    fun `cards show 26 profiles with the status wording of their gender`() {
        assertEquals(26, adapter.itemCount)
        // Both images of the top card arrive asynchronously. The loop polls at most 200 times, 10
        // ms apart (about 2 s), idling after each sleep so that the main-thread hand-off can run.
        // assertNotNull then fails if a drawable never came.
        for (image in listOf(R.id.item_image, R.id.countryFlag).map { top().findViewById<ImageView>(it) }) {
            // Glide decodes on its own threads, then hands the picture to the main thread.
            repeat(200) { if (image.drawable == null) Thread.sleep(10).also { idle() } }
            assertNotNull(image.drawable)
        }
        // One holder, made outside the stack, is rebound for every position. This checks the
        // binding of all spots without scrolling the stack.
        val holder = adapter.createViewHolder(stack, 0)
        for ((position, spot) in adapter.spots.withIndex()) {
            adapter.bindViewHolder(holder, position)
            assertEquals(spot.name, holder.name.text)
            assertEquals(spot.age, holder.age.text)
            // Mirrors the adapter's choice of text: genderStatus picks which pair, and
            // onlineStatus picks the first or second text of that pair.
            val wording = when {
                spot.genderStatus -> if (spot.onlineStatus) "متاحة الان" else "غير متاحة"
                else -> if (spot.onlineStatus) "متاح الان" else "غير متاح"
            }
            assertEquals(wording, holder.onlineStatusText.text)
            val icon = if (spot.onlineStatus) R.drawable.greendot else R.drawable.offline
            // createdFromResId is Robolectric's record of the resource a drawable came from, so
            // the icon is compared by resource id, not by pixels.
            assertEquals(icon, shadowOf(holder.onlineStatusSymbol.drawable).createdFromResId)
        }
    }

    @Test
    fun `buttons and drags swipe the top card and rewind brings it back`() {
        // Skip also swipes the top card, so topPosition counts swiped cards whichever button was
        // used.
        main.tap(R.id.skip_button)
        idle(300)
        assertEquals(1, manager.topPosition)
        swipe()
        assertEquals(2, manager.topPosition)

        // A drag of half the width passes the swipe threshold, so on release the card leaves and
        // topPosition moves to 3.
        drag(stack.width * 0.5f)
        assertEquals(3, manager.topPosition)
        // A drag of 5% of the width stays under the threshold, so the card is put back.
        // topPosition stays at 3, and translationX ends at 0 once the put-back animation is over.
        drag(-stack.width * 0.05f)
        assertEquals(3, manager.topPosition)
        assertEquals(0f, top().translationX)

        // Rewind moves topPosition back one and animates the card in from the rewind direction. A
        // translationY of 0 after 300 ms shows the animation finished.
        main.tap(R.id.rewind_button)
        idle(300)
        assertEquals(2, manager.topPosition)
        assertEquals(0f, top().translationY)
    }

    @Test
    fun `the fifth card from the end brings a fresh shuffled batch`() {
        // Twenty swipes put the top at position 20, still six cards from the end of 26, and no
        // batch has been added yet.
        swipe(20)
        assertEquals(26, adapter.itemCount)
        // The 21st swipe leaves five cards after the top, and the list grows to 52 without moving
        // the top card.
        swipe()
        assertEquals(52, adapter.itemCount)
        assertEquals(21, manager.topPosition)
        // name plus age is the key. Equal sorted lists prove the batch holds the same profiles,
        // and unequal unsorted lists prove it is in a new order.
        val first = adapter.spots.take(26).map { it.name + it.age }
        val batch = adapter.spots.drop(26).map { it.name + it.age }
        assertEquals(first.sorted(), batch.sorted())
        assertNotEquals(first, batch)
    }

    @Test
    fun `interstitials are tried on every fifth swipe, fourth message tap and every info tap`() {
        // The test reads a replaced admobInterstitial object as the sign that a show was tried:
        // none after four swipes, one on the fifth.
        var ad = main.admobInterstitial
        swipe(4)
        assertSame(ad, main.admobInterstitial)
        swipe()
        // turn alternates on each attempt: 1 after the fifth swipe, 0 after the tenth.
        assertEquals(1, main.turn)
        assertNotSame(ad, main.admobInterstitial)
        swipe(5)
        assertEquals(0, main.turn)

        ad = main.admobInterstitial
        // Each message tap only records a started ListViewActivity intent. MainActivity stays
        // current, so it can be tapped again. Only the fourth tap makes an attempt.
        repeat(3) { main.tap(R.id.message_button) }
        assertSame(ad, main.admobInterstitial)
        main.tap(R.id.message_button)
        assertEquals(1, main.turn2)
        assertNotSame(ad, main.admobInterstitial)

        // Every info tap on a card makes an attempt in CardStackAdapter, whose own turn goes 1 and
        // then 0.
        for (turn in listOf(1, 0)) {
            ad = adapter.admobInterstitial
            top().tap(R.id.info)
            assertEquals(turn, adapter.turn)
            assertNotSame(ad, adapter.admobInterstitial)
        }
    }

    @Test
    fun `only non-personalized consent asks AdMob for npa=1`() {
        // The chained getString would throw if no AdMobAdapter extras bundle had been added. So
        // this also checks that the bundle is there even without npa.
        assertNull(main.admobInterstitial.adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))

        // The status is stored before the new activity starts, so its set-up already sees
        // NON_PERSONALIZED.
        ConsentInformation.getInstance(main).consentStatus = ConsentStatus.NON_PERSONALIZED
        val cards = start<MainActivity>()
        cards.tap(R.id.message_button)
        val list = cards.started<ListViewActivity>()
        // ListViewAdapter keeps its interstitial in a private field, read here by reflection;
        // renaming the field breaks this test.
        val field = ListViewAdapter::class.java.getDeclaredField("admobInterstitialAd").apply { isAccessible = true }
        val cardAdapter = cards.findViewById<CardStackView>(R.id.card_stack_view).adapter as CardStackAdapter
        for (ad in listOf(cards.admobInterstitial, cardAdapter.admobInterstitial, field.get(list.adapter) as InterstitialAd)) {
            assertEquals("1", ad.adRequest.getNetworkExtrasBundle(AdMobAdapter::class.java).getString("npa"))
        }
    }
}
