/*
 * Shows a city's fuel price trends. The screen has two fuel-type tabs, each paging to a chart
 * fragment, a row of company icon tabs and a date-range picker. The history list, city id and city
 * name arrive as intent extras written by createIntent and read back lazily. createPresenter gives
 * FuelTrendsPresenter the history, the repository, the city id and three BehaviorRelays, which
 * this activity also exposes as Flowables through getPetrolEntries, getDieselEntries and getDates.
 * Through TrendsView, showTrends builds the company tabs and showDates records the range ends.
 * Choosing a company calls updatePriceLists, and choosing a valid date range calls
 * loadFuelHistory.
 */
package caltatro.petroldiesel.fuelprice.screens.trends

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.StrictMode
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.borax12.materialdaterangepicker.date.DatePickerDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.github.mikephil.charting.data.Entry
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.io.Serializable
import java.text.ParseException
import java.util.Calendar
import javax.inject.Inject
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.AppConfig
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.binding.FragmentFuelHistoryBinding
import caltatro.petroldiesel.fuelprice.model.FuelData
import caltatro.petroldiesel.fuelprice.base.BaseActivity
import caltatro.petroldiesel.fuelprice.screens.trends.chart.TrendsChartFragment
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem
import commons.widget.FragmentsPagerAdapter
import caltatro.petroldiesel.fuelprice.util.loadImage

/**
 * Serves as the presenter's TrendsView and also listens for fuel-tab changes and for the range
 * picked in the date dialog.
 */
