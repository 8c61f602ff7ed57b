/*
 * Shows one city's fuel price history as a list inside a carousel page. The city arrives as JSON
 * in the fragment arguments, is parsed once, and is given to the presenter, which drives the view
 * through showCities, showEmpty and the loading callbacks. Each list it receives is also kept in
 * history, so openTrends can pass the dated price entries on to the trends screen. View fields are
 * bound in onViewCreated, so the view callbacks need that to have run first.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal.item

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import commons.widget.LinearLayoutManagerNoException
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.analytics.EventLogger
import caltatro.petroldiesel.fuelprice.base.BaseFragment
import caltatro.petroldiesel.fuelprice.compare.ItemListAdapter
import caltatro.petroldiesel.fuelprice.compare.ListItem
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.screens.trends.TrendsActivity

class CarousalItemFragment : BaseFragment<CarouselPresenter, CarouselView>(), CarouselView {

    @Inject
    lateinit var fuelRepository: FuelPriceRepository
    @Inject
    lateinit var analyticsManager: EventLogger
    @Inject
    lateinit var settingRepository: FuelTypePreferences

    /**
     * Like the other lateinit views, reading this before onViewCreated binds it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var header: LinearLayout

    private lateinit var messageTextView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvPetrol: TextView
    private lateinit var tvDiesel: TextView
    private val layoutId = R.layout.fragment_carousal_item

    companion object {

        private val gson = Gson()
        /**
         * Built from an anonymous TypeToken subclass so that serialising and parsing both use the
         * same City type.
         */
        private val cityType = object : TypeToken<City>() {}.type

        // The city is passed to the fragment as JSON in its arguments
        fun newInstance(city: City) = CarousalItemFragment().apply {
            val bundle = Bundle()
            bundle.putString("EXTRA_CITY", gson.toJson(city, cityType))

            arguments = bundle
        }
    }

    /**
     * Parsed only on first access and then cached, so later getCity calls reuse the same City
     * object.
     */
    private val cityLazy by lazy {
        gson.fromJson<City>(arguments?.getString("EXTRA_CITY"), cityType)
    }

    fun getCity(): City = cityLazy
    /**
     * A copy of the last list from showCities, kept so openTrends can filter it without asking the
     * adapter.
     */
    private val history: MutableList<ListItem> = mutableListOf()

    /**
     * Hides every content view, including the progress bar, so each caller starts from a blank
     * state.
     */
    private fun hideViews() {
        header.isGone = true
        recyclerView.isGone = true
        progressBar.isGone = true
        messageTextView.isGone = true
    }

    private val adapter = ItemListAdapter<ListItem>()


    /**
     * Only ever hides the labels and never shows them again, so a label stays hidden for the life
     * of this view.
     */
    private fun hidePriceTypes() {

        if (!settingRepository.isPetrolEnabled) tvPetrol.isGone = true
        if (!settingRepository.isDieselEnabled) tvDiesel.isGone = true

    }

    override fun showEmpty() {
        messageTextView.isVisible = true
        messageTextView.text = "History appear here!"
    }


    fun openTrends() {

        // Only the dated price rows are charted, so other list items are dropped here and nothing
        // happens if none remain.
        val trends = history.filterIsInstance<FuelDataByDateItem>()

        if (trends.isNotEmpty()) {
            analyticsManager.logEvent("SHOW_TRENDS", "CHARTS")
            // Reads the stored count and writes it back one higher, for example 4 becomes 5.
            fuelRepository.setTrendsScreenVisits(fuelRepository.getTrendsScreenVisits() + 1)
            // activity!! throws if the fragment is not attached when this is called.
            startActivity(TrendsActivity.createIntent(activity!!, trends, getCity().cityId, getCity().cityName))
        }
    }

    override fun createPresenter(): CarouselPresenter {
        return CarouselPresenter(fuelRepository, getCity())
    }

    override fun hideLoading() {
        super.hideLoading()
        hideViews()
    }

    override fun showCities(history: List<ListItem>) {

        // The parameter hides the field, so this.history is needed here, and clearing it first
        // keeps only the newest list.
        this.history.clear()
        this.history.addAll(history)

        recyclerView.isVisible = true
        header.isVisible = true
        adapter.replaceItems(history)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun hideKeyboard() {
        super.hideKeyboard()

        // Clears every view and then shows only the progress bar.
        hideViews()
        progressBar.isVisible = true

    }

    override fun showErrorView() {

    }

    override fun getLayoutResId() = layoutId

    override fun initViews() {
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById(R.id.header)
        messageTextView = view.findViewById(R.id.messageTextView)
        progressBar = view.findViewById(R.id.progressBar)
        recyclerView = view.findViewById(R.id.recyclerView)
        tvPetrol = view.findViewById(R.id.tv_petrol)
        tvDiesel = view.findViewById(R.id.tv_diesel)

        // context!! assumes the fragment is attached, which holds while onViewCreated runs.
        recyclerView.layoutManager = LinearLayoutManagerNoException(context!!)
        recyclerView.adapter = adapter

        hidePriceTypes()
    }


}
