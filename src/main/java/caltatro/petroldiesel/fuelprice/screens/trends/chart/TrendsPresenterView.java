/*
 * Contract the chart view implements, so TrendsPresenter can pass chart entries together with
 * their matching date labels.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

import net.grandcentrix.thirtyinch.TiView;

public interface TrendsPresenterView extends TiView {
    void showData(List<? extends Entry> entries, List<String> dates);
}
