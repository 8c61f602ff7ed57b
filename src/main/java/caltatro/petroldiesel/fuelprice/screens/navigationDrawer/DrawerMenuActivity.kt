/*
 * Hosts the app's main screen: a navigation drawer that swaps the dashboard, city-comparison and
 * settings fragments into one frame, plus toolbar actions and drawer links. onCreate applies the
 * theme, inflates the layout, shows the dashboard, connects the billing client, wires the toolbar,
 * drawer and repository observers, and finally checks for a flexible in-app update. Ad visibility
 * is driven by repository live data. A purchase history query runs on billing setup, on every
 * purchase update and on each resume, and marks the no-ads product as bought. The observers turn
 * that flag into a hidden banner and a hidden remove-ads menu item. The update flow's outcome
 * returns through onActivityResult, matched by updateRequestCode.
 */
package caltatro.petroldiesel.fuelprice.screens.navigationDrawer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.jakewharton.rxbinding2.view.RxView
import core.utils.formatDate
import core.utils.shareText
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.grandcentrix.thirtyinch.TiView
import caltatro.petroldiesel.fuelprice.App
import caltatro.petroldiesel.fuelprice.BuildConfig
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.ViewIds
import caltatro.petroldiesel.fuelprice.binding.ActivityMainBinding
import caltatro.petroldiesel.fuelprice.analytics.EventLogger
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelTypePreferences
import caltatro.petroldiesel.fuelprice.data.repositories.ThemeManager
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity
import caltatro.petroldiesel.fuelprice.base.BaseActivity
import caltatro.petroldiesel.fuelprice.base.BaseViewActions
import caltatro.petroldiesel.fuelprice.comparecities.CompareCitiesFragment
import caltatro.petroldiesel.fuelprice.dashboard.DashboardFragment
import caltatro.petroldiesel.fuelprice.ui.settings.SettingsFragment
import caltatro.petroldiesel.fuelprice.util.makeGone
import caltatro.petroldiesel.fuelprice.util.makeVisible
import caltatro.petroldiesel.fuelprice.widgets.WidgetService

class DrawerMenuActivity : BaseActivity<Any, DrawerViewModel>(), TiView, BaseViewActions {
    /**
     * Both startUpdateFlowForResult and onActivityResult read this same field, so the two stay
     * matched only if it is not reassigned while an update flow is pending.
     */
    var updateRequestCode = 102

    @Inject
    lateinit var fuelRepository: FuelPriceRepository

    @Inject
    lateinit var settingRepository: FuelTypePreferences

    @Inject
    lateinit var bookmarksRepository: BookmarksRepository

    @Inject
    lateinit var stylesRepository: ThemeManager

    @Inject
    lateinit var analyticsManager: EventLogger

    private lateinit var binding: ActivityMainBinding

    /**
     * Lazy creation defers reading purchasesListener until first use. As a plain initializer, it
     * would run before purchasesListener, which is declared below, has been assigned.
     */
    private val mBillingClient by lazy {
        BillingClient.newBuilder(this).setListener(purchasesListener).build()
    }

    /**
     * Any purchase update, whatever its response code, re-runs the history query instead of
     * reading the purchases passed in. In the code shown, the no-ads flag is set only through
     * queryInAppPurchases.
     */
    private val purchasesListener = PurchasesUpdatedListener {
        responseCode, purchases -> queryInAppPurchases()
    }

