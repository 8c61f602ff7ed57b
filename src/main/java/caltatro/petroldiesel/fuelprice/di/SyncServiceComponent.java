package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.syncAdapter.SyncService;

/**
 * Injects dependencies into SyncService through AndroidInjector's inject method.
 */
public interface SyncServiceComponent extends AndroidInjector<SyncService> {

    abstract class Builder extends AndroidInjector.Builder<SyncService> {}
}
