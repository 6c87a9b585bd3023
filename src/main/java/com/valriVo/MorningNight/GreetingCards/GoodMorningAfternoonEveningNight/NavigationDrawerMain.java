/*
 * Runs the main screen: a navigation drawer, one content container that shows a fragment at a
 * time, and links to the privacy and billing screens. Drawer taps go to onDrawerItemSelected. For
 * most items it hands a name string to AdManager.showInterstitial. The NavigationCallback given to
 * AdManager turns those same names ('latest', 'fav', 'privacy', 'about', plus 'Billing' from the
 * menu) into fragment swaps or activity launches. The category item skips this route and shows its
 * fragment directly. Back press builds an exit dialog whose ad layout depends on a config mode.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import common.app.ui.main.components.AboutFragment;
import common.app.ui.main.components.CategoryFragment;
import common.app.ui.main.components.DrawerItemListener;
import common.app.ui.main.components.DrawerSetupTask;
import common.app.ui.main.components.DrawerToggle;
import common.app.ui.main.components.ExitButtonListener;
import common.app.ui.main.components.FavoriteFragment;
import common.app.ui.main.components.LatestFragment;
import common.app.ui.main.components.NoButtonListener;
import common.app.callbacks.NavigationCallback;
import common.app.utils.AdManager;
import common.app.utils.AppConfig;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.wallpaper.greetings.wishes_messages.ActivityPrivacy;

public class NavigationDrawerMain extends AppCompatActivity implements DrawerItemListener
{
    public NavigationDrawerFragment drawerFragment;
	public Toolbar toolbar;
	public AdManager adManager;
    public Fragment currentFragment;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.drawer_activity_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
        
        // The callback receives a name and turns it into navigation, so this handler, not the
        // drawer handler, does the actual screen change.
        adManager = new AdManager(this, new NavigationCallback()
        {

				@Override
				public void onMultiWindowChanged()
				{
					// isInMultiWindowMode needs API 24 (N); on older devices
					// AppConfig.multiWindowMode keeps whatever value it already had.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						AppConfig.multiWindowMode = isInMultiWindowMode();
					}
				}

				@Override
				public void onMenuItemSelected(int position, String itemName)
				{
					// The incoming position is ignored and rebuilt from the name. For example,
					// "fav" becomes 2 and opens the favorites fragment. An unknown name becomes
					// -1, which no case below matches, so nothing happens.
					switch (itemName)
					{
						case "Billing":
							position = 4;
							break;
						case "about":
							position = 0;
							break;
						case "privacy":
							position = 1;
							break;
						case "fav":
							position = 2;
							break;
						case "latest":
							position = 3;
							break;
						default:
							position = -1;
							break;
					}

					switch (position)
					{
						case 0:
							showAboutFragment();
							break;
						case 1:
							openPrivacyActivity();
							break;
						case 2:
							showFavoriteFragment();
							break;
						case 3:
							showLatestFragment();
							break;
						case 4:
							openBillingActivity();
							break;
					}
				}

        });
        
        // The layout must hold the drawer fragment under fragment_drawer. Its drawer fields are
        // set here from the activity, and the checks further down read them, so these assignments
        // must come first.
        drawerFragment = (NavigationDrawerFragment)
			getFragmentManager().findFragmentById(R.id.fragment_drawer);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The drawer view is the parent of the fragment's container view, which is the view the
        // DrawerLayout slides in and out.
        drawerFragment.drawerView = (View) drawerFragment.getActivity().findViewById(R.id.fragment_drawer).getParent();
        drawerFragment.drawerLayout = drawerLayout;
        drawerLayout.setStatusBarBackgroundColor(drawerFragment.getResources().getColor(R.color.myPrimaryDarkColor));
        drawerFragment.drawerToggle = new DrawerToggle(drawerFragment, drawerFragment.getActivity(), drawerFragment.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
         // A drawer that is already open is closed with animation.
         if (drawerFragment.isDrawerOpen()){
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.drawerView, true);
        }
        // open the drawer on first launch
        if (!drawerFragment.userLearnedDrawer && !drawerFragment.fromSavedState) {
            drawerFragment.drawerLayout.openDrawer(drawerFragment.drawerView, true);
        }
        // The setup task is posted to the layout's message queue, so it runs after the current
        // onCreate pass instead of immediately.
        drawerFragment.drawerLayout.post(new DrawerSetupTask(drawerFragment));
        // The toggle is registered as the drawer listener so it hears open and close events.
        drawerFragment.drawerLayout.setDrawerListener(drawerFragment.drawerToggle);
    }

    @Override
    public void onDrawerItemSelected(int position) {
          // Drawer indexes differ from the callback's numbers. Drawer 0 sends "latest", which the
          // callback maps to 3. Index 2 opens category "1" directly, with no interstitial. Any
          // index other than 0 to 4 is ignored.
          switch (position) {
            case 0:
                adManager.showInterstitial(0, "latest", 3, AppConfig.adsEnabled);
                break;
            case 1:
                adManager.showInterstitial(0, "fav", 3, AppConfig.adsEnabled);
                break;
            case 2:
                showCategoryFragment("fragment_category", "1");
                break;
            case 3:
                adManager.showInterstitial(0, "privacy", 3, AppConfig.adsEnabled);
                break;
            case 4:
                adManager.showInterstitial(0, "about", 3, AppConfig.adsEnabled);
                break;
        }
	}



    /**
     * An existing fragment with this tag is reused as is, so catId applies only when a new
     * CategoryFragment is created.
     */
    public final void showCategoryFragment(String fragmentTag,String catId){
        currentFragment = getFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment == null) {
            CategoryFragment fragment = new CategoryFragment();
            fragment.categoryId = catId;
            currentFragment = fragment;
        }
        // No back-stack entry is added, so back press reaches onBackPressed's exit dialog instead
        // of the previous fragment.
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, fragmentTag).commit();
    }

    public void openPrivacyActivity(){
        Intent intent = new Intent(this,ActivityPrivacy.class);
        startActivity(intent);
    }

    public void showAboutFragment(){
        // Same find-by-tag-or-create pattern as the category method, so repeat taps reuse one
        // instance.
        currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
        if (currentFragment == null) {
            currentFragment = new AboutFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_about").commit();
    }

    public void showFavoriteFragment(){
        currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
        if (currentFragment == null) {
            currentFragment = new FavoriteFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_favorite").commit();
    }
    public void showLatestFragment(){
        currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
        if (currentFragment == null) {
            currentFragment = new LatestFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_latest").commit();
    }

    public void openBillingActivity(){
            Intent intent = new Intent(getApplicationContext(), Activity_Billing.class);
            startActivity(intent);
    }



	@Override
	public void onBackPressed()
	{
	    // Mode 1 always uses the custom-ad layout and mode 2 always uses the banner layout. Any
	    // other value picks the custom-ad layout only when randomChoice(1, 2) returns 1.
	    int dialogOption = AppConfig.exitDialogMode;
        Dialog dialog = new Dialog(this);
        if (dialogOption == 1 || (dialogOption != 2 && (adManager.randomChoice(1, 2) == 1))){
            dialog.setContentView(R.layout.custom_exit_dialog);
            showExitDialogAds(dialog);
        }else {
            dialog.setContentView(R.layout.custom_exit_dialog_banner);
            loadExitDialogBanner(dialog);
        }

        // Both dialog layouts must contain button_yes and button_no, since the buttons are looked
        // up after either layout is set.
        Button buttonYes = (Button) dialog.findViewById(R.id.button_yes);
        Button buttonNo = (Button) dialog.findViewById(R.id.button_no);
        buttonYes.setOnClickListener(new ExitButtonListener(this));
        buttonNo.setOnClickListener(new NoButtonListener(this,dialog));
        // super.onBackPressed is never called, so this method never closes the activity itself.
        // Leaving depends on the Yes listener.
        dialog.show();
	}



    public final void showExitDialogAds(Dialog dialog){
        // Once ads are removed or exit ads are off, the ad area is left exactly as the layout
        // defines it.
        if (AppConfig.adsRemoved || !AppConfig.exitAdsEnabled)return;
        final RelativeLayout adsRootView = (RelativeLayout) dialog.findViewById(R.id.dialog_ads);
        // Only the title and URL are required. If either is missing, the whole ad block is hidden.
        if((AppConfig.adTitle == null) || (AppConfig.adUrl == null)){
            adsRootView.setVisibility(View.GONE);
        }else {
            TextView adsTitleView = (TextView) dialog.findViewById(R.id.text_ads_title);
            TextView adsTextView = (TextView) dialog.findViewById(R.id.text_ads_body);
            LinearLayout adsBoxView = (LinearLayout) dialog.findViewById(R.id.ads_box);
            adsTitleView.setText(AppConfig.adTitle);
            adsTextView.setText(AppConfig.adBody);
            adsBoxView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the ad box opens the configured URL with a generic view intent.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.adUrl)));
                    }
            });
        }
    }

    public final void loadExitDialogBanner(Dialog dialog){
        if (AppConfig.adsRemoved || !AppConfig.exitAdsEnabled)return;
        LinearLayout adContainer = (LinearLayout) dialog.findViewById(R.id.adView);
        // The banner is loaded into the adView container of the banner layout.
        adManager.loadBanner(adContainer);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
        // Menu items are inflated only while the drawer is closed. With the drawer open, the
        // superclass result applies and no items are added.
        if (!drawerFragment.isDrawerOpen()){      
            getMenuInflater().inflate(R.menu.main, menu);
            // The first item in R.menu.main is always hidden.
            menu.getItem(0).setVisible(false);
            return true;
        }
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Before purchase this goes through the interstitial with "Billing", which the
			// callback maps to 4 and the billing screen.
			case R.id.menu_noads:
				if (!AppConfig.adsRemoved)
					adManager.showInterstitial(0, "Billing", 3, AppConfig.adsEnabled);
				else
					Toast.makeText(adManager.context, "You already Purchased Ads Removal. ^_^", Toast.LENGTH_LONG).show();
				return true;
			case R.id.menu_shareapp:
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				// The shared text is the share_app string, a newline, the quoted app name, another
				// newline, then the web store URL.
				String shareBody = getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConfig.webStoreUrl;
				intent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(intent, "Share link!"));
				return true;
			case R.id.menu_rateapp:
				try
				{
					// The market link is tried first. If no app can handle it,
					// ActivityNotFoundException triggers the web store link, and that second
					// launch has no catch.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.marketUrl)));
				}
				catch (ActivityNotFoundException e)
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.webStoreUrl)));
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	

}
