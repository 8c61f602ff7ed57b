/*
 * Shows a swipeable pager with one page per city, passed in as JSON in the launching intent, and
 * keeps the toolbar title, subtitle and page counter in step with the selected page. createIntent
 * writes the index and city set that the lazy properties read back, and the presenter is built
 * from that same list. The presenter drives which of three states is visible (loader, data group
 * or error layout); each switch hides the other two. Ads are hidden once the repository reports
 * ad-free or a purchase.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.support.v4.view.RxViewPager
import androidx.transition.TransitionManager
import commons.views.setVisible
import commons.widget.FragmentsPagerAdapter
import dagger.android.AndroidInjection
import java.lang.reflect.Type
import javax.inject.Inject
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.base.BaseActivity
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.screens.carousal.item.CarousalItemFragment
import caltatro.petroldiesel.fuelprice.screens.views.AppAdView

class CarousalActivity : BaseActivity<CarousalView, CarousalPresenter>(), CarousalView {

    companion object {
        private const val EXTRA_INDEX = "EXTRA_INDEX"
        private const val EXTRA_CITY_LIST = "EXTRA_CITY_LIST"
        private val gson = Gson()
        /**
         * A TypeToken keeps the generic Set<City> type at runtime, so Gson can rebuild the
         * collection from JSON despite type erasure; the same type is used to write and read the
         * extra.
         */
        private val cityListType: Type = object : TypeToken<Set<City>>() {}.type

        fun createIntent(context: Context, index: Int, cities: Set<City>): Intent {
            val intent = Intent(context, CarousalActivity::class.java)
            intent.putExtra(EXTRA_INDEX, index)
            intent.putExtra(EXTRA_CITY_LIST, gson.toJson(cities, cityListType))
            return intent
        }

    }

    @Inject
    lateinit var fuelRepository: FuelPriceRepository

    @Inject
    lateinit var stylesRepository: ThemeManager

    /**
     * Used as a position in the cities list below, and falls back to page 0 when the extra is
     * absent.
     */
    private val selectedIndex: Int by lazy {
        intent.getIntExtra(EXTRA_INDEX, 0)
    }

    /**
     * Rebuilt on first access from the JSON written by createIntent; page positions, the counter
     * and the presenter all index into this one list.
     */
    private val cities: List<City> by lazy {
        gson.fromJson<Set<City>>(intent.getStringExtra(EXTRA_CITY_LIST), cityListType).toList()
    }

    private val rootView: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.rootView)
    }

    private val toolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    private val viewPager: ViewPager by lazy {
        findViewById<ViewPager>(R.id.viewPager)
    }

    private val currentPositionTextView: TextView by lazy {
        findViewById<TextView>(R.id.currentPositionTextView)
    }

    private val totalPositionTextView: TextView by lazy {
        findViewById<TextView>(R.id.totalPositionTextView)
    }

    private val adsView: AppAdView by lazy {
        findViewById<AppAdView>(R.id.adsView)
    }

    private val loader: ProgressBar by lazy { findViewById<ProgressBar>(R.id.loader) }

    private val dataViewsGroup: Group by lazy { findViewById<Group>(R.id.dataViewsGroup) }

    private val errorLayout: View by lazy { findViewById<View>(R.id.errorLayout) }

    private val errorAnimation: LottieAnimationView by lazy {
        findViewById<LottieAnimationView>(R.id.errorAnimation)
    }

    private val errorTitle: TextView by lazy { findViewById<TextView>(R.id.errorTitle) }

    private val errorDescription: TextView by lazy {
        findViewById<TextView>(R.id.errorDescription)
    }

    private val retryButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.retryButton)
    }

    /**
     * Shows the server error layout, with a theme-matched animation, and a retry that reloads
     * cities through the presenter.
     */
    override fun showLoading() {
        val animationName =
            if (stylesRepository.isDefaultTheme()) "server_error_animation_light.json" else "server_error_animation_dark.json"
        showErrorState(
            animationName,
            R.string.server_error_title,
            R.string.server_error_description,
            presenter::loadCities
        )
    }

    override fun showDataViews() {
        errorAnimation.cancelAnimation()
        loader.setVisible(false)
        errorLayout.setVisible(false)
        dataViewsGroup.setVisible(true)
    }

    /**
     * Does nothing if ads were purchased or the user is ad-free; the history-screen visit count is
     * reset to 0 only when showInterstitialAd returns true.
     */
    override fun showFullScreenAd() {
        if (fuelRepository.isAdsPurchased()) return
        if (fuelRepository.isAdFree()) return
        if (fuelRepository.showInterstitialAd()) {
            fuelRepository.setHistoryScreenVisits(0)
        }
    }

    override fun createPresenter(): CarousalPresenter {
        return CarousalPresenter(fuelRepository, cities)
    }

    /**
     * Injection runs before super.onCreate so the repositories already exist when the theme is
     * applied and the presenter is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Applied before setContentView, because the theme must be in place before the layout is
        // inflated.
        setTheme(stylesRepository.getThemeStyle())
        setContentView(R.layout.activity_carousal)
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener { finish() }
        val adapter = FragmentsPagerAdapter(supportFragmentManager)
        // Fragments are added in list order, so adapter position i always shows cities[i], and the
        // page listener relies on that match.
        cities.forEach {
            adapter.addFragment("", CarousalItemFragment.newInstance(city = it))
        }
        viewPager.adapter = adapter
        subscribePageSelections()
        // Posted so the jump to the chosen page happens after the pager has been laid out; false
        // skips the scroll animation.
        viewPager.post { viewPager.setCurrentItem(selectedIndex, false) }
        // With five cities the total reads "5", and the listener sets the current position to 1
        // through 5.
        totalPositionTextView.text = cities.size.toString()
        if (fuelRepository.isAdFree())
            adsView.visibility = View.GONE
        // Covers a purchase made while this screen is open; the earlier isAdFree check only covers
        // the state at launch.
        fuelRepository.getAdsPurchasedLive().observe(this) { if (it == true) adsView.visibility = View.GONE }

        findViewById<ImageView>(ViewIds.iv_trends).setOnClickListener {

            // Trends open for the visible page only, and only when its fragment is a
            // CarousalItemFragment.
            if (adapter.getItem(viewPager.currentItem) is CarousalItemFragment) {
                (adapter.getItem(viewPager.currentItem) as CarousalItemFragment).openTrends()

            }
        }


    }

    /**
     * Shows the internet error variant of the error layout, with the same cities reload as its
     * retry action.
     */
    override fun showProgress() {
        val animationName =
            if (stylesRepository.isDefaultTheme()) "internet_error_animation_light.json" else "internet_error_animation_dark.json"
        showErrorState(
            animationName,
            R.string.internet_error_title,
            R.string.internet_error_description,
            presenter::loadCities
        )
    }

    /**
     * Swaps to the loading state by hiding both the data group and the error layout.
     */
    override fun hideProgress() {
        dataViewsGroup.setVisible(false)
        errorLayout.setVisible(false)
        loader.setVisible(true)
    }

    private fun showSubTitle(subtitle: String) {
        findViewById<TextView>(ViewIds.tv_sub_title).text = subtitle
    }

    private fun showTitle(title: String) {
        findViewById<TextView>(ViewIds.tv_title).text = title
    }

    /**
     * The retry listener is replaced on every call, so only the most recent error's action runs.
     */
    private fun showErrorState(
        animationName: String,
        title: Int,
        description: Int,
        clickListener: () -> Unit
    ) {
        // The animation name is loaded as a JSON asset and played; showDataViews cancels it when
        // the data reappears.
        errorAnimation.setAnimation(animationName)
        errorAnimation.playAnimation()
        errorTitle.setText(title)
        errorDescription.setText(description)
        retryButton.setOnClickListener { clickListener() }
        loader.setVisible(false)
        dataViewsGroup.setVisible(false)
        errorLayout.setVisible(true)
    }

    private fun subscribePageSelections() {
        // The pager index is shown 1-based, so index 2 displays "3", and is then mapped to
        // cities[index] to set the toolbar text. Page selections emit the current item on
        // subscribe, so the title can first show page 0 before the posted jump to selectedIndex.
        RxViewPager.pageSelections(viewPager)
            .doOnNext { currentPositionTextView.text = (it + 1).toString() }
            .map { cities[it] }
            .subscribe(
                { city ->
                    TransitionManager.beginDelayedTransition(rootView)
                    // The delayed transition on rootView animates the title and subtitle change.
                    showTitle(city.cityName)
                    showSubTitle(city.stateName)
                },
                { throwable ->
                    Log.e("CarousalActivity", "subscribePageSelections: error", throwable)
                }
            ).also { disposables.add(it) }

    }


}
