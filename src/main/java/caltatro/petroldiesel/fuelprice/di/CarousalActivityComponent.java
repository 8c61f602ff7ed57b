package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity;

/**
 * Injects dependencies into CarousalActivity through AndroidInjector's inject method.
 */
public interface CarousalActivityComponent extends AndroidInjector<CarousalActivity> {
    abstract class Builder extends AndroidInjector.Builder<CarousalActivity> {}
}
