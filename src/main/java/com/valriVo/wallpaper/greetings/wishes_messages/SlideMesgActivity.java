/*
 * Shows greeting messages one page at a time in a swipeable pager, along with an ad area and a
 * horizontal row of suggestions. The messages come from parallel string arrays passed in the
 * launching intent. launch picks those arrays from whichever Globals list is active, and onCreate
 * reads them back into fields. MessagePagerAdapter indexes those fields by page position. The menu
 * toggles whether meanings are shown, which rebuilds the pages, and shares the current page as
 * plain text. Both actions read the same showMeaning flag and arrays.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.safedk.android.utils.Logger;

import app.core.adapter.SuggestAdapter;
import app.core.ads.AdCallback;
import app.core.util.AdLoader;
import app.core.util.Globals;

import java.util.Objects;

public class SlideMesgActivity extends AppCompatActivity {
    public AdLoader adLoader;
    public ViewPager viewPager;
    public Menu optionsMenu;
    public MessagePagerAdapter pagerAdapter;
    /**
     * Parallel arrays indexed by page position; every array must be at least as long as messages,
     * since getCount uses only messages.length. A meaning or author of "" or the literal text
     * "null" is treated as absent.
     */
    public String[] messages, meanings, authors, bgColors;

    // Opens this screen again at the given position of the currently active message list
    public static void launch(Activity activity, int position) {
        Intent intent = new Intent(activity.getApplicationContext(), SlideMesgActivity.class);
        intent.putExtra("POSITION_ID", position);
        // The extras sent depend on Globals.firstListActive at call time, so a relaunch from a
        // suggestion uses the list that is active at that moment.
        if (Globals.firstListActive) {
            intent.putExtra("MESG_ARRAY", Globals.firstMessages);
            intent.putExtra("MEAN_ARRAY", Globals.firstMeanings);
            intent.putExtra("AUTHOR_ARRAY", Globals.firstAuthors);
            intent.putExtra("IMAGE_CATNAME", Globals.firstCategoryNames);
            intent.putExtra("BGCOLOR", Globals.firstBgColors);
        } else {
            intent.putExtra("MESG_ARRAY", Globals.secondMessages);
            intent.putExtra("MEAN_ARRAY", Globals.secondMeanings);
            intent.putExtra("AUTHOR_ARRAY", Globals.secondAuthors);
            intent.putExtra("IMAGE_CATNAME", Globals.secondCategoryNames);
            intent.putExtra("BGCOLOR", Globals.secondBgColors);
        }
        // Starting a new instance rather than reusing this one stacks a fresh screen for each
        // suggestion tapped.
        safedkStartActivity(activity, intent);
    }

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slider);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        CoordinatorLayout layout = findViewById(R.id.bgLayout);
        // Errors are ignored. onStart records the multi-window state only on API 24 and up,
        // because isInMultiWindowMode does not exist below that level.
        adLoader = new AdLoader(this, new AdCallback() {
            @Override
            public void onError(int i, String str) {
            }

            @Override
            public void onStart() {
                if (Build.VERSION.SDK_INT >= 24) {
                    Globals.multiWindowMode = isInMultiWindowMode();
                }
            }
        });
        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        adLoader.loadAds(adView, fl_adplaceholder);

        RecyclerView rv_suggest_today = findViewById(R.id.rv_suggest_today);
        rv_suggest_today.setHasFixedSize(true);
        rv_suggest_today.setLayoutManager(new LinearLayoutManager(SlideMesgActivity.this, LinearLayoutManager.HORIZONTAL, false));

        // The suggestion row gets an adapter only when the active list's suggestions are non-null;
        // otherwise the row stays empty. Tapping an item relaunches this screen at that item's
        // position.
        if (Globals.firstListActive) {
            if (Globals.firstSuggestions != null) {
                SuggestAdapter suggestAdapter = new SuggestAdapter(SlideMesgActivity.this, Globals.firstSuggestions, position -> launch(SlideMesgActivity.this, position));
                rv_suggest_today.setAdapter(suggestAdapter);
            }
        } else {
            if (Globals.secondSuggestions != null) {
                SuggestAdapter suggestAdapter = new SuggestAdapter(SlideMesgActivity.this, Globals.secondSuggestions, position -> launch(SlideMesgActivity.this, position));
                rv_suggest_today.setAdapter(suggestAdapter);
            }
        }

        Intent intent = getIntent();
        // If no POSITION_ID extra is present, position defaults to 0, the first message.
        position = intent.getIntExtra("POSITION_ID", 0);
        String[] m = intent.getStringArrayExtra("MESG_ARRAY");
        String[] mean = intent.getStringArrayExtra("MEAN_ARRAY");
        String[] author = intent.getStringArrayExtra("AUTHOR_ARRAY");
        String[] catname = intent.getStringArrayExtra("IMAGE_CATNAME");
        String[] bgColors = intent.getStringArrayExtra("BGCOLOR");
        messages = m;
        meanings = mean;
        authors = author;
        this.bgColors = bgColors;

        // messages must be non-null here; launch always supplies MESG_ARRAY, but an intent built
        // elsewhere might not.
        int imageCount = messages.length;
        viewPager = findViewById(R.id.image_slider);

        pagerAdapter = new MessagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Jumps straight to the requested page after the adapter is set, so the pager opens on
        // that message rather than on the first.
        viewPager.setCurrentItem(position);
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // Intent.createChooser can be passed here as well; only a null intent is skipped, without
        // starting anything.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mesg_menu, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Read by instantiateItem each time a page is built and by the share action. Flipping it
     * changes nothing visible until the pages are rebuilt.
     */
    public boolean showMeaning = true;

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_sub: {
                // Setting the same adapter again forces every page to be re-instantiated with the
                // new flag. The current index is saved first so that setCurrentItem can return to
                // the page the reader was on.
                showMeaning = !showMeaning;
                int pos = viewPager.getCurrentItem();
                position = pos;
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(position);
                return true;
            }
            case R.id.menu_share: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                int pos = viewPager.getCurrentItem();
                // For example, message "Be kind", meaning "gentle words" and author "A" give "❝ Be
                // kind ❞ —A", then a blank line and "(gentle words)" when meanings are shown. With
                // meanings hidden the text ends after "—A".
                String s = "\u275D " + messages[pos] + " \u275E";
                String meaning = meanings[pos];
                String author = authors[pos];

                String mean = "";
                String auth = "";
                if (!meaning.equals("null") && !meaning.equals("")) mean = "(" + meaning + ")";
                else mean = "";
                // Unlike the page view, the share text puts no space between the dash and the
                // author.
                if (!author.equals("null") && !author.equals("")) auth = " \u2014" + author;
                else auth = "";

                s = s + auth;

                String shareBody = "";
                if (showMeaning) {
                    if (mean.equals("")) {
                        shareBody = s;
                    } else shareBody = s + "\n\n" + mean;
                } else {
                    shareBody = s;
                }
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                safedkStartActivity(this, Intent.createChooser(intent, "Share Message"));
                return true;
            }
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each page key is the inflated view itself, which is why isViewFromObject compares the view
     * with the object directly.
     */
    public class MessagePagerAdapter extends PagerAdapter {

        public LayoutInflater layoutInflater;

        public MessagePagerAdapter() {
            layoutInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return messages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = layoutInflater.inflate(R.layout.viewpager_item_mesg, container, false);

            // Each bgColors entry must be a decimal integer string and is used as a packed ARGB
            // color. A value such as "-1" gives opaque white, while a non-numeric value makes
            // parseInt throw.
            int bgc = Integer.parseInt(bgColors[position]);
            LinearLayout bga = view.findViewById(R.id.txt_bg);
            bga.setBackgroundColor(bgc);

            TextView mesg = view.findViewById(R.id.txt_mesg);
            TextView mean = view.findViewById(R.id.txt_mean);
            TextView auth = view.findViewById(R.id.txt_author);

            String m = "\u275D " + messages[position] + " \u275E";
            String meaning = meanings[position];
            String author = authors[position];

            // A missing meaning is shown as "(none)", whereas the share action leaves it out
            // entirely.
            if (meaning.equals("null") || meaning.equals("")) meaning = "(none)";
            else meaning = "(" + meaning + ")";
            // The author view is hidden when there is no author. It is still given the raw text
            // below, so the text is set even while the view is hidden.
            if (author.equals("null") || author.equals("")) {
                auth.setVisibility(View.GONE);
            } else {
                auth.setVisibility(View.VISIBLE);
                author = "\u2014 " + author;
            }
            mesg.setText(m);
            auth.setText(author);
            // Clearing the text instead of hiding the view keeps the page layout unchanged when
            // meanings are turned off.
            if (showMeaning) {
                mean.setText(meaning);
            } else mean.setText("");
            // The page is added at index 0 of the container, and the returned view serves as the
            // key passed later to destroyItem.
            container.addView(view, 0);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * Holds the page index read from the intent, updated when meanings are toggled so the pager
     * can return to it.
     */
    public int position;

}
