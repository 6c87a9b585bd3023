package lib.greetings.task;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lib.greetings.ui.category.listener.FavoriteItem;
import lib.greetings.ui.category.listener.LoadCallback;
import lib.greetings.util.AppConfig;

/**
 * Loads the items of AppConfig.categoryId (baseUrl/items/&lt;id&gt;.json) off the main thread into
 * AppConfig.items and categoryItems (null when the load fails), then calls back on the main thread.
 */
public class LoadTask {
    public final LoadCallback callback;

    public LoadTask(LoadCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        new Thread(() -> {
            List<FavoriteItem> list = load(AppConfig.baseUrl + "/items/" + AppConfig.categoryId + ".json");
            new Handler(Looper.getMainLooper()).post(() -> {
                AppConfig.items = list;
                AppConfig.categoryItems = list;
                AppConfig.loaded = true;
                callback.onLoaded();
            });
        }).start();
    }

    static List<FavoriteItem> load(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            JSONArray array = new JSONArray(body.toString("UTF-8"));
            List<FavoriteItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                FavoriteItem item = new FavoriteItem();
                item.title = json.optString("title");
                item.subtitle = json.optString("subtitle");
                item.text = json.optString("text");
                item.source = json.optString("source");
                item.type = json.optString("type");
                item.path = json.optString("path");
                item.rating = json.optString("rating");
                items.add(item);
            }
            return items;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
