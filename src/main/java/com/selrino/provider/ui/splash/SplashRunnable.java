/*
 * Runs one of two SplashActivity steps chosen by the construction index, so one class can be
 * posted for either animation end.
 */
package com.selrino.provider.ui.splash;

public final class SplashRunnable implements Runnable {
    public final int index;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                SplashActivity.onScaleContentEnd(this.activity);
                return;
            // Any index but 0 counts as the show step.
            default:
                SplashActivity.onShowAnimationEnd(this.activity);
                return;
        }
    }
}
