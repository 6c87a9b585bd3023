/*
 * Shows a swipeable full-screen slider of remote images and the actions on the current one: a
 * favorite toggle, zoom, set as wallpaper, share, save, timed auto-play, a help overlay and
 * shake-to-advance. Each page's address is built from the configured base URL and image folder
 * plus the entry of two parallel arrays, categoryNames and imageUrls, read from the launching
 * intent. The pager position, the inflated options menu and the progress dialog are shared state.
 * Menu handlers read them, and the navigator's onAction callback, background download tasks and
 * sensor callback update them. Zoom and wallpaper go through DrawerNavigator.requestAction, which
 * calls back into onAction. Share and save first pass a storage-permission check, then download
 * the image into the media store.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.PinchZoom;
import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.SetAsWallpaperActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;
import app.core.data.DatabaseHelper;
import app.core.listener.ActionListener;
import app.core.util.AppConfig;
import app.core.util.DrawerNavigator;
import app.core.ui.slide.support.AutoPlayRunnable;
import app.core.ui.gallery.items.Favorite;
import app.core.ui.slide.support.FavoriteItem;
import app.core.ui.slide.support.SuggestClickListener;
import app.core.ui.slide.support.SuggestFallbackListener;
import app.core.adapter.SuggestAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * Toggled on every qualifying shake, so only alternate shakes move the pager forward.
     */
    public boolean shakeFlipped = false;

	public ViewPager viewPager;
    /**
     * Index of the final image (array length minus one), checked before auto-play may start.
     */
    public int lastIndex;
	public Handler handler;
	public Runnable autoPlayRunnable;
	public Toolbar toolbar;
	public DrawerNavigator messageHelper;
	public CoordinatorLayout coordinatorLayout;
	public Menu menu;
	/**
	 * helpVisible tracks whether the help layout is inflated, so the help menu item works as a
	 * toggle.
	 */
	public boolean autoPlaying = false, helpVisible = false;
	public SensorManager sensorManager;
    /**
     * Time of the last accepted shake, in milliseconds; set in onCreate so the first shake is also
     * debounced.
     */
    public long lastShakeTime;

	/**
	 * Created by the zoom and wallpaper menu items and dismissed in onAction before the next
	 * screen is launched.
	 */
	public ProgressDialog progressDialog;
	public FrameLayout helpLayout;

	public int currentPosition;
    /**
     * Holds "share" or "save" across the permission request, so onRequestPermissionsResult can
     * resume the same action.
     */
    public String pendingAction;
    /**
     * imageUrls and categoryNames are parallel: index i of each gives the folder and file name of
     * page i.
     */
    public String[] imageUrls;
	public String[] categoryNames;
	public String imageUrl, categoryName;
    public DatabaseHelper.AdManager adManager;
	public DatabaseHelper favoriteDb;

    /**
     * Opens this screen at the given position, passing the image list of the active source.
     */
    public static void openImage(android.app.Activity activity, int position) {
        // The extras written here are the ones onCreate reads, and IMAGE_ARRAY must be non-null
        // there because its length is taken right away.
        Intent intent = new Intent(activity.getApplicationContext(), SlideImageActivity.class);
        intent.putExtra("POSITION_ID", position);
        if (AppConfig.isPrimaryList) {
            intent.putExtra("IMAGE_ARRAY", AppConfig.primaryImageUrls);
            intent.putExtra("IMAGE_CATNAME", AppConfig.primaryCategoryNames);
        } else {
            intent.putExtra("IMAGE_ARRAY", AppConfig.secondaryImageUrls);
            intent.putExtra("IMAGE_CATNAME", AppConfig.secondaryCategoryNames);
        }
        activity.startActivity(intent);
    }

	@SuppressLint("UseCompatLoadingForDrawables")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        coordinatorLayout = findViewById(R.id.bgLayout);
	    // onAction re-reads the pager position instead of using the value passed to requestAction,
	    // so the launched screen opens on the page shown at that moment.
	    messageHelper = new DrawerNavigator(this, new ActionListener() {
            @Override
            public void onStart() {
                // isInMultiWindowMode exists only from API 24, so older devices leave the shared
                // flag unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppConfig.multiWindowMode = isInMultiWindowMode();
                }
            }

		    @Override
            public void onAction(int position, String action) {
                Intent intent;

                switch (action){
                    case "zoom":
                        // The dialog was shown by onOptionsItemSelected while the request was
                        // pending, and it is closed before leaving this screen.
                        if(progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        currentPosition = viewPager.getCurrentItem();
                        intent = new Intent(getApplicationContext(), PinchZoom.class);
                        intent.putExtra("ZOOM_IMAGE_URL", imageUrls);
                        intent.putExtra("ZOOM_IMAGE_CATEGORY", categoryNames);
                        intent.putExtra("POSITION_ID", currentPosition);
                        startActivity(intent);
                        break;

                    case  "wallpaper":
                        if(progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        currentPosition = viewPager.getCurrentItem();
                        intent = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
                        intent.putExtra("WALLPAPER_IMAGE_URL", imageUrls);
                        intent.putExtra("WALLPAPER_IMAGE_CATEGORY", categoryNames);
                        intent.putExtra("POSITION_ID", currentPosition);
                        startActivity(intent);
                }
            }
        });

	    LinearLayout lnrBanner = findViewById(R.id.adView);
	    FrameLayout frame = findViewById(R.id.fl_adplaceholder);
	    messageHelper.loadAds(lnrBanner, frame);

	    RecyclerView recyclerView = findViewById(R.id.rv_suggest_today);
	    recyclerView.setHasFixedSize(true);
	    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
	    recyclerView.setLayoutManager(mLayoutManager);
        ArrayList<FavoriteItem> suggestData;
        SuggestAdapter suggestAdapter;
        // The suggestion row gets a different click listener for each source list. When that list
        // is null, no adapter is set and the row stays empty.
        if (AppConfig.isPrimaryList) {
            suggestData = AppConfig.primarySuggestions;
            if (suggestData != null){
               suggestAdapter = new SuggestAdapter(this, suggestData, new SuggestClickListener(this));
               recyclerView.setAdapter(suggestAdapter);
            }
        } else {
           suggestData = AppConfig.secondarySuggestions;
            if (suggestData != null) {
	            suggestAdapter = new SuggestAdapter(this, suggestData, new SuggestFallbackListener(this));
                recyclerView.setAdapter(suggestAdapter);
            }
        }

        favoriteDb = new DatabaseHelper(this);
        // The ad manager is a shared singleton, so it is started here and stopped again in onPause
        // and onDestroy.
        adManager = DatabaseHelper.AdManager.INSTANCE;
        adManager.start(getApplicationContext());

        setTitle(AppConfig.categoryTitle);

        Intent i = getIntent();

        // Selected image position
        currentPosition = i.getIntExtra("POSITION_ID", 0);
        imageUrls = i.getStringArrayExtra("IMAGE_ARRAY");
        categoryNames = i.getStringArrayExtra("IMAGE_CATNAME");
	    // Parallel to imageUrls; e.g. an array of 10 URLs gives lastIndex 9.
	    lastIndex = imageUrls.length -1;
        viewPager = findViewById(R.id.image_slider);
        handler = new Handler();

        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // Set after the adapter is attached, so the intent's position is within the pager's count.
        viewPager.setCurrentItem(currentPosition);

	    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        lastShakeTime = System.currentTimeMillis();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onPageSelected(int position) {
                // Refreshes the favorite icon for the new page. No row means not a favorite. If a
                // row exists but its URL differs, the icon is left unchanged.
                int currentItem = viewPager.getCurrentItem();
                imageUrl = imageUrls[currentItem];
	            List<Favorite> arrayList = favoriteDb.getFavorites(imageUrl);
                if(arrayList.size()==0){
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
                }
                else if(arrayList.get(0).imageUrl.equals(imageUrl)){
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.photo_menu, menu);
		this.menu = menu;
		// Checking for the "favorite" flag
		int currentItem = viewPager.getCurrentItem();
		String currentUrl = imageUrls[currentItem];
		List<Favorite> arrayList = favoriteDb.getFavorites(currentUrl);
		if(arrayList.size()==0){
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
		}
		else if(arrayList.get(0).imageUrl.equals(currentUrl)){
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
		}
		return super.onCreateOptionsMenu(menu);
	}

	@SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.menu_zoom:
                progressDialog = new ProgressDialog(SlideImageActivity.this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
				// requestAction decides when onAction runs with "zoom"; the dialog stays up and
				// cannot be cancelled until then.
				messageHelper.requestAction(
                        currentPosition,
                        "zoom",
                        3,
                        AppConfig.adInterval
                );
                return true;
			case R.id.menu_setaswallaper:
                progressDialog = new ProgressDialog(SlideImageActivity.this);
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
				messageHelper.requestAction(
                        currentPosition,
                        "wallpaper",
                        3,
                        AppConfig.adInterval
                );
                return true;

			case R.id.menu_share:
				// The action is stored before the permission check because a permission prompt
				// ends this call before the work runs.
				pendingAction = "share";
				checkPermissionThenRun();
				return true;
			case R.id.menu_save:
				pendingAction = "save";
				checkPermissionThenRun();
				return true;

            case R.id.menu_play:
                // Stopping cancels the pending runnable and restores every menu item; starting is
                // refused on the last image, as there is nothing to advance to.
                if (autoPlaying) {
                    handler.removeCallbacks(autoPlayRunnable);
                    item.setIcon(getResources().getDrawable(R.drawable.ic_play));
                    autoPlaying = false;
                    showMenuItems();
                } else {
                    if (viewPager.getCurrentItem() == lastIndex){
                        messageHelper.showMessage(coordinatorLayout,
                                "Currently Last Image!! Not Start Auto Play");
                    } else {
                        autoPlayRunnable = new AutoPlayRunnable(this);
                        // The first run comes 5000 ms after the press.
                        handler.postDelayed(autoPlayRunnable, 5000);
                        item.setIcon(getResources().getDrawable(R.drawable.ic_stop));

                        autoPlaying = true;
                        // While playing, items 2 to 5 are hidden and items 0 and 1 stay visible;
                        // showMenuItems reverses this.
                        menu.getItem(2).setVisible(false);
                        menu.getItem(3).setVisible(false);
                        menu.getItem(4).setVisible(false);
                        menu.getItem(5).setVisible(false);
                    }
                }
                return true;
            case R.id.menu_help:
                if (!helpVisible) {
                    // The first press inflates the help layout into fl_help; the second press
                    // removes all its children and clears the flag.
                    helpLayout = findViewById(R.id.fl_help);
                    LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout l = (LinearLayout) inflater.inflate(R.layout.fragment_help, null);
                    helpLayout.addView(l);
                    helpVisible = true;
                } else {
                    helpLayout.removeAllViews();
                    helpVisible = false;
                }
                return true;

			case R.id.menu_fav:
		// Get current position of view pager
		currentPosition = viewPager.getCurrentItem();
		imageUrl = imageUrls[currentPosition];
		List<Favorite> arrayList = favoriteDb.getFavorites(imageUrl);
		if(arrayList.size()==0){
			categoryName = categoryNames[currentPosition];
			imageUrl = imageUrls[currentPosition];

			SQLiteDatabase db = favoriteDb.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("imagecatname", categoryName);
			values.put("imageurl", imageUrl);

			//Inserting Row
			db.insert("Favorite", null, values);
			db.close();
			messageHelper.showMessage(coordinatorLayout, "Added to Favorite");
			menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_hover));
		}

		else if (arrayList.get(0).imageUrl.equals(imageUrl)) {
				currentPosition = viewPager.getCurrentItem();
				imageUrl = imageUrls[currentPosition];

				SQLiteDatabase db = favoriteDb.getWritableDatabase();
				db.delete("Favorite", "imageurl = ?",
						new String[]{String.valueOf(imageUrl)});
				db.close();
				messageHelper.showMessage(coordinatorLayout, "Removed from Favorite");
				menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_fav_outline));
			}
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads the current image, then saves it to the gallery or shares it.
     *
     * @param result "share" to share the image or "save" to save it.
     */
    public final void saveOrShareImage(String result) {

        currentPosition = viewPager.getCurrentItem();

        // Builds the full address as base URL + image folder + category + "/" + file name, the
        // same form used by the pager adapter.
        String imgUrl = AppConfig.baseUrl + AppConfig.imageFolder + categoryNames[currentPosition]
                + "/" + imageUrls[currentPosition];

        switch (result) {
            case "share":
                // Each press starts a new task; the task downloads on a worker thread and reports
                // back on the main thread in onPostExecute.
                new ShareImageTask(SlideImageActivity.this).execute(imgUrl);
                break;
            case "save":
                new SaveImageTask(SlideImageActivity.this).execute(imgUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Creates one page view per image on demand; instantiateItem returns the page view itself,
     * which isViewFromObject relies on.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
		public int getCount() {
			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Works because instantiateItem returns the inflated view as the page key.
			return view.equals(object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated without attaching; it is added to the container by hand below.
			final View imageLayout = inflater.inflate(R.layout.viewpager_item, view, false);
			final ImageView imageView = imageLayout.findViewById(R.id.image);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

			final ProgressBar spinner = imageLayout.findViewById(R.id.loading);
			spinner.setVisibility(View.VISIBLE);

            String imgUrl = AppConfig.baseUrl + AppConfig.imageFolder + categoryNames[position] +
                    "/" + imageUrls[position];

            // Loaded with the application context, so the request is not tied to this activity's
            // lifecycle.
            RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(imgUrl);
            com.bumptech.glide.request.RequestListener<Drawable> listener = new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    // Returning false in both callbacks lets Glide go on to handle the target as
                    // usual; the listener only hides the spinner on success or failure.
                    spinner.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    spinner.setVisibility(View.GONE);
                    return false;
                }
            };
            // Replaces any earlier request listeners with this one
            requestBuilder.listener(listener).into(imageView);

			view.addView(imageLayout, 0);
			return imageLayout;
		}
	}

    /**
     * Shows a blocking dialog, downloads the image into the media store in the background, then
     * opens a share chooser if the stored file can be found.
     */
    public class ShareImageTask extends AsyncTask<String, String, String> {

        public ProgressDialog progressDialog;
        public Context context;
        public Uri imageUri;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            // Runs off the main thread, which the network download needs; the Uri is kept in a
            // field for onPostExecute.
            imageUri = downloadImageToUri(SlideImageActivity.this, strings[0]);
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // The chooser opens only when verifyImageSaved confirms the stored file exists;
            // otherwise that method has already shown the error.
            if(verifyImageSaved(SlideImageActivity.this, imageUri, "share")){
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content Uri.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(imageUri, "image/jpeg");
                // The stream extra is attached only when some activity can handle the send intent,
                // but the chooser is started either way.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                }
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
            // Dismissed after both outcomes, so the blocking dialog never outlives the task.
            progressDialog.dismiss();
        }
    }

    /**
     * Same flow as ShareImageTask, but the result only produces a success or error message.
     */
    public class SaveImageTask extends AsyncTask<String, String, String> {

        public ProgressDialog progressDialog;
        public Context context;
        public Uri imageUri;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading Image ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            imageUri = downloadImageToUri(SlideImageActivity.this, strings[0]);
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // The return value is not needed here, because verifyImageSaved shows the success or
            // error message itself.
            verifyImageSaved(SlideImageActivity.this, imageUri, "save");
            progressDialog.dismiss();
        }

    }

    /**
     * Blocking network and storage work, called only from the tasks' doInBackground. It returns
     * the media-store content Uri of the saved copy, or null when the download, decoding or insert
     * fails.
     */
    public static Uri downloadImageToUri(SlideImageActivity activity, String imgUrl) {
        Bitmap bitmapImage = null;
        URL url = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            // Try-with-resources closes the stream, and finally disconnects the connection even
            // when reading throws.
            try (InputStream is = conn.getInputStream()) {
                // decodeStream returns null for data it cannot decode, which is handled the same
                // as a failed download.
                bitmapImage = BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
            // An IOException is only logged; bitmapImage stays null and the method returns null
            // below.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // A failed download stores nothing; the tasks report the null Uri.
        if (bitmapImage == null) {
            return null;
        }
        // Reached only after a successful decode, so url is set here. The title is the last path
        // segment, e.g. path "/a/b/photo.jpg" gives "photo.jpg".
        String path = url.getPath();
        String filename = path.substring(path.lastIndexOf('/') + 1);
        // The bitmap is written to the shared image store, with the file name as title and an
        // empty description. The returned string, null when the insert fails, is parsed into the
        // content Uri the tasks use.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmapImage, filename, "");
        return uri == null ? null : Uri.parse(uri);
    }

    /**
     * Returns true only when the store has a row for the Uri and the file in its DATA column
     * exists. If the cursor is empty, no message is shown and the result is false. A null Uri
     * (nothing stored) shows the action's error.
     */
    public static boolean verifyImageSaved(SlideImageActivity activity, Uri uri, String action) {
        if (uri == null) {
            activity.messageHelper.showMessage(activity.coordinatorLayout, action.equals("save") ? "ERRS1: Image can not save!!" : "ERRS2: Can't share no image found!!");
            return false;
        }
        // Asks only for the DATA column, the file path of the stored row, which is read as column
        // 0 below.
        Cursor cursor = activity.getContentResolver().query(Uri.parse(uri.toString()),
                new String[]{MediaStore.Images.ImageColumns.DATA},
                null, null, null);
        boolean success = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String imageLocation = cursor.getString(0);
                File imageFile = new File(imageLocation);
                if (imageFile.exists()) {
                    success = true;
                    // Only saving shows a success message; sharing proceeds silently into the
                    // chooser.
                    if(action.equals("save"))
                        activity.messageHelper.showMessage(activity.coordinatorLayout, "Image Save Successfully!");
                }
                else {
                    if(action.equals("share"))
                        activity.messageHelper.showMessage(activity.coordinatorLayout, "ERRS2: Can't share no image found!!");
                    else if(action.equals("save"))
                        activity.messageHelper.showMessage(activity.coordinatorLayout, "ERRS1: Image can not save!!");
                }
            }
            // Closed whenever the query returned a cursor, whether or not a row was found.
            cursor.close();
        }
        return success;
    }

    public void checkPermissionThenRun() {
        // Runs the pending action at once on API 30 and above, below API 23, or when write access
        // is already granted. Otherwise it asks for it with request code 102, which
        // onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            saveOrShareImage(pendingAction);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        }
    }

    /**
     * Restores the six items that auto-play hides; indexes are positions in photo_menu, so
     * reordering that menu changes which items are affected.
     */
    public void showMenuItems() {
        menu.getItem(0).setVisible(true);
        menu.getItem(1).setVisible(true);
        menu.getItem(2).setVisible(true);
        menu.getItem(3).setVisible(true);
        menu.getItem(4).setVisible(true);
        menu.getItem(5).setVisible(true);
    }

	@Override
	public void onPause() {
		super.onPause();
		// The stopped flag keeps stop from running twice on a manager that is already stopped.
		if(!adManager.stopped) {
			adManager.stop();
		}
		// Unregistered while paused so shakes are not handled in the background; onResume
		// registers again.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the shared ad manager if it was never set or was stopped in onPause.
		if(adManager == null) {
            adManager = DatabaseHelper.AdManager.INSTANCE;
			adManager.start(getApplicationContext());
		} else if(adManager.stopped) {
			adManager.start(getApplicationContext());
		}

		// Pairs with the unregister calls in onPause and onDestroy.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	    // Drops any pending auto-play step, so it cannot run after the activity is gone.
	    handler.removeCallbacks(autoPlayRunnable);
		sensorManager.unregisterListener(this);
		if(adManager != null) {
			adManager.stop();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
        // A shake is accepted when the squared acceleration over g squared is at least 2, i.e.
        // about 1.41 g, and at least 200 ms have passed since the last one. At rest, e.g. (0, 0,
        // 9.81), the ratio is 1.0 and nothing happens.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];float y = event.values[1];float z = event.values[2];
            long currentTime = System.currentTimeMillis();
            float gForceSquared = (x * x + y * y + z * z) / (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH);
            if (gForceSquared >= 2 && (currentTime - lastShakeTime >= 200)) {
                lastShakeTime = currentTime;
                // On a flipped shake the pager is set to its own position, so it does not move;
                // the next shake advances one page.
                if (shakeFlipped){
                    currentPosition = viewPager.getCurrentItem();
                    viewPager.setCurrentItem(currentPosition);
                } else {
                    currentPosition = viewPager.getCurrentItem();
                    // Advances by one, e.g. from page 3 to page 4; the toggle below makes the next
                    // shake a no-op.
                    currentPosition = (currentPosition + 1);
                    if (currentPosition == lastIndex){
                        currentPosition = lastIndex;
                    }
                    viewPager.setCurrentItem(currentPosition);
                }
                shakeFlipped = !shakeFlipped;
            }
        }
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            // Matches the code used in checkPermissionThenRun. On grant it resumes the stored
            // action; on denial or an empty result it shows the no-permission message.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveOrShareImage(pendingAction);
                } else {
                    messageHelper.showMessage(
                            coordinatorLayout,
                            getResources().getString(R.string.no_permission)
                    );
                }
                break;
        }
    }
}
