/*
 * Shows a swipeable stack of profile cards and places banner and interstitial ads around it.
 * onCreate sets up the card stack: a layout manager, and an adapter filled with a shuffled,
 * hardcoded batch of spots. It then wires the buttons, loads two banners and requests two
 * interstitials. Swipes and message-button clicks each keep their own counter and turn flag. Every
 * few actions one ad network is tried first and the other is the fallback, and each shown ad is
 * followed by a reload. When the top card nears the end, paginate appends another batch; the other
 * list helpers follow the same build, diff, assign and dispatch steps.
 */
package com.chat.freedating

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.util.DiffUtil
import android.support.v7.widget.DefaultItemAnimator
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.ads.AdSize
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

import java.util.ArrayList
import java.util.Collections

/**
 * Acts as its own CardStackListener, so the layout manager reports swipe, rewind, drag and
 * appearance events back to this activity.
 */
class MainActivity : AppCompatActivity(), CardStackListener {

    /**
     * Resolved lazily on first use, which happens in initialize. That first use must come after
     * setContentView, because before then the view is not in the hierarchy.
     */
    private val cardStackView by lazy { findViewById<CardStackView>(R.id.card_stack_view) }
    /**
     * Receives this activity both as context and as listener. It is configured in initialize
     * before being attached to the view.
     */
    private val manager by lazy { CardStackLayoutManager(this, this) }
    /**
     * Seeded on first access with one shuffled batch from createSpots. The list helpers below
     * replace adapter.spots as a whole rather than editing it.
     */
    private val adapter by lazy { CardStackAdapter(this, createSpots()) }
    private var mBannerAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Holds a new instance after every requestAdmobInterstitial call, the first made in onCreate,
     * so isLoaded always refers to the latest request.
     */
    lateinit var admobInterstitial: com.google.android.gms.ads.InterstitialAd
    private lateinit var adView: com.facebook.ads.AdView
    /**
     * Assigned in onCreate just before requestInterstitial reads it. The same instance is reloaded
     * after each show.
     */
    lateinit var mInterstitialAd: com.facebook.ads.InterstitialAd

    /**
     * count tracks swipes since the last interstitial attempt. turn picks which network leads that
     * attempt: 0 for Facebook, 1 for AdMob.
     */
    var count = 0
    /**
     * count2 and turn2 do the same job for message-button clicks, independently of the swipe pair.
     */
    var count2 = 0
    var turn = 0
    var turn2 = 0

    /**
     * Order matters here. The layout is set before any view lookup, admobInterstitial is
     * initialized before any swipe or click can read it, and mInterstitialAd is assigned before
     * requestInterstitial loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setupCardStackView()
        setupButton()


        requestAdmobInterstitial()

        // The Facebook banner is built in code and added to banner_container. The AdMob banner
        // comes from the layout instead.
        adView = com.facebook.ads.AdView(this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)


        val adContainer=findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adView)

        adView.loadAd()

        // The !! relies on the layout containing R.id.adView.
        mBannerAdView = findViewById(R.id.adView)//admob
        val adRequest = AdRequest.Builder().build()
        mBannerAdView!!.loadAd(adRequest)

        mInterstitialAd = com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID")
        requestInterstitial()

    }
    /**
     * Keeps the default back behaviour, which finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Called repeatedly while a card is dragged; it only logs the direction and progress ratio.
     */
    override fun onCardDragging(direction: Direction, ratio: Float) {
        Log.d("CardStackView", "onCardDragging: d = ${direction.name}, r = $ratio")
    }

