// Stand-in for Bugsnag's Configuration: the API key from the manifest and the on-error callbacks.
package com.bugsnag.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Configuration {
    private static final String API_KEY = "com.bugsnag.android.API_KEY";

    final String apiKey;
    final List<OnErrorCallback> onErrorCallbacks = new CopyOnWriteArrayList<>();

    private Configuration(String apiKey) {
        this.apiKey = apiKey;
    }

    /** A new configuration from the manifest meta-data, which must hold com.bugsnag.android.API_KEY. */
    public static Configuration load(Context context) {
        String apiKey = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) apiKey = info.metaData.getString(API_KEY);
        } catch (PackageManager.NameNotFoundException ignored) {
            // No manifest to read: same as a missing key.
        }
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("No Bugsnag API key set");
        }
        return new Configuration(apiKey);
    }

    public void addOnError(OnErrorCallback onError) {
        if (onError != null) onErrorCallbacks.add(onError);
    }
}
