/*
 * Stand-in for MPAndroidChart's ViewPortHandler: the area of the chart the data is drawn in
 * (the chart minus the room taken by axis labels and legend).
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
