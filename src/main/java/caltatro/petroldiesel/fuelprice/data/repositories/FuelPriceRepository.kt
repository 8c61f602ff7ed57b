/*
 * Serves fuel price history and decides, stores and loads the app's ads. City price and history
 * requests run on the io scheduler, decrypt the response, cut it down to its JSON and parse it.
 * Results then reach callers through historyRelay or a returned Flowable of Response. Ad state
 * lives in LiveData and relays fed by coroutine fetches and ad SDK listeners, while counters,
 * dates and flags persist through prefsHelper. isAdFree combines the purchase flag with the reward
 * date window and posts its result to the visibility and reward LiveData; it reads adsPurchased
 * with !!, so init sets that value before anything calls it.
 */
package caltatro.petroldiesel.fuelprice.data.repositories

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import core.lce.Response
import core.lce.SchedulerProvider
import caltatro.petroldiesel.fuelprice.R
import caltatro.petroldiesel.fuelprice.AppConfig
import caltatro.petroldiesel.fuelprice.api.AdsApi
import caltatro.petroldiesel.fuelprice.api.CityApi
import caltatro.petroldiesel.fuelprice.di.crypto.StringDecryptor
import caltatro.petroldiesel.fuelprice.di.json.JsonParser
import caltatro.petroldiesel.fuelprice.di.prefs.SettingsStore
import caltatro.petroldiesel.fuelprice.model.Ad
import caltatro.petroldiesel.fuelprice.model.City
import caltatro.petroldiesel.fuelprice.model.ScreenConfig
import caltatro.petroldiesel.fuelprice.data.repositories.AdPriorityComparator
import caltatro.petroldiesel.fuelprice.data.repositories.CityIdMapper
import caltatro.petroldiesel.fuelprice.data.repositories.ErrorResponseMapper
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Silences the lint warning for the Disposable that fetchCityPrices drops from subscribe.
 */
