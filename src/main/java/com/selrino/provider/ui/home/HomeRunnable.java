/*
 * Runs one of three HomeActivity tasks chosen by the construction index, letting one class serve
 * as several posted callbacks.
 */
package com.selrino.provider.ui.home;

public final class HomeRunnable implements Runnable {
    public final int index;
    public final HomeActivity activity;

    public HomeRunnable(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                HomeActivity.runHideBadges(activity);
                return;
            case 1:
                HomeActivity.runRemoveAllViews(activity);
                return;
            // Index 2 and any other value remove the destination path.
            default:
                HomeActivity.runRemoveDestinationPath(activity);
                return;
        }
    }
}
