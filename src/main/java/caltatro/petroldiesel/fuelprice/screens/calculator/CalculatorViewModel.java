package caltatro.petroldiesel.fuelprice.screens.calculator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.r;
import androidx.lifecycle.w;

import caltatro.petroldiesel.fuelprice.data.repositories.FuelRepository2;
import caltatro.petroldiesel.fuelprice.model.ScreenConfig;

public final class CalculatorViewModel extends w {
    private final LiveData<ScreenConfig> fullScreenAdsData;


    public final LiveData<ScreenConfig> getFullScreenAdsData() {
        return this.fullScreenAdsData;
    }


    public final r<Float> getRateInput() {
        return this.rateInput;
    }



    public final r<Float> getLastRate() {
        return this.lastRate;
    }





    public final void setRateInput(float rate) {
        this.rateInput.m(rate);
    }

    public final void setLastRate(float rate) {
        // NaN is stored as 0 so observers of lastRate never get NaN. Other values, infinities
        // included, pass through unchanged.
        if (String.valueOf(rate).equals("NaN")) {
            this.lastRate.m(0F);
        } else {
            this.lastRate.m(rate);
        }

    }

    private final r<Float> rateInput;
    private final r<Float> lastRate;


    public CalculatorViewModel(final FuelRepository2 fuelRepository) {
        super();
        this.lastRate = new r<>();
        this.rateInput = new r<>();
        // This is converted once at construction, so every caller of getFullScreenAdsData shares
        // the same LiveData.
        LiveData<ScreenConfig> screenConfigLiveData = LiveDataReactiveStreams.fromPublisher(fuelRepository.observeFullScreenAds());
        this.fullScreenAdsData = screenConfigLiveData;
    }


}
