/*
 * Walks from a dashboard card to the history pages and then to the trends chart, checking each
 * screen against the prices fuelServer serves. Every chart assertion works out which days fall in
 * the range and which price applies on each day. The test first uses the default seven-day range,
 * then picks a range from the date dialog, then switches company and picks again. Because the data
 * loads asynchronously, it waits with awaitMain before each comparison.
 */
package caltatro.petroldiesel.fuelprice

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity
import caltatro.petroldiesel.fuelprice.screens.dayFormatted
import caltatro.petroldiesel.fuelprice.screens.fuelServer
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsChartFragment
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The history pages and the trends chart, from a dashboard card, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HistoryTrendsTest {

    @Before
    fun pointAppAtServer() = fuelServer.pointAppHere()

    @Test
    fun trendsChartACompanysPricesOfTheServersHistoryOverTheChosenRange() {
        val drawer = firstRunToDrawer()
        awaitMain { texts(drawer.window.decorView).contains("New Delhi") }
        // A click on the first bookmarked card opens the history pages at that city.
        drawer.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick() // the first of six cards

        val history = launch(nextStarted(drawer)) as CarousalActivity
        awaitMain { texts(history.window.decorView).containsAll(listOf("New Delhi", "Delhi", "1", "6", "94.65")) }
        // Setting the pager's item directly stands in for a swipe and should load the second
        // bookmarked city's page.
        history.findViewById<ViewPager>(R.id.viewPager).currentItem = 1 // a swipe to the next city
        awaitMain { texts(history.window.decorView).containsAll(listOf("Mumbai", "Maharashtra", "2", "103.50")) }
        history.findViewById<View>(ViewIds.iv_trends).performClick()

        val trends = launch(nextStarted(history)) as TrendsActivity
        // Only the Petrol page's fragment is read, found by its fragmentName argument; the chart's
        // first data set holds the selected company's prices.
        val chart = trends.supportFragmentManager.fragments.filterIsInstance<TrendsChartFragment>()
            .first { it.arguments!!.getString("fragmentName") == "Petrol" }.view!!.findViewById<LineChart>(R.id.trends_chart)
        fun prices() = chart.data?.dataSets?.get(0)?.values?.map { it.y }
        // the first company's (IOC's) petrol over the last seven days (prices.txt: 103.44 from day -9, 103.50 from -5)
        awaitMain { prices()?.size == 7 }
        // The default window covers days -6 to 0. Day -6 still has 103.44, and days -5 to 0 have
        // 103.50, so the list is one value followed by six.
        assertEquals(listOf(103.44f) + List(6) { 103.50f }, prices())

        // another range, loaded from the server: nine to four days ago
        fun pickRange(fromDaysAgo: Long, toDaysAgo: Long) {
            trends.findViewById<View>(R.id.iv_calender).performClick()
            fun picker() = trends.fragmentManager.findFragmentByTag("DATE_PICKER_DIALOG") as DatePickerDialog?
            awaitMain { picker()?.dialog?.isShowing == true }
            val dialog = picker()!!.dialog as AlertDialog
            // Destructuring takes the first two DatePickers as start and end, and fails if the
            // dialog has fewer than two.
            val (from, to) = views(dialog.window!!.decorView).filterIsInstance<DatePicker>()
            listOf(from to fromDaysAgo, to to toDaysAgo).forEach { (it, days) ->
                val day = LocalDate.now().minusDays(days)
                // DatePicker months count from 0, while monthValue counts from 1, hence the -1.
                it.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        pickRange(9, 4)
        awaitMain { prices()?.size == 6 }
        // Days -9 to -8, -7 and -6 fall before the change at -5 and show 103.44 (four values);
        // days -5 and -4 show 103.50 (two values).
        assertEquals(List(4) { 103.44f } + List(2) { 103.50f }, prices())
        assertEquals(trends.getString(R.string.from_to_end_date, dayFormatted(-9), dayFormatted(-4)),
            trends.findViewById<android.widget.TextView>(R.id.tv_sub_title).text.toString())

        // the second company's tab (HPCL: 103.48 from day -9, 103.39 from -3), then a range: still HPCL's prices
        val companies = trends.findViewById<TabLayout>(R.id.companyTabs)
        companies.getTabAt(1)!!.select()
        // The range is still -9 to -4, and this company's change at -3 lies outside it, so all six
        // values are 103.48.
        awaitMain { prices() == List(6) { 103.48f } }
        pickRange(5, 1)
        awaitMain { prices()?.size == 5 }
        // Range -5 to -1: days -5 and -4 show 103.48, and days -3, -2 and -1 show 103.39.
        assertEquals(List(2) { 103.48f } + List(3) { 103.39f }, prices())
        // Picking a range must not reset the chosen company tab.
        assertEquals(1, companies.selectedTabPosition)
    }
}
