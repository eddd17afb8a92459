package com.selrino.provider.ui.home;

import android.view.View;

public final class HomeClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity homeActivity, int i) {
        this.index = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        HomeActivity homeActivity = this.activity;
        // index selects the action: 0 opens the GPS settings request, and every other value falls
        // through to the notification settings request.
        switch (i) {
            case 0:
                HomeActivity.runRequestGpsSettings(homeActivity, view);
                return;
            default:
                HomeActivity.runRequestNotificationSettings(homeActivity, view);
                return;
        }
    }
}
