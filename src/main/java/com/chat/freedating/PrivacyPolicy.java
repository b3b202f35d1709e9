/*
 * Shows the privacy policy screen. When the accept button is tapped, it stores "accepted" under
 * the key priv in the myPref preferences, opens Splash and finishes itself, so pressing back does
 * not return here.
 */
package com.chat.freedating;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class PrivacyPolicy extends AppCompatActivity {
    Button accepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        accepted = findViewById(R.id.accepted);
        accepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences pref = getSharedPreferences("myPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("priv", "accepted");
                // apply saves to disk asynchronously, but the in-memory preferences already hold
                // the new value for any reader in this process.
                editor.apply();
                Intent intent = new Intent(PrivacyPolicy.this, Splash.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
