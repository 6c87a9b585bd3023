package common.app.ui.main.components;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;
import com.valriVo.wallpaper.greetings.wishes_messages.Activity_CategoryItem;

import common.app.utils.AppConfig;

import org.json.JSONArray;

/**
 * List of the categories under categoryId on the content host (categories/<categoryId>.json); a tap
 * opens the category items screen for that category.
 */
public class CategoryFragment extends Fragment implements ContentTask.Listener, AdapterView.OnItemClickListener {
    public String categoryId;
    public ListView list;
    public JSONArray categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        list = view.findViewById(R.id.category_list);
        new ContentTask(this).execute(AppConfig.baseUrl + "/categories/" + categoryId + ".json");
        return view;
    }

    @Override
    public void onLoaded(JSONArray items) {
        categories = items;
        String[] titles = new String[items.length()];
        for (int i = 0; i < items.length(); i++) {
            titles[i] = items.optJSONObject(i).optString("title");
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.categoryId = categories.optJSONObject(position).optString("id");
        AppConfig.categoryTitle = categories.optJSONObject(position).optString("title");
        AppConfig.categoryType = categories.optJSONObject(position).optString("type");
        startActivity(new Intent(getActivity(), Activity_CategoryItem.class));
    }
}
