// Stand-in for a "now playing" indicator widget: a few vertical bars that rise and fall while
// the view is shown.
package com.taishi.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class Indicator extends View {
    /** Number of bars. */
    public int barCount = 4;
    /** Time between two frames, in ms. */
    public long frameDelay = 80;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bar count, colour and timing come only from the fields, not from the XML attributes the
     * library reads through attrs.
     */
    public Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || barCount <= 0) {
            return;
        }
        // Bars and gaps share the width: each gap is half a bar.
        float barWidth = width / (barCount + (barCount - 1) * 0.5f);
        float bottom = getPaddingTop() + height;
        double time = SystemClock.uptimeMillis() / 1000.0;
        for (int i = 0; i < barCount; i++) {
            // Each bar moves at its own pace, between 20% and 100% of the height.
            double wave = Math.sin(time * (5 + 1.7 * i) + i * 1.3);
            float level = (float) (0.6 + 0.4 * wave);
            float left = getPaddingLeft() + i * barWidth * 1.5f;
            canvas.drawRect(left, bottom - level * height, left + barWidth, bottom, barPaint);
        }
        if (isShown()) {
            postInvalidateDelayed(frameDelay);
        }
    }
}
