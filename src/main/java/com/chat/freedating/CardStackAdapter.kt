/*
 * Binds a list of Spot profiles to card rows and drives a report flow and two interstitial ad
 * networks from those rows. onCreateViewHolder builds the shared report dialogs and ad objects
 * before inflating a row. onBindViewHolder fills the row and wires its buttons to those shared
 * fields. Tapping info opens DetailedActivity with the spot's data, then tries to show an
 * interstitial, using turn to pick which network goes first, and requests a fresh ad after each
 * show or miss.
 */
package com.chat.freedating

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class CardStackAdapter(var context: Context?, var spots: List<Spot> = emptyList()) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    internal lateinit var ok: TextView
    internal lateinit var reportUser: TextView
    internal lateinit var reportImage: TextView
    internal lateinit var reportDialog: Dialog
    internal lateinit var afterReport: Dialog
    lateinit var mInterstitialAd: com.facebook.ads.InterstitialAd
    lateinit var admobInterstitial: InterstitialAd
    /**
     * Picks the network tried first on the next info tap: 0 means the Facebook ad, 1 means AdMob.
     * Each tap flips it, so the first tap tries Facebook, the second AdMob and the third Facebook
     * again.
     */
    var turn: Int = 0

    /**
     * Runs once per new row holder, and each run replaces the adapter-wide dialogs and ad objects,
     * so listeners in every holder act on the most recently created ones. Ads are requested here
     * so they can load before any info tap.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        mInterstitialAd = com.facebook.ads.InterstitialAd(context, "YOUR_FACEBOOK_PLACEMENT_ID")
        requestInterstitial()
        requestAdmobInterstitial()
        reportDialog = Dialog(context, R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)
        reportImage = reportDialog.findViewById(R.id.reportImage)
        // afterReport is only assigned further down, but this lambda reads it on click, after this
        // method has finished.
        reportImage.setOnClickListener {
            reportDialog.cancel()
            afterReport.show()
        }
        reportUser = reportDialog.findViewById(R.id.reportUser)
        reportUser.setOnClickListener {
            reportDialog.cancel()
            afterReport.show()
        }
        afterReport = Dialog(context, R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)
        ok = afterReport.findViewById(R.id.ok)
        ok.setOnClickListener { afterReport.cancel() }
        val view = inflater.inflate(R.layout.item_spot, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val spot = spots[position]
        // Listeners are set on every bind so that a recycled holder acts on the spot now at this
        // position.
        holder.reportButton.setOnClickListener { reportDialog.show() }
        holder.name.text = spot.name
        holder.age.text = spot.age

        Glide.with(holder.image)
                .load(spot.imgId)
                .into(holder.image)

        Glide.with(holder.flag)
                .load(spot.flagId)
                .into(holder.flag)

        // genderStatus picks one of two wordings of the online or offline text, while onlineStatus
        // alone picks the green or offline dot.
        if (spot.genderStatus) {
            if (spot.onlineStatus) {
                holder.onlineStatusText.text = "متاحة الان"
                holder.onlineStatusSymbol.setImageResource(R.drawable.greendot)
            } else {
                holder.onlineStatusText.text = "غير متاحة"
                holder.onlineStatusSymbol.setImageResource(R.drawable.offline)
            }
        } else {
            if (spot.onlineStatus) {
                holder.onlineStatusSymbol.setImageResource(R.drawable.greendot)
                holder.onlineStatusText.text = "متاح الان"
            } else {
                holder.onlineStatusText.text = "غير متاح"
                holder.onlineStatusSymbol.setImageResource(R.drawable.offline)
            }
        }

        holder.info.setOnClickListener {
            val intent = Intent(context, DetailedActivity::class.java)
            intent.putExtra("image", spot.imgId)
            intent.putExtra("message", spot.message)
            intent.putExtra("name", spot.name)
            intent.putExtra("age", spot.age)
            // Throws if context is null. The activity starts before any ad is shown, so the ad
            // appears over it.
            context!!.startActivity(intent)
            // Alternate which ad network is tried first on each tap
            if (turn == 0) {
                turn = 1
                if (mInterstitialAd.isAdLoaded) {
                    mInterstitialAd.show()
                    // Loading again right after show keeps an ad ready for a later tap.
                    mInterstitialAd.loadAd()
                } else {
                    // When the Facebook ad is not loaded, its load starts and the same tap falls
                    // back to AdMob. AdMob is requested again whether or not it was shown.
                    requestInterstitial()
                    if (admobInterstitial.isLoaded) {
                        admobInterstitial.show()
                        requestAdmobInterstitial()
                    } else {
                        requestAdmobInterstitial()
                    }
                }
            } else if (turn == 1) {
                turn = 0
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

    /**
     * With an empty list no holders are created, so no ads or dialogs are set up.
     */
    override fun getItemCount(): Int {
        return spots.size
    }

    fun requestInterstitial() {
        mInterstitialAd.loadAd()
    }


    fun requestAdmobInterstitial() {
        val extras = Bundle()
        // A NON_PERSONALIZED consent status adds npa=1 to the extras, which AdMob reads as a
        // request for non-personalised ads. Any other status sends empty extras.
        val consentInformation = ConsentInformation.getInstance(context)
        if (consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1")
        }
        val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        // A new InterstitialAd replaces the field on every call, so isLoaded in onBindViewHolder
        // checks only the latest request.
        admobInterstitial = InterstitialAd(context)
        admobInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
        admobInterstitial.loadAd(adRequest)


    }

    /**
     * Looks up every child view once, at construction. The age text goes into the item_city view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_name)
        var age: TextView = view.findViewById(R.id.item_city)
        var image: ImageView = view.findViewById(R.id.item_image)
        var flag: ImageView = view.findViewById(R.id.countryFlag)
        var info: TextView = view.findViewById(R.id.info)
        var onlineStatusText: TextView = view.findViewById(R.id.onlineStatusText)
        var onlineStatusSymbol: ImageView = view.findViewById(R.id.onlineStatusSymbol)
        var reportButton: ImageView = view.findViewById(R.id.main_report)


    }
}
