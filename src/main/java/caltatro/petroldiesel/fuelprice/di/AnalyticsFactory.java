/*
 * Supplies an EventLogger to Dagger by pulling a FirebaseEventLogger from the injected provider
 * and handing it to AppModule.provideAnalytics, which returns it unchanged as the EventLogger
 * type.
 */
package caltatro.petroldiesel.fuelprice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import caltatro.petroldiesel.fuelprice.analytics.EventLogger;
import caltatro.petroldiesel.fuelprice.analytics.FirebaseEventLogger;

@SuppressWarnings("ALL")
public final class AnalyticsFactory implements Factory<EventLogger> {
  private final Provider<FirebaseEventLogger> provider;

  public AnalyticsFactory(Provider<FirebaseEventLogger> provider) {
    this.provider = provider;
  }
  @Override
  public EventLogger get() {
    // Each get() asks the provider again, so whether the logger is shared depends on how that
    // provider is scoped.
    return proxyProvideAnalytics(provider.get());
  }

  public static AnalyticsFactory create(Provider<FirebaseEventLogger> provider) {
    return new AnalyticsFactory(provider);
  }

  public static EventLogger proxyProvideAnalytics(FirebaseEventLogger analyticsManager) {
    return Preconditions.checkNotNull(AppModule.provideAnalytics(analyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
