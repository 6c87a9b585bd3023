/*
 * Shows one category's items in a grid, with an ad area, a toolbar titled from
 * AppConfig.categoryTitle and a menu to share or rate the app. onCreate resets AppConfig.loaded,
 * shows the spinner, sizes the grid and starts a LoadTask built around a LoadCallback for this
 * activity. collectItems and bindAdapter each copy a static AppConfig list of FavoriteItem into
 * parallel string arrays. collectItems publishes its arrays back into AppConfig, while bindAdapter
 * attaches an ItemAdapter and hides the spinner. Both show a toast and go back when their list is
 * null.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.safedk.android.utils.Logger;

import lib.greetings.adapter.ItemAdapter;
import lib.greetings.helper.ActivityHelper;
import lib.greetings.task.LoadTask;
import lib.greetings.util.AppConfig;
import lib.greetings.util.DrawerNavigator;
import lib.greetings.ui.category.listener.DrawerListener;
import lib.greetings.ui.category.listener.ItemClickListener;
import lib.greetings.ui.category.listener.LoadCallback;
import lib.greetings.ui.category.listener.FavoriteItem;

import java.util.ArrayList;

public class Activity_CategoryItem extends AppCompatActivity {
    /**
     * Filled by bindAdapter from AppConfig.categoryItems: index i of each array holds one field of
     * item i, in the order title, subtitle, text, source, type, path, rating.
     */
    public String[] names, ids, images ,itemTitles, itemTexts,itemSources, itemCounts;
    /**
     * Lists behind those arrays; bindAdapter creates them anew on each call, so items from an
     * earlier call do not carry over.
     */
    public ArrayList<String> categoryNames, categoryIds, categoryImages, itemNames, itemIds, itemImages, itemRatings;
    public ArrayList<String> titles, subtitles, texts,sources, types, loadedCounts ;
    public ArrayList<String> paths;
    /**
     * Filled by collectItems from AppConfig.items in the order title, subtitle, text, source,
     * type, path, rating, so cardCounts holds sources and cardSources holds paths.
     */
    public String[] titleArray, subtitleArray, textArray,cardCounts, cardTypes, cardSources, cardRatings;
    public Toolbar toolbar;
    /**
     * Pixel width of one grid column. setupGrid writes it, and bindAdapter passes whatever value
     * it then holds to the ItemAdapter.
     */
    public int columnWidth;
    public DrawerNavigator adHelper;
    public GridView gridView;
    public LoadTask loadTask;
    public LoadTask cacheTask;
    public ItemAdapter adapter;
    public ProgressBar progressBar;

    public static final int DEFAULT_INDEX = Integer.parseInt("0");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_item_by_category);

        // Reset to false each time this screen is created, before the load task starts.
        AppConfig.loaded = false;

        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);

        adHelper = new DrawerNavigator(Activity_CategoryItem.this, new DrawerListener(Activity_CategoryItem.this));
        LinearLayout adView = (LinearLayout) findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.loadAd(adView,fl_adplaceholder);

        setTitle(AppConfig.categoryTitle);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        new ActivityHelper(Activity_CategoryItem.this);
        gridView = (GridView) findViewById(R.id.category_grid);
        // Runs after gridView is found and before the load starts, so columnWidth and
        // AppConfig.numColumns are set before any adapter is built.
        setupGrid(AppConfig.multiWindowMode, adHelper.isLandscape());
        gridView.setOnItemClickListener(new ItemClickListener(this));
        loadTask = new LoadTask(new LoadCallback(this));
        loadTask.execute();
    }

    /**
     * Rebuilds seven arrays from AppConfig.items and stores six of them in AppConfig; textArray
     * stays on this activity only.
     */
    public void collectItems() {

        titles = new ArrayList<>();
        subtitles = new ArrayList<>();
        texts = new ArrayList<>();
        sources = new ArrayList<>();
        types = new ArrayList<>();
        paths = new ArrayList<>();
        loadedCounts = new ArrayList<>();

        // These start at length 0. Each toArray call gets an array too small for the list and
        // returns a new one of the list's size, so after 3 items titleArray has gone from length 1
        // to 2 to 3.
        titleArray = new String[titles.size()];
        subtitleArray = new String[subtitles.size()];
        textArray = new String[texts.size()];
        cardCounts = new String[sources.size()];
        cardTypes = new String[types.size()];
        cardSources = new String[paths.size()];
        cardRatings = new String[loadedCounts.size()];


        if (AppConfig.items != null) {
            for (int i = 0; i < AppConfig.items.size(); i++) {

                FavoriteItem imageItem = AppConfig.items.get(i);

                String title = imageItem.title;
                titles.add(title);
                titleArray = titles.toArray(titleArray);

                String subtitle = imageItem.subtitle;
                subtitles.add(subtitle);
                subtitleArray = subtitles.toArray(subtitleArray);

                String text = imageItem.text;
                texts.add(text);
                textArray = texts.toArray(textArray);

                String source = imageItem.source;
                sources.add(source);
                cardCounts = sources.toArray(cardCounts);

                String type = imageItem.type;
                types.add(type);
                cardTypes = types.toArray(cardTypes);

                String loadedCount = imageItem.path;
                paths.add(loadedCount);
                cardSources = paths.toArray(cardSources);

                String ratingCount= String.valueOf(imageItem.rating);
                loadedCounts.add(ratingCount);
                cardRatings = loadedCounts.toArray(cardRatings);
            }

            AppConfig.titles = titleArray;
            AppConfig.subtitles = subtitleArray;
            AppConfig.sources = cardCounts;
            AppConfig.types = cardTypes;
            AppConfig.paths = cardSources;
            AppConfig.ratings = cardRatings;
        } else {
            Toast.makeText(adHelper.context, "Error retrieved data, Try Again!", Toast.LENGTH_LONG).show();
            onBackPressed();
        }
    }

    /**
     * Copies AppConfig.categoryItems the same way into the first set of arrays, which stay on this
     * activity. The adapter is then built from the FavoriteItem list itself, not from these
     * arrays.
     */
    public void bindAdapter() {

        categoryNames = new ArrayList<>();
        categoryIds = new ArrayList<>();
        categoryImages = new ArrayList<>();
        itemNames = new ArrayList<>();
        itemIds = new ArrayList<>();
        itemImages = new ArrayList<>();
        itemRatings = new ArrayList<>();

        names = new String[categoryNames.size()];
        ids = new String[categoryIds.size()];
        images = new String[categoryImages.size()];
        itemTitles = new String[itemNames.size()];
        itemTexts = new String[itemIds.size()];
        itemSources = new String[itemImages.size()];
        itemCounts = new String[itemRatings.size()];

        if (AppConfig.categoryItems != null) {
            for (int i = 0; i < AppConfig.categoryItems.size(); i++) {

                FavoriteItem categoryItem = AppConfig.categoryItems.get(i);

                String title = categoryItem.title;
                categoryNames.add(title);
                names = categoryNames.toArray(names);

                String subtitle = categoryItem.subtitle;
                categoryIds.add(subtitle);
                ids = categoryIds.toArray(ids);

                String text = categoryItem.text;
                categoryImages.add(text);
                images = categoryImages.toArray(images);

                String source = categoryItem.source;
                itemNames.add(source);
                itemTitles = itemNames.toArray(itemTitles);

                String type = categoryItem.type;
                itemIds.add(type);
                itemTexts = itemIds.toArray(itemTexts);

                String loadedCount = categoryItem.path;
                itemImages.add(loadedCount);
                itemSources = itemImages.toArray(itemSources);

                String ratingCount = String.valueOf(categoryItem.rating);
                itemRatings.add(ratingCount);
                itemCounts = itemRatings.toArray(itemCounts);
            }

            if (adHelper.checkStatus()) {
                // Type "P" picks the wallpaper cell layout and any other type picks the message
                // cell layout. categoryType must be non-null, because equals is called on it here
                // and in setupGrid.
                if (AppConfig.categoryType.equals("P")) {
                    adapter = new ItemAdapter(this, R.layout.lsv_item_gridwallpaper, AppConfig.categoryItems,columnWidth);
                } else {
                    adapter = new ItemAdapter(this, R.layout.lsv_item_gridmesg,  AppConfig.categoryItems,columnWidth);
                }

            } else {
                if (AppConfig.categoryType.equals("P")) {
                    adapter = new ItemAdapter(this, R.layout.lsv_item_gridwallpaper,  AppConfig.categoryItems,columnWidth);
                } else {
                    adapter = new ItemAdapter(this, R.layout.lsv_item_gridmesg, AppConfig.categoryItems,columnWidth);
                }
            }
            // The spinner from onCreate is hidden once the adapter is attached; the null-list
            // branch leaves it visible and goes back.
            gridView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
        } else {
            Toast.makeText(adHelper.context, "Error retrieved data, Try Again!", Toast.LENGTH_LONG).show();
            onBackPressed();
        }
    }

    /**
     * A null intent is ignored. Exceptions from startActivity, such as ActivityNotFoundException,
     * reach the caller.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The no-ads entry of the main menu is hidden on this screen.
        menu.findItem(R.id.menu_noads).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_shareapp:
                // The shared text is the share_app string, then the quoted app name on its own
                // line, then AppConfig.webStoreUrl, sent through a chooser titled "Share link!".
                Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
                shareAppIntent.setType("text/plain");
                String shareBodyText = getResources().getString(R.string.share_app)
                        + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.webStoreUrl;
                shareAppIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareAppIntent.putExtra(Intent.EXTRA_TEXT,
                        shareBodyText);
                startActivitySafely(this, Intent.createChooser(shareAppIntent, "Share link!"));
                return true;
            case R.id.menu_rateapp:
                // If nothing can handle the market URL, startActivity throws
                // ActivityNotFoundException and AppConfig.webStoreUrl is opened instead.
                try {
                    startActivitySafely(this, new Intent(Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.marketUrl)));
                } catch (ActivityNotFoundException e) {
                    startActivitySafely(this, new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.webStoreUrl)));
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Type "P" gets 5 columns when in landscape and gridMode is false, otherwise 3; other types
     * get 2 or 1 by the same test. gridMode is AppConfig.multiWindowMode at creation and
     * isInMultiWindowMode() after a configuration change, so a multi-window landscape window keeps
     * the smaller count.
     */
    public final void setupGrid(boolean gridMode, boolean landscapeMode) {
        float spacingExtra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        if (AppConfig.categoryType.equals("P")) {
            if (!gridMode && landscapeMode)
                AppConfig.numColumns = 5;
            else AppConfig.numColumns = 3;
        } else {
            if (!gridMode && landscapeMode)
                AppConfig.numColumns = 2;
            else AppConfig.numColumns = 1;
        }
        float screenWidth = adHelper.getScreenWidth();
        // The 5dp gap appears numColumns + 1 times, and the rest of the width is split evenly.
        // Example: on a 1080 px screen at density 3 the gap is 15 px, and 3 columns give (1080 - 4
        // * 15) / 3 = 340 px each.
        columnWidth = (int) ((screenWidth - ((AppConfig.numColumns + 1) * spacingExtra)) / AppConfig.numColumns);

        gridView.setNumColumns(AppConfig.numColumns);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps every column at exactly columnWidth. Padding and spacing use the same
        // 5dp gap, truncated to whole pixels.
        gridView.setStretchMode(GridView.NO_STRETCH);
        int spacing = (int) spacingExtra;
        gridView.setPadding(spacing, spacing, spacing, spacing);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
    }

    /**
     * Re-sizes the grid for the new orientation or window mode. The annotation is there because
     * isInMultiWindowMode needs API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupGrid(isInMultiWindowMode(), adHelper.isLandscape());
    }
}