@SuppressLint("CheckResult")
class FuelPriceRepository constructor(private val fuelAPI: CityApi,
            private val inHouseAdApi: AdsApi,
            private val schedulerProvider: SchedulerProvider,
            private val dataConverter: JsonParser,
            private val decryptor: StringDecryptor,
            private val prefsHelper: SettingsStore,
            private val context: Context) {

    /**
     * Holds true after setInHouseAdVisibility got an empty string, which isAdFree passes whenever
     * it returns true.
     */
    private val inHouseAdVisibility: MutableLiveData<Boolean> = MutableLiveData()
    private val adsPurchased: MutableLiveData<Boolean> = MutableLiveData()
    private val inHouseAds: MutableLiveData<List<Ad>> = MutableLiveData()
    private val fullScreenAdsData: MutableLiveData<ScreenConfig> = MutableLiveData()
    /**
     * Set by the rewarded listener's load, complete and fail callbacks; showRewardedAd shows the
     * ad only while this is true.
     */
    private var rewardedAdLoaded: Boolean = false

    // Observers hear changes only: isAdFree() posts the visibility on every call, and the drawer
    // fetches the ads (which rebuilds the dashboard, which calls isAdFree()) on each value it hears.
    private val inHouseAdVisibilityLive: LiveData<Boolean> = Transformations.distinctUntilChanged(inHouseAdVisibility)
    private val adsPurchasedLive: LiveData<Boolean> = adsPurchased
    /**
     * Receives isAdFree's result on each call and turns true when a reward is earned.
     */
    private val rewardEarned: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts at loading so a subscriber to observeHistory gets a value at once; fetchCityPrices
     * pushes loading again, then success or error.
     */
    private val historyRelay: BehaviorRelay<Response<List<City>>> = BehaviorRelay.createDefault(Response.loading())
    /**
     * Has no default, so observeFullScreenAds emits nothing until fetchFullScreenAds gets non-null
     * results.
     */
    private val fullScreenAdsRelay: BehaviorRelay<ScreenConfig> = BehaviorRelay.create()
    private lateinit var interstitialAd: InterstitialAd
    /**
     * The listener sets this true on load and false after a failure or a close.
     */
    private var interstitialLoaded: Boolean = false
    private lateinit var rewardedVideoAd: RewardedVideoAd
    /**
     * Set by showRewardedAd when no ad is ready, so that the next successful load shows the ad
     * right away.
     */
    private var rewardShowPending: Boolean = false
    /**
     * Gets true when a rewarded ad finishes loading and false after one completes or fails to
     * load.
     */
    private val rewardedVideoState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Order matters: adsPurchased must hold a value before the ad loaders call isAdFree, which
     * dereferences it with !!.
     */
    init {
        adsPurchased.value = prefsHelper.getBoolean("is_ads_purchased", false)
        inHouseAdVisibility.value = false

        fetchInHouseAds()
        fetchFullScreenAds()
        loadInterstitialAd()
        loadRewardedAd()
    }

    /**
     * Defaults to 3 days; isAdFree parses it with toInt, so a stored value that is not a number
     * throws there.
     */
    private fun getRewardEarnedDays(): String = prefsHelper.getString("REWARD_EARNED_DAYS", "3")
    private fun isRewardEarned(): Boolean = prefsHelper.getBoolean("IS_REWARD_EARN", false)

    /**
     * Creates and loads the interstitial only once, and later calls do nothing because the
     * listener reloads it itself. Beta builds and ad-free users skip it, leaving
     * interstitialLoaded false.
     */
    private fun loadInterstitialAd() {
        if (AppConfig.INSTANCE.isBetaBuild)
            return
        if (isAdFree())
            return
        if (!::interstitialAd.isInitialized) {
            interstitialAd = InterstitialAd(context)
            interstitialAd.adUnitId = context.getString(R.string.ADMOB_INTERSTITAL)
            interstitialAd.loadAd(AdRequest.Builder().build())
            interstitialAd.adListener = object : AdListener() {

                override fun onAdLoaded() {
                    interstitialLoaded = true
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    Log.d("onAdFailedToLoad", errorCode.toString())
                    interstitialLoaded = false
                    // Requests a new ad immediately after each failure.
                    interstitialAd.loadAd(AdRequest.Builder().build())
                }

                override fun onAdClosed() {
                    // A shown interstitial is used up, so closing it starts loading the next one.
                    interstitialAd.loadAd(AdRequest.Builder().build())
                    interstitialLoaded = false
                }
            }
        }
    }

    /**
     * With no stored date, the default is today, which gives isAdFree a gap of zero days.
     */
    fun getRewardEarnedDate(): String = prefsHelper.getString("REWARD_EARNED_DATE", AppConfig.INSTANCE.dateFormatDashed.format(Calendar.getInstance().time))
    fun getSelectCityScreenVisits(): Int = prefsHelper.getInt("SELECT_CITY_SCREEN_VISITS", 0)
    fun getSelectedCities(): Set<String>? = prefsHelper.getStringSet("K_SELECTED_CITIES")
    fun getTrendsScreenVisits(): Int = prefsHelper.getInt("TRENDS_SCREEN_VISITS", 0)
    fun getAdsPurchasedLive(): LiveData<Boolean> = adsPurchasedLive

    @Suppress("RedundantIf")
    fun isFirstLaunch(): Boolean {
        if (prefsHelper.getBoolean("is_first_launch", true)) {
            prefsHelper.putBoolean("is_first_launch", false)
            return true
        } else
            return false
    }

    fun getRewardEarned(): MutableLiveData<Boolean> = rewardEarned

    /**
     * A purchase returns true before any date check. Otherwise, with the default of 3 days: a
     * reward date 3 days ago gives diffDays 3 >= 3, so ads come back (false). One day ago gives 1,
     * neither 0 nor >= 3, so the user stays ad-free (true). A date of today is ad-free only once
     * IS_REWARD_EARN is set.
     */
    fun isAdFree(): Boolean {
        if (adsPurchased.value!!) {
            setInHouseAdVisibility("")
            rewardEarned.postValue(true)
            return true
        }

        val delay = getRewardEarnedDays().toInt()
        val c = AppConfig.INSTANCE.dateFormatDashed.format(Calendar.getInstance().time)
        val start = AppConfig.INSTANCE.dateFormatDashed.parse(getRewardEarnedDate())
        val end = AppConfig.INSTANCE.dateFormatDashed.parse(c)
        // Both dates come from the day-only format; convert truncates, so any gap under a full day
        // counts as 0, and a stored date in the future gives a negative count, which returns
        // ad-free.
        val diff = end.time - start.time
        val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        // && binds tighter than ||: (same day and no reward yet) or (window of delay days used
        // up).
        return if (diffDays == 0L && !isRewardEarned() || diffDays >= delay) {
            setInHouseAdVisibility("false")
            rewardEarned.postValue(false)
            false
        } else {
            setInHouseAdVisibility("")
            rewardEarned.postValue(true)
            true
        }
    }

    fun isRewardedAdLoaded(): Boolean = rewardedAdLoaded
    fun getRewardedVideoState(): MutableLiveData<Boolean> = rewardedVideoState
    fun getInHouseAdVisibilityLive(): LiveData<Boolean> = inHouseAdVisibilityLive
    /**
     * All city ids go into one list, so a single getHistory call, passed 7, covers every city; an
     * empty list still makes that one request. The decrypted text is cut after its last ']' and a
     * null decrypt becomes an empty string before parsing. Results reach callers only through
     * observeHistory.
     */
    fun fetchCityPrices(cities: List<City>) {
        // Observers see loading until the new result or error replaces it.
        historyRelay.accept(Response.loading())
        Flowable.fromIterable(cities)
                .subscribeOn(schedulerProvider.io())
                .map(CityIdMapper.instance)
                .toList()
                .toFlowable()
                .flatMap { fuelAPI.getHistory(it, 7) }
                .map { decryptor.decrypt(it)?.let { json -> json.substring(0, json.lastIndexOf("]") + 1) }.orEmpty() }
                .map { dataConverter.fromJsonList(it, Array<City>::class.java) }
                .subscribe(
                        { historyRelay.accept(Response.success(it)) },
                        { historyRelay.accept(Response.error(it)) }
                )
    }

    /**
     * setRewardEarnedDate stores today's dashed date under the key getRewardEarnedDate reads,
     * restarting isAdFree's day window, and IS_REWARD_EARN makes a same-day gap count as ad-free.
     */
    fun onRewardEarned() {
        rewardEarned.postValue(true)
        prefsHelper.putBoolean("IS_REWARD_EARN", true)
        prefsHelper.putLong("REWARD_EARNED_DATE", System.currentTimeMillis())
        setRewardEarnedDate(AppConfig.INSTANCE.dateFormatDashed.format(Calendar.getInstance().time))
    }

    fun setInstalledDate(date: String) {
        prefsHelper.putString("INSTALLED_DATE", date)
    }

    fun setCalculateRatesScreenVisits(visits: Int) {
        prefsHelper.putInt("CALCULATE_RATES_SCREEN_VISITS", visits)
    }

    fun setHistoryScreenVisits(visits: Int) {
        prefsHelper.putInt("HISTORY_SCREEN_VISITS", visits)
    }

    fun setHomeScreenVisits(visits: Int) {
        prefsHelper.putInt("HOME_SCREEN_VISITS", visits)
    }

    /**
     * Only an empty string posts true; any other value, such as "false", posts false. postValue
     * allows calls from any thread and applies the value later on the main thread.
     */
    fun setInHouseAdVisibility(shouldShow: String) {
        prefsHelper.putString("IN_HOUSE_AD_VISIBILITY", shouldShow)
        inHouseAdVisibility.postValue(shouldShow == "")
    }

    fun setInAdsPriorities(priority: String) {
        prefsHelper.putString("IN_ADS_PRIORITIES", priority)
    }

    fun setRewardEarnedDate(date: String) {
        prefsHelper.putString("REWARD_EARNED_DATE", date)
    }

    fun setRewardEarnedDays(days: String) {
        prefsHelper.putString("REWARD_EARNED_DAYS", days)
    }

    fun setSelectCityScreenVisits(visits: Int) {
        prefsHelper.putInt("SELECT_CITY_SCREEN_VISITS", visits)
    }

    fun setTrendsScreenVisits(visits: Int) {
        prefsHelper.putInt("TRENDS_SCREEN_VISITS", visits)
    }

    /**
     * postValue applies the new value later on the main thread, so isAdFree or isAdsPurchased
     * called right after this can still read false.
     */
    fun markAdsPurchased() {
        adsPurchased.postValue(true)
        prefsHelper.putBoolean("is_ads_purchased", true)
    }

    fun setRewardedAdLoaded(rewarded_ad_loaded: Boolean) {
        this.rewardedAdLoaded = rewarded_ad_loaded
    }

    /**
     * Returns whether an ad was shown. When none is ready it calls loadInterstitialAd, which only
     * acts if the ad does not exist yet, so beta and ad-free cases return false without showing.
     */
    fun showInterstitialAd(): Boolean {
        if (interstitialLoaded) {
            interstitialAd.show()
        } else {
            loadInterstitialAd()
        }
        return interstitialLoaded
    }

    /**
     * With no ad ready this returns false, forceShow decides whether the next load shows the ad by
     * itself, and loadRewardedAd replaces the instance and listener.
     */
    fun showRewardedAd(forceShow: Boolean): Boolean {
        if (rewardedAdLoaded) {
            rewardedVideoAd.show()
        } else {
            rewardShowPending = forceShow
            loadRewardedAd()
        }
        return rewardedAdLoaded
    }

    /**
     * Unlike isAdFree, this ignores the reward window and posts nothing.
     */
    fun isAdsPurchased() = adsPurchased.value == true
    fun getInstalledDate() = prefsHelper.getString("INSTALLED_DATE", "")
    fun getCalculateRatesScreenVisits() = prefsHelper.getInt("CALCULATE_RATES_SCREEN_VISITS", 0)
    fun observeHistory(): Flowable<Response<List<City>>> = historyRelay.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Nothing is requested until a subscriber arrives; it then emits loading, followed by one
     * success or an error Response in place of an error signal.
     */
    fun fetchCityHistory(cityId: String, start: Long, end: Long): Flowable<Response<City>> {
        return fuelAPI.getHistoryInRange(cityId, start, end)
                .subscribeOn(schedulerProvider.io())
                .map {
                    // Keeps text up to and including the last "}". A missing "}" leaves an empty
                    // string.
                    val historyJson = decryptor.decrypt(it)
                            ?.let { history -> history.substring(0, history.lastIndexOf("}") + 1) }
                            .orEmpty()
                    Response.success(dataConverter.fromJson<City>(historyJson, City::class.java))
                }.startWith(Response.loading())
                .onErrorReturn(ErrorResponseMapper.instance)
    }

    fun getFullScreenAdsData(): MutableLiveData<ScreenConfig> {
        return fullScreenAdsData
    }

    fun observeFullScreenAds(): Flowable<ScreenConfig> = fullScreenAdsRelay.toFlowable(BackpressureStrategy.LATEST)
    fun getHistoryScreenVisits(): Int = prefsHelper.getInt("HISTORY_SCREEN_VISITS", 0)
    fun getHomeScreenVisits(): Int = prefsHelper.getInt("HOME_SCREEN_VISITS", 0)
    fun getInHouseAds(): MutableLiveData<List<Ad>> = inHouseAds

    @Suppress("RedundantCompanionReference")
    companion object {
        /**
         * Shared comparator that orders in-house ads by priority.
         */
        private val priorityComparator = AdPriorityComparator.instance
    }

    fun getInAdsPriorities(): String {
        return prefsHelper.getString("IN_ADS_PRIORITIES", "")
    }

    /**
     * Runs on GlobalScope, so no screen's lifecycle cancels it; results go to the LiveData even
     * when null, and to the relay only when non-null.
     */
    private fun fetchFullScreenAds() {
        GlobalScope.launch {
            try {
                val config = inHouseAdApi.getAdSettings().await()
                fullScreenAdsData.postValue(config.results)
                config.results?.let { fullScreenAdsRelay.accept(it) }
            } catch (e: Throwable) {
                Log.e("FuelRepository", "fetchFullScreenAds", e)
            }
        }
    }

    fun fetchInHouseAds() {
        GlobalScope.launch {
            try {
                val ads = inHouseAdApi.getFuelPriceAds().await().results
                // Keeps enabled ads in ascending priority with no-priority ads last; a TreeSet
                // treats a 0 result as a duplicate, so of ads with equal priority only the first
                // is kept. A failed request posts nothing and the previous list stays.
                inHouseAds.postValue(ads.filter { it.isEnable }.toSortedSet(priorityComparator).toList())
            } catch (e: Throwable) {
                // failures are silently ignored
            }
        }
    }

    /**
     * Each call fetches the SDK's rewarded instance, starts a load and attaches a new listener;
     * ad-free users skip all three.
     */
    fun loadRewardedAd() {
        if (isAdFree()) {
            return
        }
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context)
        rewardedVideoAd.loadAd(context.getString(R.string.REWARDED_VIDEO), AdRequest.Builder().build())
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoListener)
    }

    // A getter, not a stored value: init's loadRewardedAd runs before a stored value would be set.
    private val rewardedVideoListener get() = object : RewardedVideoAdListener {
        // A watched ad cannot be shown again, so it is marked not loaded and the next one starts
        // loading.
        override fun onRewardedVideoCompleted() {
            setRewardedAdLoaded(false)
            rewardedVideoAd.loadAd(context.getString(R.string.REWARDED_VIDEO), AdRequest.Builder().build())
            rewardedVideoState.postValue(false)
        }

        override fun onRewardedVideoAdLoaded() {
            setRewardedAdLoaded(true)
            // Shows at once when showRewardedAd asked for it while nothing was loaded; clearing
            // the flag stops later loads from showing automatically.
            if(rewardShowPending){
                rewardedVideoAd.show()
                rewardShowPending = false
            }
            rewardedVideoState.postValue(true)
        }

        override fun onRewardedVideoAdClosed() {}

        override fun onRewardedVideoAdOpened() {}

        override fun onRewardedVideoStarted() {}

        override fun onRewardedVideoAdLeftApplication() {}

        override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
            setRewardedAdLoaded(false)
            // Retries immediately after each failure.
            rewardedVideoAd.loadAd(context.getString(R.string.REWARDED_VIDEO), AdRequest.Builder().build())
            rewardedVideoState.postValue(false)
        }

        override fun onRewarded(rewardItem: RewardItem) {
            // Amount and type are only logged; any reward grants the same ad-free window through
            // onRewardEarned.
            Log.w("onRewarded", "Amount" + rewardItem.amount + " Type" + rewardItem.type)
            onRewardEarned()
        }
    }
}
