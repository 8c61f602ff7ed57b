/*
 * Feeds a trends chart. It pairs the latest list of date strings with the latest list of chart
 * entries, keeps the dates in dateList and sends both to the view. formatDate turns an index into
 * that list into a short date label, so it returns empty strings until onCreate's subscription has
 * delivered a first pair. The view receives dateList itself rather than a copy, so later pairs
 * also change the list it holds.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.grandcentrix.thirtyinch.ViewAction;

import caltatro.petroldiesel.fuelprice.AppConfig;
import caltatro.petroldiesel.fuelprice.base.BasePresenter;

public final class TrendsPresenter extends BasePresenter<TrendsPresenterView> {
    private final io.reactivex.Flowable<List<String>> dates;
    private final io.reactivex.Flowable<List<Entry>> entries;
    private final core.lce.SchedulerProvider schedulerProvider;
    /**
     * Refilled in place on each pair and never reassigned.
     */
    private final ArrayList<String> dateList;
    private final io.reactivex.functions.BiFunction<List<String>, List<Entry>, Pair<List<String>, List<Entry>>> combiner;

    public TrendsPresenter(io.reactivex.Flowable<List<String>> dates, io.reactivex.Flowable<List<Entry>> entries, core.lce.SchedulerProvider schedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(dates, "dates");
        Intrinsics.checkParameterIsNotNull(entries, "entries");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.dates = dates;
        this.entries = entries;
        this.schedulerProvider = schedulerProvider;
        this.dateList = new ArrayList<>();
        this.combiner = DatesEntriesCombiner.INSTANCE;
    }

    /**
     * Lets the anonymous classes in onCreate reach the private dateList.
     */
    public static final ArrayList access$getDateList$p(TrendsPresenter $this) {
        return $this.dateList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Pair up dates and chart entries, keep the dates and hand both to the view
        io.reactivex.disposables.Disposable subscription = io.reactivex.Flowable.combineLatest(dates, entries, combiner).subscribeOn(schedulerProvider.ui()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object obj) {
                // combineLatest emits once both sources have produced a list, then again on every
                // later list from either. For example, dates D1, then entries E1, then dates D2
                // give (D1,E1) and then (D2,E1). Errors reach ErrorConsumer and are ignored.
                showPair((Pair) obj);
            }

            public final void showPair(Pair<? extends List<String>, ? extends List<? extends Entry>> pair) {
                // Clearing first replaces the content: dates [a,b,c] followed by [a,b] leave two
                // items.
                TrendsPresenter.access$getDateList$p(TrendsPresenter.this).clear();
                TrendsPresenter.access$getDateList$p(TrendsPresenter.this).addAll(pair.getFirst());
                TrendsPresenter.this.sendToView(new ViewAction<TrendsPresenterView>() {
                    @Override
                    public final void call(TrendsPresenterView it) {
                        it.showData(pair.getSecond(), access$getDateList$p(TrendsPresenter.this));
                    }
                });
            }
        }, ErrorConsumer.INSTANCE);
        getProvider().manageDisposable(subscription);
    }

    public final String formatDate(int value) {
        int size = dateList.size();
        String result = "";
        // Only indexes 0 to size-1 are read; with three dates, -1 or 3 returns the empty string.
        if (value >= 0 && size > value) {
            String rawDate;
            try {
                Object item = dateList.get(value);
                Intrinsics.checkExpressionValueIsNotNull(item, "dateList[value]");
                rawDate = (String) item;
            } catch (Throwable ce) {
                // A null item fails the check, and the empty string is returned.
                return result;
            }
            try {
                Date date = AppConfig.INSTANCE.getDateFormatLong().parse(rawDate);
                result = AppConfig.INSTANCE.getDateFormatShort().format(date);
                Intrinsics.checkExpressionValueIsNotNull(result, "Constants.targetFormat.format(date)");
            } catch (Throwable ce) {
                // fall back to the date as stored
                result = rawDate;
            }
        }
        return result;
    }
}
