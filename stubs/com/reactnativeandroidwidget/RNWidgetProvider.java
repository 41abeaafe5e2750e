// Sustituto del proveedor de la librería npm react-native-android-widget: el real arranca la
// tarea JS sin cabeza de React Native y necesita androidx.work del repositorio de Google, y
// ninguno de los dos puede correr aquí.
package com.reactnativeandroidwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class RNWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            runWidgetTask(widgetId, "WIDGET_UPDATE");
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        runWidgetTask(appWidgetId, "WIDGET_RESIZED " + newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                + "x" + newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            runWidgetTask(widgetId, "WIDGET_DELETED");
        }
    }

    // Hace el papel de la tarea JS: el nombre del widget, su id y el evento.
    private void runWidgetTask(int widgetId, String event) {
        Log.i("RNWidgetProvider", getClass().getSimpleName() + " " + widgetId + " " + event);
    }
}
