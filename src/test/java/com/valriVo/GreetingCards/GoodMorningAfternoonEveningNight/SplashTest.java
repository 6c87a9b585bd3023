package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Splash;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Updated;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.NavigationDrawerMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lib.common.util.Config;
import stubs.billing.PlayStore;
import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(Integer.getInteger("http.proxyPort"));
        Config.adsRemoved = false;
        PlayStore.owned.clear();
    }

    @After
    public void stopServer() {
        server.stop();
        Config.adsRemoved = false; // a restored ad removal ends with its test
    }

    /** Starts the splash as the launcher does and waits until it opens a screen or a dialog. */
    private Activity_Splash start() throws InterruptedException {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        ImageScreensTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        return splash;
    }

    private static String opened(Activity_Splash splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The main screen that the splash opened lists the categories from host. */
    private void mainScreenListsTheCategoriesFrom(Activity_Splash splash, String host) throws InterruptedException {
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(NavigationDrawerMain.class.getName(), main.getComponent().getClassName());
        ListView categories = Robolectric.buildActivity(NavigationDrawerMain.class, main).setup().get().findViewById(R.id.category_list);
        ImageScreensTest.waitFor(() -> categories.getAdapter() != null);
        assertEquals("Good Morning", categories.getAdapter().getItem(0));
        assertTrue(server.requests.contains(host + "/categories/1.json"));
    }

    private String host(int request) {
        return server.requests.get(request).replaceAll("/.*", "");
    }

    @Test
    public void startLoadsTheConfigAndOpensTheMainScreenWithTheCategories() throws Exception {
        Activity_Splash splash = start();
        assertTrue(splash.isFinishing());
        assertEquals("1.0", Config.latestVersionName);
        assertEquals("night", Config.todayCategories[1]); // the home screen's today banner
        String host = server.requests.get(0).startsWith("content.primary") ? "content.primary.example" : "content.secondary.example";
        assertEquals(host + (host.contains("primary") ? "/config.1J" : "/config.1H"), server.requests.get(0));
        mainScreenListsTheCategoriesFrom(splash, host);
    }

    @Test
    public void failingDataHostFallsBackToTheOtherHost() throws Exception {
        server.failing.add("content.primary.example/config.1J");
        server.failing.add("content.secondary.example/config.1H");
        Activity_Splash splash = start();
        assertTrue(server.requests.toString(), server.requests.get(1).matches("content\\.(secondary\\.example/config\\.2H|primary\\.example/config\\.2J)"));
        server.failing.add(host(0)); // the data host stays down
        mainScreenListsTheCategoriesFrom(splash, host(1));
    }

    @Test
    public void unreadableDocumentFallsBackToTheOtherHost() throws Exception {
        server.bodies.put("content.primary.example/config.1J", "{}"); // a key missing
        server.bodies.put("content.secondary.example/config.1H", "<html>"); // not JSON
        mainScreenListsTheCategoriesFrom(start(), host(1));
    }

    @Test
    public void noHostAnswersShowsAnError() throws Exception {
        server.failing.add("content.primary.example");
        server.failing.add("content.secondary.example");
        start();
        assertEquals("Error[1]: No internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void newerServedVersionOpensTheUpdateScreen() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "0.9";
        shadowOf(app.getPackageManager()).installPackage(info);
        Activity_Splash splash = start();
        assertEquals(Activity_Updated.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eeaAsksForConsentThenOpensTheMainScreen() throws Exception {
        ConsentInformation.getInstance(app).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        Activity_Splash splash = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(null, opened(splash));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertEquals("0", Config.adPersonalization);
        assertEquals(NavigationDrawerMain.class.getName(), opened(splash));
    }

    @Test
    public void noNetworkShowsTheError() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Splash splash = start();
        assertEquals("Error[0]: No internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(server.requests.isEmpty());
        assertEquals(null, opened(splash));
    }

    @Test
    public void ownedAdRemovalIsRestoredAtFirstRun() throws Exception {
        PlayStore.owned.add("gad_en1_remove_ads");
        start();
        assertTrue(Config.adsRemoved);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("adFree", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("gg_firstrun", true));
    }
}