    /**
     * Worked example with count starting at 0: swipes one to four raise it to 4. The fifth swipe
     * sees count > 3, resets it and attempts an ad, so there is one attempt per five swipes.
     */
    override fun onCardSwiped(direction: Direction) {

        // After a few swipes an interstitial is shown, alternating between Facebook and AdMob
        if (count > 3) {
            count = 0

            // turn flips before the attempt, so the next attempt leads with the other network even
            // when neither network had an ad ready.
            if(turn==0){turn=1
                // Facebook goes first. If it is loaded, it is shown and reloaded. Otherwise it is
                // reloaded and AdMob is tried, being shown if ready and re-requested either way.
                if (mInterstitialAd.isAdLoaded) {
                    mInterstitialAd.show()
                    requestInterstitial()
                }
                else{
                    requestInterstitial()

                    if(admobInterstitial.isLoaded) {
                        admobInterstitial.show()
                        requestAdmobInterstitial()
                    }else{

                        requestAdmobInterstitial()
                    }

                }
            }
            else if(turn==1){turn=0

                // Mirrors the branch above with AdMob first and Facebook as the fallback. The
                // Facebook reload here calls loadAd directly, which is exactly what
                // requestInterstitial does.
                if(admobInterstitial.isLoaded) {
                    admobInterstitial.show()
                    requestAdmobInterstitial()
                }else{

                    requestAdmobInterstitial()

                    if (mInterstitialAd.isAdLoaded) {
                        mInterstitialAd.show()
                        mInterstitialAd.loadAd()
                    }
                    else{
                        mInterstitialAd.loadAd()


                    }
                }
            }
        } else {
            // Swipes that do not trigger an ad just advance the counter toward the threshold.
            count = count + 1


        }

        // createSpots yields 26 cards. With 26 items this fires when topPosition reaches 21; the
        // list then has 52 items and the next trigger is 47. The equality check fires once per
        // exact position reached.
        if (manager.topPosition == adapter.itemCount - 5) {
            paginate()
        }

    }

    override fun onCardRewound() {
        // Logs the new top position after a card is rewound.
        Log.d("CardStackView", "onCardRewound: ${manager.topPosition}")
    }

    override fun onCardCanceled() {
        // Logs the top position when a drag ends without a swipe and the card springs back.
        Log.d("CardStackView", "onCardCanceled: ${manager.topPosition}")
    }

