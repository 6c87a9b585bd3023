package app.core.ui.gallery.items;

/** A row of the Favorite table. */
public class Favorite {
    public String imageCatName;
    public String imageUrl;
}
