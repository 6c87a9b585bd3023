package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.PinchZoom;
import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SetAsWallpaperActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.core.ui.slide.support.FavoriteItem;
import app.core.util.AppConfig;
import lib.common.util.Config;
import stubs.server.ContentServer;

/** The image screens (MN and WM SlideImageActivity), zoom and set-as-wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    static final String[] FILES = {"morning1.png", "morning2.png", "night1.png"};
    static final String[] FOLDERS = {"morning", "morning", "night"};
    ContentServer server;

    @Before
    public void start() throws Exception {
        server = new ContentServer(Integer.getInteger("http.proxyPort"));
        Config.baseUrl = "http://content.primary.example";
        Config.categoryTitle = "Morning";
        Config.adInterval = false;
        AppConfig.primarySuggestions = null;
    }

    @After
    public void stop() {
        server.stop();
        Glide.tearDown();
        if (ImageLoader.getInstance().isInited()) ImageLoader.getInstance().destroy();
    }

    static Intent images(Class<?> type, int position) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("POSITION_ID", position)
                .putExtra("IMAGE_ARRAY", FILES).putExtra("IMAGE_CATNAME", FOLDERS);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SlideImageActivity mn(int position) {
        return open(com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SlideImageActivity.class, images(com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SlideImageActivity.class, position));
    }

    static SlideImageActivity wm(int position) {
        return open(SlideImageActivity.class, images(SlideImageActivity.class, position));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains(text);
    }

    static int icon(Menu menu, int index) {
        return shadowOf(menu.getItem(index).getIcon()).getCreatedFromResId();
    }

    @Test
    public void bothPagersOpenAtThePositionAndLoadFromTheServer() throws Exception {
        var mn = mn(1);
        var wm = wm(2);
        assertEquals(1, mn.viewPager.getCurrentItem());
        assertEquals(2, wm.viewPager.getCurrentItem());
        assertEquals("Morning", mn.getTitle().toString());
        assertEquals("Morning", wm.getTitle().toString());
        for (Menu menu : new Menu[]{mn.menu, wm.menu}) { // favourite and play stand on the toolbar
            assertTrue(((MenuItemImpl) menu.findItem(R.id.menu_fav)).isActionButton());
            assertTrue(((MenuItemImpl) menu.findItem(R.id.menu_play)).isActionButton());
        }
        waitFor(() -> server.requests.contains("content.primary.example/images/morning/morning2.png")
                && server.requests.contains("content.primary.example/images/night/night1.png"));
        for (ViewPager pager : new ViewPager[]{mn.viewPager, wm.viewPager}) {
            waitFor(() -> {
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (((ImageView) pager.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) return false;
                }
                return true;
            });
        }
    }

    @Test
    public void favouriteTogglesAndTheIconFollowsThePage() {
        var a = mn(0);
        assertEquals(R.drawable.ic_fav_outline, icon(a.menu, 0));
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_fav));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(a, "Added to Favorite"));
        assertEquals(R.drawable.ic_fav_hover, icon(a.menu, 0));
        assertEquals(1, a.dbHelper.getFavorites("morning1.png").size());
        a.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_fav_outline, icon(a.menu, 0));
        a.viewPager.setCurrentItem(0);
        assertEquals(R.drawable.ic_fav_hover, icon(a.menu, 0));
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_fav));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first snackbar leaves before the next shows
        assertTrue(shows(a, "Removed from Favorite"));
        assertEquals(R.drawable.ic_fav_outline, icon(a.menu, 0));
        assertEquals(0, a.dbHelper.getFavorites("morning1.png").size());
    }

    @Test
    public void autoPlayAdvancesHidesActionsAndStopsAtTheLast() {
        var a = wm(0);
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_play));
        for (int i = 2; i <= 5; i++) assertFalse(a.menu.getItem(i).isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, a.viewPager.getCurrentItem());
        assertTrue(a.autoPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, a.viewPager.getCurrentItem());
        assertFalse(a.autoPlaying);
        for (int i = 0; i <= 5; i++) assertTrue(a.menu.getItem(i).isVisible());
        // on the last image play is refused
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(a, "Currently Last Image!! Not Start Auto Play"));
        assertFalse(a.autoPlaying);

        var mn = mn(0);
        mn.onOptionsItemSelected(mn.menu.findItem(R.id.menu_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, mn.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, mn.viewPager.getCurrentItem());
        mn.onOptionsItemSelected(mn.menu.findItem(R.id.menu_play));   // stop
        for (int i = 0; i <= 5; i++) assertTrue(mn.menu.getItem(i).isVisible());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(1, mn.viewPager.getCurrentItem());
    }

    @Test
    public void shakesAlternateBetweenAdvancingAndKeeping() throws Exception {
        var a = wm(0);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        int[] expected = {0, 1, 1, 2};
        float[][] values = {{0, 0, 9.81f}, {9, 9, 9}, {9, 9, 9}, {9, 9, 9}};
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(250);
            a.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, values[i]).build());
            assertEquals(expected[i], a.viewPager.getCurrentItem());
        }
    }

    @Test
    public void helpOverlayShowsAndHides() {
        var a = wm(0);
        ViewGroup help = a.findViewById(R.id.fl_help);
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_help));
        assertEquals(1, help.getChildCount());
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_help));
        assertEquals(0, help.getChildCount());
    }

    /** The media store of the device: a row and a file per inserted image. */
    public static class MediaStoreProvider extends ContentProvider {
        final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            try {
                File file = File.createTempFile("img", ".jpg");
                files.add(file);
                Uri row = ContentUris.withAppendedId(uri, files.size() - 1);
                shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                    try {
                        return new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                });
                return row;
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    @Test
    public void saveAndShareDownloadTheImageIntoTheMediaStore() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        var a = mn(2); // Android 15: no storage permission is asked for or needed
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_save));
        waitFor(() -> shows(a, "Image Save Successfully!"));

        var wm = wm(1);
        wm.onOptionsItemSelected(wm.menu.findItem(R.id.menu_share));
        waitFor(() -> shadowOf(wm).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(wm).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals(MediaStore.AUTHORITY, send.getData().getAuthority());
        assertTrue(server.requests.contains("content.primary.example/images/morning/morning2.png"));

        wm.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(wm, wm.getString(R.string.no_permission)));
    }

    @Test
    public void aFailedDownloadOrStoreIsReportedWithoutACrash() throws Exception {
        server.failing.add("content.primary.example/images/night/night1.png");
        var a = mn(2);
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_save));
        waitFor(() -> shows(a, "ERRS1: Image can not save!!"));

        var wm = wm(1); // downloaded, but the device's media store takes nothing
        wm.onOptionsItemSelected(wm.menu.findItem(R.id.menu_share));
        waitFor(() -> shows(wm, "ERRS2: Can't share no image found!!"));
        assertEquals(null, shadowOf(wm).getNextStartedActivity());
    }

    @Test
    public void zoomOpensTheImageZoomableAndCloses() throws Exception {
        Config.adInterval = true;   // through the interstitial stand-in (no fill)
        var a = wm(0);
        a.viewPager.setCurrentItem(2);
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_zoom));
        shadowOf(Looper.getMainLooper()).idle();
        Intent zoom = shadowOf(a).getNextStartedActivity();
        assertEquals(PinchZoom.class.getName(), zoom.getComponent().getClassName());
        assertEquals(2, zoom.getIntExtra("POSITION_ID", -1));
        PinchZoom z = open(PinchZoom.class, zoom);
        ImageView image = z.findViewById(R.id.IMAGEID);
        waitFor(() -> image.getDrawable() != null);
        assertTrue(server.requests.contains("content.primary.example/images/night/night1.png"));
        RectF shown = new RectF(image.getDrawable().getBounds()); // whole, centred and fitted
        image.getImageMatrix().mapRect(shown);
        assertEquals(image.getWidth() / 2f, shown.centerX(), 1);
        assertEquals(image.getHeight() / 2f, shown.centerY(), 1);
        assertEquals(Math.min(image.getWidth(), image.getHeight()), Math.min(shown.width(), shown.height()), 1);
        z.closeButton.performClick();
        assertTrue(z.isFinishing());
    }

    @Test
    public void setAsWallpaperSetsTheCurrentImage() throws Exception {
        var a = mn(1);
        a.onOptionsItemSelected(a.menu.findItem(R.id.menu_setaswallaper));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SetAsWallpaperActivity.class.getName(), next.getComponent().getClassName());
        SetAsWallpaperActivity w = open(SetAsWallpaperActivity.class, next);
        waitFor(() -> w.setButton.isEnabled());
        assertTrue(server.requests.contains("content.primary.example/images/morning/morning2.png"));
        w.setButton.performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(w)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(w.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSuggestionOpensTheScreenAtItsPosition() {
        AppConfig.isPrimaryList = true;
        AppConfig.primaryImageUrls = FILES;
        AppConfig.primaryCategoryNames = FOLDERS;
        AppConfig.primarySuggestions = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FavoriteItem item = new FavoriteItem();
            item.title = "t" + i;
            item.source = FOLDERS[i];
            item.path = FILES[i];
            AppConfig.primarySuggestions.add(item);
        }
        var a = wm(0);
        RecyclerView row = a.findViewById(R.id.rv_suggest_today);
        assertEquals(3, row.getAdapter().getItemCount());
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("POSITION_ID", -1));
        assertEquals(FILES[1], next.getStringArrayExtra("IMAGE_ARRAY")[1]);
    }
}
