package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.ImageScreensTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.valriVo.wallpaper.greetings.wishes_messages.ActivityPrivacy;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_Consent;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_Main;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_Splash;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_Updated;
import com.valriVo.wallpaper.greetings.wishes_messages.NavigationDrawerMain;
import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;

import java.util.Calendar;

import lib.common.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ContentServer;

/** The other versions' screens (WM), started by explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer(Integer.getInteger("http.proxyPort"));
        Config.baseUrl = "http://content.primary.example";
        Config.adsEnabled = true; // through the interstitial stand-in (no fill)
        Config.exitDialogMode = 2;
        Config.showToday = false;
    }

    @After
    public void tearDown() {
        server.stop();
        Glide.tearDown();
    }

    static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void backAsksYesOrNo(Activity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.fl_adplaceholder).getVisibility()); // no fill
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    static void tap(NavigationDrawerMain main, int position) {
        ((RecyclerView) main.findViewById(R.id.drawerList)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerScreenReachesTheSameScreensSharesRatesAndAsksBeforeLeaving() throws Exception {
        NavigationDrawerMain main = Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
        assertTrue(main.navigationDrawerFragment.isDrawerOpen()); // first launch
        ListView categories = main.findViewById(R.id.category_list);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);

        tap(main, 0);
        GridView latest = main.findViewById(R.id.image_grid);
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getCount() == 4);
        tap(main, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_text).getVisibility());
        tap(main, 4);
        assertTrue(((TextView) main.findViewById(R.id.about_version)).getText().toString().contains("1.0"));
        tap(main, 3);
        assertEquals(ActivityPrivacy.class.getName(), next(main));
        tap(main, 2); // categories/1.json again
        ListView again = main.findViewById(R.id.category_list);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 3);

        main.navigationDrawerFragment.drawerLayout.closeDrawer(main.navigationDrawerFragment.fragmentContainerView, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(main).getOptionsMenu().findItem(R.id.menu_noads).isVisible()); // no route to billing here
        shadowOf(main).clickMenuItem(R.id.menu_shareapp);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this app:\n\"Greeting Cards\"\n" + Config.webStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(main).clickMenuItem(R.id.menu_rateapp);
        assertEquals(Config.marketUrl, shadowOf(main).getNextStartedActivity().getDataString());
        backAsksYesOrNo(main);
    }

    @Test
    public void homeShowsTodayAndItsButtonsOpenTheirScreens() throws Exception {
        Config.showToday = true;
        Config.todayGreetingMode = 1;
        Config.currentHour = 13;
        Config.todayImages = new String[]{"night2.png", "morning1.png"};
        Config.todayCategories = new String[]{"night", "morning"};
        Config.todayItemIds = new String[]{"7", "8"};
        Activity_Main home = Robolectric.buildActivity(Activity_Main.class).setup().get();
        assertEquals("Good Afternoon", ((TextView) home.findViewById(R.id.tv_today)).getText().toString());
        waitFor(() -> home.findViewById(R.id.pb_today).getVisibility() == View.GONE);
        assertTrue(server.requests.contains("content.primary.example/images/night/night2.png"));

        home.findViewById(R.id.iv_today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent today = shadowOf(home).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), today.getComponent().getClassName());
        assertArrayEquals(Config.todayImages, today.getStringArrayExtra("IMAGE_ARRAY"));

        home.findViewById(R.id.button_gallery).performClick();
        assertEquals(NavigationDrawerMain.class.getName(), next(home));
        home.findViewById(R.id.button_privacy).performClick();
        assertEquals(ActivityPrivacy.class.getName(), next(home));
        home.findViewById(R.id.button_rateapp).performClick();
        assertEquals(Config.marketUrl, shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.button_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Config.webStoreUrl));
        backAsksYesOrNo(home);
    }

    /** Starts the home screen; the rating prompt that it showed, else null. */
    static AlertDialog startHome() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(Activity_Main.class).setup();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        return after == before ? null : after;
    }

    static void answer(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratingPromptComesAfterTheLaunchesAndDaysAndKeepsTheAnswer() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + ".appirater", Context.MODE_PRIVATE);
        long day = 24 * 60 * 60 * 1000L;
        assertNull(startHome()); // first launch
        prefs.edit().putLong("launch_count", app.getResources().getInteger(R.integer.appirator_launches_until_prompt) - 1).commit();
        assertNull(startHome()); // enough launches, too few days
        long firstLaunch = System.currentTimeMillis() - app.getResources().getInteger(R.integer.appirator_days_until_prompt) * day;
        prefs.edit().putLong("date_firstlaunch", firstLaunch).commit();
        answer(startHome(), AlertDialog.BUTTON_NEUTRAL); // later
        assertTrue(prefs.getLong("date_reminder_pressed", 0) > firstLaunch);
        assertNull(startHome());
        prefs.edit().putLong("date_reminder_pressed", firstLaunch).commit();
        answer(startHome(), AlertDialog.BUTTON_NEGATIVE); // never
        assertTrue(prefs.getBoolean("dontshow", false));
        assertNull(startHome());

        prefs.edit().putBoolean("dontshow", false).commit();
        answer(startHome(), AlertDialog.BUTTON_POSITIVE); // rate
        assertTrue(prefs.getBoolean("rateclicked", false));
        assertEquals(Config.marketUrl, shadowOf((android.app.Application) app).getNextStartedActivity().getDataString());
        assertNull(startHome());
    }

    static Activity_Splash startSplash() throws Exception {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    @Test
    public void splashLoadsTheConfigFromItsHostsWithFallbackAndOpensTheDrawerScreen() throws Exception {
        server.failing.add("server-one.example/config.1J");
        server.failing.add("server-two.example/config.1H");
        Config.currentHour = -1;
        assertEquals(NavigationDrawerMain.class.getName(), next(startSplash()));
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Config.currentHour); // the hour of this start
        assertTrue(server.requests.toString(), server.requests.get(1).matches("server-(two\\.example/config\\.2H|one\\.example/config\\.2J)"));
        assertEquals("http://" + server.requests.get(1).replaceAll("/.*", ""), Config.baseUrl); // the fallback host
    }

    @Test
    public void splashOpensTheUpdateScreenForANewerVersionAndShowsAnErrorWithoutNetwork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "0.9";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(Activity_Updated.class.getName(), next(startSplash()));
        info.versionName = "2"; // newer than the served 1.0, though its digits read 2 < 10
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(NavigationDrawerMain.class.getName(), next(startSplash()));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int requests = server.requests.size();
        startSplash();
        assertEquals("Error[0]: No internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(requests, server.requests.size());
    }

    @Test
    public void consentSwitchShowsAndStoresTheChoiceAndBackOpensTheDrawerScreen() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        consent.setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        Activity_Consent screen = Robolectric.buildActivity(Activity_Consent.class).setup().get();
        Switch personalized = screen.findViewById(R.id.switch_consent);
        TextView text = screen.findViewById(R.id.text_consent_adtype);
        assertTrue(personalized.isChecked());
        assertEquals("Show Personalized Ads", text.getText().toString());
        personalized.performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        assertEquals("0", Config.adPersonalization);
        assertEquals("Show Non-Personalized Ads", text.getText().toString());
        personalized.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
        assertEquals("1", Config.adPersonalization);

        consent.setConsentStatus(ConsentStatus.UNKNOWN, "programmatic");
        Activity_Consent again = Robolectric.buildActivity(Activity_Consent.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.switch_consent)).isChecked());
        again.onBackPressed();
        assertEquals(NavigationDrawerMain.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }
}
