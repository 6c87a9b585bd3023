/*
 * Screen shown when a newer version is available, with a single button that opens the store
 * listing.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import lib.common.helper.AppConfig;

public class Activity_Updated extends AppCompatActivity {
    public Button ButtonUpdated;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);
        ButtonUpdated = (Button) findViewById(R.id.button_updated);
        ButtonUpdated.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The market link is tried first; when no app can handle it,
                // ActivityNotFoundException leads to the web store URL.
                try{
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.marketUrl)));
                }catch(ActivityNotFoundException e){
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.webStoreUrl)));
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back finishes this screen and sends the task to the background rather than returning to
        // the splash, which finished itself before opening this screen.
        finish();
        moveTaskToBack(true);
    }
}
