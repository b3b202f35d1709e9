/*
 * Robolectric tests of the launch path: SuperMain's privacy-policy dialog and search button,
 * PrivacyPolicy's acceptance, ad SDK start-up and consent handling, and Splash's timed hand-off to
 * MainActivity. Acceptance lives in the myPref preferences under priv. Robolectric gives every
 * test fresh preferences, so each test begins unaccepted and with UNKNOWN consent unless it writes
 * them first.
 */
package com.chat.freedating

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.ads.MobileAds
import com.skyfishjy.library.RippleBackground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("myPref", Context.MODE_PRIVATE)
    private val consent = ConsentInformation.getInstance(app)

    @Test
    fun `launcher asks for the privacy policy until it is accepted`() {
        val main = start<SuperMain>()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        // gotopp opens PrivacyPolicy. started fails unless that was the last activity asked for.
        dialog.tap(R.id.gotopp)
        main.started<PrivacyPolicy>()

        // Closing the dialog without accepting changes nothing: search shows the dialog again and
        // starts no activity.
        dialog.dismiss()
        main.tap(R.id.searchBtn)
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun `a stored acceptance skips the dialog and search opens Splash`() {
        // commit writes at once, so SuperMain's set-up reads the acceptance.
        prefs.edit().putString("priv", "accepted").commit()
        val main = start<SuperMain>()
        // Null means no dialog has been shown during this test.
        assertNull(ShadowDialog.getLatestDialog())
        main.tap(R.id.searchBtn)
        main.started<Splash>()
    }

    @Test
    fun `accepting the policy stores it and opens Splash`() {
        val policy = start<PrivacyPolicy>()
        policy.tap(R.id.accepted)
        assertEquals("accepted", prefs.getString("priv", null))
        // The policy screen finishes itself after accepting.
        assertTrue(policy.isFinishing)
        policy.started<Splash>()
    }

    @Test
    fun `launch starts both ad SDKs and a consent form error records non-personalized consent`() {
        start<SuperMain>()
        // idle runs the consent callbacks posted to the main looper. The form never loads, and its
        // error must leave NON_PERSONALIZED stored.
        idle()
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.consentStatus)
        assertTrue(MobileAds.isInitialized(app))
        assertTrue(AudienceNetworkAds.isInitialized(app))
    }

    @Test
    fun `a stored consent choice is kept`() {
        // A choice stored before launch must survive the consent update that launch runs.
        consent.consentStatus = ConsentStatus.PERSONALIZED
        start<SuperMain>()
        idle()
        assertEquals(ConsentStatus.PERSONALIZED, consent.consentStatus)
    }

    @Test
    fun `splash ripples and opens the cards after two seconds`() {
        // Animation frames then wait for the clock, instead of moving it on while idling.
        ShadowChoreographer.setPaused(true)
        val splash = start<Splash>()
        assertTrue(splash.findViewById<RippleBackground>(R.id.content).isRippleAnimationRunning)
        // At 1900 ms the two-second delay has not fired. The extra 100 ms reaches it exactly, so
        // any longer delay fails the next check.
        idle(1900)
        assertFalse(splash.isFinishing)
        idle(100)
        assertTrue(splash.isFinishing)
        splash.started<MainActivity>()
    }
}
