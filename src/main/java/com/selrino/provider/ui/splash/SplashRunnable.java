package com.selrino.provider.ui.splash;

public final class SplashRunnable implements Runnable {
    public final int index;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        this.index = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int i = this.index;
        SplashActivity splashActivity = this.activity;
        // index 0 runs the scale-content end step; any other value runs the show-animation end
        // step.
        switch (i) {
            case 0:
                SplashActivity.onScaleContentEnd(splashActivity);
                return;
            default:
                SplashActivity.onShowAnimationEnd(splashActivity);
                return;
        }
    }
}
