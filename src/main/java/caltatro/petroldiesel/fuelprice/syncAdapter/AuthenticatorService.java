/*
 * Service that gives binding callers the binder of an Authenticator. The Authenticator is built in
 * onCreate, and onBind returns null while it is unset.
 */
package caltatro.petroldiesel.fuelprice.syncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatorService extends Service {
    private Authenticator authenticator;

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Authenticator authenticator = this.authenticator;
        if (authenticator == null) {
            return null;
        }
        return authenticator.getIBinder();
    }

    @Override // android.app.Service
    public void onCreate() {
        // The Authenticator receives this service as its Context.
        this.authenticator = new Authenticator(this);
    }
}
