/*
 * Runs the main screen: a toolbar, a navigation drawer wired up in onCreate, and one container
 * that shows one fragment at a time. Drawer taps arrive at onDrawerItemSelected. Positions 0, 1, 3
 * and 4 go through the DrawerNavigator, whose ActionListener callback swaps in the latest,
 * favorite or about fragment or starts the privacy activity, while position 2 calls showFragment
 * directly. Each fragment is looked up by its tag before a new one is created, and currentFragment
 * holds the one most recently put in the container. onCreate must run before any drawer tap, menu
 * creation or back press, because it sets drawerNavigator and navigationDrawerFragment, which
 * those paths read.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.safedk.android.utils.Logger;

import app.core.listener.ActionListener;
import app.greetings.ads.AppConfig;
import app.core.util.DrawerNavigator;
import app.greetings.ads.NativeAdListener;
import common.app.ui.main.components.AboutFragment;
import common.app.ui.main.components.CategoryFragment;
import common.app.ui.main.components.DrawerToggle;
import common.app.ui.main.components.NoButtonListener;
import common.app.ui.main.components.ExitButtonListener;
import common.app.ui.main.components.FavoriteFragment;
import common.app.ui.main.components.LatestFragment;
import common.app.ui.main.components.DrawerItemListener;
import common.app.ui.main.components.DrawerSetupTask;

/**
 * onDrawerItemSelected is the DrawerItemListener callback that routes each drawer position to a
 * screen.
 */
public class NavigationDrawerMain extends AppCompatActivity implements DrawerItemListener {

    /**
     * Written by showFragment and by the fav, latest and about branches of the navigator callback;
     * the privacy branch leaves it unchanged.
     */
    public Fragment currentFragment;
    /**
     * Found by id in onCreate and then filled in field by field there; onCreateOptionsMenu also
     * reads it to check whether the drawer is open.
     */
    public NavigationDrawerFragment navigationDrawerFragment;
    public DrawerNavigator drawerNavigator;
    public Toolbar toolbar;

    /**
     * Position 0 opens the latest list in onDrawerItemSelected.
     */
    public static final int defaultPosition = 0;

