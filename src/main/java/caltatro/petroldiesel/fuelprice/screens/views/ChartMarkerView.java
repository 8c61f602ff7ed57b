package caltatro.petroldiesel.fuelprice.screens.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import f.c.a.a.c.d_2;
import f.c.a.a.c.h_2;
import f.c.a.a.d.i_2;

import java.util.Arrays;
import java.util.List;

import k.a0.f_2;
import k.e_2;
import k.x.d.k_2;
import k.x.d.n_2;
import k.x.d.p_2;

import caltatro.petroldiesel.fuelprice.R;

/**
 * Shows the price and date of the touched entry. The date is looked up by the entry's index in
 * entries, so dates must follow the same order.
 */
@SuppressLint({"ViewConstructor"})
public final class ChartMarkerView extends h_2 implements d_2 {

    private final String currencySymbol;
    private final List<String> dates;
    private final TextView dateText;
    private final TextView priceText;
    private final List<i_2> entries;
    private final e_2 mOffsetLazy;
    private final int screenWidth;
    static final f_2[] PROPERTIES;

    private final f.c.a.a.j.d_2 getMOffset() {
        e_2 lazy = this.mOffsetLazy;
        f_2 property = PROPERTIES[0];
        return (f.c.a.a.j.d_2) lazy.getValue();
    }

    public ChartMarkerView(Context context, int layoutResource, List<String> dateList, List<? extends i_2> entriesList, boolean primary) {
        super(context, layoutResource);
        k.x.d.h_2.c(context, "context");
        k.x.d.h_2.c(dateList, "dateList");
        k.x.d.h_2.c(entriesList, "entriesList");
        this.dates = dateList;
        this.entries = (List<i_2>) entriesList;
        this.mOffsetLazy = k.f_2.a(new ChartMarkerView.OffsetLazyInitializer());
        final RelativeLayout rootView = (RelativeLayout) this.findViewById(R.id.customView_root);
        View view = this.findViewById(R.id.petrol_price);
        k.x.d.h_2.b(view, "findViewById(R.id.petrol_price)");
        this.priceText = (TextView) view;
        view = this.findViewById(R.id.date);
        k.x.d.h_2.b(view, "findViewById(R.id.date)");
        this.dateText = (TextView) view;

        String currency = context.getString(R.string.currency_symbol);
        k.x.d.h_2.b(currency, "context.getString(R.string.currency_symbol)");
        this.currencySymbol = currency;
        rootView.setBackgroundColor(androidx.core.content.a.b(context, primary ? R.color.colorPrimary : R.color.colorBlack));
        Resources resources = this.getResources();
        k.x.d.h_2.b(resources, "resources");
        // This is the width of the whole display, not of the chart; the edge check in b compares
        // against it.
        this.screenWidth = resources.getDisplayMetrics().widthPixels;
    }

    @Override
    public void a(i_2 entry, f.c.a.a.f.c_2 highlight) {
        TextView priceView = this.priceText;
        String priceLabel;
        // A null entry never reaches the labels, because that branch ends in throw null.
        if (entry != null) {
            // A price of exactly 0 shows "N/A". Otherwise the label is the currency symbol, a
            // space and the value.
            if (entry.b() != 0.0D) {
                p_2 stringCompanion = p_2.a;
                String format = "%s %s";
                Object[] args = new Object[]{this.currencySymbol, Float.valueOf(entry.b())};
                priceLabel = String.format(format, Arrays.copyOf(args, args.length));
                k.x.d.h_2.b(priceLabel, "java.lang.String.format(format, *args)");
            } else priceLabel = "N/A";
            priceView.setText(priceLabel);
            try {
                // indexOf gives -1 for an entry not in the list, and a dates list shorter than
                // entries also overruns. In both cases get throws and the previous date text
                // stays.
                if (!this.entries.isEmpty() && !this.dates.isEmpty())
                    this.dateText.setText(this.dates.get(this.entries.indexOf(entry)));

            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            super.a(entry, highlight);
        } else {
            k.x.d.h_2.g();
            throw null;
        }
    }

    // Example: with a screen of 1080 and a marker width of 300, posX 600 leaves 180, which is
    // below 300, so the marker is drawn from 300.
    @Override
    public void b(Canvas canvas, float posX, float posY) {
        k.x.d.h_2.c(canvas, "canvas");
        // near the right edge, draw the marker to the left of the point
        if (this.screenWidth - posX - (float) this.getWidth() < (float) this.getWidth())
            posX -= (float) this.getWidth();
        // Translating back restores the canvas for whatever the chart draws afterwards.
        canvas.translate(posX, posY);
        this.draw(canvas);
        canvas.translate(-posX, -posY);
    }

    @Override
    public f.c.a.a.j.d_2 getOffset() {
        return this.getMOffset();
    }

    static {
        k_2 property = new k_2(n_2.b(ChartMarkerView.class), "mOffset", "getMOffset()Lcom/github/mikephil/charting/utils/MPPointF;");
        n_2.c(property);
        f_2[] properties = new f_2[]{property};
        PROPERTIES = properties;
    }

    // Offset that centres the marker horizontally above the point
    private final class OffsetLazyInitializer extends k.x.d.i_2<f.c.a.a.j.d_2> implements k.x.c.a<f.c.a.a.j.d_2> {

        @Override
        public final f.c.a.a.j.d_2 b() {
            // This uses integer division, so a width of 301 gives an x offset of -150.
            return new f.c.a.a.j.d_2((float) (-(ChartMarkerView.this.getWidth() / 2)), (float) (-ChartMarkerView.this.getHeight()));
        }

        OffsetLazyInitializer() {
            super(0);
        }
    }
}
