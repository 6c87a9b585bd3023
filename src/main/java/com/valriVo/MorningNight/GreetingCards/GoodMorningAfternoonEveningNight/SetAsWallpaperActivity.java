package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import java.io.IOException;

import common.app.utils.AppConfig;

/** Shows the image at POSITION_ID of the extras; its button makes it the device wallpaper. */
public class SetAsWallpaperActivity extends AppCompatActivity {
    public Bitmap image;
    public Button setButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_wallpaper);
        Intent intent = getIntent();
        String[] imageUrls = intent.getStringArrayExtra("WALLPAPER_IMAGE_URL");
        String[] categories = intent.getStringArrayExtra("WALLPAPER_IMAGE_CATEGORY");
        int position = intent.getIntExtra("POSITION_ID", 0);
        setButton = findViewById(R.id.btnSetWallpaper);
        setButton.setEnabled(false);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        ImageLoader.getInstance().displayImage(AppConfig.baseUrl + AppConfig.imageFolder + categories[position] + "/" + imageUrls[position],
                (ImageView) findViewById(R.id.wallpaperImage), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        image = loadedImage;
                        setButton.setEnabled(true);
                    }
                });
        setButton.setOnClickListener(v -> setWallpaper());
    }

    public void setWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(image);
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
