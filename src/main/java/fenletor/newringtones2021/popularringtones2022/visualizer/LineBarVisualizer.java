/*
 * Draws barCount vertical bars, each split into a line above and one below the horizontal centre,
 * from the sample bytes that BaseVisualizer holds. init starts with 50 bars and a 4-pixel gap, and
 * setDensity changes both later. onDraw takes one byte per bar.
 */
package fenletor.newringtones2021.popularringtones2022.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.ui.visualizer.BaseVisualizer;

public class LineBarVisualizer extends BaseVisualizer {
    
    public int barGap;
    public float barCount;
    public Paint paint;

    public LineBarVisualizer(Context context) { super(context); }
    public LineBarVisualizer(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineBarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        barCount = (float) 50;
        barGap = 4;
        paint = new Paint();
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (paint.getColor() != Color.BLUE) {
            paint.setColor(color);
        }
        if (bytes != null) {
            // With a width of 1000 and 50 bars, each slot is 20 wide and the stroke is 16, leaving
            // the gap between bars.
            float barWidth = ((float) getWidth()) / barCount;
            float div = ((float) bytes.length) / barCount;
            float barHeight, barHalfHeight;

            barPaint.setStrokeWidth(barWidth - barGap);

            for (int i = 0; ((float) i) < barCount; i++) {
                byte[] samples = bytes;
                // Spreads the bars evenly over the sample array. With 1024 bytes and 50 bars, div
                // is 20.48, and bar 49 reads byte 1004.
                int bytePosition = (int) Math.ceil((double) (((float) i) * div));
                // bar ends above and below the centre line, in integer pixels
                barHeight = getHeight() / 2 * (128 - Math.abs(samples[bytePosition])) / 128 + getHeight() / 2;
                barHalfHeight = getHeight() / 2 - getHeight() / 2 * (128 - Math.abs(samples[bytePosition])) / 128;

                // Centres the line in its slot, so bar 0 of a 20-wide slot sits at x=10.
                float cX = ((float) (i * barWidth)) + (barWidth / 2.0f);
                int cY = getHeight() / 2;
                canvas.drawLine(cX, (float) barHalfHeight, cX, ((float) cY), barPaint);
                canvas.drawLine(cX, (float) barHeight, cX, ((float) cY), barPaint);
            }
            super.onDraw(canvas);
        }
    }

    /**
     * The 1-pixel gap is chosen by testing the previous barCount, not the new density. The density
     * is then clamped: 300 becomes 250 bars with no gap, and 5 becomes 10.
     */
    public void setDensity(float density) {
        int barGap = 4;

        if (this.barCount > 180) {
            paint.setStrokeWidth(1);
            barGap = 1;
        }
        this.barGap = barGap;
        this.barCount = density;

        if (density > 256) {
            this.barCount = 250;
            this.barGap = 0;
        }else if(density <= 10){
            this.barCount = 10;
        }
    }
}
