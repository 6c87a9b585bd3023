/*
 * Shows the bundled privacy.html asset in a WebView under a toolbar whose navigation button leaves
 * the screen. onCreate reads the whole asset into a byte array and hands it to the WebView as a
 * string. If the read fails, only the stack trace is printed and the WebView stays empty.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import lib.greetings.util.DrawerNavigator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Activity to display offline Privacy Policy of the Application
 */
public class ActivityPrivacy extends AppCompatActivity{


    public Toolbar toolbar;
    public WebView webView;
    public DrawerNavigator adHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        InputStream is;
        // requireNonNull fails at once if setSupportActionBar left no action bar, rather than
        // failing later on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        adHelper = new DrawerNavigator(ActivityPrivacy.this);

        webView=(WebView) findViewById(R.id.webView1);
        try {
            is = getAssets().open("privacy.html");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Below API 24 (N), loadData is used; from N on, loadDataWithBaseURL is used with null
            // base and history URLs. Both decode the bytes with the platform default charset
            // through new String(buffer).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String data = new String(buffer);
                webView.loadData(data, "text/html;charset=UTF-8", "UTF-8");
            } else
                webView.loadDataWithBaseURL(null, new String(buffer), "text/html;charset=UTF-8", "UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
