// Stand-in for the carousel library's scale transformer: the centred card has full size
// (minScale + maxMinDiff), cards one card or more away from the centre have the minimum size minScale.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Public fields with fixed defaults replace the library's Builder, which also sets the pivots.
 */
public class ScaleTransformer {
    /** Minimum scale. */
    public float minScale = 0.8f;
    /** Scale added at the centre (max scale - min scale). */
    public float maxMinDiff = 0.2f;

    /**
     * Scales one card. position is its distance from the centre in card sizes: 0 in the centre,
     * -1 one card before, 1 one card after.
     */
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