    private val billingStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
        }

        // This billing API reports setup with an int code. Only an OK connection triggers the
        // history query; any other code is logged and ads stay as they are.
        override fun onBillingSetupFinished(responseCode: Int) {
            if (responseCode == BillingClient.BillingResponse.OK) {
                queryInAppPurchases()
            } else {
                Log.e("DrawerMenuActivity", "onBillingSetupFinished: responseCode=$responseCode")
            }
        }
    }

    /**
     * Every observer uses the activity as lifecycle owner, so callbacks arrive only while it is
     * active and stop when it is destroyed.
     */
    private fun bindObservers() {
        fuelRepository.getInHouseAdVisibilityLive().observe(this, Observer {
            // The check is it != true, so both false and a still-null value trigger a fetch of
            // in-house ads.
            if (it != true) {
                fuelRepository.fetchInHouseAds()
            }
        })
        // A purchase hides the banner and also removes the remove-ads drawer entry, so it cannot
        // be bought twice from here.
        fuelRepository.getAdsPurchasedLive().observe(this, Observer {
            if (it == true) {
                binding.adView.visibility = View.GONE
                hideRemoveAdsMenuItem()
            } else {
                binding.adView.visibility = View.VISIBLE
            }
        })
        // A true state hides the banner while the rewarded video plays. On false, the purchase
        // check keeps this observer from undoing the hiding done by the purchased observer above.
        fuelRepository.getRewardedVideoState().observe(this, Observer {
            if (it) {
                binding.adView.makeGone()
            } else {
                if (!fuelRepository.isAdsPurchased()) binding.adView.makeVisible() // a purchase keeps it hidden
            }
        })
        bookmarksRepository.getBookmarkCount().observe(this, Observer {
            // Refresh the widgets shortly after the bookmarks change
            GlobalScope.launch {
                delay(1000)
                WidgetService.refresher.refreshWidgets(this@DrawerMenuActivity)
            }
        })
    }


    private fun setupToolbar() {
        val versionText = getString(R.string.app_version, BuildConfig.VERSION_NAME)
        findViewById<TextView>(ViewIds.txt_version).text = versionText

        // Both accessibility strings are R.string.empty. syncState aligns the toggle's indicator
        // with the drawer's current open or closed state.
        val toggle =
            object : ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.empty, R.string.empty) {}
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.toolbar.findViewById<ImageView>(ViewIds.iv_drawer).setOnClickListener {
            showError()
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }
        // throttleFirst passes the first tap and drops any others within 1000 ms, so a quick
        // double tap opens FilterActivity only once.
        RxView.clicks(binding.toolbar.findViewById<ImageView>(ViewIds.iv_search))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(Consumer<Any?> { _: Any? ->
                startActivity(Intent(this@DrawerMenuActivity, FilterActivity::class.java))
            })
        // Each selection first closes the drawer. Every handled branch returns true so the item
        // shows as selected, and an unmatched id also falls through to true.
        binding.navigationView.setNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener {
            showError()
            binding.drawerLayout.closeDrawers()
            when (it.itemId) {
                R.id.nav_dashboard -> {
                    replaceWithDashboardFragment()
                    setSearchIconVisible(true)
                    // The subtitle shows today's date with an abbreviated month, two-digit day and
                    // four-digit year.
                    setActionBarSubtitle(formatDate(Date(), "MMM dd, yyyy"))
                    binding.tvSubTitle.makeVisible()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_comp_cities -> {
                    replaceWithCompCitiesFragment()
                    // Only the dashboard keeps the search icon. The other screens hide it, and
                    // selecting the dashboard again restores it.
                    setSearchIconVisible(false)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_setting -> {
                    replaceWithSettingFragment()
                    setSearchIconVisible(false)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.nav_contact -> {
                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle
                    // email.
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@fuelapp.example", null))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                    startActivity(Intent.createChooser(intent, "Send email..."))
                    return@OnNavigationItemSelectedListener true
                }

                R.id.nav_remove_ads -> {
                    binding.drawerLayout.closeDrawers()
                    launchRemoveAdsPurchase()
                    return@OnNavigationItemSelectedListener true
                }

                // ACTION_VIEW on this URL lets the system choose a browser or store app to open
                // the developer page.
                R.id.nav_other_apps-> {
                    val browse = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"))

                    startActivity(browse)
                    return@OnNavigationItemSelectedListener true
                }
            }
            true
        })

    }

    private fun checkForAppUpdate() {
      val appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                // A flexible update is started only when one is available and that type is
                // allowed. Any other state is just logged. No failure listener is attached, so a
                // failed info request does nothing.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    Log.w("Application", "Update Available")
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this@DrawerMenuActivity, updateRequestCode);
                } else {
                    Log.w("Application", "Update to date")
                }
            }
        })
    }

    /**
     * Any returned record with the no-ads product id marks ads as purchased. No path in this class
     * clears that flag, so repeated queries can only set it.
     */
    private fun queryInAppPurchases() {
        mBillingClient.queryPurchaseHistoryAsync(
            BillingClient.SkuType.INAPP,
            object : PurchaseHistoryResponseListener {
                override fun onPurchaseHistoryResponse(
                    responseCode: Int,
                    purchasesList: MutableList<Purchase>?
                ) {
                    // A non-OK code, a null list or an empty list leaves the repository flag
                    // untouched.
                    if (responseCode == BillingClient.BillingResponse.OK && purchasesList != null && purchasesList.isNotEmpty()) {
                        purchasesList.forEach { purchase ->
                            if (purchase.sku == "caltatro.petroldiesel.fuelprice.noads") {
                                fuelRepository.markAdsPurchased()
                            }
                        }
                    }
                }
            }
        )
    }

    private fun hideRemoveAdsMenuItem() {
        // Both safe calls make this a no-op if the menu or the item is absent.
        binding.navigationView.menu?.findItem(R.id.nav_remove_ads)?.isVisible = false
    }

    private fun replaceWithCompCitiesFragment() {
        val fragment: Fragment = CompareCitiesFragment()
        // replace removes whatever fragment is in R.id.frame. Without addToBackStack, back does
        // not return to the previous screen and goes to onBackPressed's handling.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()
    }


    private fun replaceWithDashboardFragment() {
        // A fresh DashboardFragment is created on each call, so reselecting the dashboard rebuilds
        // it rather than reusing the old instance.
        val fragment: Fragment = DashboardFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()
    }

    private fun replaceWithSettingFragment() {
        val fragment: Fragment = SettingsFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()
    }

    private fun launchRemoveAdsPurchase() {
        // When the client is not connected, this starts a connection and asks the user to retry. A
        // successful setup then runs only the history query, not this purchase.
        if (!mBillingClient.isReady) {
            startBillingConnection()
            Toast.makeText(this, "Billing not ready, please try again.", Toast.LENGTH_LONG).show()
            return
        }

        // Only the single no-ads product is requested, which is why the response's first entry is
        // the one bought below.
        val skuList = listOf("caltatro.petroldiesel.fuelprice.noads")
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        mBillingClient.querySkuDetailsAsync(params, object : SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(
                responseCode: Int,
                skuDetailsList: MutableList<SkuDetails>?
            ) {
                // An error code or an empty details list ends the purchase attempt without any
                // message to the user.
                if (responseCode == BillingClient.BillingResponse.OK && !skuDetailsList.isNullOrEmpty()) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()

                    mBillingClient.launchBillingFlow(this@DrawerMenuActivity, flowParams)
                }
            }
        })
    }

    private fun requestReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // A successful request yields ReviewInfo, which is passed to launchReviewFlow. On failure,
        // the exception message is shown as a toast and logged, with orEmpty guarding the log
        // against a null message.
        request.addOnCompleteListener { task: Task<ReviewInfo?> ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo!!)
                // The completion listener does nothing, so the review flow's outcome is not acted
                // on here.
                flow.addOnCompleteListener(ReviewFlowNoOpListener)

                Log.i("RATE APP", "SUCCESS")
            } else {
                Toast.makeText(this, task.exception?.message, Toast.LENGTH_SHORT).show()
                Log.i("RATE APP", task.exception?.message.orEmpty())
            }
        }
    }

    override fun createPresenter(): DrawerViewModel {
        // The presenter receives the same ThemeManager instance that onCreate uses for setTheme.
        return DrawerViewModel(stylesRepository)
    }

    private fun startBillingConnection() {
        mBillingClient.startConnection(billingStateListener)
    }

    /**
     * An empty subtitle hides the view entirely rather than leaving an empty line. Clearing
     * navigationIcon after the super call leaves iv_drawer as the toolbar's only drawer control.
     */
    override fun setActionBarSubtitle(subTitle: String) {
        super.setActionBarSubtitle(subTitle)
        if (subTitle.isEmpty()) {
            binding.tvSubTitle.makeGone()
        } else {
            binding.tvSubTitle.text = subTitle
            binding.tvSubTitle.makeVisible()
        }
        binding.toolbar.navigationIcon = null
    }

    override fun setActionBarTitle(title: String) {
        super.setActionBarTitle(title)
        binding.tvTitle.text = title
        binding.toolbar.navigationIcon = null
    }

    fun setSearchIconVisible(visible: Boolean) {
        if (visible) {
            binding.toolbar.findViewById<ImageView>(ViewIds.iv_search).makeVisible()
        } else {
            binding.toolbar.findViewById<ImageView>(ViewIds.iv_search).makeGone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode) {
            // RESULT_OK maps to success and RESULT_IN_APP_UPDATE_FAILED to failure. Every other
            // code, such as a user cancel, reports a cancellation.
            showMessage(
                if (resultCode == RESULT_OK)
                    "Fuel Price Successful updated !"
                else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED)
                    "Fuel Price update failed !"
                else
                    "Fuel Price updating canceled !"
            )
        }
    }

    override fun onBackPressed() {
        when {
            // With the drawer open, back only closes it. Otherwise, the home screen is started in
            // a new task before the default back handling runs.
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawers()
            else -> {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated layout picks it up.
        // stylesRepository must already be injected here, or the lateinit access throws.
        setTheme(stylesRepository.themeStyle)
        App.setSettingRepository(settingRepository)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawer_menu)
        binding.toolbar.navigationIcon = null
        replaceWithDashboardFragment()
        // The visit counter rises once per onCreate, so a configuration change that recreates the
        // activity also counts as a visit.
        fuelRepository.setHomeScreenVisits(fuelRepository.getHomeScreenVisits() + 1)
        // The connection starts before the observers are bound. Its callback later feeds the
        // purchased flag that those observers react to.
        startBillingConnection()
        setupToolbar()
        bindObservers()
        findViewById<LinearLayout>(ViewIds.ll_share).setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
            shareText(this, getString(R.string.message_share_app))
        }
        findViewById<LinearLayout>(ViewIds.ll_rate).setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
            requestReview()
        }
        findViewById<LinearLayout>(ViewIds.ll_like).setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.LEFT)
            val facebookIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"))
            startActivity(facebookIntent)
        }
        checkForAppUpdate()
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on every resume makes a purchase completed while the activity was in the
        // background hide ads when the user returns.
        queryInAppPurchases()
    }
}

/**
 * Serves as the review flow's completion listener. It takes no action on the result.
 */
private object ReviewFlowNoOpListener: OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }

}
