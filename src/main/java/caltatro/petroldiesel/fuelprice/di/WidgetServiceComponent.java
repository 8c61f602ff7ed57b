package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.widgets.WidgetService;

/**
 * Injects dependencies into WidgetService through AndroidInjector's inject method.
 */
public interface WidgetServiceComponent extends AndroidInjector<WidgetService> {

    abstract class Builder extends AndroidInjector.Builder<WidgetService> {}
}
