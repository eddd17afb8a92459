// Stand-in for Bugsnag's Event: one error report with its metadata and user.
package com.bugsnag.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Bugsnag's Event, which has getUser, this stub offers no way to read back the user that
 * setUser stores.
 */
public class Event {
    private final Throwable originalError;
    private final Map<String, Map<String, Object>> metadata = new HashMap<>();
    private String userId;
    private String userEmail;
    private String userName;

    Event(Throwable originalError) {
        this.originalError = originalError;
    }

    public Throwable getOriginalError() {
        return originalError;
    }

    public synchronized void addMetadata(String section, String key, Object value) {
        Map<String, Object> values = metadata.get(section);
        if (values == null) {
            values = new HashMap<>();
            metadata.put(section, values);
        }
        values.put(key, value);
    }

    public synchronized Object getMetadata(String section, String key) {
        Map<String, Object> values = metadata.get(section);
        return values == null ? null : values.get(key);
    }

    public synchronized void setUser(String id, String email, String name) {
        userId = id;
        userEmail = email;
        userName = name;
    }
}
