package app.core.ui.slide.support;

import com.valriVo.wallpaper.greetings.wishes_messages.SlideImageActivity;

/** The same for the secondary list (openImage picks the list). */
public class SuggestFallbackListener extends SuggestClickListener {
    public SuggestFallbackListener(SlideImageActivity activity) {
        super(activity);
    }
}
