package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import f.c.a.a.d.i_2;

import java.util.List;

import k.j_2;
import k.x.d.h_2;

/**
 * Builds one pair from a dates list and an entries list. Dates come first and entries second,
 * which is the order the presenter reads them in.
 */
final class DatesEntriesCombiner<T1, T2, R> implements i.b.p.b {
    public static final DatesEntriesCombiner INSTANCE = new DatesEntriesCombiner();

    DatesEntriesCombiner() {
    }

    public final j_2<List<String>, List<i_2>> combine(List<String> l1, List<? extends i_2> l2) {
        h_2.c(l1, "l1");
        h_2.c(l2, "l2");
        return new j_2(l1, l2);
    }

    @Override
    public Object a(Object t1, Object t2) {
        return combine(
                (List) t1, (List) t2);
    }
}
