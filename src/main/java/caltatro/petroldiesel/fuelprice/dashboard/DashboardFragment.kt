/*
 * Shows the user's bookmarked cities as a list of fuel price rows, which may be headed by a single
 * in-house ad row. The view model's bookmarks, ads and rewarded-video LiveData, plus the
 * repository's purchase LiveData, each call reloadItems, which rebuilds the rows from the current
 * bookmarks and whichever ad getInHouseAdItem picks. A screen-config observer may show an
 * interstitial once home-screen visits reach a configured frequency. Row clicks and each row's
 * overflow popup open history, the rate calculator, a feedback email or a share image, or remove
 * the bookmark, and bump per-screen visit counters in the repository. The hasInHouseAd flag and
 * the items list are shared state: the flag shifts click positions by one, and consumeCurrentAd
 * drops the first row.
 */
package caltatro.petroldiesel.fuelprice.dashboard

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import commons.widget.LinearLayoutManagerNoException

import core.lce.SchedulerProvider
import core.utils.formatDate

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.addTo

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.binding.FuelListBinding
import caltatro.petroldiesel.fuelprice.analytics.EventLogger
import caltatro.petroldiesel.fuelprice.data.repositories.AdType
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.util.CityList
import caltatro.petroldiesel.fuelprice.model.City as CityFuelPrices
import caltatro.petroldiesel.fuelprice.model.ScreenConfig
import caltatro.petroldiesel.fuelprice.model.Ad as InHouseAd
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity
import caltatro.petroldiesel.fuelprice.dashboard.actions.DashboardActions
import caltatro.petroldiesel.fuelprice.compare.FuelListAdapter
import caltatro.petroldiesel.fuelprice.compare.ListItem
import caltatro.petroldiesel.fuelprice.base.BaseFragment
import caltatro.petroldiesel.fuelprice.base.BaseViewActions
import caltatro.petroldiesel.fuelprice.dashboard.items.CityItem
import caltatro.petroldiesel.fuelprice.dashboard.items.InHouseAdItem
import caltatro.petroldiesel.fuelprice.AppConfig
import caltatro.petroldiesel.fuelprice.di.ViewModelFactory
import caltatro.petroldiesel.fuelprice.dashboard.BookmarksViewModel as DashboardViewModel

class DashboardFragment : BaseFragment<BookmarksComponent, Any>(), BaseViewActions, DashboardActions {
    
    override fun initViews() {
        // Fills the @Inject fields below; every lifecycle method and callback reads them, so
        // injection has to happen before those run.
        AndroidSupportInjection.inject(this)
    }

    override fun createPresenter() = BookmarksComponent()


    private lateinit var viewModel: DashboardViewModel

    private lateinit var binding: FuelListBinding
    private lateinit var adapter: FuelListAdapter<ListItem>

    @Inject
    internal lateinit var fuelRepository: FuelPriceRepository

    @Inject
    internal lateinit var schedulerProvider: SchedulerProvider

    @Inject
    internal lateinit var analyticsManager: EventLogger

    @Inject
    internal lateinit var viewModelProviderFactory: ViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and built through the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(DashboardViewModel::class.java)

        // Toggles between the list and the empty message; a null value counts as no bookmarks.
        viewModel.hasBookmarks
                .observe(this, Observer<Boolean> { this.setContentVisible(it == true) })

        // A null list is ignored. reloadItems reads bookmarks.value itself rather than the list
        // passed here.
        viewModel.bookmarks
                .observe(this, Observer<List<CityFuelPrices>> { cities ->
                    if (cities != null)
                        reloadItems()
                })

        viewModel.inHouseAds
                .observe(this, Observer<List<InHouseAd>> {
                    if (it != null) {
                        // Once ads are purchased, an ad change needs no rebuild, because
                        // getInHouseAdItem would return null anyway.
                        if (fuelRepository.isAdsPurchased()) {
                            return@Observer
                        }

                        reloadItems()
                    }
                })

        viewModel.rewardedVideoLoaded
                .observe(this, Observer<Boolean> { loaded ->
                    if (loaded!!) {
                        // A rebuild after the rewarded video loads lets a video ad that
                        // getInHouseAdItem held back earlier now take the top row.
                        reloadItems()
                    }
                })

