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
        return inflater.inflate(R.layout.fragment_grid, container, false);
    }

    /** Reads the table each time the screen comes back, so that it shows changes made on the image screen. */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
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
        view.findViewById(R.id.empty_text).setVisibility(images.length == 0 ? View.VISIBLE : View.GONE);
        GridView grid = view.findViewById(R.id.image_grid);
        ImageGridAdapter adapter = new ImageGridAdapter(getActivity(), images, categories, R.string.favorite_wallpaper);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(adapter);
    }
}
