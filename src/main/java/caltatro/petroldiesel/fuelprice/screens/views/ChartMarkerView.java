/*
 * Chart marker that fills its price and date labels from the highlighted entry, colours its root
 * from the primary flag and draws itself at the touch point. refreshContent sets the texts before
 * each draw. getOffset supplies an offset centred above the point, computed once and then cached.
 * draw shifts the marker to the left when it would cross the right edge of the display.
 */
package caltatro.petroldiesel.fuelprice.screens.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import caltatro.petroldiesel.fuelprice.R;

/**
 * Shows the price and date of the touched entry. The date is looked up by the entry's x value, its
 * position in dates.
 */
@SuppressLint({"ViewConstructor"})
public final class ChartMarkerView extends MarkerView implements IMarker {

    private final String currencySymbol;
    // Holds the same list object that was passed in, so later changes to the caller's list show up
    // in lookups.
    private final List<String> dates;
    private final TextView dateText;
    private final TextView priceText;
    private final List<Entry> entries;
    // Created on the first getOffset call from the width and height at that moment, then reused,
    // so later size changes do not alter it.
    private final Lazy mOffsetLazy;
    private final int screenWidth;
    static final KProperty[] PROPERTIES;

    private final MPPointF getMOffset() {
        Lazy lazy = this.mOffsetLazy;
        return (MPPointF) lazy.getValue();
    }

    // The layout must contain a RelativeLayout with id customView_root and text views with ids
    // petrol_price and date.
    public ChartMarkerView(Context context, int layoutResource, List<String> dateList, List<? extends Entry> entriesList, boolean primary) {
        super(context, layoutResource);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(dateList, "dateList");
        Intrinsics.checkParameterIsNotNull(entriesList, "entriesList");
        this.dates = dateList;
        this.entries = (List<Entry>) entriesList;
        this.mOffsetLazy = LazyKt.lazy(new ChartMarkerView.OffsetLazyInitializer());
        final RelativeLayout rootView = this.findViewById(R.id.customView_root);
        View view = this.findViewById(R.id.petrol_price);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.petrol_price)");
        this.priceText = (TextView) view;
        view = this.findViewById(R.id.date);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.date)");
        this.dateText = (TextView) view;

        String currency = context.getString(R.string.currency_symbol);
        Intrinsics.checkExpressionValueIsNotNull(currency, "context.getString(R.string.currency_symbol)");
        this.currencySymbol = currency;
        // primary true gives colorPrimary; false gives colorBlack.
        rootView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, primary ? R.color.colorPrimary : R.color.colorBlack));
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // This is the width of the whole display, not of the chart; the edge check in draw compares
        // against it.
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        TextView priceView = this.priceText;
        String priceLabel;
        if (entry != null) {
            // An exact zero price shows N/A. Otherwise the label is the currency symbol, a space
            // and the float's text, so 101.5 gives the symbol followed by 101.5.
            if (entry.getY() != 0.0D) {
                String format = "%s %s";
                Object[] args = new Object[]{this.currencySymbol, Float.valueOf(entry.getY())};
                priceLabel = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(priceLabel, "java.lang.String.format(format, *args)");
            } else priceLabel = "N/A";
            priceView.setText(priceLabel);
            try {
                // An x past the end of dates makes get throw, and the previous date text
                // stays.
                if (!this.entries.isEmpty() && !this.dates.isEmpty())
                    this.dateText.setText(this.dates.get((int) entry.getX()));

            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            // Runs after both texts are set, so the base class works with the new content.
            super.refreshContent(entry, highlight);
        } else {
            // A null entry throws a NullPointerException.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        // near the right edge, draw the marker to the left of the point
        if (this.screenWidth - posX - this.getWidth() < this.getWidth())
            posX -= this.getWidth();
        // For the shift above: with display width 1080 and marker width 200, posX 750 leaves 130,
        // which is under 200, so the marker moves to 550. posX 500 leaves 380, so the marker stays
        // where it is.
        canvas.translate(posX, posY);
        // The one-argument View.draw renders the marker at the translated origin; the translate
        // after it restores the canvas for the rest of the chart.
        this.draw(canvas);
        canvas.translate(-posX, -posY);
    }

    @Override
    public MPPointF getOffset() {
        return this.getMOffset();
    }

    static {
        // Builds the Kotlin reflection reference for the mOffset property and stores it in
        // PROPERTIES.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChartMarkerView.class), "mOffset", "getMOffset()Lcom/github/mikephil/charting/utils/MPPointF;");
        Reflection.property1(property);
        KProperty[] properties = new KProperty[]{property};
        PROPERTIES = properties;
    }

    // Offset that centres the marker horizontally above the point
    private final class OffsetLazyInitializer extends kotlin.jvm.internal.Lambda<MPPointF> implements kotlin.jvm.functions.Function0<MPPointF> {

        @Override
        public final MPPointF invoke() {
            // Uses integer halving: width 200 and height 80 give (-100, -80), and an odd width of
            // 201 also gives -100.
            return new MPPointF(-(ChartMarkerView.this.getWidth() / 2), -ChartMarkerView.this.getHeight());
        }

        OffsetLazyInitializer() {
            super(0);
        }
    }
}
