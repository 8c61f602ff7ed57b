/*
 * Injector for the App class; its Builder is the standard AndroidInjector builder bound to App.
 */
package caltatro.petroldiesel.fuelprice.injection;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.App;

public interface AppComponent extends AndroidInjector<App> {


    abstract class Builder extends AndroidInjector.Builder<App> {
    }
}
