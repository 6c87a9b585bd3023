package common.app.ui.main.components;

import android.app.Activity;
import android.view.View;

/** Closes its screen. */
public class CloseButtonListener implements View.OnClickListener {
    public final Activity activity;

    public CloseButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
