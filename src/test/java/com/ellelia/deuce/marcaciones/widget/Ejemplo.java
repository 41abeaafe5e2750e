/*
 * Plays the launcher by sending widget broadcasts straight to DeuceStatus and running each one
 * before the next. DeuceStatusTest reuses these methods and checks the logged lines.
 */
package com.ellelia.deuce.marcaciones.widget;

import static android.appwidget.AppWidgetManager.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// Ejemplo: hace la parte del lanzador y muestra lo que llega a la tarea del widget.
@RunWith(RobolectricTestRunner.class)
public class Ejemplo {
    @Test
    public void lanzador() {
        ShadowLog.stream = System.out;
        eventos(RuntimeEnvironment.getApplication());
    }

    // Coloca dos widgets, cambia el tamaño del primero y lo quita.
    static void eventos(Context context) {
        Bundle opciones = new Bundle();
        opciones.putInt(OPTION_APPWIDGET_MIN_WIDTH, 250);
        opciones.putInt(OPTION_APPWIDGET_MIN_HEIGHT, 110);
        // One intent with two ids gives one update line per id, in array order.
        enviar(context, new Intent(ACTION_APPWIDGET_UPDATE).putExtra(EXTRA_APPWIDGET_IDS, new int[] {1, 2}));
        enviar(context, new Intent(ACTION_APPWIDGET_OPTIONS_CHANGED).putExtra(EXTRA_APPWIDGET_ID, 1)
                .putExtra(EXTRA_APPWIDGET_OPTIONS, opciones));
        // Deletion carries a single id, and AppWidgetProvider passes it to onDeleted as a
        // one-element array.
        enviar(context, new Intent(ACTION_APPWIDGET_DELETED).putExtra(EXTRA_APPWIDGET_ID, 1));
    }

    static void enviar(Context context, Intent intent) {
        // The explicit component delivers the broadcast to DeuceStatus alone.
        context.sendBroadcast(intent.setComponent(new ComponentName(context, DeuceStatus.class)));
        // Runs the queued onReceive now, so its log line exists before the next broadcast.
        ShadowLooper.idleMainLooper();
    }
}
