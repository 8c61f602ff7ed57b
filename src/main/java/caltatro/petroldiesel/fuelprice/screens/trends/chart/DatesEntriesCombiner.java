/*
 * Packs a dates list and an entries list into one kotlin Pair, as the BiFunction of a
 * combineLatest. The single INSTANCE can be shared because the class keeps no state.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

final class DatesEntriesCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final DatesEntriesCombiner INSTANCE = new DatesEntriesCombiner();

    DatesEntriesCombiner() {
    }

    public final Pair<List<String>, List<Entry>> combine(List<String> dates, List<? extends Entry> entries) {
        Intrinsics.checkParameterIsNotNull(dates, "dates");
        Intrinsics.checkParameterIsNotNull(entries, "entries");
        return new Pair(dates, entries);
    }

    @Override
    public Object apply(Object t1, Object t2) {
        // The casts are unchecked, so a non-List argument throws ClassCastException.
        return combine(
                (List) t1, (List) t2);
    }
}
