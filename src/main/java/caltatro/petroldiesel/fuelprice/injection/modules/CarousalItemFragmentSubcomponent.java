/*
 * Pairs the fragment's injector with the nested Builder that creates it.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.carousal.item.CarousalItemFragment;

/**
 * Injects dependencies into CarousalItemFragment through AndroidInjector's inject method.
 */
public interface CarousalItemFragmentSubcomponent extends AndroidInjector<CarousalItemFragment> {
    /**
     * create(fragment) seeds the fragment to inject and then calls build().
     */
    abstract class Builder extends AndroidInjector.Builder<CarousalItemFragment> {}
}
