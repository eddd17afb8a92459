package com.selrino.provider.ui.home;

public final class HomeRunnable implements Runnable {
    public final int index;
    public final HomeActivity activity;

    public HomeRunnable(HomeActivity homeActivity, int i) {
        this.index = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        HomeActivity homeActivity = this.activity;
        // index selects the step: 0 hides badges, 1 removes all views, and any other value, not
        // just 2, removes the destination path.
        switch (i) {
            case 0:
                HomeActivity.runHideBadges(homeActivity);
                return;
            case 1:
                HomeActivity.runRemoveAllViews(homeActivity);
                return;
            default:
                HomeActivity.runRemoveDestinationPath(homeActivity);
                return;
        }
    }
}