        // Pull-to-refresh asks the view model for fresh bookmarks; reloadItems stops the spinner
        // when they arrive.
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshBookmarks() }
        viewModel.state.observe(this, Observer<ScreenConfig> {
            if (fuelRepository.isAdsPurchased()) return@Observer
            if (fuelRepository.isAdFree()) return@Observer
            val interstitialAd = it?.homeScreen ?: return@Observer
            // Example: with frequency 5 and 5 stored home-screen visits, 5 >= 5 passes. If the
            // repository reports the interstitial as shown, the count resets to 0, so the next one
            // needs another 5 visits. If it was not shown, the count is kept and the next screen
            // config tries again.
            val visitIntervals = interstitialAd.frequency.toInt()
            val greaterThanInterval = fuelRepository.getHomeScreenVisits() >= visitIntervals
            if (interstitialAd.isVisible && greaterThanInterval) {
                if (fuelRepository.showInterstitialAd()) {
                    fuelRepository.setHomeScreenVisits(0)
                }
            }
        })

        fuelRepository.getAdsPurchasedLive().observe(this, Observer<Boolean> { purchased ->
            if (purchased == true) {
                // The flag is cleared before the rebuild; reloadItems sets it again only if an ad
                // row is added, and after a purchase none is.
                hasInHouseAd = false
                reloadItems()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_activity_dashboard, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Logs the event, counts the visit, then opens the city filter screen and reports the
            // item as handled.
            R.id.action_filter -> {
                analyticsManager.logEvent("SELECT_CITIES", getString(R.string.title_activity_filter))
                fuelRepository.setSelectCityScreenVisits(fuelRepository.getSelectCityScreenVisits() + 1)
                val intent = Intent(activity, FilterActivity::class.java)
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every later method that touches views goes through this binding, so it has to be
        // inflated here first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        return binding.root
    }

    /**
     * Builds the row popup from the restricted MenuBuilder and MenuPopupHelper classes so that
     * menu icons can be forced visible. Each choice acts on the city of the row whose overflow
     * icon was tapped.
     */
    @SuppressLint("RestrictedApi")
    override fun onCityOverflowClick(city: CityFuelPrices, position: Int, overflowIcon: View) {
        val popupMenuCallback = object : MenuBuilder.Callback {
            override fun onMenuModeChange(menu: MenuBuilder) {}

            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {

                when (item.itemId) {
                    R.id.action_calculate_rates -> {
                        analyticsManager.logEvent(
                            "RATE_CALCULATOR",
                            getString(R.string.calculate_rates)
                        )
                        fuelRepository.setCalculateRatesScreenVisits(
                                fuelRepository.getCalculateRatesScreenVisits() + 1)
                        startActivity(
                            RateCalculatorActivity.newIntent(
                                context!!,
                                city
                            )
                        )
                    }

                    R.id.action_history -> {
                        // The history screen receives the city's index within bookmarkSet, looked
                        // up by city id, so the ad row does not shift it. This branch returns
                        // early; the others fall through to the shared return true.
                        val cityIndex = CityList.indexOfCity(viewModel.bookmarkSet, city.cityId)
                        analyticsManager.logEvent("SHOW_HISTORY", getString(R.string.show_history))
                        fuelRepository.setHistoryScreenVisits(fuelRepository.getHistoryScreenVisits() + 1)
                        startActivity(CarousalActivity.createIntent(context!!, cityIndex, viewModel.bookmarkSet))
                        return true
                    }

                    R.id.action_send_feedback -> {
                        // Opens an email chooser with a mailto target and the city name in the
                        // subject.
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null))
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + city.cityName)
                        val chooser = Intent.createChooser(intent, "Send email...")
                        startActivity(chooser)
                    }

                    R.id.action_share -> {
                        // Reaches the row view by walking four parents up from the overflow icon.
                        // This depends on the row layout's nesting, and the cast fails if the
                        // fourth ancestor is not a FrameLayout.
                        val row = (overflowIcon.parent.parent.parent.parent as FrameLayout)
                        val bitmap = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // The background, or plain white when there is none, is painted first, so
                        // the snapshot is not left transparent behind the row's content.
                        row.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
                        row.draw(canvas)

                        val uri = shareUri(bitmap)
                        val message = getString(R.string.message_share_app)

                        val sharingIntent = Intent()
                        sharingIntent.action = Intent.ACTION_SEND
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
                        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        sharingIntent.type = "image/*"
                        // The stream is a content URI from FileProvider, so the receiving app
                        // needs this read grant to open the image.
                        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        startActivity(Intent.createChooser(sharingIntent, "Share..."))
                    }

                    R.id.action_remove_city -> {
                        // The list is not edited here; the change reaches the screen through the
                        // bookmarks observer.
                        viewModel.removeBookmark(city)
                    }
                }

                return true
            }

            // Writes the snapshot as a PNG with a timestamped name in the app's external pictures
            // folder, then returns a FileProvider URI for it. The authority string has to match
            // the provider declared for the app. PNG is lossless, so the quality value has no
            // effect.
            fun shareUri(bmp: Bitmap): Uri {
                val file = File(activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "share_image_" + System.currentTimeMillis() + ".png")
                val out = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.close()
                return FileProvider.getUriForFile(context!!, "fileprovider", file)
            }
        }

        val popup = MenuBuilder(context)
        MenuInflater(context).inflate(R.menu.pop_up_menu_fragment_dashboard, popup)
        // The popup is anchored to the tapped overflow icon, and the callback above is attached
        // before it is shown.
        val optionsPopup = MenuPopupHelper(context!!, popup, overflowIcon)
        optionsPopup.setForceShowIcon(true)
        popup.setCallback(popupMenuCallback)
        optionsPopup.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.app_name)
        // The subtitle is today's date: abbreviated month, two-digit day and four-digit year.
        subtitle = formatDate(Date(), "MMM dd, yyyy")
        adapter = FuelListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManagerNoException(context!!)
        binding.recyclerView.adapter = adapter
        // Clicks are handled on the UI scheduler, and the subscription is added to the fragment's
        // disposables. Every click is logged as SHOW_HISTORY, but only city rows open the history
        // screen.
        adapter.getClickFlowable().observeOn(schedulerProvider.ui())
                .subscribe({ click ->
                    analyticsManager.logEvent("SHOW_HISTORY", getString(R.string.show_history))
                    var itemPosition = click.first
                    val item = click.second
                    when (item) {
                        is CityItem -> {
                            // The in-house ad takes the first row of the list
                            if (hasInHouseAd) {
                                // Example: with an ad row present, a tap on adapter position 3
                                // opens history at index 2 of bookmarkSet.
                                itemPosition--
                            }
                            fuelRepository.setHistoryScreenVisits(fuelRepository.getHistoryScreenVisits() + 1)
                            startActivity(CarousalActivity.createIntent(context!!, itemPosition, viewModel.bookmarkSet))
                        }
                    }
                }, {
                })
                .addTo(disposables)
    }

    override fun openInHouseAd(inHouseAd: InHouseAd) {
        // A video-type ad stores its day interval and shows the rewarded ad. Any other ad opens
        // its URL.
        if (inHouseAd.urlType == AdType.INSTANCE.type) {
            // Opening a video ad stores its day interval and shows the rewarded ad.
            fuelRepository.setRewardEarnedDays(inHouseAd.daysDifference)
            fuelRepository.showRewardedAd(true)
        } else {
            val link = inHouseAd.androidUrl
            // A link that contains the app's own package name is counted as a rate prompt for
            // analytics.
            if (link.contains("caltatro.petroldiesel.fuelprice")) {
                analyticsManager.logEvent("RATE_NOW", rateNowLabel)
            }
            openUrl(link)
        }
        // Both branches consume the ad, which advances the rotation and removes the top row.
        consumeCurrentAd()
    }

    override fun dismissInHouseAd(inHouseAd: InHouseAd) {
        // Dismissing has the same effect as opening, apart from the RATE_LATER event for rate
        // prompts.
        if (inHouseAd.androidUrl.contains("caltatro.petroldiesel.fuelprice")) {
            analyticsManager.logEvent("RATE_LATER", rateLaterLabel)
        }
        consumeCurrentAd()
    }

    /**
     * True only while row 0 of items is an ad. Click handling reads it to shift positions by one.
     */
    private var hasInHouseAd = false
    private val rateNowLabel = "RATE NOW"
    private val rateLaterLabel = "RATE LATER"
    /**
     * The same list instance is handed to the adapter and then edited in place by reloadItems and
     * consumeCurrentAd.
     */
    private var items: MutableList<ListItem> = ArrayList()

    /**
     * Picks the ad for the top row, or null when there is none. It returns null when ads are
     * purchased, when the account is ad-free, when no ads exist, or when any step throws.
     */
    private fun getInHouseAdItem(): InHouseAdItem? {
        if (fuelRepository.isAdsPurchased()) {
            return null
        }
        if (fuelRepository.isAdFree()) {
            return null
        }
        try {
            val inHouseAds = viewModel.inHouseAds.value ?: emptyList()
            if (inHouseAds.isEmpty()) {
                return null
            }
            // The stored counter drives the rotation. consumeCurrentAd increments it each time an
            // ad is opened or dismissed.
            val adCounter = fuelRepository.getInAdsPriorities().toInt()
            val currentDate = AppConfig.INSTANCE.dateFormatDashed.format(Calendar.getInstance().time)
            val lastDate = fuelRepository.getInstalledDate()
            // consumeCurrentAd overwrites the stored date, so days counts from the last consumed
            // ad. A date that cannot be parsed is caught below and yields null.
            val date1 = AppConfig.INSTANCE.dateFormatDashed.parse(lastDate)
            val date2 = AppConfig.INSTANCE.dateFormatDashed.parse(currentDate)
            val difference = date2.time - date1.time
            // The day count is truncated to whole days.
            val days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
            // The first ad's day interval is used as the gate for the whole list.
            val dayInterval = inHouseAds[0].daysDifference.toInt()
            // A video ad is only shown once its rewarded ad has loaded
            for (inHouseAd in inHouseAds) {
                // If the list holds a video ad, the first one decides the result on its own,
                // regardless of the day interval. It is shown if its rewarded ad is loaded;
                // otherwise a load is started and nothing is shown for now.
                if (inHouseAd.urlType == AdType.INSTANCE.type) {
                    if (fuelRepository.isRewardedAdLoaded()) {
                        return InHouseAdItem(inHouseAd, this)
                    }
                    fuelRepository.loadRewardedAd()
                    return null
                }
            }
            // Example: the last ad was consumed 3 days ago and the interval is 7, so 3 < 7 and no
            // ad is shown.
            if (days < dayInterval) {
                return null
            }
            // Other ads rotate by the stored counter
            var hasOtherAd = false
            var hasCurrentAd = false
            for (inHouseAd in inHouseAds) {
                // Example: three ads with priorities 0, 1 and 2 and a counter of 4 give 4 % 3 = 1,
                // so the ad with priority 1 matches. If no priority matches, or a priority is not
                // a number, the first ad is returned.
                if (inHouseAd.priority.toIntOrNull() == adCounter % inHouseAds.size) {
                    hasCurrentAd = true
                } else {
                    hasOtherAd = true
                }
            }
            fuelRepository.setInHouseAdVisibility("")
            if (hasOtherAd && !hasCurrentAd) {
                return InHouseAdItem(inHouseAds[0], this)
            }
            if (!hasCurrentAd) {
                return null
            }
            val nextIndex = adCounter + 1
            return try {
                // Continuing the example: nextIndex 5 gives 5 % 3 = 2, so the ad at list index 2
                // is shown.
                InHouseAdItem(inHouseAds[nextIndex % inHouseAds.size], this)
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            Log.e("DashboardFragment", "error in showing in-house ads", e)
            return null
        }
    }

    private fun openUrl(url: String) {
        // Opens the URL in whatever app handles it, started in a new task.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun consumeCurrentAd() {
        // Increments the rotation counter and stamps today's date, which restarts the day-interval
        // wait. It then removes row 0, which is expected to be the ad row that triggered the call.
        val adCounter = fuelRepository.getInAdsPriorities()
        val currentDate = AppConfig.INSTANCE.dateFormatDashed.format(Calendar.getInstance().time)
        fuelRepository.setInstalledDate(currentDate)
        fuelRepository.setInAdsPriorities((adCounter.toInt() + 1).toString())
        items.removeAt(0)
        adapter.setItems(items)
        fuelRepository.setInHouseAdVisibility("false")
        hasInHouseAd = false
    }

    private fun reloadItems() {
        // When there are no bookmarks, the method only stops the spinner and returns, so rows
        // already shown stay as they are.
        val cities = viewModel.bookmarks.value
        binding.refreshLayout.isRefreshing = false
        if (cities == null || cities.isEmpty()) {
            return
        }
        val newItems = ArrayList<ListItem>()
        hasInHouseAd = false
        val inHouseAdItem = getInHouseAdItem()
        if (inHouseAdItem != null) {
            newItems.add(inHouseAdItem)
            hasInHouseAd = true
        }
        for (city in cities) {
            // Each city row gets its index in the new list, so with an ad row present the first
            // city is numbered 1.
            newItems.add(CityItem(newItems.size, city, this))
        }
        items.clear()
        // The adapter receives an empty list before the filled one. Both calls pass the same list
        // instance.
        adapter.setItems(items)
        items.addAll(newItems)
        adapter.setItems(items)
    }

    private fun setContentVisible(visible: Boolean) {
        // The list and disclaimer are shown together, and the message is shown only when they are
        // hidden.
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.disclaimerTextView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.messageTextView.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
