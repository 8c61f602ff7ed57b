/*
 * Stand-in for MPAndroidChart's IMarker: what LineChart draws at a highlighted entry.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Where to draw relative to the entry's point. */
    MPPointF getOffset();

    /** Called with the highlighted entry before each draw. */
    void refreshContent(Entry entry, Highlight highlight);

    /** Draws at the entry's point (posX, posY) in chart pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
