package lib.greetings.ui.category.listener;

/**
 * One item of a category. Picture: path = image file, source = its image folder. Message:
 * text = the message, subtitle = its meaning, title = its author, source = the category,
 * path = background colour (decimal ARGB).
 */
public class FavoriteItem {
    public String title, subtitle, text, source, type, path, rating;
}
