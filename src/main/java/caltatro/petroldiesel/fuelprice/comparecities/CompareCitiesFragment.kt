/*
 * Lets the user pick two cities in autocomplete fields, asks CompareCitiesPresenter for their fuel
 * data and shows petrol and diesel comparisons in two RecyclerViews. showCities gives both fields
 * one suggestion adapter and preselects a pair, either the pair last saved in SettingsStore or the
 * first two bookmarks, then runs validateAndCompare. That method checks the ids, may save the
 * pair, logs an analytics event and calls presenter.getCitiesData. The result comes back through
 * the comparedCitiesData LiveData observed in observeViewModel, which feeds showCityData and two
 * CompareAdapter instances. city1Id and city2Id are the shared state: suggestion picks set them,
 * and emptying a field resets them, and every view is reached through view!!, so none of this may
 * run while the fragment has no view.
 */
package caltatro.petroldiesel.fuelprice.comparecities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.satsuware.usefulviews.LabelledSpinner

import core.lce.SchedulerProvider
import commons.views.setVisible

import javax.inject.Inject

import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.binding.FragmentCityFuelBinding
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore
import caltatro.petroldiesel.fuelprice.analytics.EventLogger
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository as FuelPricesRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.model.Ad
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.CityInfo as CityData
import caltatro.petroldiesel.fuelprice.screens.compare_cities.CompareCitiesPresenter
import com.google.gson.Gson
import dagger.android.support.AndroidSupportInjection
import caltatro.petroldiesel.fuelprice.base.BaseFragment
import caltatro.petroldiesel.fuelprice.compare.Callback
import caltatro.petroldiesel.fuelprice.compare.CompareAdapter
import caltatro.petroldiesel.fuelprice.compare.FuelType
import caltatro.petroldiesel.fuelprice.dashboard.actions.DashboardActions
import caltatro.petroldiesel.fuelprice.util.makeVisible

/**
 * Serves as the CitiesView for its presenter; the LabelledSpinner and DashboardActions callbacks
 * it implements have empty bodies.
 */
