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
import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;
import com.valriVo.wallpaper.greetings.wishes_messages.SlideMesgActivity;

import lib.common.util.Config;

import java.util.Arrays;
import java.util.List;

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

    /** Taps the grid's cell at position and returns the screen that the tap starts. */
    private Intent tap(Activity_CategoryItem activity, int position) {
        GridView grid = activity.findViewById(R.id.category_grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(position, started.getIntExtra("POSITION_ID", -1));
        return started;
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
    public void pictureCategoryShowsThreeColumnsAndATapOpensThatPicture() throws Exception {
        Activity_CategoryItem activity = open("morning", "Good Morning", "P");
        GridView grid = activity.findViewById(R.id.category_grid);
        assertEquals(3, grid.getNumColumns());
        assertEquals(3, grid.getChildCount());
        assertFalse(activity.progressBar.isShown());
        assertEquals("Good Morning", activity.getTitle().toString());
        assertTrue(server.requests.contains("content.primary.example/items/morning.json"));
        ImageScreensTest.waitFor(() -> server.requests.contains("content.primary.example/images/morning/morning1.png")); // the first cell's too
        Intent started = tap(activity, 1);
        assertEquals(SlideImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("[morning1.png, morning2.png, morning3.png]", Arrays.toString(started.getStringArrayExtra("IMAGE_ARRAY")));
        SlideImageActivity image = Robolectric.buildActivity(SlideImageActivity.class, started).setup().get();
        assertEquals(1, image.viewPager.getCurrentItem());
        assertEquals("Good Morning", image.getTitle().toString());
        assertEquals(3, app.core.util.AppConfig.primarySuggestions.size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void messagesInLandscapeShowTwoColumnsAndATapOpensThatMessage() throws Exception {
        Activity_CategoryItem activity = open("wishes", "Wishes", "M");
        GridView grid = activity.findViewById(R.id.category_grid);
        assertEquals(2, grid.getNumColumns());
        assertEquals(3, grid.getChildCount());
        Intent started = tap(activity, 2);
        assertEquals(SlideMesgActivity.class.getName(), started.getComponent().getClassName());
        SlideMesgActivity message = Robolectric.buildActivity(SlideMesgActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("-6632142", "\u275D Every new day is another chance. \u275E", "(Begin at once to live)", "\u2014 Seneca"),
                MessageScreenTest.page(message, "Every new day"));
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
