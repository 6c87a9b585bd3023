package common.app.ui.main.components;

import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.NavigationDrawerFragment;

/** Posted to the drawer layout: syncs the toggle once the layout is done. */
public class DrawerSetupTask implements Runnable {
    public NavigationDrawerFragment fragment;

    public DrawerSetupTask(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.drawerToggle.syncState();
    }
}
