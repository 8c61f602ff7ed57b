package caltatro.petroldiesel.fuelprice.screens.carousal;

import java.util.List;

import k.r;

import l.a.a.k_2;

import caltatro.petroldiesel.fuelprice.base.BasePresenter;
import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.ScreenConfig;
import caltatro.petroldiesel.fuelprice.model.ScreenSetting;

public final class CarousalPresenter extends BasePresenter<CarousalView> {

    /**
     * Within this class it is only ever set to true, never back to false.
     */
    private boolean fullScreenAdPending;

    public final boolean getFullScreenAdPending() {
        return this.fullScreenAdPending;
    }

    private final FuelRepository2 fuelRepository;
    private final List<City> cities;

    /**
     * Marks an ad pending when the history screen is visible and the Integer n from its frequency
     * text is at most the stored visit count. For example, n = 3 with 3 visits sets it, while 2
     * visits does not. A null config, screen, text or Integer leaves the flag unchanged.
     */
    private final void checkFullScreenAdEligibility() {
        i.b.n.b fullScreensDisposable = this.fuelRepository.observeFullScreenAds().t(new i.b.p.c_2<ScreenConfig>() {
            @Override
            public final void a(ScreenConfig config) {
                if (config == null) {
                    return;
                }

                ScreenSetting historyScreen = config.getHistoryScreen();
                if (historyScreen == null) {
                    return;
                }

                String frequencyText = historyScreen.getFrequency();
                if (frequencyText != null) {
                    Integer parsedFrequency = k.c0.f_2.c(frequencyText);
                    if (parsedFrequency != null) {
                        int frequency = parsedFrequency;
                        ScreenSetting currentHistoryScreen = config.getHistoryScreen();
                        if (currentHistoryScreen == null) {
                            return;
                        }
                        boolean visible = currentHistoryScreen.isVisible();
                        int lastRateScreenVisits = CarousalPresenter.getFuelRepository(CarousalPresenter.this).getHistoryScreenVisits();
                        if (visible && lastRateScreenVisits >= frequency) {
                            CarousalPresenter.this.setFullScreenAdPending(true);
                        }
                    }
                }
            }
        }, AdsErrorLogger.instance);
        this.getProvider().e(fullScreensDisposable);
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // The eligibility subscription starts first. loadCities reads the flag only when a g()
        // result arrives, so a flag set later affects only later results.
        this.checkFullScreenAdEligibility();
        this.loadCities();
    }

    public final void loadCities() {
        // The fetch starts before the observeHistory subscription is made.
        this.fuelRepository.fetchCityPrices(this.cities);
        i.b.n.b disposable = this.fuelRepository.observeHistory().t(new i.b.p.c_2<g.d.a<? extends List<City>>>() {
            @Override
            public final void a(g.d.a<? extends List<City>> resource) {
                k_2 action;

                // e(), g() and c() are checked in that order. A resource that matches none of them
                // sends nothing to the view.
                if (resource.e()) {
                    action = new FunctionConsumer(view -> {
                        ((CarousalView) view).showLoading();
                        return r.a;
                    });
                } else if (resource.g()) {
                    // showDataViews is sent straight away. showFullScreenAd follows only when an
                    // ad is pending.
                    CarousalPresenter.this.s(new FunctionConsumer(view -> {
                        ((CarousalView) view).showDataViews();
                        return r.a;
                    }));
                    // The flag is not cleared here, so every later g() result sends
                    // showFullScreenAd again while it stays true.
                    if (!CarousalPresenter.this.getFullScreenAdPending()) {
                        return;
                    }

                    action = new FunctionConsumer(view -> {
                        ((CarousalView) view).showFullScreenAd();
                        return r.a;
                    });
                } else {
                    if (!resource.c()) {
                        return;
                    }

                    // d() selects the internet error. Otherwise the view gets the server busy
                    // error.
                    if (resource.d()) {
                        action = new FunctionConsumer(view -> {
                            ((CarousalView) view).showInternetError();
                            return r.a;
                        });
                    } else {
                        action = new FunctionConsumer(view -> {
                            ((CarousalView) view).showServerBusyError();
                            return r.a;
                        });
                    }
                }

                CarousalPresenter.this.s(action);
            }
        }, new i.b.p.c_2<Throwable>() {

            @Override
            public final void a(Throwable error) {
                // A stream error shows server busy, the same as a c() resource with d() false.
                CarousalPresenter.this.s(new FunctionConsumer(view -> {
                    ((CarousalView) view).showServerBusyError();
                    return r.a;
                }));
            }


        });
        this.getProvider().e(disposable);
    }

    public final void setFullScreenAdPending(boolean fullScreenAdPending) {
        this.fullScreenAdPending = fullScreenAdPending;
    }

    /**
     * Static accessor used by the inner subscriber to read fuelRepository.
     */
    public static final FuelRepository2 getFuelRepository(CarousalPresenter presenter) {
        return presenter.fuelRepository;
    }
    /**
     * The given cities list is passed to fetchCityPrices on every loadCities call.
     */
    public CarousalPresenter( final FuelRepository2 fuelRepository, List<City> cities) {
        super();
        this.fuelRepository = fuelRepository;
        this.cities = cities;
    }
}
