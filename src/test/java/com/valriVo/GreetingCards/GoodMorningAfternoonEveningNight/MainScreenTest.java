package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.Activity_Billing;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.NavigationDrawerMain;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SlideImageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valriVo.wallpaper.greetings.wishes_messages.ActivityPrivacy;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

import java.time.Duration;

import lib.common.util.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.billing.PlayStore;
import stubs.server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer(Integer.getInteger("http.proxyPort"));
        Config.baseUrl = "http://content.primary.example";
        Config.adsRemoved = false;
        Config.exitDialogMode = 0;
        Config.adsEnabled = false;
        PlayStore.owned.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        PlayStore.owned.clear();
        Config.adsRemoved = false;
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    static NavigationDrawerMain start() {
        return Robolectric.buildActivity(NavigationDrawerMain.class).setup().get();
    }

    static void tapDrawer(NavigationDrawerMain main, int position) {
        RecyclerView list = main.findViewById(R.id.drawerList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnCategoriesAndTheFirstOpenOfTheDrawerIsLearned() throws Exception {
        NavigationDrawerMain main = start();
        assertTrue(main.drawerFragment.isDrawerOpen()); // first launch
        RecyclerView drawer = main.findViewById(R.id.drawerList);
        assertTrue(drawer.findViewHolderForAdapterPosition(2).itemView.isSelected());
        ListView categories = main.findViewById(R.id.category_list);
        ImageScreensTest.waitFor(() -> categories.getAdapter() != null);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals("Good Morning", categories.getAdapter().getItem(0));
        assertTrue(server.requests.contains("content.primary.example/categories/1.json"));
        categories.performItemClick(null, 2, 2);
        assertEquals(Activity_CategoryItem.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wishes", Config.categoryId);
        assertEquals("Wishes", Config.categoryTitle);
        assertEquals("M", Config.categoryType);

        // the user closes and opens the drawer (no animation: Robolectric draws no frames)
        main.drawerFragment.drawerLayout.closeDrawer(main.drawerFragment.drawerView, false);
        main.drawerFragment.drawerLayout.openDrawer(main.drawerFragment.drawerView, false);
        assertTrue(main.drawerFragment.isDrawerOpen());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("navigation_drawer_learned", false));
        NavigationDrawerMain again = start();
        assertTrue(again.drawerFragment.userLearnedDrawer);
        assertFalse(again.drawerFragment.isDrawerOpen());
    }

    @Test
    public void drawerItemsShowTheirScreens() throws Exception {
        Config.adsEnabled = true; // through the interstitial stand-in (no fill)
        NavigationDrawerMain main = start();
        shadowOf(Looper.getMainLooper()).idle();
        tapDrawer(main, 0);
        GridView latest = main.findViewById(R.id.image_grid);
        ImageScreensTest.waitFor(() -> latest.getAdapter() != null);
        assertEquals(4, latest.getAdapter().getCount());
        assertEquals("night3.png", latest.getAdapter().getItem(0));

        tapDrawer(main, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_text).getVisibility());

        tapDrawer(main, 4);
        assertTrue(((TextView) main.findViewById(R.id.about_version)).getText().toString().contains("1.0"));

        tapDrawer(main, 3);
        assertEquals(ActivityPrivacy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static Intent nextImageScreen(NavigationDrawerMain main) {
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    @Test
    public void latestAndFavouriteTapsOpenTheImageScreen() throws Exception {
        ActivityController<NavigationDrawerMain> screen = Robolectric.buildActivity(NavigationDrawerMain.class).setup();
        NavigationDrawerMain main = screen.get();
        tapDrawer(main, 0);
        GridView latest = main.findViewById(R.id.image_grid);
        ImageScreensTest.waitFor(() -> latest.getAdapter() != null);
        latest.performItemClick(null, 1, 1);
        Intent opened = nextImageScreen(main);
        assertEquals(1, opened.getIntExtra("POSITION_ID", -1));
        assertEquals("morning3.png", opened.getStringArrayExtra("IMAGE_ARRAY")[1]);
        assertEquals("morning", opened.getStringArrayExtra("IMAGE_CATNAME")[1]);

        // made a favourite on the image screen, then shown in the favourites grid
        SlideImageActivity image = Robolectric.buildActivity(SlideImageActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Latest", image.getTitle().toString());
        image.onOptionsItemSelected(image.menu.findItem(R.id.menu_fav));
        tapDrawer(main, 1);
        GridView favourites = main.findViewById(R.id.image_grid);
        assertEquals(1, favourites.getAdapter().getCount());
        favourites.performItemClick(null, 0, 0);
        opened = nextImageScreen(main);
        assertEquals(0, opened.getIntExtra("POSITION_ID", -1));
        assertEquals("morning3.png", opened.getStringArrayExtra("IMAGE_ARRAY")[0]);
        assertEquals("morning", opened.getStringArrayExtra("IMAGE_CATNAME")[0]);

        // un-made there: the grid that the user comes back to no longer lists it
        image = Robolectric.buildActivity(SlideImageActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favourites", image.getTitle().toString());
        image.onOptionsItemSelected(image.menu.findItem(R.id.menu_fav));
        screen.pause().resume();
        assertEquals(0, favourites.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void menuSharesRatesAndRemovesAds() {
        NavigationDrawerMain main = start();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clickMenuItem(R.id.menu_shareapp);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try this app:\n\"Greeting Cards\"\n" + Config.webStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(main).clickMenuItem(R.id.menu_rateapp);
        assertEquals(Config.marketUrl, shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(main).clickMenuItem(R.id.menu_noads);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity_Billing.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Config.adsRemoved = true;
        shadowOf(main).clickMenuItem(R.id.menu_noads);
        assertEquals("You already Purchased Ads Removal. ^_^", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes
    public void backAsksBeforeLeaving() {
        NavigationDrawerMain main = start();
        Config.exitDialogMode = 1;
        Config.exitAdsEnabled = true;
        Config.adTitle = "Other app";
        Config.adBody = "Try it";
        Config.adUrl = "https://example.com/app";
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Other app", ((TextView) dialog.findViewById(R.id.text_ads_title)).getText().toString());
        assertEquals(1, ((Button) dialog.findViewById(R.id.button_yes)).getLineCount()); // read in full
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        Config.exitDialogMode = 2;
        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.adView).getVisibility()); // no fill
        dialog.findViewById(R.id.button_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void billingShowsThePriceAndBuyingDoesNotComplete() throws Exception {
        Activity_Billing billing = Robolectric.buildActivity(Activity_Billing.class).setup().get();
        TextView price = billing.findViewById(R.id.text_price);
        ImageScreensTest.waitFor(() -> price.getText().toString().equals("Price: $1.99"));
        Button buy = billing.findViewById(R.id.buyButton);
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buy.isEnabled());
        assertFalse(Config.adsRemoved);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(billing).getBoolean("adFree", false));

        billing.onBackPressed();
        assertEquals(NavigationDrawerMain.class.getName(), shadowOf(billing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(billing.isFinishing());
    }

    @Test
    public void billingShowsAnOwnedAdRemoval() {
        PlayStore.owned.add("gad_en1_remove_ads");
        Activity_Billing billing = Robolectric.buildActivity(Activity_Billing.class).setup().get();
        Button buy = billing.findViewById(R.id.buyButton);
        assertEquals("Ad Removal Purchased", buy.getText().toString());
        assertFalse(buy.isEnabled());
        assertTrue(((TextView) billing.findViewById(R.id.text_purchase)).getText().toString().startsWith("Thank you"));
        assertTrue(Config.adsRemoved);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("adFree", false));

        Config.adsEnabled = true;
        NavigationDrawerMain main = start();
        ((RecyclerView) main.findViewById(R.id.drawerList)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // straight on, with no interstitial to wait for
        assertEquals(ActivityPrivacy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
