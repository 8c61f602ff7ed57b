package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import f.c.a.a.d.i_2;

import java.util.List;

import l.a.a.j_2;

public interface TrendsPresenterView extends j_2 {
    /**
     * Receives the chart entries together with the date list they are plotted against.
     */
    void showChartData(List<? extends i_2> entries, List<String> dates);
}
