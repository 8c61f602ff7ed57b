/*
 * Draws a fuel price line chart for either petrol or diesel. createPresenter picks the entry
 * stream from the hosting activity by comparing the fragmentName argument with the petrol string,
 * and pairs it with the shared date stream. onViewCreated binds the layout and sets up the axes
 * once, so it must run before showData, which reads lineChart. showData then copies the dates,
 * updates the activity subtitle, and builds the dataset and tap marker. X-axis labels are looked
 * up by entry index through the presenter.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import dagger.android.support.AndroidSupportInjection
import core.lce.SchedulerProvider
import io.reactivex.Flowable
import javax.inject.Inject
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.dashboard.items.ObservableText
import caltatro.petroldiesel.fuelprice.base.BaseFragment
import caltatro.petroldiesel.fuelprice.binding.FuelHistoryItemBinding
import caltatro.petroldiesel.fuelprice.resources.ColorResolver
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity
import caltatro.petroldiesel.fuelprice.screens.views.ChartMarkerView

class TrendsChartFragment : BaseFragment<TrendsPresenter, TrendsPresenterView>(), TrendsPresenterView {

    companion object Factory {
        /**
         * Stores the name and theme flag under keys that createPresenter and isAppTheme read back,
         * so the keys must stay in sync.
         */
        fun createInstance(fragmentName: String, appTheme: Boolean): Fragment {
            val bundle = Bundle()
            bundle.apply {
                putString("fragmentName", fragmentName)
                putBoolean("appTheme", appTheme)
            }
            val fragment = TrendsChartFragment()

            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var resourceProvider: ColorResolver

    /**
     * Set in onViewCreated; if showData runs earlier, the access throws and showData's catch block
     * swallows the error.
     */
    private lateinit var lineChart: LineChart
    /**
     * These stay null until a non-empty date list arrives, so an empty list leaves the subtitle
     * with the previous range or with nulls.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private val itemLayoutId = R.layout.fragment_fuel_history_item
    /**
     * The marker view is handed this same list, so clearing and refilling it in showData also
     * updates what the marker sees.
     */
    private val dates = ArrayList<String>()

    private val trendsState = ObservableText()
    private val colorLightGrey by lazy { resourceProvider.getColor(R.color.grey) }
    private val colorBlack by lazy { resourceProvider.getColor(R.color.colorBlack) }
    /**
     * Defaults to the app theme when no arguments were set.
     */
    private val isAppTheme by lazy { arguments?.getBoolean("appTheme") ?: true }

    /**
     * Any fragmentName other than the petrol string, including a missing one, selects diesel; the
     * cast throws if the host does not implement ChartCallback.
     */
    override fun createPresenter(): TrendsPresenter {
        val fragmentName = arguments?.getString("fragmentName", "")
        val isPetrolFragment = fragmentName == getString(R.string.petrol)
        val activity = activity as ChartCallback
        val entryStream = if (isPetrolFragment) activity.getPetrolEntries() else activity.getDieselEntries()
        val dateStream = activity.getDates()
        return TrendsPresenter(dateStream, entryStream, schedulerProvider)
    }

    interface ChartCallback {
        fun getPetrolEntries(): Flowable<List<Entry>>
        fun getDieselEntries(): Flowable<List<Entry>>
        fun getDates(): Flowable<List<String>>
    }

    /**
     * Fills the injected fields that createPresenter and the colour lazies depend on.
     */
    override fun initViews() {
        AndroidSupportInjection.inject(this)
    }

    /**
     * For dates ["01 Jan", "02 Jan", "03 Jan"], the range becomes "01 Jan" to "03 Jan".
     */
    override fun showData(entriesList: List<Entry>, dates: List<String>) {
        this.dates.clear()
        this.dates.addAll(dates)
        try {
            if (this.dates.isNotEmpty()) {
                startDate = this.dates[0]
                endDate = this.dates[this.dates.lastIndex]
            }

            if (activity is TrendsActivity) {
                (activity as TrendsActivity).setDateRangeSubtitle(getString(R.string.from_to_end_date, startDate, endDate))
            }

            val lineEntries = LineDataSet(entriesList, "")
            lineEntries.apply {
                setDrawValues(false)
                setCircleColor(colorLightGrey)
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.1f
                // These are colour resource ids, which the chart library resolves through the
                // context.
                setColors(if (isAppTheme) intArrayOf(R.color.colorPrimary) else intArrayOf(R.color.colorBlack), context)
                setDrawFilled(true)
                setDrawCircleHole(false)
                setDrawCircles(false)
            }

            val lineData = LineData(lineEntries)
            lineData.setValueFormatter(WholeNumberFormatter())
            // context!! throws while the fragment is detached, and the catch below absorbs that.
            val markerView = ChartMarkerView(context!!, R.layout.custom_marker_view, this.dates, entriesList, isAppTheme)

            lineChart.marker = markerView
            // Labels start hidden in onViewCreated and are shown only once there is data to label.
            lineChart.axisLeft.setDrawLabels(true)
            lineChart.xAxis.setDrawLabels(true)

            lineChart.data = lineData
            // A zero duration redraws without any visible animation.
            lineChart.animateXY(0, 0)
            lineChart.invalidate()
        } catch (e: Exception) {
            // On any failure, the chart keeps whatever it showed before.
            e.printStackTrace()
        }
    }

    override fun getLayoutResId() = itemLayoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding: FuelHistoryItemBinding = FuelHistoryItemBinding.bind(view)
        binding.setViewModel(trendsState)
        binding.executePendingBindings()

        lineChart = binding.trendsChart

        val xAxis = lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // X axis labels show the date for each entry index
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String =
                presenter.formatDate(value.toInt())
        }
        // A granularity of 1 gives at most one label per whole index, matching the value.toInt()
        // lookup above.
        xAxis.granularity = 1f
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(true)
        xAxis.setDrawLabels(false)
        xAxis.textColor = colorBlack

        val axisLeft = lineChart.axisLeft
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawLabels(false)
        axisLeft.isEnabled = true
        axisLeft.textColor = colorBlack

        val axisRight = lineChart.axisRight
        axisRight.isEnabled = false

        lineChart.setScaleEnabled(true)
        lineChart.description.isEnabled = false
        lineChart.legend.isEnabled = false
        lineChart.isHighlightPerTapEnabled = true
        lineChart.xAxis.setAvoidFirstLastClipping(true)
        lineChart.xAxis.setDrawAxisLine(false)
        lineChart.axisLeft.setDrawAxisLine(false)
        lineChart.axisRight.setDrawAxisLine(false)
    }
}
