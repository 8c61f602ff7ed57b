package caltatro.petroldiesel.fuelprice.di;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.services.AppFirebaseMessagingService;

/**
 * Injects dependencies into AppFirebaseMessagingService through AndroidInjector's inject method.
 */
public interface FirebaseMessagingServiceComponent extends AndroidInjector<AppFirebaseMessagingService> {
    abstract class Builder extends AndroidInjector.Builder<AppFirebaseMessagingService> {}
}
