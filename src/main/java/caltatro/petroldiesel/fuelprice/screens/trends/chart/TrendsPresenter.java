package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import f.c.a.a.d.i_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import k.j_2;
import k.x.d.h_2;

import l.a.a.k_2;

import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.base.BasePresenter;

/**
 * Pairs the dates stream with the chart-entries stream. dateList keeps the latest dates so
 * formatDate can turn an axis index back into a label.
 */
public final class TrendsPresenter extends BasePresenter<TrendsPresenterView> {
    private final i.b.c_2<List<String>> dates;
    private final i.b.c_2<List<i_2>> entries;
    private final g.d.b schedulerProvider;
    private final ArrayList<String> dateList;
    private final i.b.p.b<List<String>, List<i_2>, j_2<List<String>, List<i_2>>> combiner;

    public TrendsPresenter(i.b.c_2<List<String>> dates, i.b.c_2<List<i_2>> entries, g.d.b schedulerProvider) {
        super();
        h_2.c(dates, "dates");
        h_2.c(entries, "entries");
        h_2.c(schedulerProvider, "schedulerProvider");
        this.dates = dates;
        this.entries = entries;
        this.schedulerProvider = schedulerProvider;
        this.dateList = new ArrayList<>();
        this.combiner = DatesEntriesCombiner.INSTANCE;
    }

    /**
     * Static accessor that lets the inner callbacks reach the private dateList.
     */
    public static final ArrayList access$getDateList$p(TrendsPresenter $this) {
        return $this.dateList;
    }

    @Override
    protected void n() {
        super.n();
        // Pair up dates and chart entries, keep the dates and hand both to the view
        i.b.n.b subscribe = i.b.c_2.D(dates, entries, combiner).x(schedulerProvider.a()).t(new i.b.p.c_2() {
            @Override
            public void a(Object obj) {
                a((j_2) obj);
            }

            public final void a(j_2<? extends List<String>, ? extends List<? extends i_2>> pair) {
                // Clearing before refilling keeps only the newest dates, rather than an
                // accumulation of every emission.
                TrendsPresenter.access$getDateList$p(TrendsPresenter.this).clear();
                TrendsPresenter.access$getDateList$p(TrendsPresenter.this).addAll(pair.c());
                TrendsPresenter.this.s(new k_2<TrendsPresenterView>() {
                    @Override
                    public final void a(TrendsPresenterView it) {
                        // The view receives the shared dateList itself, so a later emission
                        // changes the list it holds.
                        it.showChartData((List<? extends i_2>) pair.d(), access$getDateList$p(TrendsPresenter.this));
                    }
                });
            }
        }, ErrorConsumer.INSTANCE);
        getProvider().e(subscribe);
    }

    /**
     * Returns "" for an index outside dateList. Returns the stored string if it cannot be
     * reformatted, and otherwise the short-format date. For example, value 5 with 3 dates gives
     * "".
     */
    public final String formatDate(int value) {
        int size = dateList.size();
        String result = "";
        if (value >= 0 && size > value) {
            String rawDate;
            try {
                Object item = dateList.get(value);
                h_2.b(item, "dateList[value]");
                rawDate = (String) item;
            } catch (Throwable ce) {
                return result;
            }
            try {
                Date date = AppConfig.INSTANCE.getDateFormatLong().parse(rawDate);
                result = AppConfig.INSTANCE.getDateFormatShort().format(date);
                h_2.b(result, "Constants.targetFormat.format(date)");
            } catch (Throwable ce) {
                // fall back to the date as stored
                result = rawDate;
            }
        }
        return result;
    }
}
