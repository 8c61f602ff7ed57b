package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import core.lce.SchedulerProvider;

/**
 * Stateless, so one shared instance serves all callers. A null from AppModule.provideLogger throws
 * NullPointerException.
 */
public final class ConfigProvider implements Factory<SchedulerProvider> {
  private static final ConfigProvider INSTANCE = new ConfigProvider();

  public static ConfigProvider create() {
    return INSTANCE;
  }

  public static SchedulerProvider provideConfig() {
    return Preconditions.checkNotNull(AppModule.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return provideConfig();
  }
}
