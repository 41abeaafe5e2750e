package com.ellelia.deuce.marcaciones.widget;

import com.reactnativeandroidwidget.RNWidgetProvider;

// Solo necesitamos extender de la clase base.
public class DeuceStatus extends RNWidgetProvider {
}
