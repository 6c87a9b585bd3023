package app.core.listener;

/** Answers of {@link app.core.util.DrawerNavigator} to its screen. */
public interface ActionListener {
    void onStart();

    void onAction(int position, String action);
}
