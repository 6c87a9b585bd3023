/*
 * Builds the navigation drawer's list and header and keeps one selected position. onCreateView
 * fills a RecyclerView with five fixed items, sets this fragment as the adapter's callback and
 * selects the stored position, which is 2 unless restored from saved state.
 * onNavigationDrawerItemSelected forwards to selectItem, which closes the drawer if one is set,
 * tells the host activity and refreshes the old and new rows. The host activity must implement
 * NavigationDrawerCallbacks, which onAttach checks.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.ui.screens.support.NavigationDrawerAdapter;
import lib.common.ui.screens.support.NavigationDrawerCallbacks;
import lib.common.ui.screens.support.NavigationItem;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment implements NavigationDrawerCallbacks {
    /**
     * Picks the header background and text color; onCreateView sets it to 0.
     */
    public int headerImageIndex;
    public View drawerView;
    /**
     * While null, selectItem skips closing the drawer and isDrawerOpen returns false.
     */
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public boolean userLearnedDrawer;
    /**
     * True when onCreate received a saved state.
     */
    public boolean fromSavedState;
    public RecyclerView drawerList;
    public NavigationDrawerCallbacks callbacks;
    /**
     * Defaults to 2, the third item in onCreateView's list; restored in onCreate and saved in
     * onSaveInstanceState.
     */
    public int selectedPosition = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the preference was never written.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
        if (savedInstanceState != null) {
            // getInt returns 0 if the key is missing from a non-null bundle.
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedState = true;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = view.findViewById(R.id.drawerList);
        LinearLayoutManager drawerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        drawerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawerList.setLayoutManager(drawerLayoutManager);
        drawerList.setHasFixedSize(true);

        // The order fixes the positions: 0 recent, 1 favorite, 2 category, 3 privacy, 4 about.
        ArrayList<NavigationItem> drawerItem = new ArrayList<>();
        drawerItem.add(new NavigationItem(getString(R.string.recent_wallpaper), getResources().getDrawable(R.drawable.ic_recent)));
        drawerItem.add(new NavigationItem(getString(R.string.favorite_wallpaper), getResources().getDrawable(R.drawable.ic_favorite)));
        drawerItem.add(new NavigationItem(getString(R.string.category_wallpaper), getResources().getDrawable(R.drawable.ic_category)));
        drawerItem.add(new NavigationItem(getString(R.string.menu_privacy), (getResources().getDrawable(R.drawable.ic_privacy))));
        drawerItem.add(new NavigationItem(getString(R.string.menu_about), (getResources().getDrawable(R.drawable.ic_about))));
        NavigationDrawerAdapter drawerListAdapter = new NavigationDrawerAdapter(drawerItem);
        drawerListAdapter.navigationDrawerCallbacks = this;
        drawerList.setAdapter(drawerListAdapter);
        // Fragments attach before their views are created, so callbacks is already set and the
        // host hears the initial position on each view creation.
        selectItem(selectedPosition);

        headerImageIndex = 0;

        RelativeLayout navigationHeader = view.findViewById(R.id.navigationHeader);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtDev = view.findViewById(R.id.txtDev);

        txtTitle.setText(getString(R.string.app_name));
        txtDev.setText("Sample Studio");

        // Header images above index 3 get black text, the others textColorPrimary.
        if (headerImageIndex > 3) {
            txtTitle.setTextColor(getResources().getColor(R.color.black));
            txtDev.setTextColor(getResources().getColor(R.color.black));
        } else {
            txtTitle.setTextColor(getResources().getColor(R.color.textColorPrimary));
            txtDev.setTextColor(getResources().getColor(R.color.textColorPrimary));
        }

        // Index 0 and any value outside 1 to 6 fall to the default header image.
        switch (headerImageIndex) {
            default:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image));
                break;
            case 1:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image1));
                break;
            case 2:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image2));
                break;
            case 3:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image3));
                break;
            case 4:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image4));
                break;
            case 5:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image5));
                break;
            case 6:
                navigationHeader.setBackground(getResources().getDrawable(R.drawable.nav_drawer_header_image6));
                break;
        }

        ((TextView) view.findViewById(R.id.txtTitle)).setText(getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.txtDev)).setText("Sample Studio");

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public boolean isDrawerOpen() {
        return (drawerLayout != null) && drawerLayout.isDrawerOpen(drawerView);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is rethrown with a message naming the interface the host must
            // implement.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so selectItem stops calling a detached activity.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    public final void selectItem(int position) {
        // Order: store the position, close the drawer, notify the host, then refresh the rows.
        // drawerList must already exist, so this only works after onCreateView has set it.
        selectedPosition = position;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView, true);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
        // The adapter is told of both the old and the new position. Selecting the same position
        // again passes the same index twice.
        NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) drawerList.getAdapter();
        int preSelectedPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // Moving from 2 to 4 refreshes rows 2 and 4, so the highlight moves.
        adapter.notifyItemChanged(preSelectedPosition);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // The adapter's selection comes back through selectItem, which also notifies the host
        // activity.
        selectItem(position);
    }
}
