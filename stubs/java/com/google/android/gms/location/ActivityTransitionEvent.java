// Stand-in for Play services' ActivityTransitionEvent: one detected transition.
package com.google.android.gms.location;

import java.io.Serializable;

/**
 * Unlike Play services, only the activity type has a getter.
 */
public class ActivityTransitionEvent implements Serializable {
    private final int activityType;
    private final int transitionType;
    private final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }
}
