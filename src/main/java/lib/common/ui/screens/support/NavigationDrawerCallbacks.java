package lib.common.ui.screens.support;

/** A tap on a drawer row. */
public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
