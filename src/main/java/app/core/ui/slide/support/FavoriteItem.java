package app.core.ui.slide.support;

/** A suggestion: an image (source = category folder, path = file name) or a message (text). */
public class FavoriteItem {
    public String title, text, source, path;
}
