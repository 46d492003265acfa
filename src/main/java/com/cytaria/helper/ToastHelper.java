/*
 * show takes a context and text, but its empty body displays nothing.
 */
package com.cytaria.helper;

import android.content.Context;

public class ToastHelper {

    public static void show(final Context context, final String text) {
    }
}
