/*
 * Assigns the given FuelSyncAdapter to a SyncService's public field and does nothing else.
 */
package caltatro.petroldiesel.fuelprice.syncAdapter;

public final class SyncServiceInjector {
    public static final void injectFuelSyncAdapter(SyncService syncService, FuelSyncAdapter fuelSyncAdapter) {
        syncService.fuelSyncAdapter = fuelSyncAdapter;
    }
}