    /**
     * The card layout must contain R.id.item_name, otherwise reading textView.text fails.
     */
    override fun onCardAppeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        Log.d("CardStackView", "onCardAppeared: ($position) ${textView.text}")
    }

    /**
     * Same lookup as onCardAppeared, logged as the card leaves.
     */
    override fun onCardDisappeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        Log.d("CardStackView", "onCardDisappeared: ($position) ${textView.text}")
    }

    /**
     * All card stack configuration lives in initialize; this only delegates.
     */
    private fun setupCardStackView() {
        initialize()
    }

    private fun setupButton() {
        // Each click opens ListViewActivity, and the interstitial logic runs after startActivity.
        // Worked example: clicks one to three raise count2 from 0 to 3. The fourth click finds it
        // not below 3, resets it and attempts an ad, so there is one attempt per four clicks.
        findViewById<View>(R.id.message_button).setOnClickListener {
            val intent = Intent(this@MainActivity, ListViewActivity::class.java)
            startActivity(intent)


            // After a few clicks an interstitial is shown, alternating between Facebook and AdMob
            if (count2 < 3) {
                count2 = count2 + 1
            } else {
                count2 = 0

                // Same alternation as in onCardSwiped, driven by turn2 so that clicks and swipes
                // rotate separately.
                if (turn2 == 0) {
                    turn2 = 1
                    if (mInterstitialAd.isAdLoaded)
                        mInterstitialAd.show()
                    else {
                        requestInterstitial()
                        if (admobInterstitial.isLoaded) {
                            admobInterstitial.show()
                            requestAdmobInterstitial()
                        } else {
                            requestAdmobInterstitial()
                        }
                    }
                } else if (turn2 == 1) {
                    turn2 = 0

                    // AdMob leads on this turn, with Facebook as the fallback when no AdMob ad is
                    // ready.
                    if (admobInterstitial.isLoaded) {
                        admobInterstitial.show()
                        requestAdmobInterstitial()
                    } else {
                        requestAdmobInterstitial()
                        if (mInterstitialAd.isAdLoaded) {
                            mInterstitialAd.show()
                            mInterstitialAd.loadAd()
                        } else {
                            mInterstitialAd.loadAd()
                        }
                    }


                }
            }
        }
        // The swipe direction comes from the manager's current SwipeAnimationSetting. Setting it
        // to Left just before swipe() makes this button a 200 ms accelerating left swipe.
        findViewById<View>(R.id.skip_button).setOnClickListener {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(200)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardStackView.swipe()
        }
        // Rewind brings back the last swiped card, animated in from the bottom over 200 ms while
        // decelerating.
        findViewById<View>(R.id.rewind_button).setOnClickListener {
            val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Bottom)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .build()
            manager.setRewindAnimationSetting(setting)
            cardStackView.rewind()
        }
        // Same as skip but to the Right. Both buttons overwrite the one shared setting, so
        // whichever was set last before swipe() decides the direction.
        findViewById<View>(R.id.like_button).setOnClickListener {
            val setting = SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(200)
                .setInterpolator(AccelerateInterpolator())
                .build()
            manager.setSwipeAnimationSetting(setting)
            cardStackView.swipe()
        }
    }

    /**
     * Shows 3 cards, each deeper card offset by 8 and scaled by 0.95 relative to the one above. A
     * drag past 0.2 of the card width commits a swipe, and cards tilt at most 20 degrees.
     */
    private fun initialize() {
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.2f)
        manager.setMaxDegree(20.0f)
        // Only left and right count as swipe directions.
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        // AutomaticAndManual lets both the button-driven swipe() calls and finger drags move
        // cards.
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        cardStackView.layoutManager = manager
        // The manager is attached before the adapter, and this line creates the lazy adapter.
        // Change animations are turned off just after, so notifyItemChanged (as in replace)
        // rebinds in place without a crossfade.
        cardStackView.adapter = adapter
        (cardStackView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Appends a fresh shuffled batch to a copy of the current list; plus leaves old untouched. The
     * diff is computed between old and new, then adapter.spots is swapped before dispatching, so
     * the adapter's item count already matches the notifications it receives.
     */
    private fun paginate() {
        val old = adapter.spots
        val new = old.plus(createSpots())
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Replaces the entire list with a new shuffled batch, diffed against the old one.
     */
    private fun reload() {
        val old = adapter.spots
        val new = createSpots()
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Each insert goes at topPosition, so each new spot lands in front of the one added before it.
     * Example with top 4 and size 2: after both inserts, the second new spot is at 4, the first at
     * 5, and the old top card at 6.
     */
    private fun addFirst(size: Int) {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                add(manager.topPosition, createSpot())
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Appends size spots from createSpot, all with identical content.
     */
    private fun addLast(size: Int) {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            addAll(List(size) { createSpot() })
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Each removeAt(topPosition) shifts the next card into that index, so size consecutive cards
     * from the top are removed. The guard covers only an empty list; fewer than size cards from
     * the top makes removeAt throw.
     */
    private fun removeFirst(size: Int) {
        if (adapter.spots.isEmpty()) {
            return
        }

        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                removeAt(manager.topPosition)
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Removes size cards from the end one at a time. As with removeFirst, size must not exceed the
     * list length.
     */
    private fun removeLast(size: Int) {
        if (adapter.spots.isEmpty()) {
            return
        }

        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                removeAt(this.size - 1)
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * The list length stays the same, so a single notifyItemChanged at topPosition replaces the
     * diff. topPosition must be a valid index.
     */
    private fun replace() {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            removeAt(manager.topPosition)
            add(manager.topPosition, createSpot())
        }
        adapter.spots = new
        adapter.notifyItemChanged(manager.topPosition)
    }

    /**
     * Example with [A,B,C,D] and top 0: remove A gives [B,C,D], remove D gives [B,C], inserting D
     * at 0 gives [D,B,C], and appending A gives [D,B,C,A]. The top card and the last card trade
     * places.
     */
    private fun swap() {
        val old = adapter.spots
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            val first = removeAt(manager.topPosition)
            val last = removeAt(this.size - 1)
            add(manager.topPosition, last)
            add(first)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.spots = new
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Always returns the same fixed profile. addFirst, addLast and replace build cards only
     * through this method.
     */
    private fun createSpot(): Spot {
        return Spot(
            name = "بشرى",
            age = "، 20 سنة",
            imgId = R.drawable.img1,
            flagId = R.drawable.c1,
            message = "صريحة أحب تسوق والموضة و السفر",
            onlineStatus = true,
            genderStatus = true
        )
    }

    /**
     * Builds the same 26 profiles on every call as new Spot instances. Each caller (the initial
     * adapter, paginate and reload) therefore gets a different order after the shuffle.
     */
    private fun createSpots(): List<Spot> {
        val spots = ArrayList<Spot>()
        spots.add(
            Spot(
                name = "بشرى",
                age = "، 20 سنة",
                imgId = R.drawable.img1,
                flagId = R.drawable.c1,
                message = "صريحة أحب تسوق والموضة و السفر",
                onlineStatus = true,
                genderStatus = true
            )
        )

        spots.add(
            Spot(
                name = "انور",
                age = "، 23 سنة",
                imgId = R.drawable.img2,
                flagId = R.drawable.egypt,
                message = "لا اقارن نفسي بأي شخص أخر .. ولا اهتم لان اكون افضل من غيري .. اقارن نفسي بنفسي قبل عام .. وأهتم لأكون نفسي بعد عام",
                onlineStatus = false,
                genderStatus = false
            )
        )

        spots.add(
            Spot(
                name = "حياة",
                age = "، 21 سنة",
                imgId = R.drawable.img3,
                flagId = R.drawable.alj,
                message = "حنونة مرحة محبة مثقفة",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "زكية",
                age = "، 25 سنة",
                imgId = R.drawable.img4,
                flagId = R.drawable.alj,
                message = "احب الحياه احب كل شي ايجابي",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "زهرة",
                age = "، 19 سنة",
                imgId = R.drawable.img5,
                flagId = R.drawable.arab,
                message = "هادئة واقعية منطقية لا احب النكد",
                onlineStatus = false,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "ضحى",
                age = "، 21 سنة",
                imgId = R.drawable.img6,
                flagId = R.drawable.tuns,
                message = "البساطة رائعة في كل شي",
                onlineStatus = true,
                genderStatus = true
            )
        )

        spots.add(
            Spot(
                name = "ضياء",
                age = "، 22 سنة",
                imgId = R.drawable.img7,
                flagId = R.drawable.egypt,
                message = "طيبة ومرحة اجتماعية بحب ناس",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "يونس",
                age = "، 26 سنة",
                imgId = R.drawable.img8,
                flagId = R.drawable.tuns,
                message = "أنا إنسان طموح ؤولد لوقت حنون رمنسي إلا حد لايوصف",
                onlineStatus = true,
                genderStatus = false
            )
        )

        spots.add(
            Spot(
                name = "فردوس",
                age = "، 23 سنة",
                imgId = R.drawable.img9,
                flagId = R.drawable.tuns,
                message = "انا مش هتكلم عن نفسي تمام انا من مواليد الدلو ممكن تعرف معلومات اكتر من النت او تسال وانا هجاوب",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "كوثر",
                age = "، 26 سنة",
                imgId = R.drawable.img10,
                flagId = R.drawable.egypt,
                message = "شخصيه رزينه واسلوب راقي وحنونه طيبه احب المرح والحياة",
                onlineStatus = false,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "هاجر",
                age = "، 21 سنة",
                imgId = R.drawable.img11,
                flagId = R.drawable.c1,
                message = "فتاة مرحة و طموحة و رياضية أحب السفر و الرحلات السياحية أعشق الطبخ و الحلويات و ديكور البيت و أهتم بغرس جميع انواع الورود أحب رجل حنون و طيب و مخلص و يقدس الحياة الزوجية",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "هدى",
                age = "، 18 سنة",
                imgId = R.drawable.img12,
                flagId = R.drawable.alj,
                message = "انا انسانة صادقة واحب فعل الخير",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "أمين",
                age = "، 24 سنة",
                imgId = R.drawable.img13,
                flagId = R.drawable.egypt,
                message = "موظف في الحكومة مستقل في كل شي الدخل الشهري ممتاز",
                onlineStatus = true,
                genderStatus = false
            )
        )
        spots.add(
            Spot(
                name = "سمية",
                age = "، 20 سنة",
                imgId = R.drawable.img14,
                flagId = R.drawable.c1,
                message = "أعشق بقوه الرجل الوحيد في حياتي",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "أميمة",
                age = "، 19 سنة",
                imgId = R.drawable.img15,
                flagId = R.drawable.tuns,
                message = "احب المزح والمرح\nاحب طلعات وضحك وكل شي جميل\nواكره أحد يتمسخر على أحد حتى لو كان غلطان ",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "رجاء",
                age = "، 21 سنة",
                imgId = R.drawable.img16,
                flagId = R.drawable.tuns,
                message = "حاده نوعا ما\nطباخه ماهره متحمله للمسئوليه \nطموحه غير اعتماديه احب ان اسعي لتحقيق اهدافي \nاتقبل اراء الغير \n",
                onlineStatus = false,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "مراد",
                age = "، 28 سنة",
                imgId = R.drawable.img17,
                flagId = R.drawable.c1,
                message = "حاب اكوون مع بنت تهتم فيني و تكوون جنبي بكل وقت و كماان اهتم فيهاا",
                onlineStatus = true,
                genderStatus = false
            )
        )
        spots.add(
            Spot(
                name = "سهام",
                age = "، 18 سنة",
                imgId = R.drawable.img18,
                flagId = R.drawable.c1,
                message = "انسانة غيورة كثير ،نشيطة،متفائلة،بحب النظام بالحياة واعشق السفر وبشكل كبير ، واعشق كل شيئ يتميز بالحب والرومانسي",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "سكينة",
                age = "، 21 سنة",
                imgId = R.drawable.img19,
                flagId = R.drawable.c1,
                message = "انسانه عاديه اوي وطيبه اوي وعصيبه اوي وفي نفس\n" +
                        "الوقت بكون مجنونه وبحب الخروج واللمه الحلوه\n" +
                        "واحب الرومنسيه اوي وبحب الموسيقه اوي\n" +
                        "واحب دافي الاسره واللمه معهم اوي\n",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "عثمان",
                age = "، 22 سنة",
                imgId = R.drawable.img20,
                flagId = R.drawable.c1,
                message = "انسان محب للحياة منفتح متفهم ضمن الحدود غيور جدا .. املك من الحنيه بمقدار العالم لمن احب..عنيد احيانا بالكلمه",
                onlineStatus = false,
                genderStatus = false
            )
        )
        spots.add(
            Spot(
                name = "ليلى",
                age = "، 21 سنة",
                imgId = R.drawable.img21,
                flagId = R.drawable.c1,
                message = "صادقة ، طيبة ، حنونه ، أمينة ، تراعي مشاعر الآخرين ، أكره الكذب والخيانة وأحب التواضع والاحترام مع الآخرين\n" +
                        "محافظة على ديني ، وعاداتنا \n",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "منى",
                age = "، 18 سنة",
                imgId = R.drawable.img22,
                flagId = R.drawable.c1,
                message = "احب الضحك و الوناسه اجتماعية\n" +
                        "محافظة، و متفتحة\n",
                onlineStatus = false,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "نهيلة",
                age = "، 25 سنة",
                imgId = R.drawable.img23,
                flagId = R.drawable.arab,
                message = "اعشق السفر و راحة البال",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "ندى",
                age = "، 20 سنة",
                imgId = R.drawable.img24,
                flagId = R.drawable.tuns,
                message = "لا احب ان اتحدت عن نفسي احب ان يكتشف الاخر من انا",
                onlineStatus = true,
                genderStatus = true
            )
        )

        spots.add(
            Spot(
                name = "نورالهدى",
                age = "، 22 سنة",
                imgId = R.drawable.img25,
                flagId = R.drawable.alj,
                message = "بعد التعارف",
                onlineStatus = true,
                genderStatus = true
            )
        )
        spots.add(
            Spot(
                name = "مصطفى",
                age = "، 27 سنة",
                imgId = R.drawable.img26,
                flagId = R.drawable.alj,
                message = "صبور عصبي بعض الشيئ ابحث عن التي تبحث عني" +
                        "لو لم يطلب مني ان اكتب هذه الامور لما كتبتها لأن الاعماق تضم ماهو اجمل",
                onlineStatus = true,
                genderStatus = false
            )
        )
        // Shuffles in place before returning, so the deck order varies per batch.
        Collections.shuffle(spots)
        return spots
    }

    /**
     * Reloads the single Facebook instance. No listener is attached, so whether an ad shows
     * depends only on isAdLoaded at swipe or click time.
     */
    fun requestInterstitial() {
        mInterstitialAd.loadAd()
    }

    /**
     * The extras bundle is always passed, but it carries npa=1 only when the stored consent status
     * is NON_PERSONALIZED, which requests non-personalized ads.
     */
    fun requestAdmobInterstitial() {


        val extras = Bundle()
        val consentInformation = ConsentInformation.getInstance(applicationContext)
        if (consentInformation.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1")
        }
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        // A new InterstitialAd is built on each call and replaces the previous one. isLoaded is
        // therefore false right after this call until the new request finishes.
        admobInterstitial = InterstitialAd(this)
        admobInterstitial.adUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"
        admobInterstitial.loadAd(adRequest)
    }




}
