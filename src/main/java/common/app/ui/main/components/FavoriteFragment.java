package common.app.ui.main.components;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.core.data.DatabaseHelper;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

/** Grid of the favourite images (rows of the Favorite table), newest first. */
public class FavoriteFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        DatabaseHelper dbHelper = new DatabaseHelper(getActivity());
        Cursor cursor = dbHelper.getReadableDatabase()
                .query("Favorite", new String[]{"imageurl", "imagecatname"}, null, null, null, null, "id DESC");
        String[] images = new String[cursor.getCount()];
        String[] categories = new String[cursor.getCount()];
        while (cursor.moveToNext()) {
            images[cursor.getPosition()] = cursor.getString(0);
            categories[cursor.getPosition()] = cursor.getString(1);
        }
        cursor.close();
        dbHelper.close();
        if (images.length == 0) {
            view.findViewById(R.id.empty_text).setVisibility(View.VISIBLE);
        }
        GridView grid = view.findViewById(R.id.image_grid);
        ImageGridAdapter adapter = new ImageGridAdapter(getActivity(), images, categories);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(adapter);
        return view;
    }
}
