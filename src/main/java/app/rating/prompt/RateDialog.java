package app.rating.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight.R;

/**
 * Appirater's prompt to rate the app. Rate opens the store page (appirator_market_url) and stores
 * "rateclicked", later stores "date_reminder_pressed", never stores "dontshow", through the editor
 * of the prefs that the home screen reads.
 */
public class RateDialog {
    public static void show(final Activity activity, final SharedPreferences.Editor editor) {
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", would you take a moment to rate it?")
                .setPositiveButton("Rate " + appName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                                activity.getString(R.string.appirator_market_url), activity.getPackageName()))));
                        editor.putBoolean("rateclicked", true).commit();
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putLong("date_reminder_pressed", System.currentTimeMillis()).commit();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshow", true).commit();
                    }
                })
                .show();
    }
}
