package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its method signatures,
 * which the SDK 35 jar lacks: WallpaperManager can't load without it. Test class path only.
 */
public final class WallpaperDescription {
}
