// Stand-in for OneSignal's OSNotification (SDK 4.x): the body and additional data of a received push.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final String body;
    private final JSONObject additionalData;

    OSNotification(String body, JSONObject additionalData) {
        this.body = body;
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public String getBody() {
        return body;
    }
}
