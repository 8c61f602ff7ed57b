/*
 * Stand-in for MPAndroidChart 3.0's LineChart (com.github.mikephil.charting, not served here): a
 * View that draws the given LineData as lines on a Canvas, with x and y axis labels from the axes'
 * formatters, grid and axis lines, an optional legend, a highlight and marker on tap, pinch-zoom
 * and panning along x, and the animateXY reveal. Entries of a data set must be in x order.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Draws straight onto a plain View, whereas MPAndroidChart's charts are ViewGroups.
 */
public class LineChart extends View {
    private static final int FILL_ALPHA = 85;
    private static final float MAX_ZOOM = 20f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The description is never drawn in this stub, whereas MPAndroidChart draws its text in the
     * corner whenever it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat plainNumber = new DecimalFormat("#.##");
    private final float dp;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    private Entry highlightedEntry;
    private boolean scaleEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;
    // horizontal zoom factor, and how many pixels the zoomed data is moved to the left
    private float zoom = 1f;
    private float shiftX;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (highlightPerTapEnabled) highlightNearest(e.getX());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoom <= 1f) return false;
                shiftX = clampShift(shiftX + distanceX);
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float old = zoom;
                // Only the x scale changes in this stub, whereas MPAndroidChart by default also
                // zooms along y when pinching.
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                // keep the data under the fingers where it is
                float focus = detector.getFocusX() - viewPortHandler.getContentRect().left;
                shiftX = clampShift((shiftX + focus) * zoom / old - focus);
                invalidate();
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    /** Shows new data; any highlight is cleared. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Pinch-zoom (and then dragging) along x. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
        if (!enabled) {
            zoom = 1f;
            shiftX = 0f;
        }
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /** Reveals the lines from left to right over durationMillisX and from the bottom up over durationMillisY; 0 shows them at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatorX = animatePhase(animatorX, durationMillisX, true);
        animatorY = animatePhase(animatorY, durationMillisY, false);
    }

    private ValueAnimator animatePhase(ValueAnimator running, int duration, final boolean isX) {
        if (running != null) running.cancel();
        if (duration <= 0) {
            setPhase(isX, 1f);
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPhase(isX, (Float) animation.getAnimatedValue());
            }
        });
        setPhase(isX, 0f);
        animator.start();
        return animator;
    }

    private void setPhase(boolean isX, float phase) {
        if (isX) phaseX = phase;
        else phaseY = phase;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return super.onTouchEvent(event);
        if (scaleEnabled) scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // while zoomed in or pinching, drags belong to the chart rather than to a parent pager
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !computeBounds()) return;
        float pad = 4f * dp;
        float textHeight = textPaint.getFontSpacing();
        RectF content = viewPortHandler.getContentRect();
        content.set(pad, pad, getWidth() - pad, getHeight() - pad);
        float yStep = step(yMax - yMin, axisLeft.getGranularity());
        if (hasLabels(axisLeft)) content.left += maxLabelWidth(axisLeft, yStep) + pad;
        if (hasLabels(axisRight)) content.right -= maxLabelWidth(axisRight, yStep) + pad;
        if (legend.isEnabled() && hasLegendLabels()) content.bottom -= textHeight + pad;
        if (hasLabels(xAxis)) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= textHeight + pad;
            else content.top += textHeight + pad;
        }
        if (content.width() <= 0 || content.height() <= 0) return;
        shiftX = clampShift(shiftX);

        while (yStep * content.height() / (yMax - yMin) < textHeight) yStep *= 2;
        drawYAxis(canvas, axisLeft, yStep, true);
        drawYAxis(canvas, axisRight, yStep, false);
        drawXAxis(canvas);

        int saved = canvas.save();
        canvas.clipRect(content);
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) drawDataSet(canvas, sets.get(i), i);
        canvas.restoreToCount(saved);

        drawHighlight(canvas);
        if (legend.isEnabled()) drawLegend(canvas, pad);
    }

    private boolean computeBounds() {
        boolean any = false;
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                any = true;
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (!any) return false;
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // 10 % room above and below the lines
        float space = (yMax - yMin) * 0.1f;
        if (space == 0f) space = Math.max(Math.abs(yMax) * 0.1f, 1f);
        yMin -= space;
        yMax += space;
        return true;
    }

    /** A round step (1, 2 or 5 times a power of ten) giving about six intervals, never below granularity. */
    private static float step(float range, float granularity) {
        float raw = range / 6f;
        if (raw <= 0f) return granularity > 0f ? granularity : 1f;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float normal = raw / magnitude;
        float nice = normal <= 1f ? 1f : normal <= 2f ? 2f : normal <= 5f ? 5f : 10f;
        return Math.max(nice * magnitude, granularity);
    }

    private float pixelX(float x) {
        RectF content = viewPortHandler.getContentRect();
        return content.left + (x - xMin) / (xMax - xMin) * content.width() * zoom - shiftX;
    }

    private float valueX(float px) {
        RectF content = viewPortHandler.getContentRect();
        return xMin + (px - content.left + shiftX) / (content.width() * zoom) * (xMax - xMin);
    }

    private float pixelY(float y) {
        RectF content = viewPortHandler.getContentRect();
        // In this stub phaseY makes the lines grow up from the bottom of the plot, whereas
        // MPAndroidChart multiplies each y value by the phase, so they grow from zero.
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height() * phaseY;
    }

    private float clampShift(float shift) {
        return Math.max(0f, Math.min(shift, viewPortHandler.getContentRect().width() * (zoom - 1f)));
    }

    private static boolean hasLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : plainNumber.format(value);
    }

    private float maxLabelWidth(AxisBase axis, float step) {
        float width = 0f;
        for (long k = (long) Math.ceil(yMin / step); k * step <= yMax; k++) {
            width = Math.max(width, textPaint.measureText(label(axis, k * step)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float step, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        float pad = 4f * dp;
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (long k = (long) Math.ceil(yMin / step); k * step <= yMax; k++) {
            float y = pixelY(k * step);
            if (axis.isDrawGridLinesEnabled()) drawLine(canvas, content.left, y, content.right, y, Color.LTGRAY);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(label(axis, k * step), left ? content.left - pad : content.right + pad,
                        y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            drawLine(canvas, x, content.top, x, content.bottom, Color.GRAY);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        float pad = 4f * dp;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float visibleMin = valueX(content.left);
        float visibleMax = valueX(content.right);
        float step = step(visibleMax - visibleMin, xAxis.getGranularity());
        float unitWidth = content.width() * zoom / (xMax - xMin);
        float labelWidth = textPaint.measureText(label(xAxis, (float) Math.ceil(visibleMin / step) * step));
        // widen the step until neighbouring labels don't overlap
        while (step * unitWidth < labelWidth + pad) step *= 2;

        textPaint.setColor(xAxis.getTextColor());
        float baseline = bottom ? content.bottom + pad + textPaint.getTextSize() : content.top - pad - textPaint.descent();
        long first = (long) Math.ceil(visibleMin / step);
        long last = (long) Math.floor(visibleMax / step);
        for (long k = first; k <= last; k++) {
            float x = pixelX(k * step);
            if (xAxis.isDrawGridLinesEnabled()) drawLine(canvas, x, content.top, x, content.bottom, Color.LTGRAY);
            if (xAxis.isDrawLabelsEnabled()) {
                String text = label(xAxis, k * step);
                float width = textPaint.measureText(text);
                float textX = x - width / 2f;
                if (xAxis.isAvoidFirstLastClippingEnabled() && (k == first || k == last)) {
                    textX = Math.max(0f, Math.min(textX, getWidth() - width));
                }
                canvas.drawText(text, textX, baseline, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = bottom ? content.bottom : content.top;
            drawLine(canvas, content.left, y, content.right, y, Color.GRAY);
        }
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, int index) {
        List<Entry> values = set.getValues();
        int count = (int) Math.ceil(values.size() * phaseX);
        if (count == 0) return;
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = pixelX(values.get(i).getX());
            ys[i] = pixelY(values.get(i).getY());
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // control points follow the direction from the previous to the next neighbour
                int prev = i - 1;
                int prevPrev = Math.max(i - 2, 0);
                int next = Math.min(i + 1, count - 1);
                path.cubicTo(xs[prev] + (xs[i] - xs[prevPrev]) * k, ys[prev] + (ys[i] - ys[prevPrev]) * k,
                        xs[i] - (xs[next] - xs[prev]) * k, ys[i] - (ys[next] - ys[prev]) * k, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // In this stub the fill always reaches the bottom of the plot, whereas
            // MPAndroidChart's default fill formatter fills to zero when a set crosses it and to
            // the top when all data is negative.
            float bottom = viewPortHandler.getContentRect().bottom;
            fill.lineTo(xs[count - 1], bottom);
            fill.lineTo(xs[0], bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(FILL_ALPHA);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        IValueFormatter formatter = data.getValueFormatter();
        for (int i = 0; i < count; i++) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], 4f * dp, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], 2f * dp, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                Entry entry = values.get(i);
                String text = formatter != null ? formatter.getFormattedValue(entry.getY(), entry, index, viewPortHandler)
                        : plainNumber.format(entry.getY());
                textPaint.setColor(set.getColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, xs[i], ys[i] - 6f * dp, textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    private void highlightNearest(float touchX) {
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry entry : sets.get(i).getValues()) {
                // In this stub only the horizontal pixel distance counts, and on a tie the first
                // set wins, whereas MPAndroidChart also weighs the distance in y when choosing
                // among sets.
                float distance = Math.abs(pixelX(entry.getX()) - touchX);
                if (distance < best) {
                    best = distance;
                    nearest = entry;
                    nearestSet = i;
                }
            }
        }
        // tapping the highlighted entry again clears the highlight
        if (nearest == null || nearest == highlightedEntry) {
            highlight = null;
            highlightedEntry = null;
        } else {
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            highlightedEntry = nearest;
        }
        invalidate();
    }

    private void drawHighlight(Canvas canvas) {
        if (highlightedEntry == null) return;
        RectF content = viewPortHandler.getContentRect();
        float x = pixelX(highlightedEntry.getX());
        float y = pixelY(highlightedEntry.getY());
        if (x < content.left || x > content.right) return;
        // This stub draws only the vertical highlight line, whereas MPAndroidChart's line data
        // sets draw a horizontal one as well by default.
        drawLine(canvas, x, content.top, x, content.bottom, Color.DKGRAY);
        if (marker != null) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, x, y);
        }
    }

    private boolean hasLegendLabels() {
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) return true;
        }
        return false;
    }

    private void drawLegend(Canvas canvas, float pad) {
        float size = textPaint.getTextSize();
        float x = viewPortHandler.getContentRect().left;
        float baseline = getHeight() - pad - textPaint.descent();
        for (LineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.isEmpty()) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, paint);
            x += size + pad;
            textPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + 2 * pad;
        }
    }
}
