/*
 * Sets the AuthRepository field of an AppFirebaseMessagingService. The method only assigns the
 * field and checks nothing.
 */
package caltatro.petroldiesel.fuelprice.services;

import caltatro.petroldiesel.fuelprice.data.repositories.AuthRepository;

public final class MessagingServiceInjector {
    public static final void injectNotificationRepository(AppFirebaseMessagingService appFirebaseMessagingService, AuthRepository authRepository) {
        appFirebaseMessagingService.authRepository = authRepository;
    }
}
