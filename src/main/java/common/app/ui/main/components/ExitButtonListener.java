package common.app.ui.main.components;

import android.app.Activity;
import android.view.View;

/** Exit dialog's yes: leaves the app. */
public class ExitButtonListener implements View.OnClickListener {
    public Activity activity;

    public ExitButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
