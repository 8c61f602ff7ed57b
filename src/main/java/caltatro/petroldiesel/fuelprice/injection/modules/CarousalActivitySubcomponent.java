/*
 * Injects a CarousalActivity instance; the nested Builder is the AndroidInjector builder that
 * creates this injector.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.screens.carousal.CarousalActivity;

public interface CarousalActivitySubcomponent extends AndroidInjector<CarousalActivity> {
    abstract class Builder extends AndroidInjector.Builder<CarousalActivity> {}
}
