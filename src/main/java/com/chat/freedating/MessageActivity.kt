/*
 * Runs a chat screen where typed text is added to an in-memory list that a RecyclerView shows,
 * with no sending elsewhere in this code. The report button opens a dialog whose two choices both
 * close it and open a confirmation dialog, which its ok view closes. A banner ad goes into a
 * container, and an interstitial is loaded at start, then shown and reloaded on every fourth tap
 * of send. onDestroy releases both ads before the superclass call.
 */
package com.chat.freedating

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd

import java.util.ArrayList

class MessageActivity : AppCompatActivity() {

    /**
     * The adapter holds this same list, so each add followed by notifyDataSetChanged makes the new
     * row appear.
     */
    internal var messagesList: MutableList<String> = ArrayList()
    internal lateinit var messagesAdapter: MessagesAdapter
    internal lateinit var recyclerView: RecyclerView
    internal var message: String = ""
    internal lateinit var name: TextView
    internal lateinit var mBox: EditText
    internal lateinit var send: ImageView
    internal lateinit var afterReport : Dialog
    internal lateinit var goBack : ImageView
    var turn : Int = 0
    internal lateinit var reportDialog : Dialog
    internal lateinit var reportButton : ImageView
    internal lateinit var reportImage : TextView
    internal lateinit var reportUser : TextView
    internal lateinit var ok : TextView
    private var adView: AdView? = null
    lateinit var mInterstitialAd : InterstitialAd
    /**
     * Counts send taps, empty ones included, cycling through 0 to 3.
     */
    var counter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)

        reportButton = findViewById<ImageView>(R.id.message_report)

        reportDialog =  Dialog(this,R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)
        reportImage = reportDialog.findViewById<TextView>(R.id.reportImage)
        reportImage.setOnClickListener {
            reportDialog.cancel()
            // afterReport is assigned further down in onCreate; this still works because the
            // listener only runs on a later tap.
            afterReport.show()
        }
        reportUser= reportDialog.findViewById<TextView>(R.id.reportUser)
        reportUser.setOnClickListener {
            reportDialog.cancel()
            afterReport.show()
        }
        reportButton.setOnClickListener{
            reportDialog.show()
        }

        afterReport = Dialog(this,R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)
        ok= afterReport.findViewById<TextView>(R.id.ok)
        ok.setOnClickListener{
            afterReport.cancel()
        }
        goBack = findViewById<ImageView>(R.id.goBack)
        name = findViewById<TextView>(R.id.girlName)
        supportActionBar?.hide()


        adView = AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(adView)
        adView!!.loadAd()

        mInterstitialAd = InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID")
        requestInterstitial()

        val girlName = intent.getStringExtra("name")
        // A blank extra shows the fallback text instead of an empty title.
        if(girlName.isEmpty()){
            name.text = "Not Available!"
        }else {
            name.text = girlName
        }

        messagesAdapter = MessagesAdapter(messagesList)
        recyclerView = findViewById(R.id.recyclerView)
        mBox =findViewById(R.id.editText)
        send = findViewById(R.id.send)
        goBack.setOnClickListener{
            finish()
        }

        // Clearing the translucent flag and letting the window draw bar backgrounds lets the
        // statusBarColor set below take effect.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = messagesAdapter

        send.setOnClickListener {
            if(mBox.text.toString().isEmpty()){
                Toast.makeText(this@MessageActivity,"Message can't be empty!",Toast.LENGTH_SHORT).show()
            }else {
                message = mBox.text.toString()
                messagesList.add(message)
                messagesAdapter.notifyDataSetChanged()
                // Scrolls to the newest index, for example to position 2 after the third message.
                recyclerView.scrollToPosition(messagesList.size - 1)
                mBox.setText("")
            }
            // Every fourth tap shows the interstitial if one is loaded
            if (counter < 3) {
                counter++
            } else {
                // Taps 1 to 3 raise counter from 0 to 3; tap 4 sees 3, resets to 0 and shows the
                // interstitial if it has loaded.
                counter = 0
                if (mInterstitialAd.isAdLoaded) {
                    mInterstitialAd.show()
                }
                // Starts a new load after every fourth tap, even when none was shown, so an ad may
                // be ready for the next cycle.
                requestInterstitial()
            }
        }
    }

    override fun onDestroy() {
        adView?.destroy()
        mInterstitialAd.destroy()
        super.onDestroy()
    }

    /**
     * Loads into the single mInterstitialAd created in onCreate, so that object must exist before
     * any call here.
     */
    fun requestInterstitial(){

        mInterstitialAd.loadAd()

    }
}