class CompareCitiesFragment : BaseFragment<CompareCitiesPresenter, CitiesView>(), CitiesView,
    DashboardActions,
    LabelledSpinner.OnItemChosenListener {
    /**
     * Holds the last compared pair under city1_id, city2_id, city1_name and city2_name;
     * validateAndCompare writes these keys and showCities reads them back.
     */
    @Inject
    lateinit var sharedPrefsHelper: SettingsStore

    /**
     * Decides in onCreateView whether the BlackThemeAccentWhite-themed layout is used, and is
     * passed to each CompareAdapter.
     */
    @Inject
    lateinit var stylesRepository: ThemeManager

    /**
     * Read in onViewCreated to hide the petrol or diesel section when that fuel type is disabled.
     */
    @Inject
    lateinit var settingRepository: FuelTypePreferences

    /**
     * Passed to the presenter in createPresenter, together with fuelRepository and
     * schedulerProvider.
     */
    @Inject
    lateinit var citiesRepository: FuelRepository

    @Inject
    lateinit var fuelRepository: FuelPricesRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Source of the starting pair when no pair has been saved yet.
     */
    @Inject
    lateinit var bookmarksRepository: BookmarksRepository


    /**
     * Inflated on every onCreateView, but its root is returned only with the default theme, so
     * views are looked up through view instead.
     */
    private lateinit var binding: FragmentCityFuelBinding
    /**
     * cityId of the city picked in the first field, or empty when none is picked.
     */
    var city1Id: String = ""
    var city2Id: String = ""
    /**
     * Gates the SettingsStore write in validateAndCompare; every assignment in this class sets it
     * to true.
     */
    var savePreferences = true

    @Inject
    lateinit var viewModelProviderFactory: ViewModelFactory

    /**
     * Receives one COMPARE_CITIES event per comparison request.
     */
    @Inject
    lateinit var analyticsManager: EventLogger


    //recyclerViews Views
    private val petrolRecyclerView get() = run {
        // The view is looked up on each access, in the view shown, so this must not be read before
        // onCreateView returns, or view!! throws.
        view!!.findViewById<RecyclerView>(R.id.reyclerViewPetrol)
    }
    private val dieselRecyclerView get() = run {
        view!!.findViewById<RecyclerView>(R.id.reyclerViewDiesel)
    }

    private val firstMessageView get() = run {
        view!!.findViewById<TextView?>(R.id.tv_first_message)
    }

    //EditText views
    private val city1View get() = run {
        view!!.findViewById<AutoCompleteTextView>(R.id.acTvCity1)
    }
    private val city2View get() = run {
        view!!.findViewById<AutoCompleteTextView>(R.id.acTvCity2)
    }

    //Layout Views
    private val petrolTypeLayout get() = run {
        view!!.findViewById<LinearLayout>(R.id.linear_petrol_type)
    }
    private val dieselTypeLayout get() = run {
        view!!.findViewById<LinearLayout>(R.id.linear_diesel_type)
    }
    /**
     * The error layout and the data group are swapped in showCities once the city list arrives.
     */
    private val errorLayoutView get() = run {
        view!!.findViewById<View>(R.id.errorLayout)
    }
    private val dataViewsGroup get() = run {
        view!!.findViewById<Group>(R.id.dataViewsGroup)
    }

    // Views read on every use from the view on screen (which is not binding.root in a
    // non-default theme).
    private val tv_data_not_found: TextView
        get() = view!!.findViewById(R.id.tv_data_not_found)
    private val ll_datafound: LinearLayout
        get() = view!!.findViewById(R.id.ll_datafound)
    /**
     * Typed nullable, so the ?. writes on it do nothing when the inflated layout has no view with
     * this id.
     */
    private val nestedScrollView: NestedScrollView?
        get() = view!!.findViewById(R.id.nestedScrollView)
    private val iv_et1_cancel: ImageView
        get() = view!!.findViewById(R.id.iv_et1_cancel)
    private val iv_et2_cancel: ImageView
        get() = view!!.findViewById(R.id.iv_et2_cancel)

    /**
     * Only onTextChanged does work: when a field becomes empty, from typing or from a cancel
     * icon's setText(""), its city id is cleared and adsEnabled is set false, so a later
     * validateAndCompare sees that side as not picked.
     */
    private fun setupCityTextWatchers() {
        city1View.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    city1Id = ""
                    presenter.adsEnabled.setValue(false)
                }
            }
        })

        city2View.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    city2Id = ""
                    presenter.adsEnabled.setValue(false)
                }
            }
        })
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop with the view and are registered again
     * on each onViewCreated.
     */
    private fun observeViewModel() {
        // Empty body: adsEnabled changes made elsewhere in this class trigger nothing here.
        presenter.adsEnabled.observe(viewLifecycleOwner, Observer {
        })
        presenter.comparedCitiesData.observe(viewLifecycleOwner, Observer {
            Log.w("List", "Data >> ${it?.size}")
            // it!! throws on a null value; empty or one-element lists are handled in showCityData.
            showCityData(it!!)
        })

    }

    /**
     * Switches the result area from the first-run message to the data layout, logs the event, then
     * asks the presenter.
     */
    private fun showComparisonResults() {
        analyticsManager.logEvent(
            "COMPARE_CITIES",
            getString(R.string.compare_cities)
        )
        tv_data_not_found.setVisible(false)
        ll_datafound.setVisible(true)
        firstMessageView.setVisible(false)
        requestComparison()
    }

    /**
     * showError() runs on every call, then one branch is taken. Example: ids "12" and "12" give
     * the different-cities message, "12" and "34" save the pair when savePreferences is set and
     * start a comparison, and "12" and "" give the select-two message.
     */
    private fun validateAndCompare() {
        showError()
        when {
            city1Id == city2Id -> {
                showMessage("Select different cities for compare fuel prices")
            }
            city1Id.isNotEmpty() && city2Id.isNotEmpty() -> {
                if (savePreferences) {
                    // Names come from the fields' current text, so showCities can restore what was
                    // displayed without looking cities up.
                    sharedPrefsHelper.putString("city1_id", city1Id)
                    sharedPrefsHelper.putString("city2_id", city2Id)
                    sharedPrefsHelper.putString("city1_name", city1View.text.toString())
                    sharedPrefsHelper.putString("city2_name", city2View.text.toString())
                }
                showComparisonResults()
            }
            else -> {
                showMessage("Please Select two cities for compare fuel prices")
            }
        }
    }

    private fun requestComparison() {
        // The list holds city1 first and city2 second; showCityData takes the first two returned
        // entries as the two sides.
        val cities = arrayListOf(city1Id, city2Id)
        presenter.getCitiesData(cities)
    }

    override fun initViews() {
        // Fills the @Inject fields; they are lateinit, so createPresenter would throw
        // UninitializedPropertyAccessException if it ran before this.
        AndroidSupportInjection.inject(this)
    }

    override fun createPresenter(): CompareCitiesPresenter {
        return CompareCitiesPresenter(
            citiesRepository, fuelRepository,
            schedulerProvider
        )
    }

    /**
     * Wires focus hints, suggestion picks and cancel icons; the code for the second field mirrors
     * the first.
     */
    private fun setupListeners() {
        // The hint is blanked while focused and set back to add_city when focus leaves.
        city1View.setOnFocusChangeListener { _, hasFocus ->
            city1View.hint = if (hasFocus) "" else getString(R.string.add_city)
        }
        city2View.setOnFocusChangeListener { _, hasFocus ->
            city2View.hint = if (hasFocus) "" else getString(R.string.add_city)
        }

        // A pick stores the chosen entry's cityId and shows the cancel icon, and a comparison
        // starts only when the other field has text. Text alone is not a pick: if the other field
        // was typed into but never chosen, its id may be empty and validateAndCompare shows the
        // select-two message.
        city1View.setOnItemClickListener { parent, _, position, _ ->
            iv_et1_cancel.visibility = View.VISIBLE
            (parent.getItemAtPosition(position) as CityData).let {
                city1Id = it.cityId
                if (city2View.text.toString().isNotEmpty()) {
                    savePreferences = true
                    validateAndCompare()

                }
            }
        }

        city2View.setOnItemClickListener { parent, _, position, _ ->
            iv_et2_cancel.visibility = View.VISIBLE
            (parent.getItemAtPosition(position) as CityData).let {
                city2Id = it.cityId
                if (city1View.text.toString().isNotEmpty()) {
                    savePreferences = true
                    validateAndCompare()
                }
            }
        }

        // setText("") fires the TextWatcher, which already resets city1Id and adsEnabled.
        iv_et1_cancel.setOnClickListener {
            it.visibility = View.GONE
            city1View.setText("")
            presenter.adsEnabled.setValue(false)
        }
        iv_et2_cancel.setOnClickListener {
            it.visibility = View.GONE
            city2View.setText("")
            presenter.adsEnabled.setValue(false)
        }

    }

    /**
     * Needs at least two entries; fewer shows the not-found message and leaves the scroll view as
     * it was. With two or more, only cities[0] and cities[1] are used, and the scroll view hidden
     * in onViewCreated is shown.
     */
    private fun showCityData(cities: List<City>) {
        // Serializes the whole list with Gson on every result, only for the log.
        Log.w("data", "data >> ${Gson().toJson(cities)}")
        if (cities.isNullOrEmpty() || cities.size < 2) {
            showMessage("Selected cities data not found !")
            return
        }
        nestedScrollView?.visibility =
            View.VISIBLE
        setupPetrolAdapter(cities)
        setupDieselAdapter(cities)
    }

    /**
     * Both adapters get the same callback body, so if either one runs it, the shared data layout
     * is hidden for both fuel types.
     */
    private fun setupDieselAdapter(cities: List<City>) {

        val compareAdapter = CompareAdapter(
            FuelType.DIESEL,
            cities[0],
            cities[1],
            context!!, object : Callback {
                override fun run() {
                    tv_data_not_found.setVisible(true)
                    ll_datafound.setVisible(false)
                }

            },
            stylesRepository
        )
        dieselRecyclerView.adapter = compareAdapter
    }

    private fun setupPetrolAdapter(cities: List<City>) {

        val compareAdapter = CompareAdapter(
            FuelType.PETROL,
            cities[0],
            cities[1],
            context!!, object : Callback {
                override fun run() {
                    tv_data_not_found.setVisible(true)
                    ll_datafound.setVisible(false)
                }

            },
            stylesRepository
        )
        petrolRecyclerView.adapter = compareAdapter
    }

    /**
     * Both fields share one adapter built from the full list. Then a starting pair is chosen: with
     * both saved ids present they are restored with their names and compared, with city1_id saved
     * but city2_id empty nothing happens, and with no city1_id the bookmarks are used.
     */
    override fun showCities(list: List<CityData>) {
        val citiesResultAdapter = CompareCitiesArrayAdapter(
            context!!,
            R.layout.compare_cities_spinner_item,
            list
        )
        city1View.setAdapter(citiesResultAdapter)
        city2View.setAdapter(citiesResultAdapter)
        errorLayoutView.setVisible(false)
        dataViewsGroup.setVisible(true)
        if (sharedPrefsHelper.getString("city1_id", "").isNotEmpty()) {
            val id = sharedPrefsHelper.getString("city1_id", "")
            if (id.isNotEmpty()) {
                if (sharedPrefsHelper.getString("city2_id", "").isNotEmpty()) {
                    city1Id = id
                    city2Id = sharedPrefsHelper.getString("city2_id", "")
                    // If a saved name is empty, setText("") fires the watcher and clears the id
                    // just restored, so validateAndCompare shows a message instead of comparing.
                    city1View.setText(sharedPrefsHelper.getString("city1_name", ""))
                    city2View.setText(sharedPrefsHelper.getString("city2_name", ""))
                    iv_et1_cancel.makeVisible()
                    iv_et2_cancel.makeVisible()
                    validateAndCompare()
                }
            }
        } else {
            // No saved pair yet: preselect the first two bookmarked cities
            GlobalScope.launch {
                val topCities = bookmarksRepository.getBookmarkEntities().take(2)
                // Fewer than two bookmarks leave both fields empty, and no comparison runs.
                if (topCities.size == 2) {
                    // The ids are written on the background thread before the UI block runs.
                    city1Id = topCities[0].id
                    city2Id = topCities[1].id
                    activity?.runOnUiThread {
                        savePreferences = true
                        city1View.setText(topCities[0].name)
                        city2View.setText(topCities[1].name)
                        iv_et1_cancel
                            .makeVisible()
                        iv_et2_cancel
                            .makeVisible()
                        validateAndCompare()
                    }
                }
            }
        }
    }

    /**
     * These four overrides have empty bodies, so in-house ads, overflow clicks and loader requests
     * change nothing on this screen.
     */
    override fun dismissInHouseAd(inHouseAd: Ad) {}
    override fun onCityOverflowClick(city: City, position: Int, overFlowIcon: View) {}
    override fun openInHouseAd(inHouseAd: Ad) {}
    override fun showCitiesLoader() {

    }

    /**
     * Runs before any view exists, so the data request starts ahead of onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadData()
    }

    /**
     * Layout managers are set before any adapter can arrive, and the result scroll view starts
     * hidden until showCityData shows it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("Compare Cities")
        setSubtitle("")
        petrolRecyclerView.layoutManager = LinearLayoutManager(context)
        dieselRecyclerView.layoutManager = LinearLayoutManager(context)
        firstMessageView.setVisible(true)
        setupListeners()
        nestedScrollView?.visibility =
            View.GONE
        observeViewModel()
        setupCityTextWatchers()
        applyFuelTypeVisibility()
    }

    /**
     * Only hides: nothing here sets these sections back to VISIBLE, so re-enabling a fuel type
     * shows only in a new view.
     */
    private fun applyFuelTypeVisibility() {
        if (!settingRepository.isDieselEnabled()) {
            dieselTypeLayout.visibility = View.GONE
        }
        if (!settingRepository.isPetrolEnabled()) {
            petrolTypeLayout.visibility = View.GONE
        }
    }

    /**
     * LabelledSpinner selection events are ignored.
     */
    override fun onItemChosen(
        labelledSpinner: View?,
        adapterView: AdapterView<*>?,
        itemView: View?,
        position: Int,
        id: Long
    ) {
    }

    override fun onNothingChosen(labelledSpinner: View?, adapterView: AdapterView<*>?) {

    }

    /**
     * The binding is always inflated, but with a non-default theme a second, unbound copy of the
     * layout is inflated through a ContextThemeWrapper and returned, so the binding's views are
     * then not on screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // The view returned by the base class is discarded.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.compare_cities_fragment,
            container,
            false
        )
        if (!stylesRepository.isDefaultTheme()) {
            val contextThemeWrapper: ContextThemeWrapper =
                ContextThemeWrapper(
                    activity,
                    R.style.BlackThemeAccentWhite
                )
            val themedInflater: LayoutInflater =
                inflater.cloneInContext(contextThemeWrapper)
            return themedInflater.inflate(R.layout.compare_cities_fragment, container, false)
        } else
            return binding.root
    }
}
