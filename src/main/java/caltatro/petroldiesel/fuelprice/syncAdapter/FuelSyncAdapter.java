/*
 * Handles sync requests from the Android sync framework. Each sync logs the call to logcat and to
 * AppLogger, asks the BookmarksRepository passed to the constructor to refresh bookmark data, and
 * then schedules a refresh of every widget on the main thread one minute later.
 */
package caltatro.petroldiesel.fuelprice.syncAdapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.widgets.WidgetService;

public final class FuelSyncAdapter extends AbstractThreadedSyncAdapter {
    private final BookmarksRepository repository;

    public FuelSyncAdapter(Context context, BookmarksRepository bookmarksRepository) {
        // The true argument is autoInitialize. With it, the base class itself answers sync
        // requests flagged for initialization by marking the account and authority as syncable.
        super(context, true);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(bookmarksRepository, "repository");
        this.repository = bookmarksRepository;
    }

    @Override // android.content.AbstractThreadedSyncAdapter
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(extras, "extras");
        Intrinsics.checkParameterIsNotNull(authority, "authority");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Intrinsics.checkParameterIsNotNull(syncResult, "syncResult");
        Log.d("FuelSyncAdapter", "onPerformSync");
        AppLogger.LogWriter logWriter = AppLogger.logWriter;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        logWriter.writeLog(context, "onPerformSync");
        // Whatever this call loads is what the widgets display when the delayed refresh runs.
        this.repository.refreshBookmarksData();
        // The widget refresh is posted to the main thread one minute later.
        // onPerformSync returns long before it runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                WidgetService.WidgetRefresher widgetRefresher = WidgetService.refresher;
                Context context = FuelSyncAdapter.this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Broadcasts APPWIDGET_UPDATE to every WidgetProvider widget, which then rebuilds
                // them and reloads their collections.
                widgetRefresher.refreshWidgets(context);
                AppLogger.LogWriter logWriter = AppLogger.logWriter;
                logWriter.writeLog(context, "Handler Refresh data");
            }
        }, DateUtils.MINUTE_IN_MILLIS);
    }
}
