package app.core.util;

import java.util.ArrayList;

import app.core.ui.slide.support.FavoriteItem;

/** Config, plus the two message lists (and their suggestions) that the message screen reopens. */
public class Globals extends lib.common.util.Config {
    public static boolean firstListActive;
    public static String[] firstMessages, firstMeanings, firstAuthors, firstCategoryNames, firstBgColors;
    public static String[] secondMessages, secondMeanings, secondAuthors, secondCategoryNames, secondBgColors;
    public static ArrayList<FavoriteItem> firstSuggestions, secondSuggestions;
}
