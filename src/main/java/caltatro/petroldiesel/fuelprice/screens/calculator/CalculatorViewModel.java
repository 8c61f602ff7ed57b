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


    public final MutableLiveData<Float> getRateInput() {
        return this.rateInput;
    }



    public final MutableLiveData<Float> getLastRate() {
        return this.lastRate;
    }





    public final void setRateInput(float rate) {
        this.rateInput.setValue(rate);
    }

    public final void setLastRate(float rate) {
        // NaN is stored as 0 so observers of lastRate never get NaN. Other values, infinities
        // included, pass through unchanged.
        if (String.valueOf(rate).equals("NaN")) {
            this.lastRate.setValue(0F);
        } else {
            this.lastRate.setValue(rate);
        }

    }

    private final MutableLiveData<Float> rateInput;
    private final MutableLiveData<Float> lastRate;


    public CalculatorViewModel(final FuelPriceRepository fuelRepository) {
        super();
        this.lastRate = new MutableLiveData<>();
        this.rateInput = new MutableLiveData<>();
        // This is converted once at construction, so every caller of getFullScreenAdsData shares
        // the same LiveData.
        LiveData<ScreenConfig> screenConfigLiveData = LiveDataReactiveStreams.fromPublisher(fuelRepository.observeFullScreenAds());
        this.fullScreenAdsData = screenConfigLiveData;
    }


}
