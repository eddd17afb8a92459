/*
 * Routes a HomeActivity click to one of two static handlers, chosen by the index fixed at
 * construction.
 */
package com.selrino.provider.ui.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                HomeActivity.runRequestGpsSettings(activity, view);
                return;
            // Every index other than 0, not just 1, requests notification settings.
            default:
                HomeActivity.runRequestNotificationSettings(activity, view);
                return;
        }
    }
}
