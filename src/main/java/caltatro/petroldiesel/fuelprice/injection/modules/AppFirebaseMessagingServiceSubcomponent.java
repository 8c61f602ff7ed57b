/*
 * Pairs the service's injector with the nested Builder that creates it.
 */
package caltatro.petroldiesel.fuelprice.injection.modules;

import dagger.android.AndroidInjector;
import caltatro.petroldiesel.fuelprice.services.AppFirebaseMessagingService;

/**
 * Injects dependencies into AppFirebaseMessagingService through AndroidInjector's inject method.
 */
public interface AppFirebaseMessagingServiceSubcomponent extends AndroidInjector<AppFirebaseMessagingService> {
    /**
     * create(instance) seeds the service to inject, then calls build().
     */
    abstract class Builder extends AndroidInjector.Builder<AppFirebaseMessagingService> {}
}