    /**
     * A fragment already held under fragmentTag is reused as it is, so categoryId only takes
     * effect when a new CategoryFragment is created. For example, the first
     * showFragment("fragment_category", "1") builds one with id "1", and later calls reuse that
     * instance whatever id they pass.
     */
    public final void showFragment(String fragmentTag, String categoryId){
        currentFragment = getFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment == null){
            CategoryFragment categoryFragment = new CategoryFragment();
            categoryFragment.categoryId = categoryId;
            currentFragment = categoryFragment;
        }
        // replace swaps out whatever the container holds, and no back-stack entry is added, so
        // Back never returns to the previous fragment.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, currentFragment, fragmentTag)
                .commit();
    }

    @Override
    public void onBackPressed() {
        

        Dialog dialogExit = new Dialog(this);
        // exitDialogMode 1 forces the full ad layout and 2 forces the banner layout; any other
        // value lets getExitAdType(1, 2) decide, where 1 means the full layout. For example, mode
        // 0 with a result of 2 shows the banner layout.
        if (AppConfig.exitDialogMode == 1 || (AppConfig.exitDialogMode != 2 && drawerNavigator.getExitAdType(1, 2) == 1)){
            dialogExit.setContentView(R.layout.custom_exit_dialog);
            setupExitAds(dialogExit);
        } else {
            dialogExit.setContentView(R.layout.custom_exit_dialog_banner);
            loadDialogAd(dialogExit);
        }

        // Both dialog layouts must provide button_yes and button_no, or these lookups return null
        // and the listener setup below fails.
        Button yesbtn = (Button) dialogExit.findViewById(R.id.button_yes);
        Button nobtn = (Button) dialogExit.findViewById(R.id.button_no);
        yesbtn.setOnClickListener(new ExitButtonListener(this));

        nobtn.setOnClickListener(new NoButtonListener(this, dialogExit));
        dialogExit.show();
    }

    /**
     * With exit ads on, this starts an asynchronous native ad load and hands the placeholder to
     * the listener to fill. With them off, it hides both ad containers, which is the only use of
     * adView.
     */
    public final void loadDialogAd(Dialog dialog) {
        final LinearLayout adView = (LinearLayout) dialog.findViewById(R.id.adView);
        final FrameLayout flAdPlaceholder = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);

        if (AppConfig.exitAdsEnabled) {

            DrawerNavigator navigator = drawerNavigator;
            // The loader is bound to the navigator's activity rather than to the dialog.
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_AD_UNIT_ID", navigator.activity);
            nativeAdLoader.setNativeAdListener(new NativeAdListener(navigator, flAdPlaceholder));
            nativeAdLoader.loadAd();

        } else {

            adView.setVisibility(View.GONE);
            flAdPlaceholder.setVisibility(View.GONE);

        }
    }

    public final void setupExitAds(Dialog dialog) {
        final RelativeLayout dialogAds = (RelativeLayout) dialog.findViewById(R.id.dialog_ads);

        // The ad block is shown only when exit ads are on and both a title and a URL exist; adBody
        // is not checked here.
        if (!AppConfig.exitAdsEnabled || AppConfig.adTitle == null || AppConfig.adUrl == null) {
            dialogAds.setVisibility(View.GONE);
        } else {
            final TextView dialogAdsTitle = (TextView) dialog.findViewById(R.id.text_ads_title);
            final TextView dialogAdsBody = (TextView) dialog.findViewById(R.id.text_ads_body);
            final LinearLayout adsLayout = (LinearLayout) dialog.findViewById(R.id.ads_box);

            dialogAdsTitle.setText(AppConfig.adTitle);
            dialogAdsBody.setText(AppConfig.adBody);

            adsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // adUrl is read when the box is clicked, not when the dialog is built, so a
                    // later change to AppConfig is honoured.
                    Intent intentWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.adUrl));
                    startActivitySafely(NavigationDrawerMain.this, intentWeb);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wm_drawer_activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar) ;
        setSupportActionBar(toolbar);


        // The navigator must be set before any drawer selection reaches onDrawerItemSelected, which
        // dereferences it for every position except 2.
        drawerNavigator = new DrawerNavigator(this, new ActionListener() {
            @Override
            public void onAction(int requestCode, String key) {
                // These keys must match the strings passed to navigate in onDrawerItemSelected; an
                // unknown key does nothing.
                switch (key) {
                    case "fav":
                        currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
                        if (currentFragment == null){
                            currentFragment = new FavoriteFragment();
                        }
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, currentFragment, "fragment_favorite")
                                .commit();

                        break;
                    case "privacy":
                        startActivitySafely(NavigationDrawerMain.this, new Intent(NavigationDrawerMain.this, ActivityPrivacy.class));
                        break;
                    case "latest":
                        currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
                        if (currentFragment == null){
                            currentFragment = new LatestFragment();
                        }
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, currentFragment, "fragment_latest")
                                .commit();
                        break;
                    case "about":
                        currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
                        if (currentFragment == null){
                            currentFragment = new AboutFragment();
                        }
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, currentFragment, "fragment_about")
                                .commit();
                        break;
                }
            }

            @Override
            public void onStart() {
                // isInMultiWindowMode exists only from API 24; on older versions multiWindowMode
                // keeps its previous value.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    AppConfig.multiWindowMode = isInMultiWindowMode();
                }
            }
        });

        // The drawer fragment comes from the layout, so it exists once setContentView has run, and
        // its fields are assigned directly below.
        navigationDrawerFragment = (NavigationDrawerFragment)
                getFragmentManager().findFragmentById(R.id.fragment_drawer);

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The parent of the fragment's view is the view that the openDrawer and closeDrawer calls
        // below act on.
        navigationDrawerFragment.fragmentContainerView =
                (View) navigationDrawerFragment.getActivity().findViewById(R.id.fragment_drawer).getParent();
        navigationDrawerFragment.drawerLayout = drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(
                navigationDrawerFragment.getResources().getColor(R.color.myPrimaryDarkColor));
        navigationDrawerFragment.drawerToggle = new DrawerToggle(
                navigationDrawerFragment,
                navigationDrawerFragment.getActivity(),
                navigationDrawerFragment.drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close);
        // Starts with the drawer closed if it is already open, before the first-launch check may
        // open it again.
        if (navigationDrawerFragment.isDrawerOpen())
            navigationDrawerFragment.drawerLayout.closeDrawer(navigationDrawerFragment.fragmentContainerView);
        // Open the drawer on first launch until the user has seen it
        if (!navigationDrawerFragment.fromSavedInstanceState && !navigationDrawerFragment.userLearnedDrawer) {
            navigationDrawerFragment.drawerLayout.openDrawer(navigationDrawerFragment.fragmentContainerView);
        }
        // post delays DrawerSetupTask until the layout's message queue runs it, after onCreate has
        // returned.
        navigationDrawerFragment.drawerLayout.post(new DrawerSetupTask(navigationDrawerFragment));
        // Makes the toggle receive the drawer's open and close events.
        navigationDrawerFragment.drawerLayout.setDrawerListener(navigationDrawerFragment.drawerToggle);
    }

    // Logs the call and skips a null intent before starting the activity
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is inflated only while the drawer is closed; while it is open the call falls
        // through to super, so the toolbar shows none of these items.
        if (!navigationDrawerFragment.isDrawerOpen()) {
            getMenuInflater().inflate(R.menu.main, menu);
            menu.findItem(R.id.menu_noads).setVisible(false); // no route to billing on this screen
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_shareapp:

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // The text is the share_app string, a newline, the app name in quotes, a newline
                // and webStoreUrl.
                String shareBody = getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.webStoreUrl;
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                // Wrapping the send intent in a chooser lets the user pick the app to share with
                // each time.
                startActivitySafely(this, Intent.createChooser(sharingIntent, "Share link!"));

                return true;

            case R.id.menu_rateapp:

                // The catch only works because startActivitySafely does not catch
                // ActivityNotFoundException; it reaches here when no app handles the market URI,
                // and the fallback opens webStoreUrl instead.
                try {
                    startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
                } catch (ActivityNotFoundException anfe) {
                    startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.webStoreUrl)));
                }

                return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDrawerItemSelected(int position) {
        // Positions outside 0 to 4 do nothing. Position 2 bypasses the navigator and the ads flag,
        // and the other cases pass 0, their key, 3 and the current adsEnabled value.
        switch (position){
            case 0:
                drawerNavigator.navigate(0, "latest", 3, AppConfig.adsEnabled);
                break;
            case 1:
                drawerNavigator.navigate(0, "fav", 3, AppConfig.adsEnabled);
                break;
            case 2:
                showFragment("fragment_category", "1");
                break;
            case 3:
                drawerNavigator.navigate(0, "privacy", 3, AppConfig.adsEnabled);
                break;
            case 4:
                drawerNavigator.navigate(0, "about", 3, AppConfig.adsEnabled);
                break;
        }
    }
}
