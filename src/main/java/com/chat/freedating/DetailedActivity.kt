/*
 * Shows one profile's details: name, age, message and an image resource id arrive as intent
 * extras, and a back button calls onBackPressed. A report icon opens a choice dialog; either
 * choice cancels it and opens a confirmation dialog whose OK button only dismisses it. Two banners
 * load: a Google Mobile Ads view from the layout, retried on failure using the bannerCheck
 * counter, and an Audience Network view added in code to banner_container. onDestroy releases both
 * ad views.
 */
package com.chat.freedating

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class DetailedActivity : AppCompatActivity() {
    lateinit var backBtn : TextView
    lateinit var img : ImageView
    /**
     * Counts consecutive failed banner loads since the last success; only the ad listener in
     * onCreate reads or changes it.
     */
    var bannerCheck = 0
    private var mBannerAdView: com.google.android.gms.ads.AdView? = null

    lateinit var name : TextView
    lateinit var age : TextView
    lateinit var message : TextView
    internal lateinit var reportImage: TextView
    internal lateinit var reportUser: TextView
    internal lateinit var ok: TextView
    private var facebookAdView: AdView? = null
    internal lateinit var afterReport: Dialog

    internal lateinit var reportDialog: Dialog

    internal lateinit var reportButton: ImageView

    private lateinit var adRequest: AdRequest
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed)


        reportButton = findViewById(R.id.detailed_report)

        // Both dialogs use FullHeightDialog and are cancelable, so the back key can dismiss them.
        reportDialog = Dialog(this@DetailedActivity, R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)



        reportImage = reportDialog.findViewById(R.id.reportImage)

        // Reporting closes the choice dialog and shows the confirmation
        reportImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // afterReport is assigned further down onCreate; this works because clicks only
                // arrive after onCreate returns, and calling show before that assignment would
                // throw UninitializedPropertyAccessException.
                reportDialog.cancel()
                afterReport.show()

            }
        })



        reportUser = reportDialog.findViewById(R.id.reportUser)

        reportUser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                reportDialog.cancel()
                afterReport.show()

            }
        })


        reportButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                reportDialog.show()

            }
        })

        afterReport = Dialog(this@DetailedActivity, R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)

        ok = afterReport.findViewById(R.id.ok)
        ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                afterReport.cancel()
            }
        })

        // The !! calls below throw if the layout has no adView.
        mBannerAdView = findViewById(R.id.adView)


        adRequest = AdRequest.Builder().build()
        mBannerAdView!!.loadAd(adRequest)

        // Retry the banner a few times before hiding it
        mBannerAdView!!.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // With the first load failing every time, failures one to four each trigger
                // another request and raise bannerCheck to 4; the fifth failure hides the view, so
                // at most five requests are made in a row.
                if (bannerCheck < 4) {
                    bannerCheck++
                    adRequest = AdRequest.Builder().build()
                    mBannerAdView!!.loadAd(adRequest)
                } else {
                    mBannerAdView!!.visibility = View.GONE
                }
                super.onAdFailedToLoad(errorCode)
            }

            override fun onAdLoaded() {
                mBannerAdView!!.visibility = View.VISIBLE
                // Resetting lets a later failure run get the full four retries again.
                bannerCheck = 0
                super.onAdLoaded()
            }
        })

        // The translucent flag is cleared and system bar drawing enabled so the statusBarColor set
        // below takes effect; the color is only applied on API 23 and above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this@DetailedActivity, R.color.colorPrimary)
        }

        backBtn = findViewById(R.id.backBtn)
        img = findViewById(R.id.detailedimage)
        age = findViewById(R.id.detailedage)
        name = findViewById(R.id.detailedname)
        message = findViewById(R.id.detailedmessage)

        // A missing extra gives null, which the TextView shows as empty text.
        name.text = intent.getStringExtra("name")

        age.text = intent.getStringExtra("age")
        // A missing image extra falls back to 0.
        img.setImageResource(intent.getIntExtra("image", 0))
        message.text = intent.getStringExtra("message")
        backBtn.setOnClickListener {
            onBackPressed()
        }
	// Created in code with a 50dp banner height and added to the container before loading.
	facebookAdView = AdView(this@DetailedActivity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(facebookAdView)
        facebookAdView!!.loadAd()
    }

    override fun onDestroy() {
        // Safe calls keep this from throwing if onCreate stopped before a view was assigned.
        mBannerAdView?.destroy()
        facebookAdView?.destroy()
        super.onDestroy()
    }
}
