/*
 * Shows one image full screen, with ads and a close button. The launching intent supplies two
 * parallel arrays, file names and category folders, plus an index into them. The image URL is
 * built as base URL, then image folder, then category, a slash, and the file name. Universal Image
 * Loader fetches the image and shows it in the zoomable view.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.app.ui.main.components.CloseButtonListener;
import common.app.utils.AdManager;
import common.app.utils.AppConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

public class PinchZoom extends AppCompatActivity {

	public String[] imageUrls;
	public String[] categories;
	public int position;
	public Button closeButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinch_zoom);

 // load ad here
     final LinearLayout adView = (LinearLayout)findViewById(R.id.adView);
	   final FrameLayout flAdPlaceholder=(FrameLayout)findViewById(R.id.fl_adplaceholder);


	   // Ads are loaded into the banner container and the placeholder frame before the image is
	   // requested.
	   AdManager adManager = new AdManager(this);
        adManager.loadAds(adView, flAdPlaceholder);


	ZoomableImageView imageView = (ZoomableImageView) findViewById(R.id.IMAGEID);
		closeButton=(Button)findViewById(R.id.btnClose);

				Intent intent = getIntent();
				imageUrls = intent.getStringArrayExtra("ZOOM_IMAGE_URL");
				categories = intent.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
				// The index defaults to 0. Both arrays must be present and longer than the index,
				// or the URL build below throws.
				position = intent.getIntExtra("POSITION_ID",0);
				
				// Universal Image Loader ignores init once it is already initialised, so calling
				// this on every create is harmless.
				ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));


				// For example, with index 2, category "x" and file "a.jpg", the result is baseUrl
				// + imageFolder + "x/a.jpg".
				ImageLoader.getInstance().displayImage(AppConfig.baseUrl+ AppConfig.imageFolder+categories[position]+"/"+ imageUrls[position], imageView, null, new SimpleImageLoadingListener());

				closeButton.setOnClickListener( new CloseButtonListener(this));

    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			// The toolbar's home arrow acts like the back button.
			case android.R.id.home:
				onBackPressed();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

}
