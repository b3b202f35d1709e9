/*
 * Launch screen that gates navigation on whether the "priv" preference exists, and that starts ad
 * consent and ad SDK setup. onCreate builds a full-height dialog whose button opens PrivacyPolicy,
 * and shows it while "priv" is absent. The search button then either reopens that dialog or starts
 * Splash. Consent runs through callbacks: checkAdConsent requests a status update, and only an
 * UNKNOWN status leads to displayConsentForm, which builds the form, loads it and shows it once
 * loading finishes.
 */
package com.chat.freedating

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import com.facebook.ads.AudienceNetworkAds
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.MobileAds
import java.net.URL

class SuperMain : AppCompatActivity() {

    lateinit var searchBtn : Button
    lateinit var gotoPP : Button
    /**
     * Assigned in displayConsentForm before load() is called, so the loaded callback can reach it.
     */
    lateinit var form : ConsentForm
    lateinit var startDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_main)
        // Built once here and reused for both the launch check and later search taps.
        startDialog = Dialog(this, R.style.FullHeightDialog)
        startDialog.setContentView(R.layout.startdialog)
        startDialog.setCancelable(true)
        gotoPP = startDialog.findViewById(R.id.gotopp)
        gotoPP.setOnClickListener {
            val intent = Intent(this,PrivacyPolicy::class.java)
            startActivity(intent)
        }
        supportActionBar?.hide()
        checkAdConsent()
        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER")
        AudienceNetworkAds.initialize(this)

        searchBtn = findViewById(R.id.searchBtn)
        val sharedpref = getSharedPreferences("myPref", Context.MODE_PRIVATE)
        // A null here means nothing is stored under "priv", so the dialog is shown straight away.
        val prefCheck =
            sharedpref.getString("priv",null)
        if (prefCheck == null){
            startDialog.show()
        }
        searchBtn.setOnClickListener {
            // Read again on each tap, since the policy may have been accepted after onCreate.
            if (sharedpref.getString("priv",null) == null){
                startDialog.show()
            }else{
                val intent = Intent(this,Splash::class.java)
                startActivity(intent)
            }

        }
    }

    private fun checkAdConsent() {
        val consentInformation = ConsentInformation.getInstance(this)
        val publisherIds = arrayOf("PUBLISHER_ID_PLACEHOLDER")
        consentInformation.requestConsentInfoUpdate(publisherIds, object : ConsentInfoUpdateListener {
            override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                // User's consent status successfully updated.
                when (consentStatus) {
                    ConsentStatus.PERSONALIZED -> {
                    }
                    ConsentStatus.NON_PERSONALIZED -> {
                    }
                    ConsentStatus.UNKNOWN -> displayConsentForm()
                }
            }

            // Nothing is done here, so no form appears and the stored consent status stays
            // unchanged.
            override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                // User's consent status failed to update.
            }
        })
    }

    private fun displayConsentForm() {

        val privacyUrl = "https://privacy.example/policy.html"
        form = ConsentForm.Builder(this, URL(privacyUrl))
            .withListener(object : ConsentFormListener() {
                override fun onConsentFormLoaded() {
                    // Consent form loaded successfully.
                    super.onConsentFormLoaded()
                    // The form is shown only from this callback, after load() has finished
                    // fetching it.
                    form.show()
                }

                override fun onConsentFormError(reason: String?) {
                    // Consent form error.
                    super.onConsentFormError(reason)
                    // Looked up again from the activity because this code runs inside the listener
                    // object.
                    val consentInformation = ConsentInformation.getInstance(this@SuperMain)
                    // The user gave no consent, so a form error records non-personalized ads.
                    consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED)
                }
            })
            .withPersonalizedAdsOption()
            .withNonPersonalizedAdsOption()
            .build()
        // Starts loading the form; the listener's loaded or error callback follows.
        form.load()
    }

}
