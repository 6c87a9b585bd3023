package common.app.ui.main.components;

import android.app.Activity;
import android.app.Fragment;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Toolbar toggle of a drawer fragment; an open records that the user has learned the drawer (the
 * fragment reads it when created).
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public Activity activity;

    public DrawerToggle(Fragment fragment, Activity activity, DrawerLayout drawerLayout,
                        Toolbar toolbar, int openText, int closeText) {
        super(activity, drawerLayout, toolbar, openText, closeText);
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
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("navigation_drawer_learned", true).apply();
        activity.invalidateOptionsMenu();
    }
}
