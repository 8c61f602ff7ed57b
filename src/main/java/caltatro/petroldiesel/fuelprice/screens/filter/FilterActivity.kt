/*
 * Shows a searchable list of cities that the user picks from and saves as bookmarks. Injected
 * repositories are passed to FilterPresenter, which drives the screen back through the FilterView
 * callbacks: loader, city list, error panels, the saving dialog and the save result. Search text
 * goes through an Rx stream to presenter.updateQuery, taps on items go to presenter.toggleCity,
 * and the Done button either saves or just closes. A first-launch flag read from the intent
 * decides what Done does and whether the drawer menu screen opens after a save.
 */
package caltatro.petroldiesel.fuelprice.screens.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.RxTextView
import core.lce.SchedulerProvider
import commons.views.setVisible
import commons.widget.LinearLayoutManagerNoException
import dagger.android.AndroidInjection
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.base.BaseActivity
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity
import caltatro.petroldiesel.fuelprice.util.makeGone
import caltatro.petroldiesel.fuelprice.widgets.WidgetService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FilterActivity : BaseActivity<FilterView, FilterPresenter>(), FilterView {
    @Inject
    lateinit var citiesRepository: FuelRepository
    @Inject
    lateinit var fuelRepository: FuelPriceRepository
    @Inject
    lateinit var bookmarksRepository: BookmarksRepository
    @Inject
    lateinit var stylesRepository: ThemeManager
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private lateinit var adapter: FilterAdapter
    private lateinit var layoutManager: LinearLayoutManagerNoException
    private var defaultTheme = false
    /**
     * Set by the first item tap and never reset, so after any toggle the Done button saves instead
     * of just closing.
     */
    private var itemSelected = false
    /**
     * Kept so a new snackbar can dismiss the previous one and only one is on screen at a time.
     */
    private var currentSnackbar: Snackbar? = null


    /**
     * Each view is looked up on first access, so none of these may be read before setContentView
     * in onCreate.
     */
    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.activity_filter) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val searchEditText by lazy { findViewById<EditText>(R.id.searchEditText) }
    private val adLayout by lazy { findViewById<FrameLayout>(R.id.adLayout) }
    private val loader by lazy { findViewById<ProgressBar>(R.id.loader) }
    private val dataViewsGroup by lazy { findViewById<Group>(R.id.dataViewsGroup) }
    private val errorLayout by lazy { findViewById<View>(R.id.errorLayout) }
    private val errorAnimation by lazy { findViewById<LottieAnimationView>(R.id.errorAnimation) }
    private val errorTitle by lazy { findViewById<TextView>(R.id.errorTitle) }
    private val errorDescription by lazy { findViewById<TextView>(R.id.errorDescription) }
    private val retryButton by lazy { findViewById<AppCompatButton>(R.id.retryButton) }
    /**
     * Read from the intent built by createIntent; an intent without the extra counts as not first
     * launch.
     */
    private val firstLaunch by lazy { intent.getBooleanExtra(EXTRA_FIRST_LAUNCH, false) }

    private val itemListener = object : FilterAdapter.ItemClickHandler {
        override fun onItemClick(item: FilterItem) {
            itemSelected = true
            presenter.toggleCity(item)
        }
    }

    private fun scrollToTop() {
        // The coroutine runs on the main thread and waits 200 ms before scrolling, so the scroll
        // does not happen at the moment of the call.
        GlobalScope.launch(Dispatchers.Main) {
            delay(200L)
            layoutManager.scrollToPosition(0)
        }
    }

    private fun applyTheme() {
        // defaultTheme holds the result of isDefaultTheme(): true selects AppTheme, false selects
        // BlackThemeAccentWhite.
        defaultTheme = stylesRepository.isDefaultTheme()
        val styleRes = if (defaultTheme) R.style.AppTheme else R.style.BlackThemeAccentWhite
        setTheme(styleRes)
    }

    /**
     * Shared by both error callbacks: sets the Lottie file, the texts and the retry action, then
     * hides the loader and the list. Each call replaces the previous retry listener.
     */
    private fun showErrorState(animation: String, titleRes: Int, descriptionRes: Int, retry: () -> Unit) {
        errorAnimation.setAnimation(animation)
        errorAnimation.playAnimation()
        errorTitle.setText(titleRes)
        errorDescription.setText(descriptionRes)
        retryButton.setOnClickListener { retry() }

        loader.setVisible(false)
        dataViewsGroup.setVisible(false)
        errorLayout.setVisible(true)

        refreshState()
    }

    private fun showSnackbar(messageRes: Int, actionRes: Int?, listener: View.OnClickListener?) {
        // With an action listener the snackbar stays until dismissed, so the user can still press
        // retry; without one it closes after the long timeout.
        val duration = if (listener == null) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE
        currentSnackbar?.dismiss()
        val snackbar = Snackbar.make(rootLayout, messageRes, duration)
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.color_snack_bar_action_button))
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_snack_bar_error_background))
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_snack_bar_error_text))
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_snack_bar_error_background))
        // The action is added only when both the label and the listener are given, so a
        // message-only snackbar has no button.
        if (actionRes != null && listener != null) {
            snackbar.setAction(actionRes, listener)
        }
        currentSnackbar = snackbar
        snackbar.show()
    }

    private var progressDialog: AlertDialog? = null

    private fun bindSearch() {
        // skipInitialValue drops the text already in the field at subscription time, so binding
        // does not send a query. The 100 ms debounce collapses fast typing: typing "Pu" quickly
        // sends one query, "pu", not two. Errors are ignored, and the subscription is disposed
        // with viewDisposables.
        RxTextView.textChanges(searchEditText)
                .skipInitialValue()
                .debounce(100, TimeUnit.MILLISECONDS)
                .map { it.toString().toLowerCase() }
                .subscribe(presenter::updateQuery, {})
                .addTo(viewDisposables)
    }

    override fun createPresenter(): FilterPresenter = FilterPresenter(citiesRepository, fuelRepository, bookmarksRepository, schedulerProvider, firstLaunch)

    /**
     * Despite its name, this shows the internet-error panel, with the light or dark animation
     * chosen to match the theme; retry reloads the cities.
     */
    override fun showProgress() {
        showErrorState(
            if (stylesRepository.isDefaultTheme()) "internet_error_animation_light.json" else "internet_error_animation_dark.json",
            R.string.internet_error_title,
            R.string.internet_error_description,
            presenter::loadCities
        )
    }

    /**
     * Shows the server-error panel with a themed animation; retry calls loadCities again.
     */
    override fun showLoading() {
        showErrorState(

            if (stylesRepository.isDefaultTheme()) "server_error_animation_light.json" else "server_error_animation_dark.json",
            R.string.server_error_title,
            R.string.server_error_description,
            presenter::loadCities
        )
    }

    private fun refreshState() {  }

    /**
     * Hands the list to the adapter, schedules the delayed scroll to the top, and switches from
     * the loader or error panel to the list views.
     */
    override fun showCities(cities: List<FilterItem>) {
        adapter.submitList(cities)
        scrollToTop()
        errorLayout.setVisible(false)
        loader.setVisible(false)
        dataViewsGroup.setVisible(true)
        refreshState()

    }

    override fun hideBackButton() {
        // Hides the drawer icon view, which this screen otherwise uses as its back button.
        val backButton: ImageView = findViewById(ViewIds.iv_drawer)
        backButton.makeGone()
    }

    // Resets the visit counter only when ads are active and an interstitial is due
    override fun showFullScreenAd() {
        var aFlag = fuelRepository.isAdsPurchased()
        if (aFlag) return
        if (fuelRepository.isAdFree()) {
            return
        }
        var isAdWillBeExists = false
        if (fuelRepository.showInterstitialAd())
            isAdWillBeExists = true
        if (isAdWillBeExists) {
            fuelRepository.setSelectCityScreenVisits(0)
        }
    }

    override fun showCitiesLoader() {
        dataViewsGroup.setVisible(false)
        errorLayout.setVisible(false)
        loader.setVisible(true)
        refreshState()

    }

    override fun showSelectionLimit() {
        // The 10 is passed into the message as the number of cities allowed.
        Toast.makeText(this, getString(R.string.filter_selection_count_reached_error, 10), Toast.LENGTH_SHORT).show()

    }

    override fun showSaving() {
        // A modal loader is held in progressDialog so showSaveError and onBookmarksSaved can dismiss
        // it.
        var builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setView(R.layout.view_loader)
        progressDialog = builder.create()
        progressDialog?.show()
    }

    override fun showSaveError() {

        progressDialog?.dismiss()
        // The retry action runs the same save call as the Done button.
        showSnackbar(R.string.err_unable_to_save, R.string.action_retry, View.OnClickListener {
            presenter.saveSelectedCities()
        })

    }

    override fun onBookmarksSaved() {

        // Home-screen widgets are refreshed before the screen closes so they pick up the new
        // bookmarks.
        WidgetService.refresher.refreshWidgets(this)

        progressDialog?.dismiss()
        // On first launch, this screen is finished after starting the drawer menu screen, so the
        // main screen is next. On later visits it only closes, returning to whatever opened it.
        if (firstLaunch) {
            startActivity(Intent(this, DrawerMenuActivity::class.java))
        }
        finish()


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // A fixed theme is set before super.onCreate because stylesRepository is only filled in by
        // AndroidInjection.inject. applyTheme then replaces it before setContentView, so the
        // layout is inflated with the stored theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        applyTheme()
        setContentView(R.layout.activity_filter)
        var titleView: TextView = findViewById(ViewIds.tv_title)
        titleView.setText(getString(R.string.title_activity_filter))
        layoutManager = LinearLayoutManagerNoException(this)
        adapter = FilterAdapter(itemListener)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)

        // The divider drawable follows the theme, using a dark version when the theme is not the
        // default.
        var divider = if (stylesRepository.isDefaultTheme()) DividerDecoration(ContextCompat.getDrawable(applicationContext, R.drawable.divider))
        else DividerDecoration(ContextCompat.getDrawable(applicationContext, R.drawable.divider_dark))

        recyclerView.addItemDecoration(divider)

        var doneButton: TextView = findViewById(ViewIds.iv_done)
        doneButton.setOnClickListener {
            // After a tap, or on first launch, Done saves the selection through the presenter.
            // Otherwise nothing has changed, and Done only closes the screen. Both paths refuse an
            // empty selection with a toast.
            if (itemSelected || firstLaunch) {
                if (presenter.getSelectedCount() > 0) {
                    presenter.saveSelectedCities()
                } else {
                    showShortToast("Please select at least one city")
                }
            } else {
                if (presenter.getSelectedCount() > 0) {
                    finish()
                } else {
                    showShortToast("Please select at least one city")
                }
            }
        }

        var backButton: ImageView = findViewById(ViewIds.iv_drawer)
        backButton.setOnClickListener {
            finish()
        }
        bindSearch()
        scrollToTop()
        // The ad container is hidden at once for ad-free users. The observer below also hides it
        // when the purchased flag later turns true. A null or false value leaves it as it is.
        if (fuelRepository.isAdFree()) {
            adLayout.makeGone()
        }
        fuelRepository.getAdsPurchasedLive().observe(this, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                if (t == true){
                    adLayout.visibility = View.GONE
                }
            }
        })
    }

    companion object {
        /**
         * Callers must use this so the first-launch flag reaches the activity and its presenter.
         */
        fun createIntent(context: Context, firstLaunch: Boolean): Intent = Intent(context, FilterActivity::class.java)
                .putExtra(EXTRA_FIRST_LAUNCH, firstLaunch)

        private const val EXTRA_FIRST_LAUNCH = "EXTRA_FIRST_LAUNCH"
    }
}
