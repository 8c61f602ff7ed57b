/*
 * Injects a SyncService instance; the nested Builder is the AndroidInjector builder that creates
 * this injector.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncService;

public interface SyncServiceSubcomponent extends AndroidInjector<SyncService> {

    abstract class Builder extends AndroidInjector.Builder<SyncService> {}
}
