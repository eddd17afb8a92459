// Stand-in for Play services' ActivityTransitionRequest: the transitions to be told about.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Duplicate transitions pass here; Play services rejects them.
 */
public class ActivityTransitionRequest {
    final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        if (transitions == null) throw new NullPointerException("transitions can't be null");
        if (transitions.isEmpty()) throw new IllegalArgumentException("transitions can't be empty.");
        this.transitions = Collections.unmodifiableList(new ArrayList<>(transitions));
    }
}
