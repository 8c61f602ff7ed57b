package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity;

/**
 * Injects dependencies into RateCalculatorActivity through AndroidInjector's inject method.
 */
public interface RateCalculatorActivityComponent extends AndroidInjector<RateCalculatorActivity> {
    abstract class Builder extends AndroidInjector.Builder<RateCalculatorActivity> {}
}
