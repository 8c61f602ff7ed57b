/*
 * Pairs the activity's injector with the nested Builder that creates it.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.calculator.RateCalculatorActivity;

/**
 * Injects dependencies into RateCalculatorActivity through AndroidInjector's inject method.
 */
public interface RateCalculatorActivitySubcomponent extends AndroidInjector<RateCalculatorActivity> {
    /**
     * create(activity) seeds the activity to inject and then calls build().
     */
    abstract class Builder extends AndroidInjector.Builder<RateCalculatorActivity> {}
}
