/*
 * Fragment holding the navigation drawer list: onCreateView fills a RecyclerView with five fixed
 * entries through a NavigationDrawerAdapter and selects the current position at once. The adapter
 * gets this fragment as its callbacks, so its selections and calls from code both go through
 * selectItem, which records the position, closes the drawer if one is set, reports to the host
 * activity and moves the adapter's highlight. The host must implement NavigationDrawerCallbacks,
 * and the selected position survives recreation through the saved instance state.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import lib.common.ui.screens.support.NavigationDrawerAdapter;
import lib.common.ui.screens.support.NavigationDrawerCallbacks;
import lib.common.ui.screens.support.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    public NavigationDrawerCallbacks callbacks;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public RecyclerView drawerList;
    public View fragmentContainerView;
    public boolean userLearnedDrawer;
    public boolean fromSavedInstanceState;
    /**
     * Index into the five-item list from onCreateView; the default 2 is the category entry,
     * replaced by the saved value on recreation.
     */
    public int currentPosition = 2;

    public NavigationDrawerFragment() {
    }

    public boolean isDrawerOpen() {
        // False whenever no drawer layout has been assigned.
        return drawerLayout != null && this.drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    public final void selectItem(int position) {
        currentPosition = position;

        // drawerLayout is not assigned in this class, so closing is skipped until something sets
        // it.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }

        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }

        // Needs onCreateView to have run, since drawerList and its adapter are set there.
        NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) drawerList.getAdapter();
        int oldPos = adapter.selectedPosition;
        adapter.selectedPosition = currentPosition;
        // The old row is refreshed to clear its highlight and the new one to show it; when both
        // are the same row it is notified twice.
        adapter.notifyItemChanged(oldPos);
        adapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userLearnedDrawer = sp.getBoolean("navigation_drawer_learned", false);

        if (savedInstanceState != null) {
            // Restores the position written by onSaveInstanceState and marks that the state came
            // from a restore.
            currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedInstanceState = true;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = rootView.findViewById(R.id.drawerList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        drawerList.setLayoutManager(layoutManager);
        drawerList.setHasFixedSize(true);

        // Dynamically add menu items
        ArrayList<NavigationItem> items = new ArrayList<>();
        items.add(new NavigationItem(getString(R.string.recent_wallpaper), getResources().getDrawable(R.drawable.ic_recent)));
        items.add(new NavigationItem(getString(R.string.favorite_wallpaper), getResources().getDrawable(R.drawable.ic_favorite)));
        items.add(new NavigationItem(getString(R.string.category_wallpaper), getResources().getDrawable(R.drawable.ic_category)));
        items.add(new NavigationItem(getString(R.string.menu_privacy), getResources().getDrawable(R.drawable.ic_privacy)));
        items.add(new NavigationItem(getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));

        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(items);
        // List selections reported by the adapter come back to this fragment and pass through
        // selectItem rather than going straight to the activity.
        adapter.navigationDrawerCallbacks = this;
        drawerList.setAdapter(adapter);

        // onAttach has already set callbacks, so the host is told the initial or restored position
        // every time the view is built.
        selectItem(currentPosition);

        getActivity();
        RelativeLayout header = rootView.findViewById(R.id.navigationHeader);
        TextView title = rootView.findViewById(R.id.txtTitle);
        TextView dev = rootView.findViewById(R.id.txtDev);

        title.setText(getString(R.string.app_name));
        dev.setText("Wallpaper Studio");

        title.setTextColor(getResources().getColor(R.color.textColorPrimary));
        dev.setTextColor(getResources().getColor(R.color.textColorPrimary));
        header.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image));

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that doesn't implement the interface fails here with a clear message instead
            // of at the first selection.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so later selections don't reach the detached activity; selectItem checks for
        // null.
        callbacks = null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is used without a null check, so it must be assigned before a configuration
        // change reaches this fragment.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        selectItem(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key onCreate reads back on recreation.
        outState.putInt("selected_navigation_drawer_position", currentPosition);
    }
}
