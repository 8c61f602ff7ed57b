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
    public BookmarksRepository bookmarksRepository;
    private String logTag = "Service";

    /**
     * Sends APPWIDGET_UPDATE explicitly to WidgetProvider with all its current ids.
     * WidgetProvider.onReceive then rebuilds every instance.
     */
    public static final class WidgetRefresher {
        private WidgetRefresher() {
        }

        public /* synthetic */ WidgetRefresher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void refreshWidgets(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Log.i("WidgetService", "refreshing widget");
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
            Intent intent = new Intent(context, WidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            intent.putExtra("appWidgetIds", appWidgetIds);
            AppLogger.logWriter.writeLog(context, "WidgetService Refresh Widget");
            context.sendBroadcast(intent);
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        Log.i(this.logTag, "onCreate");
        // Injection has to happen before any factory is created, because onGetViewFactory throws
        // when bookmarksRepository was never set.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override // android.widget.RemoteViewsService
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Log.i(this.logTag, "onGetViewFactory");
        BookmarksRepository bookmarksRepository2 = this.bookmarksRepository;
        if (bookmarksRepository2 != null) {
            // Each call builds a new factory with its own observer on the bookmarks.
            return new WidgetViewFactory(this, bookmarksRepository2);
        }
        Intrinsics.throwUninitializedPropertyAccessException("bookmarksRepository");
        throw null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i2, int i3) {
        super.onStartCommand(intent, i2, i3);
        Log.e(this.logTag, "ON START COMMAND SERVICE");
        return 1;
    }
}
