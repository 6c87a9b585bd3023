package common.app.ui.main.components;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

import common.app.utils.AppConfig;

import org.json.JSONArray;

/** Grid of the newest images on the content host (latest.json, newest first). */
public class LatestFragment extends Fragment implements ContentTask.Listener {
    public GridView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        grid = view.findViewById(R.id.image_grid);
        new ContentTask(this).execute(AppConfig.baseUrl + "/latest.json");
        return view;
    }

    @Override
    public void onLoaded(JSONArray items) {
        String[] images = new String[items.length()];
        String[] categories = new String[items.length()];
        for (int i = 0; i < items.length(); i++) {
            images[i] = items.optJSONObject(i).optString("image");
            categories[i] = items.optJSONObject(i).optString("category");
        }
        ImageGridAdapter adapter = new ImageGridAdapter(getActivity(), images, categories, R.string.recent_wallpaper);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(adapter);
    }
}
