package lib.common.util;

/**
 * The app's settings, held for the whole process: filled by the splash and the config document
 * that it loads, read by every screen. The other holders (lib.common.helper.AppConfig, ...) extend
 * this class, so that each value is one field, whichever name the caller reads it through.
 */
public class Config {
    public static String packageName = "com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight";
    public static String marketUrl = "market://details?id=" + packageName;
    public static String webStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
    /** Content host that the splash picks, else ConfigTask's fallback host (no trailing slash), and the image folder on it. */
    public static String baseUrl;
    public static String imageFolder = "/images/";
    /** "1" personalised ads, "0" not (AppHelper.setAdPersonalization). */
    public static String adPersonalization = "1";
    /** Category that the category items screen shows (set by the category list). */
    public static String categoryId;

    // image and message screens
    /** Whether the screen runs in multi-window mode (stored by each screen's helper callback). */
    public static boolean multiWindowMode;
    /** Title of the category shown, also the title of the image screens opened from it. */
    public static String categoryTitle;
    /** Interstitial before the zoom and wallpaper screens of the image screens. */
    public static boolean adInterval;

    // category items screen
    /** Type ("P" pictures, else messages) of the category that the items screen shows. */
    public static String categoryType;
    /** Items of the category, as LoadTask loaded them (null when the load failed), and done flag. */
    public static java.util.List<lib.greetings.ui.category.listener.FavoriteItem> items, categoryItems;
    public static boolean loaded;
    /** The items' fields as parallel arrays (index i = item i), and the grid's column count. */
    public static String[] titles, subtitles, sources, types, paths, ratings;
    public static int numColumns;

    // main screen, billing
    /** Interstitials between screens, and the exit dialog's ads. */
    public static boolean adsEnabled, exitAdsEnabled;
    /** The ad removal is bought (billing screen, splash). */
    public static boolean adsRemoved;
    /** Exit dialog: 1 = custom layout with the promotion, 2 = banner, else a random choice. */
    public static int exitDialogMode;
    /** The exit dialog's promotion. */
    public static String adTitle, adBody, adUrl;

    // splash and config document
    /** The app as the splash finds it. */
    public static int versionCode;
    public static String versionName;
    public static int sdkInt;
    public static String countryIso;
    /** "m" mobile, "w" Wi-Fi. */
    public static String networkType;
    public static boolean inBackground;
    /** Where the config document is: data host, else fallback host, each with its extension. */
    public static String mainExtension, dataDomain, dataExtension, fallbackDomain, fallbackExtension;
    /** From the config document. */
    public static String latestVersionName;
    public static int minUpdateCheckSdk;
    public static String featureFlags;
    public static boolean firstOptionEnabled, secondOptionEnabled, thirdOptionEnabled, fifthOptionEnabled, sixthOptionEnabled;
    public static int sixthOptionValue;
    /** "PERSONALIZED" or "NON_PERSONALIZED". */
    public static String consentStatus;
    public static String adNetworkAppId, adNetworkZoneId1, adNetworkZoneId2, moPubAdUnitId;

    // other versions' screens
    /** The home screen's "today" banner: shown when showToday; greeting by hour when mode 1. */
    public static boolean showToday;
    public static int todayGreetingMode;
    /** Hour of the day at which the other versions' splash started. */
    public static int currentHour;
    /** Today's images (file, folder under imageFolder, item id; index i = image i), opened from the banner. */
    public static String[] todayImages, todayCategories, todayItemIds;
    public static boolean openedFromToday;
    /** The home screen's gallery button opens the drawer screen without an interstitial. */
    public static boolean galleryAdDisabled;
    /** The other versions' splash: the feature flag at position 3, and its build channel. */
    public static boolean fourthOptionEnabled;
    public static String buildChannel;
}
