/*
 * Entry screen that, when it is the root of its task, initialises ThreeTenABP, registers a sync
 * account with a periodic sync, shows the splash layout and refreshes widgets. Navigation is left
 * to SplashPresenter, which calls back startFilterActivity or startDashboardActivity, and each of
 * those replaces the splash with the chosen screen.
 */
package caltatro.petroldiesel.fuelprice.screens.splash

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.base.BaseActivity
import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository
import caltatro.petroldiesel.fuelprice.screens.filter.FilterActivity
import caltatro.petroldiesel.fuelprice.screens.navigationDrawer.DrawerMenuActivity
import caltatro.petroldiesel.fuelprice.widgets.WidgetService

class SplashActivity : BaseActivity<SplashView, SplashPresenter>(), SplashView {
    @Inject
    lateinit var fuelRepository: FuelPriceRepository
    @Inject
    lateinit var bookmarksRepository: BookmarksRepository

    /**
     * Each read builds the account from string resources and calls addAccountExplicitly, so every
     * access tries to register it; setupPeriodicSync reads it twice.
     */
    private val account: Account
        get() = Account(getString(R.string.account), getString(R.string.account_type)).also {
            val accountManager = getSystemService(Context.ACCOUNT_SERVICE) as AccountManager

            accountManager.addAccountExplicitly(it , authority, Bundle.EMPTY)
        }

    private val authority: String
        get() = getString(R.string.authority)

    private fun setupPeriodicSync() {
        // ContentResolver takes the period in seconds, so 4 * 3600 = 14400 seconds, which is every
        // four hours.
        val interval = 4 * 3600L
        ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, interval)
        ContentResolver.setSyncAutomatically(account, authority, true)
    }

    override fun createPresenter() = SplashPresenter(fuelRepository, bookmarksRepository)

    override fun startFilterActivity() {
        startActivity(FilterActivity.createIntent(this, true))
        // finish removes the splash so that Back from the next screen does not return here.
        finish()
    }



    override fun startDashboardActivity() {
        startActivity(Intent(this, DrawerMenuActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning right away skips the sync setup and the widget refresh for the extra instance.
        if (!isTaskRoot) { // if another instance of this activity has been created
            finish()
            return
        }
        // ThreeTenABP needs this call before its time-zone classes are used.
        AndroidThreeTen.init(this);

        setContentView(R.layout.activity_splash)

        setupPeriodicSync()

        WidgetService.refresher.refreshWidgets(this)

    }
}
