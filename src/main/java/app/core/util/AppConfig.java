package app.core.util;

import java.util.ArrayList;

import app.core.ui.slide.support.FavoriteItem;

/** Config, plus the two image lists (and their suggestions) that the WM image screen reopens. */
public class AppConfig extends lib.common.util.Config {
    public static boolean isPrimaryList;
    public static String[] primaryImageUrls, primaryCategoryNames, secondaryImageUrls, secondaryCategoryNames;
    public static ArrayList<FavoriteItem> primarySuggestions, secondarySuggestions;
}
