/*
 * Shows an update screen whose button opens the store listing, trying Config.marketUrl first and
 * falling back to Config.webStoreUrl when no app can handle the first link. Back finishes this
 * screen and sends the task to the background.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import lib.common.util.Config;

public class Activity_Updated extends AppCompatActivity {
    public Button updateButton;

    @Override
    public void onBackPressed() {
        // Finishing first means the screen is gone when the task comes back to the foreground.
        finish();
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        updateButton = findViewById(R.id.button_updated);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.marketUrl)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Config.webStoreUrl)));
                }
            }
        });
    }
}
