/*
 * Presenter for one carousel page. On each attachView it subscribes to the repository's city
 * history stream and turns every response into view commands. When an entry's id matches, its
 * history is copied into the City given at construction, so that shared object is mutated in
 * place. A non-empty history becomes one list item per date, and an empty one becomes the empty
 * state. Errors become the error view. Because subscribing happens on every attach, a reattached
 * view gets a fresh subscription.
 */
package caltatro.petroldiesel.fuelprice.screens.carousal.item;

import java.util.ArrayList;
import java.util.List;

import core.lce.Response;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import net.grandcentrix.thirtyinch.ViewAction;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelByDate;
import caltatro.petroldiesel.fuelprice.model.FuelData;
import caltatro.petroldiesel.fuelprice.base.BasePresenter;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem;

public final class CarouselPresenter extends BasePresenter<CarouselView> {

    /**
     * Holds the id of the last history entry that matched this presenter's city. It stays null
     * until such a match arrives.
     */
    private String selectedCityId;

    /**
     * Never replaced, but attachView overwrites its history list whenever a matching entry
     * arrives.
     */
    private final City city;

    private final FuelPriceRepository fuelRepository;
    
    /**
     * Both checks fail fast on a null argument, before any field is assigned.
     */
    public CarouselPresenter(FuelPriceRepository fuelRepository, City city) {
        super();
        Intrinsics.checkParameterIsNotNull(fuelRepository, "fuelRepository");
        Intrinsics.checkParameterIsNotNull(city, "city");
        this.fuelRepository = fuelRepository;
        this.city = city;
    }

    /**
     * Returns the same instance that attachView mutates, so callers see the copied history.
     */
    public final City getCity() {
        return city;
    }

    @Override
    public void attachView(CarouselView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.attachView(view);

        // The first consumer handles every emitted Response. The second handles a failure of the
        // stream itself.
        io.reactivex.disposables.Disposable subscription = fuelRepository.observeHistory()
                .subscribe(new Consumer<Response<? extends List<City>>>() {
                    @Override
                    public final void accept(Response<? extends List<City>> resource) {
                        // Only the loading and error paths reach the shared sendToView at the end.
                        // The data path sends its own commands and returns.
                        ViewAction<CarouselView> action;
                        // While loading, only hideKeyboard is sent and the list state is left as
                        // it is.
                        if (resource.isLoading()) {
                            action = carousel -> carousel.hideKeyboard();
                        } else {
                            if (!resource.isError()) {
                                List<City> history = resource.getData();
                                // When the data is null, the branch returns without sending
                                // anything, so the view keeps whatever state it showed.
                                if (history != null) {
                                    // Entries match by city id. If several match, the last one's
                                    // history wins.
                                    for (City city: history){
                                        if (Intrinsics.areEqual(city.getCityId(), getCity().getCityId())) {
                                            getCity().setHistory(city.getHistory());
                                            selectedCityId = city.getCityId();
                                        }
                                    }
                                    // If no entry matched, the history is whatever the city
                                    // already held. For example, with no matching id and an
                                    // initially empty history, the empty view is shown.
                                    if (getCity().getHistory().isEmpty()) {
                                        sendToView(carousel -> {
                                            carousel.hideLoading();
                                            carousel.showEmpty();
                                        });
                                    } else {
                                        for (FuelByDate fuelByDate: getCity().getHistory()){
                                            for (FuelData fuelData: fuelByDate.getData()){
                                                fuelData.getCompanyCode();
                                            }
                                        }
                                        // One item per FuelByDate, in the history's order. For
                                        // example, three dates give three carousel items.
                                        List<FuelDataByDateItem> cityItemList = new ArrayList();
                                        for(FuelByDate fuelByDate: getCity().getHistory()){
                                            cityItemList.add(new FuelDataByDateItem(fuelByDate));
                                        }
                                        sendToView(carousel -> {
                                            carousel.hideLoading();
                                            carousel.showCities(cityItemList);
                                        });
                                    }
                                }
                                // Skips the trailing sendToView(action), which belongs only to the
                                // loading and error paths.
                                return;
                            }
                            // Loading is shown only for an error that is not a network error, and
                            // is hidden straight away before the error view appears.
                            if (!resource.isNetworkError()) {
                                sendToView(carousel -> carousel.showLoading());
                            }
                            sendToView(carousel -> carousel.hideLoading());
                            action = carousel -> carousel.showErrorView();
                        }
                        // Sends hideKeyboard for a loading response or showErrorView for an error
                        // response.
                        sendToView(action);
                    }
                }, new Consumer<Throwable>() {
                    // Under RxJava, an error ends the subscription, so later repository emissions
                    // are not received until the view attaches again.
                    @Override
                    public final void accept(Throwable error) {
                        sendToView(carousel -> {
                            carousel.hideLoading();
                            carousel.showErrorView();
                        });
                    }
                });
        getProvider().manageViewDisposable(subscription);

    }
}
