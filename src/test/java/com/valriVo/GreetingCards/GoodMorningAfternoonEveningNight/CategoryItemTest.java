package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.GridView;

import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

import lib.common.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryItemTest {
    private ContentServer server;

    @Before
    public void start() throws Exception {
        server = new ContentServer(Integer.getInteger("http.proxyPort"));
        Config.baseUrl = "http://content.primary.example";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the screen on a category as the category list leaves it, and waits for the load. */
    private Activity_CategoryItem open(String id, String title, String type) throws InterruptedException {
        Config.categoryId = id;
        Config.categoryTitle = title;
        Config.categoryType = type;
        Activity_CategoryItem activity = Robolectric.buildActivity(Activity_CategoryItem.class).setup().get();
        for (int i = 0; i < 500 && !Config.loaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Config.loaded);
        return activity;
    }

    @Test
    public void pictureCategoryShowsThreeColumns() throws Exception {
        Activity_CategoryItem activity = open("morning", "Good Morning", "P");
        GridView grid = activity.findViewById(R.id.category_grid);
        assertEquals(3, grid.getNumColumns());
        assertEquals(3, grid.getChildCount());
        assertFalse(activity.progressBar.isShown());
        assertEquals("Good Morning", activity.getTitle().toString());
        assertTrue(server.requests.contains("content.primary.example/items/morning.json"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void messagesInLandscapeShowTwoColumns() throws Exception {
        Activity_CategoryItem activity = open("wishes", "Wishes", "M");
        GridView grid = activity.findViewById(R.id.category_grid);
        assertEquals(2, grid.getNumColumns());
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void unknownCategoryToastsAndCloses() throws Exception {
        Activity_CategoryItem activity = open("nothing", "Nothing", "P");
        assertEquals("Error retrieved data, Try Again!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSharesAndRatesTheApp() throws Exception {
        Activity_CategoryItem activity = open("night", "Good Night", "P");
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertFalse(menu.getItem(0).isVisible());
        assertFalse(menu.findItem(R.id.menu_noads).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_shareapp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + Config.webStoreUrl));
        shadowOf(activity).clickMenuItem(R.id.menu_rateapp);
        assertEquals(Config.marketUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
