package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that pinching zooms (1x to 5x) and dragging moves. */
public class ZoomableImageView extends ImageView {
    public final Matrix zoom = new Matrix();
    public float scale = 1f, lastX, lastY;
    public final ScaleGestureDetector detector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float factor = Math.max(1f, Math.min(5f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !detector.isInProgress()) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(zoom);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
