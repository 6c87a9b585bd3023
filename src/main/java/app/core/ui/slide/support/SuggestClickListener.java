package app.core.ui.slide.support;

import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;

import app.core.adapter.SuggestAdapter;

/** A tapped suggestion opens the image screen at its position. */
public class SuggestClickListener implements SuggestAdapter.OnItemClick {
    public final SlideImageActivity activity;

    public SuggestClickListener(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        SlideImageActivity.openImage(activity, position);
    }
}
