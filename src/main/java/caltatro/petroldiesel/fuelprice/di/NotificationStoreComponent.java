package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.dashboard.DashboardFragment;

/**
 * Injects dependencies into DashboardFragment through AndroidInjector's inject method.
 */
public interface NotificationStoreComponent extends AndroidInjector<DashboardFragment> {
  abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {}
}
