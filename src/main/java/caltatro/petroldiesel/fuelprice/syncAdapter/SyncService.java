/*
 * Hosts FuelSyncAdapter for the sync framework. onCreate has Dagger's AndroidInjection fill the
 * fuelSyncAdapter field, and onBind returns that adapter's binder.
 */
package caltatro.petroldiesel.fuelprice.syncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.Intrinsics;

public final class SyncService extends Service {
    public FuelSyncAdapter fuelSyncAdapter;

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        FuelSyncAdapter fuelSyncAdapter = this.fuelSyncAdapter;
        if (fuelSyncAdapter != null) {
            return fuelSyncAdapter.getSyncAdapterBinder();
        }
        // If onBind runs while the field is still null, Kotlin's uninitialized-property exception
        // is thrown. The throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("fuelSyncAdapter");
        throw null;
    }

    @Override // android.app.Service
    public void onCreate() {
        // The field must be injected here, because the framework calls onCreate before onBind.
        AndroidInjection.inject(this);
    }
}
