package common.app.ui.main.components;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight.NavigationDrawerFragment;

/** Posted to the drawer layout: syncs the drawer fragment's toggle once the layout is done. */
public class DrawerSetupTask implements Runnable {
    public ActionBarDrawerToggle drawerToggle;

    public DrawerSetupTask(NavigationDrawerFragment fragment) {
        this.drawerToggle = fragment.drawerToggle;
    }

    public DrawerSetupTask(com.valriVo.wallpaper.greetings.wishes_messages.NavigationDrawerFragment fragment) {
        this.drawerToggle = fragment.drawerToggle;
    }

    @Override
    public void run() {
        drawerToggle.syncState();
    }
}
