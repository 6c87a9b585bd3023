/*
 * Main home screen of a greeting-card app. setupViews builds the layout and creates a
 * DrawerNavigator whose callback opens the today slideshow, gallery or privacy screen. It also
 * wires the four buttons and fills the "today" banner from the shared AppConfig state. onCreate
 * runs setupViews and then decides from stored launch counters whether to show the rating dialog.
 * The back button replaces the default exit with a custom dialog carrying either a text promo
 * block or a native ad. A configuration change rebuilds the whole screen by calling setupViews
 * again.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import app.core.listener.ActionListener;
import app.core.util.DrawerNavigator;
import app.core.common.AppConfig;
import app.greetings.ads.NativeAdListener;
import common.app.ui.main.components.ExitButtonListener;
import common.app.ui.main.components.NoButtonListener;
import app.rating.prompt.RateDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class Activity_Main extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index passed as the starting position, so slideshows and other targets open on the first
     * entry of the today arrays.
     */
    public static final int DEFAULT_POSITION = 0;
    public RelativeLayout todayLayout;
    public ProgressBar todayProgress;
    public TextView todayText;
    /**
     * Created in setupViews; onBackPressed, loadDialogAd and onClick dereference it, so they rely
     * on setupViews having run first.
     */
    public DrawerNavigator adHelper = null;
    public Button galleryButton,rateAppButton,privacyButton,shareButton;

    /**
     * Called from onCreate and onConfigurationChanged; each call resets the content view, creates
     * a fresh DrawerNavigator and re-fetches every view, so the view fields always point at the
     * current layout.
     */
    public final void setupViews() {
        setContentView(R.layout.activity_main);
        adHelper = new DrawerNavigator(this, new ActionListener() {
            @Override
            public void onAction(int selectedMenuId, String id) {
                // These ids are the same strings that the banner and button handlers pass to
                // showAdThenOpen; any other id does nothing.
                switch (id) {
                    case "today":
                        AppConfig.openedFromToday = true;
                        Intent nextScreen = new Intent(getApplicationContext(), SlideImageActivity.class);
                        // The three parallel AppConfig arrays are sent together so the slideshow
                        // can pair each image with its category and item id at the same index.
                        nextScreen.putExtra("POSITION_ID", DEFAULT_POSITION);
                        nextScreen.putExtra("IMAGE_ARRAY", AppConfig.todayImages);
                        nextScreen.putExtra("IMAGE_CATNAME", AppConfig.todayCategories);
                        nextScreen.putExtra("ITEMID", AppConfig.todayItemIds);
                        startActivity(nextScreen);
                        break;
                    case "gallery":
                        startActivity(new Intent(getApplicationContext(), NavigationDrawerMain.class));
                        break;
                    case "privacy":
                        startActivity(new Intent(Activity_Main.this, ActivityPrivacy.class));
                        break;
                }
            }

            @Override
            public void onStart() {
                // isInMultiWindowMode exists only from API 24, so on older devices the flag keeps
                // whatever value it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppConfig.multiWindowMode = isInMultiWindowMode();
                }
            }
        });

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adView, adPlaceholder);

        galleryButton = findViewById(R.id.button_gallery);
        rateAppButton = findViewById(R.id.button_rateapp);
        privacyButton = findViewById(R.id.button_privacy);
        shareButton = findViewById(R.id.button_share);

        galleryButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        ImageView banner = findViewById(R.id.banner);
        todayLayout = findViewById(R.id.rl_today);

        // When the today section is on, the static banner is hidden and the today block is filled;
        // otherwise only the today block and its spinner are hidden.
        if (AppConfig.showToday) {
            banner.setVisibility(View.GONE);
            todayText = findViewById(R.id.tv_today);

            // The greeting follows the hour only in mode 1 when skipGreeting is false. Ranges are
            // 5–11 morning, 12–16 afternoon, 17–19 evening, and everything else, 20–4, is night.
            // For example, currentHour 17 fails the 12..16 test and shows today_ge.
            if (AppConfig.todayGreetingMode == 1 && !adHelper.skipGreeting()) {
                if (AppConfig.currentHour >= 5 && AppConfig.currentHour < 12) {
                    todayText.setText(R.string.today_gm);
                } else if (AppConfig.currentHour >= 12 && AppConfig.currentHour < 17) {
                    todayText.setText(R.string.today_ga);
                } else if (AppConfig.currentHour >= 17 && AppConfig.currentHour < 20) {
                    todayText.setText(R.string.today_ge);
                } else {
                    todayText.setText(R.string.today_gn);
                }
            } else
                todayText.setText("Today Selection");

            todayProgress = findViewById(R.id.pb_today);
            // The spinner stays visible until one of the two Glide callbacks below hides it.
            todayProgress.setVisibility(View.VISIBLE);

            ImageView todaybanner = findViewById(R.id.iv_today);
            todaybanner.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Uses index 0 of both today arrays, so they must be non-empty whenever showToday is
            // true. The URL is base, folder, category, a slash, then the file name.
            String path = AppConfig.baseUrl + AppConfig.imageFolder + AppConfig.todayCategories[0] + "/" + AppConfig.todayImages[0];
            RequestBuilder<Drawable> multiTransform = Glide.with(this).load(path);
            // The callbacks read the todayProgress field when they run, so after a rebuild they
            // hide the spinner of the current layout.
            RequestListener<Drawable> todayListener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    todayProgress.setVisibility(View.GONE);
                    // Returning false lets Glide still place the result into the ImageView; the
                    // listener only observes.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    todayProgress.setVisibility(View.GONE);
                    return false;
                }
            };
            // Replace any previous listeners with the one above
            multiTransform.listener(todayListener).placeholder(R.drawable.bg_banner).into(todaybanner);

            todaybanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 3 and the global adsEnabled flag are the same arguments the privacy
                    // button uses.
                    adHelper.showAdThenOpen(DEFAULT_POSITION, "today", 3, AppConfig.adsEnabled);
                }
            });

        } else {
            todayLayout.setVisibility(View.GONE);
            todayProgress = findViewById(R.id.pb_today);
            todayProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the banner-style exit dialog. With exit ads on, a native ad loader is started and its
     * listener gets the placeholder to render into. With exit ads off, both ad containers are
     * hidden.
     */
    public final void loadDialogAd(final Dialog dialog) {
        LinearLayout adView = dialog.findViewById(R.id.adView);
        FrameLayout nativeAdPlaceholder = dialog.findViewById(R.id.fl_adplaceholder);

        if (AppConfig.exitAdsEnabled) {
            // Native ad for the exit dialog
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", adHelper.activity);
            nativeAdLoader.setNativeAdListener(new NativeAdListener(adHelper, nativeAdPlaceholder));
            nativeAdLoader.loadAd();
        } else {
            nativeAdPlaceholder.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed()
    {
        final Dialog custmDialog = new Dialog(this);

        // Mode 1 always uses the promo-text layout and mode 2 always uses the banner layout. Any
        // other mode takes the promo layout when randomInt(1, 2) returns 1 and the banner layout
        // otherwise.
        if (AppConfig.exitDialogMode == 1 || (AppConfig.exitDialogMode != 2 && adHelper.randomInt(1, 2) == 1)) {
            custmDialog.setContentView(R.layout.custom_exit_dialog);

            setupDialogAds(custmDialog);
        } else {
            custmDialog.setContentView(R.layout.custom_exit_dialog_banner);

            loadDialogAd(custmDialog);
        }
        // Both layouts must define button_yes and button_no, since the lookups run whichever
        // layout was chosen.
        Button yes = custmDialog.findViewById(R.id.button_yes);
        Button no = custmDialog.findViewById(R.id.button_no);
        yes.setOnClickListener(new ExitButtonListener(this));
        no.setOnClickListener(new NoButtonListener(this, custmDialog));
        custmDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();

        // Test mode from resources skips every counter and shows the rating dialog on each launch,
        // even after "dontshow" or "rateclicked" has been stored.
        boolean appirator_console_test = this.getResources().getBoolean(R.bool.appirator_test_mode);
        // Counters live in a separate preferences file named from the package plus ".appirater".
        SharedPreferences sharedPrefs = getSharedPreferences(this.getPackageName() + ".appirater", 0);
        Log.i("AppiRater DONT_SHOW", String.valueOf(sharedPrefs.getBoolean("dontshow", false)));
        Log.i("AppiRater RATE_CLICKED", String.valueOf(sharedPrefs.getBoolean("rateclicked", false)));

        if (appirator_console_test ||
                (!sharedPrefs.getBoolean("dontshow", false) &&
                        !sharedPrefs.getBoolean("rateclicked", false))) {
            SharedPreferences.Editor editor = sharedPrefs.edit();

            Log.i("AppiRater MARKET_URL", "" + Uri.parse(String.format(
                    getString(R.string.appirator_market_url), getPackageName())));
            Log.i("AppiRater APP_NAME", getString(R.string.app_name));

            if (appirator_console_test) {
                RateDialog.show(this, editor);
            } else {
                // Missing keys read as 0, so a first launch starts with zero counts and no
                // first-launch date.
                long launch_count = sharedPrefs.getLong("launch_count", 0);
                Log.i("AppiRater COUNT", String.valueOf(launch_count));
                long event_count = sharedPrefs.getLong("event_count", 0);
                long date_firstLaunch = sharedPrefs.getLong("date_firstlaunch", 0);
                long date_reminder_pressed = sharedPrefs.getLong("date_reminder_pressed", 0);
                try {
                    int v_code = getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                    Log.i("AppiRater VERSIONCODE", String.valueOf(v_code));
                    // When the stored version code differs, the event count is reset and written
                    // at once. The launch count reset is saved by the putLong after the increment,
                    // so the first launch after an update is stored as 1.
                    if (sharedPrefs.getInt("versioncode", 0) != v_code) {
                        editor.putInt("versioncode", v_code);
                        event_count = 0;
                        editor.putLong("event_count", event_count);
                        // A new version starts counting launches again
                        launch_count = 0;
                    }
                } catch (Exception ignored) {
                }

                launch_count++;
                editor.putLong(

                        "launch_count", launch_count);
                // The first-launch time is written only once and then kept across later launches
                // and version changes.
                if (date_firstLaunch == 0L) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }

                // Prompting needs enough launches, plus either enough elapsed days or enough
                // events. For example, with days_until_prompt 3 the time test passes once now
                // reaches first launch plus 3 × 86,400,000 = 259,200,000 ms.
                if (launch_count >= this.getResources().getInteger(R.integer.appirator_launches_until_prompt)) {
                    Log.i("AppiRater LAUNCH", String.valueOf(this.getResources().getInteger(R.integer.appirator_launches_until_prompt)));
                    if ((System.currentTimeMillis() >= date_firstLaunch + this.getResources().getInteger(R.integer.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L) || (event_count >= this.getResources().getInteger(R.integer.appirator_events_until_prompt))) {
                        // After the user has pressed remind, the dialog waits a further
                        // days_before_reminding from that press. Without a press it shows as soon
                        // as the checks above pass.
                        if (date_reminder_pressed != 0L) {
                            if (System.currentTimeMillis() >= date_reminder_pressed + this.getResources().getInteger(R.integer.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L)
                                RateDialog.show(this, editor);
                        } else {
                            RateDialog.show(this, editor);
                        }
                    }
                }
                // Saves the counters on every counted launch, whether or not the dialog appeared.
                // The test-mode branch leaves the editor to RateDialog instead.
                editor.commit();
            }
        }
    }

    public final void setupDialogAds(final Dialog dialog) {
        RelativeLayout dialogAdsBlock = dialog.findViewById(R.id.dialog_ads);

        // The promo block appears only when exit ads are enabled and both title and URL are set;
        // otherwise the whole block is hidden.
        if (!AppConfig.exitAdsEnabled || AppConfig.adTitle == null || AppConfig.adUrl == null) {
            dialogAdsBlock.setVisibility(View.GONE);
        } else {
            TextView textAdsTitle = dialog.findViewById(R.id.text_ads_title);
            TextView textAdsBody = dialog.findViewById(R.id.text_ads_body);
            LinearLayout adsBox = dialog.findViewById(R.id.ads_box);

            textAdsTitle.setText(AppConfig.adTitle);
            textAdsBody.setText(AppConfig.adBody);

            adsBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the promo URL in whatever app handles ACTION_VIEW for it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.adUrl)));
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;
        // Gallery and privacy are routed through adHelper with their own ad type and enable flag,
        // while rate and share launch intents directly.
        switch (view.getId()) {
            case R.id.button_gallery:
                // Type 1 applies here and ads are suppressed when galleryAdDisabled is set.
                adHelper.showAdThenOpen(DEFAULT_POSITION, "gallery", 1, !AppConfig.galleryAdDisabled);
                break;
            case R.id.button_rateapp:
                try {
                    // Tries the store app link first. If no app can handle it, startActivity
                    // throws ActivityNotFoundException and the web store URL is opened instead.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.webStoreUrl));
                    startActivity(intent);
                }
                break;
            case R.id.button_privacy:
                adHelper.showAdThenOpen(DEFAULT_POSITION, "privacy", 3, AppConfig.adsEnabled);
                break;
            case R.id.button_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // NEW_DOCUMENT puts the share chooser in its own recents entry; this flag is why
                // the method is marked as needing API 24.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The share text is built as the share_app string, a newline, the app name in
                // double quotes, a newline, then the web store URL.
                String shareBody = getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.webStoreUrl;
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share link!"));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The activity handles configuration changes itself, so the layout is rebuilt here to pick
        // up new resources.
        setupViews();
    }
}
