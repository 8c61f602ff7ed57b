package caltatro.petroldiesel.fuelprice.screens.carousal.item;

import java.util.ArrayList;
import java.util.List;

import core.common.Resource;

import i.b.p.c_2;

import k.x.d.h_2;

import l.a.a.k_2;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.model.City;
import caltatro.petroldiesel.fuelprice.model.FuelByDate;
import caltatro.petroldiesel.fuelprice.model.FuelData;
import caltatro.petroldiesel.fuelprice.base.BasePresenter;
import caltatro.petroldiesel.fuelprice.dashboard.items.FuelDataByDateItem;

/**
 * Feeds one city's fuel history to a CarouselView. The City passed in is updated in place with the
 * matching history.
 */
public final class CarouselPresenter extends BasePresenter<CarouselView> {

    private String selectedCityName;

    private final City city;

    private final FuelRepository2 fuelRepository;
    
    public CarouselPresenter(FuelRepository2 fuelRepository, City city) {
        super();
        h_2.c(fuelRepository, "fuelRepository");
        h_2.c(city, "city");
        this.fuelRepository = fuelRepository;
        this.city = city;
    }

    public final City getCity() {
        return city;
    }

    @Override
    protected void attachView(CarouselView view) {
        h_2.c(view, "view");
        super.attachView(view);

        // Emissions are handled by the first callback. A Throwable from the stream goes to the
        // second, which always ends on the error view.
        i.b.n.b subscription = fuelRepository.observeHistory()
                .t(new c_2<Resource<? extends List<City>>>() {
                    @Override
                    public final void a(Resource<? extends List<City>> resource) {
                        l.a.a.i_2 presenter;
                        k_2<CarouselView> action;
                        // When e() holds, only the keyboard is hidden and the list state is left
                        // as it is.
                        if (resource.e()) {
                            presenter = CarouselPresenter.this;
                            action = carousel -> carousel.hideKeyboard();
                        } else {
                            if (!resource.c()) {
                                List<City> history = resource.a();
                                // A null history returns without touching the view, so any loading
                                // indicator stays as it was.
                                if (history != null) {
                                    // Entries match by city id. If several match, the last one's
                                    // history wins, and selectedCityName receives the id rather
                                    // than a display name.
                                    for (City city: history){
                                        if (h_2.a(city.getCityId(), getCity().getCityId())) {
                                            getCity().setHistory(city.getHistory());
                                            selectedCityName = city.getCityId();
                                        }
                                    }
                                    // With no match, the city keeps whatever history it already
                                    // held.
                                    if (getCity().getHistory().isEmpty()) {
                                        s(carousel -> {
                                            carousel.hideLoading();
                                            carousel.showEmpty();
                                        });
                                    } else {
                                        for (FuelByDate fuelByDate: getCity().getHistory()){
                                            for (FuelData fuelData: fuelByDate.getData()){
                                                fuelData.getCompanyCode();
                                            }
                                        }
                                        List<FuelDataByDateItem> cityItemList = new ArrayList();
                                        for(FuelByDate fuelByDate: getCity().getHistory()){
                                            cityItemList.add(new FuelDataByDateItem(fuelByDate));
                                        }
                                        s(carousel -> {
                                            carousel.hideLoading();
                                            carousel.showCities(cityItemList);
                                        });
                                    }
                                }
                                return;
                            }
                            // Loading is shown only when f() holds, and is hidden straight away
                            // before the error view appears.
                            if (resource.f()) {
                                s(carousel -> carousel.showLoading());
                            }
                            s(carousel -> carousel.hideLoading());
                            presenter = CarouselPresenter.this;
                            action = carousel -> carousel.showErrorView();
                        }
                        presenter.s(action);
                    }
                }, new c_2<Throwable>() {
                    @Override
                    public final void a(Throwable error) {
                        s(carousel -> {
                            carousel.hideLoading();
                            carousel.showErrorView();
                        });
                    }
                });
        getProvider().f(subscription);

    }
}
