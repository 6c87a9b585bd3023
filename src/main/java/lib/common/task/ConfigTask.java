package lib.common.task;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lib.common.ui.screens.support.ConfigLoadListener;
import lib.common.util.Config;

/**
 * Loads the config document (dataDomain + "/config" + dataExtension, else from the fallback host
 * with its extension, which then is the content host too) off the main thread, fills Config from
 * it, then tells the listener. A document that can't be read counts as its host failing.
 */
public class ConfigTask extends AsyncTask<Void, Void, Boolean> {
    private final ConfigLoadListener listener;

    public ConfigTask(ConfigLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (read(fetch(Config.dataDomain + "/config" + Config.dataExtension))) {
            return true;
        }
        Config.baseUrl = Config.fallbackDomain;
        return read(fetch(Config.fallbackDomain + "/config" + Config.fallbackExtension));
    }

    @Override
    protected void onPostExecute(Boolean loaded) {
        if (loaded) {
            listener.onConfigLoaded();
        } else {
            listener.onConfigFailed();
        }
    }

    /** Fills Config from document; false when there is none or it can't be read. */
    private static boolean read(String document) {
        try {
            return document != null && read(new JSONObject(document));
        } catch (JSONException e) {
            return false;
        }
    }

    private static boolean read(JSONObject json) throws JSONException {
        Config.latestVersionName = json.getString("latestVersionName");
        Config.minUpdateCheckSdk = json.getInt("minUpdateCheckSdk");
        Config.featureFlags = json.getString("featureFlags");
        Config.consentStatus = json.getString("consentStatus");
        Config.adNetworkAppId = json.getString("adNetworkAppId");
        Config.adNetworkZoneId1 = json.getString("adNetworkZoneId1");
        Config.adNetworkZoneId2 = json.getString("adNetworkZoneId2");
        Config.moPubAdUnitId = json.getString("moPubAdUnitId");
        Config.imageFolder = json.getString("imageFolder");
        Config.adInterval = json.getBoolean("adInterval");
        Config.adsEnabled = json.getBoolean("adsEnabled");
        Config.exitAdsEnabled = json.getBoolean("exitAdsEnabled");
        Config.exitDialogMode = json.getInt("exitDialogMode");
        Config.adTitle = json.getString("adTitle");
        Config.adBody = json.getString("adBody");
        Config.adUrl = json.getString("adUrl");
        Config.marketUrl = json.getString("marketUrl");
        Config.webStoreUrl = json.getString("webStoreUrl");
        Config.galleryAdDisabled = json.getBoolean("galleryAdDisabled");
        Config.showToday = json.getBoolean("showToday");
        Config.todayGreetingMode = json.getInt("todayGreetingMode");
        Config.todayImages = strings(json.getJSONArray("todayImages"));
        Config.todayCategories = strings(json.getJSONArray("todayCategories"));
        Config.todayItemIds = strings(json.getJSONArray("todayItemIds"));
        return true;
    }

    private static String[] strings(JSONArray array) throws JSONException {
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }

    /** The body of url, or null when it can't be had. */
    private static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
