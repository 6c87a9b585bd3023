package common.app.ui.main.components;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.NavigationDrawerFragment;

/** Toolbar toggle of the drawer; the first open records that the user has learned the drawer. */
public class DrawerToggle extends ActionBarDrawerToggle {
    public NavigationDrawerFragment fragment;
    public Activity activity;

    public DrawerToggle(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout,
                        Toolbar toolbar, int openText, int closeText) {
        super(activity, drawerLayout, toolbar, openText, closeText);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!fragment.userLearnedDrawer) {
            fragment.userLearnedDrawer = true;
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        activity.invalidateOptionsMenu();
    }
}
