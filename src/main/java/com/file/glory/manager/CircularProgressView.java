/*
 * Draws a round progress ring: a full progress_off circle, then a progress_on arc from the top
 * sized by current out of max 100. onMeasure keeps the measured width in size, which is used for
 * both axes, and setCurrent stores a value and calls invalidate so onDraw repaints.
 */
package com.file.glory.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {
    public final Paint secondpaint;
    public final RectF secondRect;
    public final int max = 100;
    public final float strokeWidth = 20.0f;
    public float size;
    public int current = 0;

    public void setCurrent(int progress) {
        this.current = progress;
        invalidate();
    }
    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int value) {
        super(context, attrs, value);
        secondpaint = new Paint();
        secondpaint.setAntiAlias(true);
        secondRect = new RectF();

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One paint serves both strokes, so it is set up again on every draw.
        secondpaint.setStyle(Paint.Style.STROKE);
        secondpaint.setStrokeWidth(strokeWidth);
        secondpaint.setColor(getResources().getColor(R.color.progress_off));
        secondpaint.setStrokeCap(Paint.Cap.ROUND);
        // For size 200 the radius is 80, and the centred 20-pixel stroke spans 70 to 90 from the
        // centre.
        canvas.drawCircle(size / 2.0f, size / 2.0f, (size / 2.0f) - strokeWidth, secondpaint);
        secondpaint.setColor(getResources().getColor(R.color.progress_on));
        secondpaint.setStrokeWidth(strokeWidth);
        // The inset gives the arc the same radius, 80 for size 200; current 25 sweeps 25 * 360 /
        // 100 = 90 degrees.
        secondRect.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth);
        // The arc starts at the top and sweeps clockwise in proportion to the progress.
        canvas.drawArc(secondRect, 270.0f, (this.current * 360) / max, false, secondpaint);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = getMeasuredWidth();
    }
}
