/*
 * Injects a WidgetService instance; the nested Builder is the AndroidInjector builder that creates
 * this injector.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.widgets.WidgetService;

public interface WidgetServiceSubcomponent extends AndroidInjector<WidgetService> {

    abstract class Builder extends AndroidInjector.Builder<WidgetService> {}
}
