/*
 * Receives the widget's broadcasts. An APPWIDGET_UPDATE broadcast tells every widget's
 * page_flipper collection to reload and then rebuilds all widgets through onUpdate. NEXT and
 * PREVIOUS broadcasts flip the page_flipper of the single widget they name. onUpdate gives each
 * widget a layout whose page_flipper gets its pages from WidgetService, and whose next and
 * previous buttons send NEXT and PREVIOUS broadcasts back to this class carrying the widget's id.
 * super.onReceive runs after this handling, so an update broadcast that carries widget ids reaches
 * onUpdate both directly and through the base class.
 */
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

public final class WidgetProvider extends AppWidgetProvider {
    private String logTag = "WidgetProvider";

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Log.i(this.logTag, "onReceive");
        // Defaults to 0 when the extra is absent. Only the NEXT and PREVIOUS branches use this id.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        String action = intent.getAction();
        if (action != null) {
            // The hash comparisons only choose a branch. Each branch still compares the whole
            // action with equals, so an unrelated action whose hash collides does nothing.
            int hashCode = action.hashCode();
            if (hashCode != -491148553) {
                if (hashCode != 2392819) {
                    if (hashCode == 1619576947 && action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                        Log.w("AppWidgetHostView", "REFRESH ACTION");
                        AppWidgetManager manager = AppWidgetManager.getInstance(context);
                        ComponentName componentName = new ComponentName(context, WidgetProvider.class);
                        // Makes the host call the factory's onDataSetChanged and then read the
                        // count and pages of page_flipper again, for every widget of this
                        // provider.
                        manager.notifyAppWidgetViewDataChanged(manager.getAppWidgetIds(componentName), R.id.page_flipper);
                        // Fetched again for the onUpdate call below. Without widgets on the screen
                        // this is an empty array, and onUpdate then builds nothing.
                        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
                        AppLogger.logWriter.writeLog(context, "Widget Refresh Command Action");
                        Intrinsics.checkExpressionValueIsNotNull(manager, "mgr");
                        Intrinsics.checkExpressionValueIsNotNull(appWidgetIds, "appWidgetIds");
                        // Rebuilds the full layout of each widget, restoring the adapter and the
                        // button intents.
                        onUpdate(context, manager, appWidgetIds);
                    }
                } else if (action.equals("NEXT")) {
                    Log.w("AppWidgetHostView", "NEXT ACTION");
                    // A fresh RemoteViews holding only the flip step is applied to the single
                    // widget named in appWidgetId.
                    // It goes as a partial update, so the adapter and buttons the last full update set stay.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                    remoteViews.showNext(R.id.page_flipper);
                    AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
                }
            } else if (action.equals("PREVIOUS")) {
                Log.w("AppWidgetHostView", "PREVIOUS ACTION");
                // Same partial update as NEXT, but steps the flipper back one page.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                remoteViews.showPrevious(R.id.page_flipper);
                AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews);
            }
        }
        // The base class dispatches the standard widget actions, such as update, delete and
        // enable, to its callback methods.
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appWidgetManager, "appWidgetManager");
        Intrinsics.checkParameterIsNotNull(appWidgetIds, "appWidgetIds");
        // The base AppWidgetProvider.onUpdate is empty.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.i(this.logTag, "onUpdate");
        AppLogger.logWriter.writeLog(context, "Widget onUpdate");
        // One full layout per id. An empty array leaves every widget untouched.
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            Intent intent = new Intent(context, WidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent equality ignores extras, so the intent's own URI form, which includes the
            // widget id, goes into its data. This makes each widget's service intent distinct and
            // gives each widget its own factory instead of one shared factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            // page_flipper takes its pages from the WidgetViewFactory that WidgetService returns
            // for this intent.
            remoteViews.setRemoteAdapter(R.id.page_flipper, intent);
            // The widget id is the request code, so each widget keeps its own button intents
            // (FLAG_UPDATE_CURRENT would rewrite the extras of one shared by every widget).
            Intent nextIntent = new Intent(context, WidgetProvider.class);
            nextIntent.setAction("NEXT");
            nextIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            remoteViews.setOnClickPendingIntent(R.id.next, PendingIntent.getBroadcast(context, appWidgetId, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            Intent previousIntent = new Intent(context, WidgetProvider.class);
            previousIntent.setAction("PREVIOUS");
            previousIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            remoteViews.setOnClickPendingIntent(R.id.previous, PendingIntent.getBroadcast(context, appWidgetId, previousIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            // A full update that replaces whatever layout the widget showed before.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
