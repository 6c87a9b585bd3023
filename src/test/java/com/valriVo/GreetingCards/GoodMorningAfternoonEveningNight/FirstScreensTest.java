package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.ComponentName;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.valriVo.wallpaper.greetings.wishes_messages.ActivityPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {
    private static final String PKG = "com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight";

    @Test
    public void privacyShowsThePolicyAndUpCloses() {
        ActivityPrivacy activity = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("Privacy Policy"));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateOpensTheStoreLinkAndBackLeaves() {
        for (Class<? extends Activity> type : java.util.Arrays.asList(
                com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Updated.class,
                com.valriVo.wallpaper.greetings.wishes_messages.Activity_Updated.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            activity.findViewById(R.id.button_updated).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals("market://details?id=" + PKG, opened.getDataString());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void updateFallsBackToTheWebStoreWithoutAStoreApp() {
        // only a browser is installed: the market link has no handler
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity activity = Robolectric.buildActivity(
                com.valriVo.wallpaper.greetings.wishes_messages.Activity_Updated.class).setup().get();
        activity.findViewById(R.id.button_updated).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, opened.getDataString());
    }
}
