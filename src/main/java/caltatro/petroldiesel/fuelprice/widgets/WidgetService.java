/*
 * Supplies the widget collection. onGetViewFactory gives each bound widget a WidgetViewFactory
 * built on the BookmarksRepository that onCreate injects through Dagger. WidgetRefresher, reached
 * as WidgetService.refresher, sends an APPWIDGET_UPDATE broadcast naming every WidgetProvider
 * widget. FuelSyncAdapter and WidgetViewFactory's observer use it to start WidgetProvider's
 * refresh path.
 */
package caltatro.petroldiesel.fuelprice.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

import dagger.android.AndroidInjection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.data.repositories.BookmarksRepository;
import caltatro.petroldiesel.fuelprice.syncAdapter.AppLogger;

public final class WidgetService extends RemoteViewsService {
    public static final WidgetRefresher refresher = new WidgetRefresher(null);
    /**
     * Set by WidgetServiceInjector during AndroidInjection.inject in onCreate.
     */
    public BookmarksRepository bookmarksRepository;
    private String logTag = "Service";

    public static final class WidgetRefresher {
        private WidgetRefresher() {
        }

        public /* synthetic */ WidgetRefresher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void refreshWidgets(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Log.i("WidgetService", "refreshing widget");
            // When no widget is placed this is an empty array, and the broadcast is still sent.
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
            Intent intent = new Intent(context, WidgetProvider.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            AppLogger.logWriter.writeLog(context, "WidgetService Refresh Widget");
            // WidgetProvider.onReceive handles this broadcast.
            context.sendBroadcast(intent);
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        Log.i(this.logTag, "onCreate");
        // Injection comes before super.onCreate, so bookmarksRepository is set before any
        // onGetViewFactory call.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override // android.widget.RemoteViewsService
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Log.i(this.logTag, "onGetViewFactory");
        BookmarksRepository repository = this.bookmarksRepository;
        if (repository != null) {
            // RemoteViewsService keeps one factory for each distinct intent, so this runs once for
            // each widget's intent, not once per page.
            return new WidgetViewFactory(this, repository);
        }
        // Reached only if injection did not set the field. The throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("bookmarksRepository");
        throw null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.e(this.logTag, "ON START COMMAND SERVICE");
        // START_STICKY asks the system to recreate the service after it is killed while started.
        return START_STICKY;
    }
}
