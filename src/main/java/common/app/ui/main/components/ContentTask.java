package common.app.ui.main.components;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Loads a JSON array from the content host off the main thread; a failure gives an empty array. */
public class ContentTask extends AsyncTask<String, Void, JSONArray> {
    public interface Listener {
        void onLoaded(JSONArray items);
    }

    public Listener listener;

    public ContentTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected JSONArray doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    protected void onPostExecute(JSONArray items) {
        listener.onLoaded(items);
    }
}
