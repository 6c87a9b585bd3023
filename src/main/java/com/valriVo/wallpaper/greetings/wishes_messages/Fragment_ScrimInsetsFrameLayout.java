/*
 * Frame layout that stores the system window insets it receives and paints its foreground drawable
 * over those inset bands, leaving the middle clear. The constructor reads the drawable from the
 * styleable, fitSystemWindows records the insets, enables drawing only when a drawable exists and
 * informs an optional OnInsetsCallback, and draw paints four strips over the children.
 */
package com.valriVo.wallpaper.greetings.wishes_messages;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import lib.common.ui.wallpaper.components.Styleables;

public class Fragment_ScrimInsetsFrameLayout extends FrameLayout {
    public Drawable insetForeground;
    public Rect insets;
    public Rect tempRect = new Rect();
    public OnInsetsCallback insetsCallback;

    public Fragment_ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(
                attrs, Styleables.scrimInsetsView, 0, 0);
        if (a == null) {
            return;
        }
        insetForeground = a.getDrawable(0);
        a.recycle();
        // Drawing stays off until insets arrive, so no overlay is painted before fitSystemWindows
        // runs.
        setWillNotDraw(true);

    }

    public void setOnInsetsCallback(OnInsetsCallback callback) {
        this.insetsCallback = callback;
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Copied so later changes to the passed Rect don't alter the stored insets.
        this.insets = new Rect(insets);
        setWillNotDraw(insetForeground == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }
        // Returning true consumes the insets, so children are not offered them.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (insets != null && insetForeground != null) {
            int sc = canvas.save();
            // Shifting by the scroll offset keeps the strips on the visible area while the content
            // scrolls.
            canvas.translate(getScrollX(), getScrollY());

            tempRect.set(0, 0, width, insets.top);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);

            tempRect.set(0, height - insets.bottom, width, height);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);

            // Side strips run only between the top and bottom bands so corners are not painted
            // twice; with a 1080x1920 view and insets top 63, bottom 126, this strip spans y 63 to
            // 1794.
            tempRect.set(0, insets.top, insets.left, height - insets.bottom);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);

            tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
            insetForeground.setBounds(tempRect);
            insetForeground.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (insetForeground != null) {
            // Being the drawable's callback lets it invalidate this view while attached; the link
            // is dropped on detach.
            insetForeground.setCallback(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (insetForeground != null) {
            insetForeground.setCallback(null);
        }
    }

    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }
}