class TrendsActivity : BaseActivity<TrendsView, FuelTrendsPresenter>(), TrendsView,
    TabLayout.OnTabSelectedListener, TrendsChartFragment.ChartCallback,
    DatePickerDialog.OnDateSetListener {


    /**
     * Must be injected before onCreate reads it for ad state and before createPresenter hands it
     * to the presenter; reading a lateinit property earlier throws.
     */
    @Inject
    lateinit var fuelRepository: FuelPriceRepository

    /**
     * Read only through the lazy isAppTheme, so the theme choice is taken once, on first access in
     * onCreate, and stays fixed for this activity instance.
     */
    @Inject
    lateinit var stylesRepository: ThemeManager

    /**
     * The company whose prices are shown. It is null until showTrends assigns it, and onDateSet
     * asserts it is non-null, so a range can only be applied after showTrends has run.
     */
    private var selectedCompanyCode: String? = null

    /**
     * While this is empty, showTrends selects only the first company. A non-empty code would
     * instead be applied and loaded once for every row.
     */
    private var preselectedCompanyCode = ""

    private var refreshMenuItem: MenuItem? = null
    private lateinit var binding: FragmentFuelHistoryBinding

    /**
     * Lazy, so the resources are resolved on first use after the activity has a context, not
     * during construction.
     */
    private val colorPrimary by lazy { ContextCompat.getColor(this, R.color.colorPrimary) }
    private val colorBlack by lazy {
        ContextCompat.getColor(this, R.color.colorBlack)
    }
    private val colorGray by lazy { ContextCompat.getColor(this, R.color.grey) }
    private val colorWhite by lazy { ContextCompat.getColor(this, R.color.white) }
    private val colorLightGrey by lazy { ContextCompat.getColor(this, R.color.grey) }
    /**
     * Re-read from AppConfig on every access. The same format parses startDate and endDate in
     * showDatePickerDialog and produces them in formatDate, so both sides must agree.
     */
    private val dateFormatLong get() = AppConfig.INSTANCE.dateFormatLong
    /**
     * startDate and endDate hold the current range's first and last labels. They stay empty until
     * showDates or onDateSet fills them, and showDatePickerDialog parses them as the dialog's
     * initial range.
     */
    private var startDate = ""
    private var endDate = ""
    private val isAppTheme by lazy {
        stylesRepository.isDefaultTheme()
    }

    private val cityId by lazy { intent.getStringExtra(KEY_CITY_ID) }
    private val cityName by lazy { intent.getStringExtra(KEY_CITY_NAME) }
    /**
     * Unchecked cast of the extra stored by createIntent. It is read when createPresenter first
     * touches it.
     */
    private val fuelHistory by lazy {
        intent.getSerializableExtra(
            KEY_FUEL_HISTORY
        ) as List<FuelDataByDateItem>
    }

    /**
     * Each relay starts with an empty list, so a new subscriber gets a value at once and
     * afterwards always gets the latest list. The presenter writes into these same objects.
     */
    private val petrolEntryListRelay = BehaviorRelay.createDefault<List<Entry>>(ArrayList())
    private val dieselEntryListRelay = BehaviorRelay.createDefault<List<Entry>>(ArrayList())
    private val dateListRelay = BehaviorRelay.createDefault<List<String>>(ArrayList())
    /**
     * With LATEST, a subscriber that falls behind receives only the newest list and skips the ones
     * in between.
     */
    private val dateListStream = dateListRelay.toFlowable(BackpressureStrategy.LATEST)
    private val petrolEntryStream = petrolEntryListRelay.toFlowable(BackpressureStrategy.LATEST)
    private val dieselEntryStream = dieselEntryListRelay.toFlowable(BackpressureStrategy.LATEST)


    companion object {
        // The order sets both the pager positions and the tab order. Each title is also passed to
        // TrendsChartFragment.createInstance.
        private val tabTitles = arrayOf(
            "Petrol",
            "Diesel"
        )
        private const val KEY_FUEL_HISTORY = "fuel_history"
        private const val KEY_CITY_ID = "city_id"
        private const val KEY_CITY_NAME = "city_name"
        // Builds the launch intent. Its three keys are the ones read back by the lazy cityId,
        // cityName and fuelHistory properties.
        fun createIntent(
            context: Context,
            list: List<FuelDataByDateItem>,
            cityId: String,
            cityName: String
        ): Intent {
            return Intent(context, TrendsActivity::class.java).apply {
                // The cast throws ClassCastException if the list does not implement Serializable;
                // an ArrayList does.
                putExtra(KEY_FUEL_HISTORY, list as Serializable)
                putExtra(KEY_CITY_ID, cityId)
                putExtra(KEY_CITY_NAME, cityName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        // The theme must be set before setContentView inflates the layout, or the views would not
        // take the chosen style. This is also where isAppTheme first reads stylesRepository.
        setTheme(if (isAppTheme) R.style.AppTheme else R.style.AppThemeBlack)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trends)

        // Runs after setContentView because it uses binding.
        setupTabs()
        binding.tvTitle.text = cityName
        // The subtitle starts as the city name until setDateRangeSubtitle replaces it.
        binding.tvSubTitle.text = cityName

        // Hides the ad at once if the user is already ad-free. The observer below also hides it
        // when a purchase is reported later; comparing with true treats a null value as not
        // purchased.
        if (fuelRepository.isAdFree()) {
            binding.adView.visibility = View.GONE
        }
        fuelRepository.getAdsPurchasedLive().observe(this, Observer<Boolean> { purchased ->
            if (purchased == true) {
                binding.adView.visibility = View.GONE
            }
        })


        binding.ivDrawer.setOnClickListener {
            finish()
        }
        binding.ivCalender.setOnClickListener {
            showDatePickerDialog()
        }


    }

    /**
     * Turns the range labels into day, month and year ints by formatting each parsed Date with the
     * "dd", "MM" and "yyyy" patterns. It then opens the range dialog preset to that range and
     * bounded below and above. Month values are reduced by one because the dialog and Calendar
     * count January as 0, so March, formatted as "MM" = 3, is passed as 2.
     */
    private fun showDatePickerDialog() {
        try {
            val dateFrom = dateFormatLong.parse(startDate)
            val fromDate = (DateFormat.format("dd", dateFrom) as String).toInt()
            val fromMonth = (DateFormat.format("MM", dateFrom) as String).toInt()
            val fromYear = (DateFormat.format("yyyy", dateFrom) as String).toInt()

            val dateTo = dateFormatLong.parse(endDate)
            val toDate = (DateFormat.format("dd", dateTo) as String).toInt()
            val toMonth = (DateFormat.format("MM", dateTo) as String).toInt()
            val toYear = (DateFormat.format("yyyy", dateTo) as String).toInt()

            val earliestDate = dateFormatLong.parse("Jun 25, 2017")

            val minDate = (DateFormat.format("dd", earliestDate) as String).toInt()
            val minMonth = (DateFormat.format("MM", earliestDate) as String).toInt()
            val minYear = (DateFormat.format("yyyy", earliestDate) as String).toInt()

            // Formatting now and parsing it back keeps only what dateFormatLong holds, so the time
            // of day is dropped.
            val currentDate =
                dateFormatLong.parse(dateFormatLong.format(Calendar.getInstance().time))

            val maxDate = (DateFormat.format("dd", currentDate) as String).toInt()
            val maxMonth = (DateFormat.format("MM", currentDate) as String).toInt()
            val maxYear = (DateFormat.format("yyyy", currentDate) as String).toInt()

            val datePicker = DatePickerDialog.newInstance(
                this, fromYear, fromMonth - 1, fromDate, toYear, toMonth - 1, toDate
            )
            // lower bound: Jun 25, 2017
            val datePickerCalender = Calendar.getInstance()
            // Calendar.set(year, month, date) changes only the date fields; the time of day from
            // getInstance stays.
            datePickerCalender[minYear, minMonth - 1] = minDate
            datePicker.setMinDate(datePickerCalender)
            // The dark dialog is used whenever the default app theme is off.
            datePicker.setThemeDark(!isAppTheme)
            // upper bound: today
            val maxCalender = Calendar.getInstance()
            maxCalender[maxYear, maxMonth - 1] = maxDate
            datePicker.setMaxDate(maxCalender)

            // If either label fails to parse, control goes to the catch below and no dialog opens.
            datePicker.show(fragmentManager, "DATE_PICKER_DIALOG")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }


    /**
     * Adds one chart fragment to the adapter and one tab per fuel title, in the same order, then
     * links the tabs to the pager.
     */
    private fun setupTabs() {
        binding.tabLayout.setBackgroundColor(if (isAppTheme) colorPrimary else colorBlack)
        val adapter = FragmentsPagerAdapter(supportFragmentManager)
        tabTitles.forEach {
            adapter.addFragment(
                it,
                TrendsChartFragment.createInstance(
                    it,
                    isAppTheme
                )
            )
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply { setText(it) })
        }

        binding.viewPager.adapter = adapter
        binding.tabLayout.getTabAt(0)?.customView?.setBackgroundColor(if (isAppTheme) colorPrimary else colorBlack)
        // Registers this activity, whose onTabSelected moves the pager to the tapped position.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = 0

    }

    /**
     * Passes the same relay objects whose Flowables the getters return, so whatever the presenter
     * pushes reaches subscribers of getPetrolEntries, getDieselEntries and getDates.
     */
    override fun createPresenter(): FuelTrendsPresenter {
        return FuelTrendsPresenter(
            fuelHistory,
            fuelRepository,
            cityId,
            petrolEntryListRelay,
            dieselEntryListRelay,
            dateListRelay
        )
    }


    /**
     * Builds one icon tab per company in fuelData. Each tab's width is the screen width divided by
     * the company count, for example 1080 px / 4 = 270 px. An empty list divides by zero and
     * throws.
     */
    override fun showTrends(fuelData: List<FuelData>, dateList: ArrayList<String>) {
        val tabWidth =
            resources.displayMetrics.widthPixels / fuelData.size // screen width / no of tabs
        val params = LinearLayout.LayoutParams(
            tabWidth,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val params1 = LinearLayout.LayoutParams(
            tabWidth,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(2, 0, 2, 0)
        params1.setMargins(0, 0, 0, 0)
        // Clears old tabs so a repeated call does not duplicate companies.
        binding.companyTabs.removeAllTabs()
        // Captured before the loop because the loop overwrites selectedCompanyCode.
        val chosenCompanyCode = selectedCompanyCode
        for (i in 0 until fuelData.size) {
            if (preselectedCompanyCode == "") {
                if (i == 0) {
                    selectedCompanyCode = fuelData[i].companyCode
                    presenter
                        .updatePriceLists(selectedCompanyCode!!, true)
                }
            } else {
                selectedCompanyCode = preselectedCompanyCode
                presenter
                    .updatePriceLists(selectedCompanyCode!!, true)
            }
            val inflater = getLayoutInflater()
            // Inflating with rootLayout as the parent gives the view layout params, which are
            // resized below, while attachToRoot false leaves it free to become the tab's custom
            // view.
            val view = inflater.inflate(R.layout.item_view_custome_tabs, binding.rootLayout, false)
            val imageView =
                view.findViewById<SimpleDraweeView>(R.id.iv_icon)
            imageView.loadImage(fuelData[i].companyCode)
            val iconParams = view.layoutParams
            // The first icon starts at the selected size and every other icon at the unselected
            // size.
            val iconSize = if (i == 0) R.dimen.selectTab else R.dimen.unSelectTab
            iconParams.width = resources.getDimension(iconSize).toInt()
            iconParams.height = resources.getDimension(iconSize).toInt()
            view.layoutParams = iconParams

            binding.companyTabs.addTab(
                binding.companyTabs.newTab().apply { setCustomView(view) }
            )
        }


        binding.companyTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                try {
                    if (tab != null) {
                        val position = tab.position
                        // Tab positions match fuelData indexes because the tabs were added in list
                        // order.
                        selectedCompanyCode = fuelData[position].companyCode
                        presenter.updatePriceLists(
                            fuelData[position].companyCode,
                            true
                        )
                    }
                    // The newly selected icon grows to selectTab, and the one left behind shrinks
                    // to unSelectTab in onTabUnselected.
                    val iconParams = tab?.customView?.layoutParams
                    iconParams?.width =
                        resources.getDimension(R.dimen.selectTab).toInt()
                    iconParams?.height =
                        resources.getDimension(R.dimen.selectTab).toInt()
                    tab?.customView?.layoutParams = iconParams


                } catch (e: Exception) {

                }

            }

            // Shrinks the icon of the company that lost selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

                val iconParams = tab?.customView?.layoutParams
                iconParams?.width =
                    resources.getDimension(R.dimen.unSelectTab).toInt()
                iconParams?.height =
                    resources.getDimension(R.dimen.unSelectTab).toInt()
                tab?.customView?.layoutParams = iconParams

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // A company picked before this load (say, before a new date range) is selected again.
        binding.companyTabs.getTabAt(fuelData.indexOfFirst { it.companyCode == chosenCompanyCode })?.select()


    }

    /**
     * Takes the first and last entries as the range ends; an empty list leaves the previous range
     * in place.
     */
    override fun showDates(newUpdatedDateList: ArrayList<String>) {
        if (newUpdatedDateList.isNotEmpty() && newUpdatedDateList.size > 0) {
            this.startDate = newUpdatedDateList[0]
            this.endDate = newUpdatedDateList[newUpdatedDateList.size - 1]
        }
    }

    /**
     * Does nothing for users who bought ad removal or are ad-free. When showInterstitialAd returns
     * true, the trends-screen visit count is reset to 0.
     */
    override fun showFullScreenAd() {
        if (fuelRepository.isAdsPurchased()) {
            return;
        }
        if (fuelRepository.isAdFree()) {
            return;
        }
        if (fuelRepository.showInterstitialAd()) {
            fuelRepository.setTrendsScreenVisits(0)
        }
    }

    override fun showNoHistory() {

    }

    /**
     * Disables the item at once but removes the spinner only after one second. The removal is
     * posted to the action view, so it runs on that view's thread.
     */
    override fun hideRefreshProgress() {
        refreshMenuItem?.actionView?.postDelayed({
            refreshMenuItem?.actionView = null
        }, 1000)
        refreshMenuItem?.isEnabled = false
    }

    override fun showRefreshProgress() {
        val progressBar = ProgressBar(this)
        progressBar.isIndeterminate = true

        // LayoutParams take pixels, so the spinner is 48 by 48 px at any screen density.
        val progressParams = LinearLayout.LayoutParams(
            48,
            48
        )
        progressBar.layoutParams = progressParams
        progressBar.indeterminateDrawable.setColorFilter(
            colorWhite,
            PorterDuff.Mode.SRC_ATOP
        )

        refreshMenuItem?.actionView = progressBar
        refreshMenuItem?.isVisible = true
        refreshMenuItem?.isEnabled = true
        progressBar.visibility = View.VISIBLE

    }


    /**
     * The selected fuel tab drives the pager and takes the theme color. A deselected tab turns
     * gray in onTabUnselected.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moves the chart pager to the tapped fuel tab.
        binding.viewPager.currentItem = tab.position
        tab.customView?.setBackgroundColor(if (isAppTheme) colorPrimary else colorBlack)
        binding.companyTabs.getTabAt(
            binding.companyTabs.selectedTabPosition
        )?.select()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.setBackgroundColor(colorGray)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * The retry action repeats the same request with the failed company code and range.
     */
    override fun showLoadError(message: Int, companyCode: String, from: Long, to: Long) {
        showSnackBarWithAction(message, R.string.action_retry, View.OnClickListener {
            presenter.loadFuelHistory(
                companyCode,
                from,
                to
            )
        })
    }


    /**
     * Replaces the city name shown in the subtitle with the given range text.
     */
    fun setDateRangeSubtitle(dateRange: String) {
        binding.tvSubTitle.text = dateRange
    }


    /**
     * The dialog's months are zero-based, like Calendar's, so they pass straight to the helpers. A
     * range ending before it starts only shows a toast and keeps the old range. Otherwise the
     * range is loaded for the selected company and stored as labels.
     */
    override fun onDateSet(
        view: DatePickerDialog,
        fromYear: Int,
        fromMonth: Int,
        fromDay: Int,
        toYear: Int,
        toMonth: Int,
        toDay: Int
    ) {
        val from = fromDay.toEpochSeconds(fromMonth, fromYear)
        val to = toDay.toEpochSeconds(toMonth, toYear)
        if (from <= to) {
            presenter.loadFuelHistory(selectedCompanyCode!!, from, to)
            startDate = fromDay.formatDate(fromMonth, fromYear)
            endDate = toDay.formatDate(toMonth, toYear)

        } else Toast.makeText(this, getString(R.string.alert_wrong_date_selection), Toast.LENGTH_SHORT).show()

    }


    /**
     * Resetting the calendar to epoch zero first makes the milliseconds and time-of-day fields
     * fixed, so only the day changes the result. Picking the next day therefore gives exactly
     * 86400 more seconds.
     */
    private fun Int.toEpochSeconds(month: Int, year: Int): Long {
        val c = Calendar.getInstance()
        c.timeInMillis = 0

        val day = this
        c.set(year, month, day)
        return c.time.time / 1000
    }

    /**
     * Uses the same calendar steps as toEpochSeconds, then formats with dateFormatLong and appends
     * a trailing space.
     */
    private fun Int.formatDate(month: Int, year: Int): String {
        val c = Calendar.getInstance()
        c.timeInMillis = 0

        val day = this
        c.set(year, month, day)
        return dateFormatLong.format(c.time) + " "
    }

    /**
     * Returns the same Flowable instance every time, created once from its relay.
     */
    override fun getPetrolEntries(): Flowable<List<Entry>> {
        return petrolEntryStream
    }

    override fun getDieselEntries(): Flowable<List<Entry>> {
        return dieselEntryStream
    }

    override fun getDates(): Flowable<List<String>> {
        return dateListStream
    }


}
