/*
 * Supplies SchedulerProvider without any inputs. create() always returns the one static factory,
 * and both get() and provideSchedulerProvider() reach AppModule on each call.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import core.lce.SchedulerProvider;

/**
 * Stateless, so one shared instance serves all callers. A null from AppModule.provideSchedulerProvider throws
 * NullPointerException.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

  public static SchedulerProviderFactory create() {
    return INSTANCE;
  }

  /**
   * Nothing is cached here, so repeated calls share an instance only if AppModule returns one.
   */
  public static SchedulerProvider provideSchedulerProvider() {
    return Preconditions.checkNotNull(AppModule.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }
}
