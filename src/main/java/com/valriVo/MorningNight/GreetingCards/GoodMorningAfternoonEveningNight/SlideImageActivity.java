/*
 * Shows a swipeable slideshow of remote images whose file names and category names arrive as two
 * parallel intent arrays, indexed together by pager position. Each page's address is built from
 * the Constants base URL, the image folder, the category name, a slash and the file name. The same
 * pager index drives the favorite toggle, which uses a SQLite "Favorite" table through
 * DatabaseHelper. It also drives save and share, which go through a permission check, a background
 * download into the MediaStore and a check that the stored file exists. Zoom and wallpaper open
 * after an ActivityHelper interstitial step, and the pager can also auto-play or advance on a
 * shake.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.callback.ActionCallback;
import app.core.data.DatabaseHelper;
import app.core.ui.gallery.items.AutoPlayRunnable;
import app.core.ui.gallery.items.Favorite;
import app.core.util.ActivityHelper;
import app.core.util.Constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Category name per image, read at the same index as imageUrls, so both arrays must be the
     * same length.
     */
    public String[] imageCatNames;
    public DatabaseHelper dbHelper;
    public SensorManager sensorManager;
    /**
     * Time of the last accepted shake, in epoch milliseconds; shakes closer than 200 ms to it are
     * ignored.
     */
    public long lastShakeTime;
    /**
     * Flips on each accepted shake, so shakes alternate between advancing one page and staying
     * put.
     */
    public boolean shakeToggle = false;
    public Handler handler;
    public Runnable autoPlayRunnable;
    /**
     * Last pager index read by a handler; it is refreshed from viewPager.getCurrentItem() before
     * most uses.
     */
    public int position;
    public String[] imageUrls;
    /**
     * Null until onCreateOptionsMenu runs; the page listener and menu handlers assume item 0 is
     * the favorite icon and items 0 to 5 exist.
     */
    public Menu menu;
    public ViewPager viewPager;
    public String currentUrl;
    public CoordinatorLayout rootLayout;
    public Toolbar toolbar;
    public boolean autoPlaying = false;
    /**
     * Index of the final image, for example 9 for a ten-image array; auto-play refuses to start
     * there.
     */
    public int lastIndex;
    public ActivityHelper notifier;
    public DatabaseHelper.AdManager adManager;

    public boolean helpShown = false;
    public DisplayImageOptions displayOptions;
    public FrameLayout helpContainer;

    /**
     * Set to "zoom" or "wallpaper" just before the interstitial step; onComplete reads it to pick
     * the next screen.
     */
    public String pendingTarget = null;
    public String currentCatName;
    public ProgressDialog progressDialog;
    /**
     * Set to "save" or "share" before checkPermissionAndRun, and read again after a permission
     * grant.
     */
    public String pendingAction;

    /**
     * Pager adapter that makes one page per entry of imageUrls and loads each page's image through
     * the shared ImageLoader singleton.
     */
    public class SlidePagerAdapter extends PagerAdapter {
        public LayoutInflater inflater = getLayoutInflater();

        SlidePagerAdapter() {
            // Sets up the ImageLoader singleton with the default configuration for the application
            // context before any page asks it to display an image.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }

        @Override
        public int getCount() {
            // imageUrls must be assigned before the adapter is attached, which onCreate does by
            // reading the intent first.
            return imageUrls.length;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            ((ViewPager) viewGroup).removeView((View) obj);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity with the view
            // is the match.
            return view.equals(object);
        }

        /** The page's image comes through Universal Image Loader; the spinner goes either way. */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = inflater.inflate(R.layout.viewpager_item, container, false);
            final ProgressBar spinner = page.findViewById(R.id.loading);
            // For category "flowers" and file "rose.jpg" the path part is imageFolder +
            // "flowers/rose.jpg"; cached on disk and shown with the options built in onCreate.
            ImageLoader.getInstance().displayImage(Constants.baseUrl + Constants.imageFolder + imageCatNames[position] + "/" + imageUrls[position],
                    (ImageView) page.findViewById(R.id.image), displayOptions, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                            spinner.setVisibility(View.GONE);
                        }
                    });
            // Each page view is added to the container here and removed by destroyItem when the
            // pager drops it.
            container.addView(page, 0);
            return page;
        }
    }

    /**
     * Downloads the current image into the MediaStore off the UI thread and reports the outcome
     * with the "save" messages.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {
        public Context context;
        public ProgressDialog dialog;
        public Uri imageUri;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        /**
         * A non-cancelable dialog stays up from before the download until onPostExecute dismisses
         * it.
         */
        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = new ProgressDialog(this.context);
            this.dialog.setMessage("Downloading Image ...");
            this.dialog.setIndeterminate(false);
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        public String doInBackground(String... strArr) {
            // The result travels through the imageUri field rather than the return value, which is
            // always null.
            this.imageUri = SlideImageActivity.downloadToMediaStore(SlideImageActivity.this, strArr[0]);
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // Runs on the UI thread after the download; null or missing files produce the save
            // error message.
            SlideImageActivity.verifyImageSaved(SlideImageActivity.this, imageUri, "save");
            dialog.dismiss();
        }
    }

    /**
     * Same download as SaveImageTask, followed by a share chooser when the stored image is
     * confirmed.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {
        public Context context;
        public ProgressDialog dialog;
        public Uri imageUri;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please Wait ...");
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... strArr) {
            // Null here when the download or the MediaStore insert failed; onPostExecute then
            // shows the share error and opens nothing.
            imageUri = SlideImageActivity.downloadToMediaStore(SlideImageActivity.this, strArr[0]);
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            // The chooser opens only when verifyImageSaved found the stored file on disk.
            if (SlideImageActivity.verifyImageSaved(SlideImageActivity.this, imageUri, "share")) {
                Intent intent = new Intent("android.intent.action.SEND");
                // The flag lets the receiving app read the
                // MediaStore URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(imageUri, "image/jpeg");
                // The stream extra is attached only when some installed activity resolves this
                // SEND intent; the chooser opens either way.
                if (intent.resolveActivity(SlideImageActivity.this.getPackageManager()) != null) {
                    intent.putExtra("android.intent.extra.STREAM", imageUri);
                }
                SlideImageActivity.this.startActivity(Intent.createChooser(intent, "Share Image"));
            }
            dialog.dismiss();
        }
    }

    /**
     * Builds the toolbar, ads, database helper and image options, then reads the image arrays and
     * wires the pager and sensor before any menu exists.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.image_slider);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        rootLayout = findViewById(R.id.bgLayout);
        // The callback's onComplete branches on pendingTarget: "zoom" opens PinchZoom, any other
        // value opens SetAsWallpaperActivity, each given both arrays and the current pager index
        // after dismissing the wait dialog.
        notifier = new ActivityHelper(this, new ActionCallback() {
            @Override
            public void onStart() {
                // isInMultiWindowMode exists only from API 24, so older devices leave the shared
                // flag untouched.
                if (Build.VERSION.SDK_INT >= 24) {
                    Constants.multiWindowMode = isInMultiWindowMode();
                }
            }

            @Override
            public void onComplete(int i, String str) {
                if (pendingTarget.equals("zoom")) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    position = viewPager.getCurrentItem();
                    Intent intent = new Intent(getApplicationContext(), PinchZoom.class);
                    intent.putExtra("ZOOM_IMAGE_URL", imageUrls);
                    intent.putExtra("ZOOM_IMAGE_CATEGORY", imageCatNames);
                    intent.putExtra("POSITION_ID", position);
                    startActivity(intent);
                    return;
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                position = viewPager.getCurrentItem();
                Intent intent2 = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
                intent2.putExtra("WALLPAPER_IMAGE_URL", imageUrls);
                intent2.putExtra("WALLPAPER_IMAGE_CATEGORY", imageCatNames);
                intent2.putExtra("POSITION_ID", position);
                startActivity(intent2);
            }
        });
        this.notifier.loadAds((LinearLayout) findViewById(R.id.adView), (FrameLayout) findViewById(R.id.fl_adplaceholder));
        this.dbHelper = new DatabaseHelper(this);
        this.adManager = DatabaseHelper.AdManager.INSTANCE;
        // Started here and again in onResume if stopped; onPause and onDestroy stop it.
        this.adManager.start(getApplicationContext());
        // Image display options: launcher icon placeholders, exact scaling, RGB_565, 300 ms fade-in
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.mipmap.ic_launcher);
        builder.showImageOnFail(R.mipmap.ic_launcher);
        builder.resetViewBeforeLoading(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory at the cost of
        // alpha.
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config != null) {
            builder.bitmapConfig(config);
            builder.considerExifParams(true);
            builder.displayer(new FadeInBitmapDisplayer(300));
            this.displayOptions = builder.build();
            setTitle(Constants.categoryTitle);
            Intent intent = getIntent();
            // Defaults to page 0 when the caller passed no position.
            this.position = intent.getIntExtra("POSITION_ID", 0);
            this.imageUrls = intent.getStringArrayExtra("IMAGE_ARRAY");
            this.imageCatNames = intent.getStringArrayExtra("IMAGE_CATNAME");
            intent.getStringArrayExtra("ITEMID");
            // An empty IMAGE_ARRAY gives -1 here; a missing extra gives null and this line throws.
            this.lastIndex = this.imageUrls.length - 1;
            this.viewPager = findViewById(R.id.image_slider);
            this.handler = new Handler();
            this.viewPager.setAdapter(new SlidePagerAdapter());
            // Must come after setAdapter, otherwise the pager has no pages to move to.
            this.viewPager.setCurrentItem(this.position);
            this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // Starting the clock now means a shake in the first 200 ms after creation is ignored.
            this.lastShakeTime = System.currentTimeMillis();
            this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Refreshes the favorite icon for the newly shown image; the menu must already be
                // inflated because this dereferences it.
                public void onPageSelected(int position) {
                    int currentItem = viewPager.getCurrentItem();
                    currentUrl = imageUrls[currentItem];
                    List favorites = dbHelper.getFavorites(currentUrl);
                    // No rows gives the outline icon; a first row whose URL matches gives the
                    // filled icon; any other result leaves the icon as it was.
                    if (favorites.size() == 0) {
                        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
                    } else if (!((Favorite) favorites.get(0)).imageUrl.equals(currentUrl)) {
                    } else {
                        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
                    }
                }
            });
            return;
        }
        throw new IllegalArgumentException("bitmapConfig can't be null");
    }

    /**
     * Keeps the inflated menu for later handlers and sets the favorite icon for the page showing
     * at creation, using the same three-way check as the page listener.
     */
    public boolean onCreateOptionsMenu(Menu menu2) {
        getMenuInflater().inflate(R.menu.photo_menu, menu2);
        this.menu = menu2;
        int currentItem = this.viewPager.getCurrentItem();
        String str = this.imageUrls[currentItem];
        List favorites = this.dbHelper.getFavorites(str);
        if (favorites.size() == 0) {
            menu2.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
        } else if (!((Favorite) favorites.get(0)).imageUrl.equals(str)) {
        } else {
            menu2.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
        }
        return super.onCreateOptionsMenu(menu2);
    }

    /**
     * Each handled item returns true; unknown items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_play:
                // Stopping cancels the pending runnable, restores the play icon and shows the six
                // menu items again.
                if (this.autoPlaying) {
                    this.handler.removeCallbacks(this.autoPlayRunnable);
                    menuItem.setIcon(getResources().getDrawable(R.drawable.ic_play));
                    this.autoPlaying = false;
                    setMenuItemsVisible();
                } else if (this.viewPager.getCurrentItem() == this.lastIndex) {
                    this.notifier.showMessage(this.rootLayout, "Currently Last Image!! Not Start Auto Play");
                } else {
                    // The first auto-play step runs 6000 ms from now; items 2 to 5 stay hidden
                    // until playback stops.
                    this.autoPlayRunnable = new AutoPlayRunnable(this);
                    this.handler.postDelayed(this.autoPlayRunnable, 6000);
                    menuItem.setIcon(getResources().getDrawable(R.drawable.ic_stop));
                    this.autoPlaying = true;
                    this.menu.getItem(2).setVisible(false);
                    this.menu.getItem(3).setVisible(false);
                    this.menu.getItem(4).setVisible(false);
                    this.menu.getItem(5).setVisible(false);
                }
                return true;
            // Toggles the current image: inserts a row with its category and URL when none exists,
            // deletes rows with that URL when the first stored row matches, and otherwise does
            // nothing.
            case R.id.menu_fav:
                this.position = this.viewPager.getCurrentItem();
                this.currentUrl = this.imageUrls[this.position];
                List favorites = this.dbHelper.getFavorites(this.currentUrl);
                if (favorites.size() == 0) {
                    this.currentCatName = this.imageCatNames[this.position];
                    this.currentUrl = this.imageUrls[this.position];
                    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("imagecatname", this.currentCatName);
                    contentValues.put("imageurl", this.currentUrl);
                    writableDatabase.insert("Favorite", null, contentValues);
                    // Each branch opens its own writable handle and closes it right after the
                    // single write.
                    writableDatabase.close();
                    this.notifier.showMessage(this.rootLayout, "Added to Favorite");
                    this.menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
                } else if (((Favorite) favorites.get(0)).imageUrl.equals(this.currentUrl)) {
                    this.currentUrl = this.imageUrls[this.position];
                    SQLiteDatabase writableDatabase2 = this.dbHelper.getWritableDatabase();
                    writableDatabase2.delete("Favorite", "imageurl = ?", new String[]{String.valueOf(this.currentUrl)});
                    writableDatabase2.close();
                    this.notifier.showMessage(this.rootLayout, "Removed from Favorite");
                    this.menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
                }
                return true;
            case R.id.menu_help:
                // Inflates the help layout into fl_help on the first tap and clears that container
                // on the next, tracked by helpShown.
                if (!this.helpShown) {
                    this.helpContainer = findViewById(R.id.fl_help);
                    LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.fragment_help, null);
                    this.helpContainer.addView(linearLayout);
                    this.helpShown = true;
                } else {
                    this.helpContainer.removeAllViews();
                    this.helpShown = false;
                }
                return true;
            case R.id.menu_save:
                this.pendingAction = "save";
                checkPermissionAndRun();
                return true;
            // The wait dialog shown here is dismissed in onComplete, which also opens the
            // wallpaper screen.
            case R.id.menu_setaswallaper:
                this.pendingTarget = "wallpaper";
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Please Wait...");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                // Uses the index stored in position, which may predate the current page;
                // onComplete rereads the pager before launching.
                this.notifier.showInterstitial(this.position, "wallpaper", 3, Constants.adInterval);
                return true;
            case R.id.menu_share:
                this.pendingAction = "share";
                checkPermissionAndRun();
                return true;
            // Passes the same arguments to showInterstitial as the wallpaper item; only
            // pendingTarget tells onComplete to open the zoom screen.
            case R.id.menu_zoom:
                this.pendingTarget = "zoom";
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Please Wait...");
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                this.notifier.showInterstitial(this.position, "wallpaper", 3, Constants.adInterval);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Pairs with onResume so the accelerometer and ad manager are active only while the activity
     * is in the foreground.
     */
    public void onPause() {
        super.onPause();
        if (!this.adManager.stopped) {
            this.adManager.stop();
        }
        this.sensorManager.unregisterListener(this);
    }

    public void onResume() {
        super.onResume();
        if (this.adManager == null) {
            this.adManager = DatabaseHelper.AdManager.INSTANCE;
            this.adManager.start(getApplicationContext());
        } else if (this.adManager.stopped) {
            this.adManager.start(getApplicationContext());
        }
        // Re-registers the accelerometer at the normal delay each time the activity returns to the
        // foreground.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Builds the same full image address as the pager and starts a new background task for it, so
     * each tap downloads afresh.
     */
    public final void runImageAction(final String action) {
        this.position = this.viewPager.getCurrentItem();
        String imageUrl = Constants.baseUrl + Constants.imageFolder + this.imageCatNames[this.position] + "/" + this.imageUrls[this.position];
        // Any action other than "save" or "share" runs nothing.
        switch (action) {
            case "save":
                new SaveImageTask(this).execute(imageUrl);
                break;
            case "share":
                new ShareImageTask(this).execute(imageUrl);
                break;
        }
    }

    /**
     * Shows menu items 0 to 5, undoing the hiding done when auto-play starts.
     */
    public void setMenuItemsVisible() {
        this.menu.getItem(0).setVisible(true);
        this.menu.getItem(1).setVisible(true);
        this.menu.getItem(2).setVisible(true);
        this.menu.getItem(3).setVisible(true);
        this.menu.getItem(4).setVisible(true);
        this.menu.getItem(5).setVisible(true);
    }

    public void checkPermissionAndRun() {
        // Before this call, pendingAction must already hold "save" or "share".
        // onRequestPermissionsResult resumes that action under request code 102. From API 30 the
        // media store takes the image without it, and it is no longer granted.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
        } else {
            runImageAction(this.pendingAction);
        }
    }

    /**
     * Cancels any pending auto-play step so it does not run after destruction, then releases the
     * sensor and ad manager.
     */
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.autoPlayRunnable);
        this.sensorManager.unregisterListener(this);
        DatabaseHelper.AdManager manager = this.adManager;
        if (manager != null) {
            manager.stop();
        }
    }

    /**
     * Type 1 is Sensor.TYPE_ACCELEROMETER; other sensor types are ignored.
     */
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 1) {
            float f = sensorEvent.values[0];
            float f2 = sensorEvent.values[1];
            float f3 = sensorEvent.values[2];
            long currentTimeMillis = System.currentTimeMillis();
            // Shake detection: squared acceleration relative to squared gravity, at most every 200 ms
            if ((((f * f) + (f2 * f2)) + (f3 * f3)) / 96.17039f >= 2.0f && currentTimeMillis - this.lastShakeTime >= 200) {
                this.lastShakeTime = currentTimeMillis;
                // On toggled shakes the pager is set to its own current page, so nothing moves.
                if (this.shakeToggle) {
                    this.position = this.viewPager.getCurrentItem();
                    this.viewPager.setCurrentItem(this.position);
                } else {
                    // Untoggled shakes move one page forward from the current item.
                    this.position = this.viewPager.getCurrentItem();
                    this.position++;
                    int i = this.position;
                    int i2 = this.lastIndex;
                    if (i == i2) {
                        this.position = i2;
                    }
                    this.viewPager.setCurrentItem(this.position);
                }
                // Flipping after each accepted shake gives the advance, stay, advance pattern.
                this.shakeToggle = !this.shakeToggle;
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Only request code 102 from checkPermissionAndRun is handled; other codes are ignored.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 102) {
            // An empty grant array, as when the request is interrupted, is treated the same as a
            // denial.
            if (iArr.length <= 0 || iArr[0] != PackageManager.PERMISSION_GRANTED) {
                this.notifier.showMessage(this.rootLayout, getResources().getString(R.string.no_permission));
                return;
            }
            runImageAction(this.pendingAction);
        }
    }

    /**
     * Runs on the AsyncTask worker thread, so the network read and the MediaStore insert stay off
     * the UI thread. A failed download or insert gives null.
     */
    public static Uri downloadToMediaStore(SlideImageActivity slideImageActivity, String str) {
        Bitmap bitmap = null;
        URL url = null;
        HttpURLConnection httpURLConnection = null;
        try {
            // A malformed URL throws an IOException subclass and ends with a null bitmap and a
            // null result.
            url = new URL(str);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            try (InputStream in = httpURLConnection.getInputStream()) {
                // decodeStream returns null for data that is not a decodable image, which also
                // leads to a null result.
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        if (bitmap == null) {
            return null;
        }
        // For example, a path ending "/flowers/rose.jpg" gives the title "rose.jpg".
        String path = url.getPath();
        // The image title is the last path segment of the URL
        String inserted = MediaStore.Images.Media.insertImage(slideImageActivity.getContentResolver(), bitmap, path.substring(path.lastIndexOf('/') + 1), "");
        // insertImage returns null when the insert fails, which becomes a null Uri for the caller.
        return inserted == null ? null : Uri.parse(inserted);
    }

    /**
     * Returns true only when the MediaStore row's "_data" path exists on disk. A null cursor or an
     * empty result returns false with no message. A successful share is silent; a successful save
     * shows a message, and so does a save or share that stored nothing (null uri).
     */
    public static boolean verifyImageSaved(SlideImageActivity slideImageActivity, Uri uri, String str) {
        if (uri == null) {
            slideImageActivity.notifier.showMessage(slideImageActivity.rootLayout, str.equals("save") ? "ERRS1: Image can not save!!" : "ERRS2: Can't share no image found!!");
            return false;
        }
        ContentResolver contentResolver = slideImageActivity.getContentResolver();
        String[] strArr = {"_data"};
        // Asks only for the "_data" column, which holds the stored file's path on disk.
        Cursor query = contentResolver.query(Uri.parse(uri.toString()), strArr, null, null, null);
        boolean saved = false;
        if (query != null) {
            // An empty result skips the file check and leaves saved false.
            if (query.moveToFirst()) {
                File file = new File(query.getString(0));
                if (file.exists()) {
                    if (str.equals("save")) {
                        slideImageActivity.notifier.showMessage(slideImageActivity.rootLayout, "Image Save Successfully!");
                    }
                    saved = true;
                } else {
                    // An unknown action string shows no message.
                    switch (str) {
                        case "save":
                            slideImageActivity.notifier.showMessage(slideImageActivity.rootLayout, "ERRS1: Image can not save!!");
                            break;
                        case "share":
                            slideImageActivity.notifier.showMessage(slideImageActivity.rootLayout, "ERRS2: Can't share no image found!!");
                            break;
                    }
                }
            }
            // The cursor is closed whenever the query returned one, whatever the row outcome.
            query.close();
        }
        return saved;
    }
}
