package com.valriVo.MorningNight.GreetingCards.GoodMorningAfternoonEveningNight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that shows its image fitted and centred; pinching zooms it (1x = fitted, to 5x) and dragging moves it. */
public class ZoomableImageView extends ImageView {
    public final Matrix zoom = new Matrix();
    public float scale = 1f, lastX, lastY;
    public final ScaleGestureDetector detector;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                float factor = Math.max(1f, Math.min(5f, scale * scaleDetector.getScaleFactor())) / scale;
                scale *= factor;
                zoom.postScale(factor, factor, scaleDetector.getFocusX(), scaleDetector.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    /** Fits the image whole and centred in the view; zoom and moves start from there. */
    public void fit() {
        Drawable image = getDrawable();
        if (image == null || getWidth() == 0) return;
        zoom.setRectToRect(new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(zoom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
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
