/*
 * Abstract View holding what visualizer subclasses share: sample bytes, a colour and the bar
 * Paint, which setColor keeps in step with the colour field.
 */
package app.ui.visualizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the audio visualizers: the samples to draw (bytes), the colour and the bar paint.
 * The constructors make barPaint before calling init(), so init() may use it.
 */
public abstract class BaseVisualizer extends View {
    public byte[] bytes;
    public int color = Color.BLUE;
    public Paint barPaint;

    public BaseVisualizer(Context context) {
        this(context, null);
    }

    public BaseVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint = new Paint();
        barPaint.setColor(color);
        // init() runs before the subclass's own field initializers, so a subclass field that has
        // an initializer is overwritten by it right after init() sets it.
        init();
    }

    public abstract void init();

    public void setColor(int color) {
        this.color = color;
        barPaint.setColor(color);
    }
}
