// Stand-in for Play services' ActivityTransitionResult: the transition events a broadcast carries. A run puts a
// result into the Intent it sends with putInto(intent); the receiver reads it with hasResult/extractResult.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityTransitionResult implements Serializable {
    static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";

    private final ArrayList<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        if (transitionEvents == null) throw new NullPointerException("transitionEvents list can't be null.");
        this.transitionEvents = new ArrayList<>(transitionEvents);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return Collections.unmodifiableList(transitionEvents);
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.getSerializableExtra(EXTRA) instanceof ActivityTransitionResult;
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        return hasResult(intent) ? (ActivityTransitionResult) intent.getSerializableExtra(EXTRA) : null;
    }

    /** Puts this result into the intent, where hasResult and extractResult find it. */
    public Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA, this);
    }
}
