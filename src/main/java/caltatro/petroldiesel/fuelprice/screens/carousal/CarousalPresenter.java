/*
 * Loads city prices and maps the repository's history stream onto CarousalView calls, then decides
 * whether a full screen ad should follow the data. onCreate first subscribes to the full screen ad
 * config, which sets fullScreenAdPending when the history screen is visible and its visit count
 * reaches the configured frequency. It then starts the city fetch and the history subscription,
 * whose success results read that flag. Both disposables go to the provider's manageDisposable,
 * and every view call is wrapped in FunctionAction and passed to sendToView.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal;

import java.util.List;

import kotlin.Unit;

import net.grandcentrix.thirtyinch.ViewAction;

import caltatro.petroldiesel.fuelprice.base.BasePresenter;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.ScreenConfig;
import caltatro.petroldiesel.fuelprice.model.ScreenSetting;

public final class CarousalPresenter extends BasePresenter<CarousalView> {

    /**
     * Within this class it is only ever set to true; only an outside call to
     * setFullScreenAdPending(false) clears it.
     */
    private boolean fullScreenAdPending;

    public final boolean getFullScreenAdPending() {
        return this.fullScreenAdPending;
    }

    private final FuelPriceRepository fuelRepository;
    private final List<City> cities;

    private final void checkFullScreenAdEligibility() {
        // Errors go to AdsErrorLogger, so a failing config stream only logs and leaves the flag as
        // it was.
        io.reactivex.disposables.Disposable fullScreensDisposable = this.fuelRepository.observeFullScreenAds().subscribe(new io.reactivex.functions.Consumer<ScreenConfig>() {
            @Override
            public final void accept(ScreenConfig config) {
                // A null config or a missing history screen ends this emission without touching
                // the flag.
                if (config == null) {
                    return;
                }

                ScreenSetting historyScreen = config.getHistoryScreen();
                if (historyScreen == null) {
                    return;
                }

                String frequencyText = historyScreen.getFrequency();
                if (frequencyText != null) {
                    // Non-numeric text such as "3x" or "" gives null and is ignored, while "3"
                    // gives 3.
                    Integer parsedFrequency = kotlin.text.StringsKt.toIntOrNull(frequencyText);
                    if (parsedFrequency != null) {
                        int frequency = parsedFrequency;
                        // The history screen is read from the config again and null-checked before
                        // its visibility is used.
                        ScreenSetting currentHistoryScreen = config.getHistoryScreen();
                        if (currentHistoryScreen == null) {
                            return;
                        }
                        boolean visible = currentHistoryScreen.isVisible();
                        int historyScreenVisits = CarousalPresenter.getFuelRepository(CarousalPresenter.this).getHistoryScreenVisits();
                        // With a frequency of 3 and a visible screen, 3 visits set the flag and 2
                        // visits leave it unchanged.
                        if (visible && historyScreenVisits >= frequency) {
                            CarousalPresenter.this.setFullScreenAdPending(true);
                        }
                    }
                }
            }
        }, AdsErrorLogger.instance);
        // The disposable is handed to the provider instead of being kept in a field.
        this.getProvider().manageDisposable(fullScreensDisposable);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The eligibility subscription starts first. loadCities reads the flag only when a success
        // result arrives, so a flag set later affects only later results.
        this.checkFullScreenAdEligibility();
        this.loadCities();
    }

    /**
     * Public and free of guards, so each extra call starts another fetch and adds a second history
     * subscription.
     */
    public final void loadCities() {
        // The fetch starts before the history subscription, and any value it returns is ignored.
        this.fuelRepository.fetchCityPrices(this.cities);
        io.reactivex.disposables.Disposable disposable = this.fuelRepository.observeHistory().subscribe(new io.reactivex.functions.Consumer<core.lce.Response<? extends List<City>>>() {
            @Override
            public final void accept(core.lce.Response<? extends List<City>> resource) {
                // Every path that reaches the final sendToView assigns action, and a path with
                // nothing to send returns early.
                ViewAction action;

                // isLoading, isSuccess and isError are checked in that order. A resource that
                // matches none of them sends nothing to the view.
                if (resource.isLoading()) {
                    // A loading result calls hideProgress on the view.
                    action = new FunctionAction(view -> {
                        ((CarousalView) view).hideProgress();
                        return Unit.INSTANCE;
                    });
                } else if (resource.isSuccess()) {
                    // Sent at once and separately from action, so a success while the flag is set
                    // sends showDataViews and then showFullScreenAd.
                    CarousalPresenter.this.sendToView(new FunctionAction(view -> {
                        ((CarousalView) view).showDataViews();
                        return Unit.INSTANCE;
                    }));
                    // The flag is not cleared here, so every later success result sends
                    // showFullScreenAd again while it stays true.
                    if (!CarousalPresenter.this.getFullScreenAdPending()) {
                        return;
                    }

                    action = new FunctionAction(view -> {
                        ((CarousalView) view).showFullScreenAd();
                        return Unit.INSTANCE;
                    });
                } else {
                    // A resource that is not loading, not success and not error returns here.
                    if (!resource.isError()) {
                        return;
                    }

                    // isNetworkError selects the internet error. Otherwise the view gets the server
                    // busy error.
                    if (resource.isNetworkError()) {
                        // A network error calls showProgress, and every other error resource calls
                        // showLoading.
                        action = new FunctionAction(view -> {
                            ((CarousalView) view).showProgress();
                            return Unit.INSTANCE;
                        });
                    } else {
                        action = new FunctionAction(view -> {
                            ((CarousalView) view).showLoading();
                            return Unit.INSTANCE;
                        });
                    }
                }

                CarousalPresenter.this.sendToView(action);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {

            @Override
            public final void accept(Throwable error) {
                // A stream error shows server busy, the same as an error resource that is not a
                // network error.
                CarousalPresenter.this.sendToView(new FunctionAction(view -> {
                    ((CarousalView) view).showLoading();
                    return Unit.INSTANCE;
                }));
            }


        });
        // Registered like the ad config subscription, so both are managed by the same provider.
        this.getProvider().manageDisposable(disposable);
    }

    /**
     * Public, so code outside this class can set the flag either way; nothing here resets it to
     * false.
     */
    public final void setFullScreenAdPending(boolean fullScreenAdPending) {
        this.fullScreenAdPending = fullScreenAdPending;
    }

    /**
     * Static accessor that the ad config subscriber uses to read the visit count from the
     * repository.
     */
    public static final FuelPriceRepository getFuelRepository(CarousalPresenter presenter) {
        return presenter.fuelRepository;
    }
    public CarousalPresenter( final FuelPriceRepository fuelRepository, List<City> cities) {
        super();
        this.fuelRepository = fuelRepository;
        // The list is stored without copying, so later changes made by the caller reach every
        // fetchCityPrices call.
        this.cities = cities;
    }
}
