/*
 * Checks that DeuceStatus is published as an app widget and that launcher broadcasts reach its
 * task. The first test reads the manifest receivers and the provider XML through PackageManager;
 * the second replays Ejemplo's events and compares what the provider logs.
 */
package com.ellelia.deuce.marcaciones.widget;

import static android.appwidget.AppWidgetManager.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.ellelia.deuce.marcaciones.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class DeuceStatusTest {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void elLanzadorEncuentraElWidget() throws Exception {
        PackageManager pm = context.getPackageManager();
        var receptores = pm.queryBroadcastReceivers(
                new Intent(ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()), PackageManager.GET_META_DATA);
        // Only one receiver in this package may answer the update action.
        assertEquals(1, receptores.size());
        var receptor = receptores.get(0).activityInfo;
        assertEquals(DeuceStatus.class.getName(), receptor.name);
        var xml = receptor.loadXmlMetaData(pm, META_DATA_APPWIDGET_PROVIDER);
        // Skips START_DOCUMENT and anything else before the root element, so getName reads the
        // provider tag.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("appwidget-provider", xml.getName());
        int descripcion = xml.getAttributeResourceValue(ANDROID, "description", 0);
        // Compares the resolved text, so the attribute may name any resource that holds the same
        // string.
        assertEquals(context.getString(R.string.widget_deucestatus_description), context.getString(descripcion));
        assertEquals(R.drawable.deucestatus_preview, xml.getAttributeResourceValue(ANDROID, "previewImage", 0));
    }

    @Test
    public void losEventosLleganALaTareaDelWidget() {
        // This update has no EXTRA_APPWIDGET_IDS and the expected list has no line for it, so it
        // must reach no task.
        Ejemplo.enviar(context, new Intent(ACTION_APPWIDGET_UPDATE));
        Ejemplo.eventos(context);
        List<String> lineas = ShadowLog.getLogsForTag("RNWidgetProvider").stream()
                .map(log -> log.msg).toList();
        // Lines follow Ejemplo's order: updates for ids 1 and 2, then the resize and the deletion
        // of 1.
        assertEquals(List.of("DeuceStatus 1 WIDGET_UPDATE", "DeuceStatus 2 WIDGET_UPDATE",
                "DeuceStatus 1 WIDGET_RESIZED 250x110", "DeuceStatus 1 WIDGET_DELETED"), lineas);
    }
}
