package common.app.ui.main.components;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

/** Grid of the favourite images (rows of the Favorite table), newest first. */
public class FavoriteFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grid, container, false);
    }
}
