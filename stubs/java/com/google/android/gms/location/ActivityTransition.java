// Stand-in for Play services' ActivityTransition: an activity type and whether entering or leaving it is wanted.
package com.google.android.gms.location;

/**
 * Unlike Play services' ActivityTransition, this stub has no getActivityType or getTransitionType
 * getters; its two values are package-private fields.
 */
public class ActivityTransition {
    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    final int activityType;
    final int transitionType;

    private ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public static class Builder {
        private int activityType = -1;
        private int transitionType = -1;

        public Builder setActivityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder setActivityTransition(int transition) {
            if (transition != ACTIVITY_TRANSITION_ENTER && transition != ACTIVITY_TRANSITION_EXIT) {
                throw new IllegalArgumentException("Transition type " + transition + " is not valid.");
            }
            this.transitionType = transition;
            return this;
        }

        public ActivityTransition build() {
            if (activityType == -1) throw new IllegalStateException("Activity type not set.");
            if (transitionType == -1) throw new IllegalStateException("Activity transition type not set.");
            return new ActivityTransition(activityType, transitionType);
        }
    }
}
