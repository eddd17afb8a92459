/*
 * Kotlin no-argument callback that runs one of three WidgetUtil actions on the held activity and
 * returns that action's result.
 */
package com.selrino.provider.utils;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

public final class FunctionDispatcher implements Function0 {

    public final int type;
    public final AppCompatActivity activity;

    public FunctionDispatcher(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        // Type 0 opens location settings and 1 re-requests app configuration. Every other value
        // ends the app, and WidgetUtil's dialogs pass 0, 1 and 2.
        switch (type) {
            case 0:
                return WidgetUtil.openLocationSettingsAction(activity);
            case 1:
                return WidgetUtil.reloadAppConfiguration(activity);
            default:
                return WidgetUtil.terminateAction(activity);
        }
    }
}
