package com.chat.freedating

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v7.app.AppCompatActivity

import com.skyfishjy.library.RippleBackground

class Splash : AppCompatActivity() {
    internal var myCounter: CountDownTimer? = null
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        supportActionBar?.hide()
        val ripple = findViewById<RippleBackground>(R.id.content)
        ripple.startRippleAnimation()
        // After 2000 ms this opens MainActivity, and finish() drops the splash so Back does not
        // return to it. Leaving the splash first cancels this in onDestroy.
        handler.postDelayed({
            val intent = Intent(this@Splash, MainActivity::class.java)
            startActivity(intent)
            finish()
        }, 2000)

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
