package caltatro.petroldiesel.fuelprice.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.R;
import caltatro.petroldiesel.fuelprice.syncAdapter.AppLogger;

/**
 * Home-screen widget whose page_flipper steps through bookmarked cities on NEXT and PREVIOUS
 * broadcasts. An update broadcast rebuilds every instance.
 */
public final class WidgetProvider extends AppWidgetProvider {
    private String logTag = "WidgetProvider";

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Log.i(this.logTag, "onReceive");
        // The widget id carried by NEXT and PREVIOUS intents, or 0 when the extra is absent.
        int intExtra = intent.getIntExtra("appWidgetId", 0);
        String action = intent.getAction();
        if (action != null) {
            // Each hash branch is confirmed with equals, so only the exact action strings match.
            int hashCode = action.hashCode();
            if (hashCode != -491148553) {
                if (hashCode != 2392819) {
                    if (hashCode == 1619576947 && action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                        Log.w("AppWidgetHostView", "REFRESH ACTION");
                        AppWidgetManager instance = AppWidgetManager.getInstance(context);
                        ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                        // Makes the collection view query its factory again before the views are
                        // rebuilt below.
                        instance.notifyAppWidgetViewDataChanged(instance.getAppWidgetIds(componentName), R.id.page_flipper);
                        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
                        AppLogger.logWriter.writeLog(context, "Widget Refresh Command Action");
                        Intrinsics.checkExpressionValueIsNotNull(instance, "mgr");
                        Intrinsics.checkExpressionValueIsNotNull(appWidgetIds, "appWidgetIds");
                        // Rebuilds every instance of this provider, not just the ids carried in
                        // the intent.
                        onUpdate(context, instance, appWidgetIds);
                    }
                } else if (action.equals("NEXT")) {
                    Log.w("AppWidgetHostView", "NEXT ACTION");
                    // A fresh RemoteViews holding only the flip step is applied to the single
                    // widget named in intExtra.
                    // It goes as a partial update, so the adapter and buttons the last full update set stay.
                    RemoteViews remoteViews3 = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                    remoteViews3.showNext(R.id.page_flipper);
                    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(intExtra, remoteViews3);
                }
            } else if (action.equals("PREVIOUS")) {
                Log.w("AppWidgetHostView", "PREVIOUS ACTION");
                RemoteViews remoteViews4 = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                remoteViews4.showPrevious(R.id.page_flipper);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(intExtra, remoteViews4);
            }
        }
        // The base class still runs, so an update broadcast that carries ids reaches onUpdate a
        // second time through the base dispatch.
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        Intrinsics.checkParameterIsNotNull(iArr, "appWidgetIds");
        super.onUpdate(context, appWidgetManager, iArr);
        Log.i(this.logTag, "onUpdate");
        AppLogger.logWriter.writeLog(context, "Widget onUpdate");
        for (int i2 : iArr) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra("appWidgetId", i2);
            // Putting the intent's own URI into its data makes each widget's intent distinct, so
            // the platform keeps a separate factory per widget id. Extras alone do not make
            // intents differ.
            intent.setData(Uri.parse(intent.toUri(1)));
            remoteViews.setRemoteAdapter(R.id.page_flipper, intent);
            // The widget id is the request code, so each widget keeps its own button intents
            // (FLAG_UPDATE_CURRENT would rewrite the extras of one shared by every widget).
            Intent intent2 = new Intent(context, WidgetProvider.class);
            intent2.setAction("NEXT");
            intent2.putExtra("appWidgetId", i2);
            remoteViews.setOnClickPendingIntent(R.id.next, PendingIntent.getBroadcast(context, i2, intent2, 134217728));
            Intent intent3 = new Intent(context, WidgetProvider.class);
            intent3.setAction("PREVIOUS");
            intent3.putExtra("appWidgetId", i2);
            remoteViews.setOnClickPendingIntent(R.id.previous, PendingIntent.getBroadcast(context, i2, intent3, 134217728));
            appWidgetManager.updateAppWidget(i2, remoteViews);
        }
    }
}
