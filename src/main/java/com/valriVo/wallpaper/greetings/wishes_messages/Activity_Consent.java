/*
 * Lets the user switch between personalized and non-personalized ads with a switch and a label,
 * under a toolbar with an ad area. onCreate sets up the views and builds a ConsentHelper whose
 * callback copies the stored ConsentInformation status into the switch, then calls requestConsent
 * last. Flipping the switch writes the new status to ConsentInformation and passes "1" or "0" to
 * DrawerNavigator.setPersonalizedAds. Back, from the system or from the toolbar, opens
 * NavigationDrawerMain and finishes this activity.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.safedk.android.utils.Logger;

import lib.common.callback.ConsentCallback;
import lib.greetings.util.ConsentHelper;
import lib.greetings.util.DrawerNavigator;

public class Activity_Consent extends AppCompatActivity {

    public ConsentHelper consentHelper;
    public Toolbar toolbar;
    public Switch consentSwitch;
    public TextView adTypeText;
    /**
     * Built when the activity is constructed. The switch listener uses this field, while onCreate
     * loads the ad through a separate local DrawerNavigator.
     */
    public final DrawerNavigator adHelper = new DrawerNavigator(Activity_Consent.this);
    public static final int DEFAULT_INDEX = Integer.parseInt("0");

    @Override
    public void onBackPressed() {
        // Back starts NavigationDrawerMain and then finishes this screen, instead of only
        // returning to the screen below it.
        startActivitySafely(this, new Intent(this, NavigationDrawerMain.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        DrawerNavigator adHelper = new DrawerNavigator(Activity_Consent.this);
        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.loadAd(adView,fl_adplaceholder);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        consentHelper = new ConsentHelper(Activity_Consent.this, new ConsentCallback() {

            @Override
            public void onConsentResolved() {
                // Any status other than PERSONALIZED, unknown included, shows as unchecked with
                // the non-personalized label.
                if(ConsentInformation.getInstance(Activity_Consent.this).getConsentStatus() == ConsentStatus.PERSONALIZED){
                    consentSwitch.setChecked(true);
                    adTypeText.setText("Show Personalized Ads");
                }
                else{
                    consentSwitch.setChecked(false);
                    adTypeText.setText("Show Non-Personalized Ads");
                }
            }
        });
        // Both views are found and the listener is set before requestConsent at the end, because
        // onConsentResolved writes to both views.
        adTypeText = (TextView) findViewById(R.id.text_consent_adtype);
        consentSwitch = (Switch) findViewById(R.id.switch_consent);
        // A setChecked from onConsentResolved that changes the state also runs this listener. It
        // then writes the status again with "programmatic" and calls setPersonalizedAds.
        consentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                String target;
                if(isChecked){
                    adTypeText.setText("Show Personalized Ads");
                    ConsentInformation.getInstance(Activity_Consent.this).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
                    // setPersonalizedAds gets "1" for personalized and "0" for non-personalized.
                    target="1";
                }
                else{
                    adTypeText.setText("Show Non-Personalized Ads");
                    ConsentInformation.getInstance(Activity_Consent.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED,"programmatic");
                    target="0";
                }
                // The status is written to ConsentInformation before DrawerNavigator is told, so
                // both agree when setPersonalizedAds runs.
                Activity_Consent.this.adHelper.setPersonalizedAds(target);
            }
        });
        consentHelper.requestConsent();
    }

    /**
     * Starts the intent on the given activity, and does nothing if the intent is null.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
