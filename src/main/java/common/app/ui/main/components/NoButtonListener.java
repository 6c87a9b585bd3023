package common.app.ui.main.components;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Exit dialog's no: closes the dialog. */
public class NoButtonListener implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;

    public NoButtonListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
