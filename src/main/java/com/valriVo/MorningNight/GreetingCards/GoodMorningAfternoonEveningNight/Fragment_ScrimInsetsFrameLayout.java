/*
 * Paints a scrim drawable over the system window inset bands of a frame layout. fitSystemWindows
 * stores the latest insets, turns drawing on only when a scrim exists and schedules a redraw; draw
 * then fills the top, bottom, left and right bands with the scrim. An optional InsetsCallback
 * hears each inset change.
 */
package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import lib.common.ui.screens.support.Styleables;

public class Fragment_ScrimInsetsFrameLayout extends FrameLayout {
    /**
     * Copied in fitSystemWindows; null until the first call, which skips scrim drawing.
     */
    public Rect lastInsets;
    public Drawable scrim;
    /**
     * Reused for every band so draw allocates no rectangles.
     */
    public Rect scrimRect;
    public InsetsCallback insetsCallback;

    public interface InsetsCallback {
        void onInsetsChanged(Rect insets);
    }

    public Fragment_ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrimRect = new Rect();

        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleables.ScrimInsetsView, 0, 0);
        // If no styled attributes are returned, scrim stays null and setWillNotDraw is not called
        // here.
        if (a == null) {
            return;
        }
        // Index 0 of Styleables.ScrimInsetsView is read as the scrim.
        scrim = a.getDrawable(0);
        a.recycle();

        // Drawing stays off until fitSystemWindows reports insets.
        setWillNotDraw(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrim != null) {
            // With this view as callback the scrim can request redraws; the callback is cleared on
            // detach so the drawable keeps no reference to a detached view.
            scrim.setCallback(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrim != null) {
            scrim.setCallback(null);
        }
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        lastInsets = new Rect(insets);
        setWillNotDraw(scrim == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }
        // Returning true consumes the insets, so they are not passed further.
        return true;
    }

    public void setOnInsetsCallback(InsetsCallback insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (lastInsets != null && scrim != null) {
            int sc = canvas.save();
            // Translating by the scroll offset keeps the bands fixed on screen while the content
            // scrolls.
            canvas.translate(getScrollX(), getScrollY());
            // Top.
            scrimRect.set(0, 0, width, lastInsets.top);
            scrim.setBounds(scrimRect);
            scrim.draw(canvas);
            // Bottom.
            scrimRect.set(0, height - lastInsets.bottom, width, height);
            scrim.setBounds(scrimRect);
            scrim.draw(canvas);
            // Left.
            scrimRect.set(0, lastInsets.top, lastInsets.left, height - lastInsets.bottom);
            scrim.setBounds(scrimRect);
            scrim.draw(canvas);
            // Right.
            scrimRect.set(width - lastInsets.right, lastInsets.top, width,
                    height - lastInsets.bottom);
            scrim.setBounds(scrimRect);
            scrim.draw(canvas);
            canvas.restoreToCount(sc);
        }
    }
}
