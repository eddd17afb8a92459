// Stand-in for OneSignal's OSNotificationReceivedEvent (SDK 4.x): hands a push to the app's handler, which
// completes it with the notification to display, or null to display nothing.
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private boolean completed;
    private OSNotification completedWith;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /** Only the first call counts, as in the SDK. */
    public synchronized void complete(OSNotification notification) {
        if (completed) return;
        completed = true;
        completedWith = notification;
    }

    /** The notification to display: what complete was given, or the received one if complete was never called. */
    synchronized OSNotification toDisplay() {
        return completed ? completedWith : notification;
    }
}
