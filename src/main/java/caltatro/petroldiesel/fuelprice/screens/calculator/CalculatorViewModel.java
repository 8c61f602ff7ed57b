/*
 * Holds the calculator screen's state. Rupees and quantity are two float LiveData holders that
 * start empty and are filled through the setters. The full screen ad config comes from the
 * repository's publisher, bridged into LiveData when the view model is constructed.
 */
package caltatro.petroldiesel.fuelprice.screens.calculator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelPriceRepository;
import caltatro.petroldiesel.fuelprice.model.ScreenConfig;

public final class CalculatorViewModel extends ViewModel {
    private final LiveData<ScreenConfig> fullScreenAdsData;


    public final LiveData<ScreenConfig> getFullScreenAdsData() {
        return this.fullScreenAdsData;
    }


    /**
     * Returns the mutable holder itself, so callers can also call setValue on it directly.
     */
    public final MutableLiveData<Float> getRupees() {
        return this.rupees;
    }



    /**
     * A value written directly through this holder skips setQuantity's NaN check.
     */
    public final MutableLiveData<Float> getQuantity() {
        return this.quantity;
    }





    /**
     * LiveData.setValue must be called on the main thread; posting from a background thread would
     * need postValue.
     */
    public final void setRupees(float rupees) {
        this.rupees.setValue(rupees);
    }

    public final void setQuantity(float quantity) {
        // NaN is stored as 0 so observers of quantity never get NaN. Other values, infinities
        // included, pass through unchanged.
        if (String.valueOf(quantity).equals("NaN")) {
            this.quantity.setValue(0F);
        } else {
            this.quantity.setValue(quantity);
        }

    }

    private final MutableLiveData<Float> rupees;
    private final MutableLiveData<Float> quantity;


    public CalculatorViewModel(final FuelPriceRepository fuelRepository) {
        super();
        // Both holders start with no value, so observers receive nothing until the first set call.
        this.quantity = new MutableLiveData<>();
        this.rupees = new MutableLiveData<>();
        // fromPublisher subscribes while the LiveData has active observers and cancels the
        // subscription when it has none.
        this.fullScreenAdsData = LiveDataReactiveStreams.fromPublisher(fuelRepository.observeFullScreenAds());
    }


}
