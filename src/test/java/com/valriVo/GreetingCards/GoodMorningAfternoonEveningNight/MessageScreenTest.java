package com.valriVo.GreetingCards.GoodMorningAfternoonEveningNight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valriVo.wallpaper.greetings.wishes_messages.SlideMesgActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ui.slide.support.FavoriteItem;
import app.core.util.Globals;

/** The message screen, started with the extras that its callers send. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreenTest {
    static final String[] MESSAGES = {"Good morning", "Sleep well"};

    SlideMesgActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideMesgActivity.class)
                .putExtra("POSITION_ID", 1).putExtra("MESG_ARRAY", MESSAGES)
                .putExtra("MEAN_ARRAY", new String[]{"", "rest"}).putExtra("AUTHOR_ARRAY", new String[]{"Ann", "null"})
                .putExtra("IMAGE_CATNAME", new String[]{"wishes", "wishes"}).putExtra("BGCOLOR", new String[]{"-16776961", "-65536"});
        SlideMesgActivity activity = Robolectric.buildActivity(SlideMesgActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page of the message: its background colour, then its texts. */
    static List<String> page(SlideMesgActivity a, String message) {
        for (int i = 0; i < a.viewPager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) a.viewPager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txt_mesg)).getText().toString().contains(message)) {
                List<String> shown = new ArrayList<>();
                shown.add(String.valueOf(((ColorDrawable) page.getBackground()).getColor()));
                for (int id : new int[]{R.id.txt_mesg, R.id.txt_mean, R.id.txt_author}) {
                    TextView text = page.findViewById(id);
                    shown.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "-");
                }
                return shown;
            }
        }
        throw new AssertionError("no page of " + message);
    }

    static String share(SlideMesgActivity a) {
        a.onOptionsItemSelected(a.optionsMenu.findItem(R.id.menu_share));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void pagesShowMessageMeaningAuthorOnTheirColour() {
        SlideMesgActivity a = open();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(List.of("-65536", "\u275D Sleep well \u275E", "(rest)", "-"), page(a, "Sleep well"));
        assertEquals(List.of("-16776961", "\u275D Good morning \u275E", "(none)", "\u2014 Ann"), page(a, "Good morning"));
        assertEquals("\u275D Sleep well \u275E\n\n(rest)", share(a));
    }

    @Test
    public void theMeaningToggleRebuildsThePagesAndKeepsThePage() {
        SlideMesgActivity a = open();
        a.onOptionsItemSelected(a.optionsMenu.findItem(R.id.menu_sub));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals("", page(a, "Sleep well").get(2));
        assertEquals("\u275D Sleep well \u275E", share(a));
        a.viewPager.setCurrentItem(0);
        assertEquals("\u275D Good morning \u275E \u2014Ann", share(a));
    }

    @Test
    public void aSuggestionOpensTheScreenAtItsPosition() {
        Globals.firstListActive = true;
        Globals.firstMessages = MESSAGES;
        Globals.firstSuggestions = new ArrayList<>();
        for (String message : MESSAGES) {
            FavoriteItem item = new FavoriteItem();
            item.text = message;
            Globals.firstSuggestions.add(item);
        }
        try {
            SlideMesgActivity a = open();
            RecyclerView row = a.findViewById(R.id.rv_suggest_today);
            View second = row.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Sleep well", ((TextView) second.findViewById(R.id.suggest_text)).getText().toString());
            second.performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(1, next.getIntExtra("POSITION_ID", -1));
            assertEquals("Sleep well", next.getStringArrayExtra("MESG_ARRAY")[1]);
        } finally {
            Globals.firstSuggestions = null;
        }
    }
}
