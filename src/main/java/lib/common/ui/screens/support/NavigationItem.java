package lib.common.ui.screens.support;

import android.graphics.drawable.Drawable;

/** A drawer row: title and icon. */
public class NavigationItem {
    public String text;
    public Drawable drawable;

    public NavigationItem(String text, Drawable drawable) {
        this.text = text;
        this.drawable = drawable;
    }
}
