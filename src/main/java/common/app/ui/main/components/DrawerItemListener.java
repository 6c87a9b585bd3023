package common.app.ui.main.components;

import lib.common.ui.screens.support.NavigationDrawerCallbacks;

/** The main screen's side of the drawer: the drawer fragment's callbacks reach onDrawerItemSelected. */
public interface DrawerItemListener extends NavigationDrawerCallbacks {
    void onDrawerItemSelected(int position);

    @Override
    default void onNavigationDrawerItemSelected(int position) {
        onDrawerItemSelected(position);
    }
}
