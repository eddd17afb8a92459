/*
 * Forwards a view click to one of two static AlertFragment dispatch methods, passing along the
 * held fragment and the clicked view.
 */
package com.selrino.provider.utils;

import android.view.View;

public final class ClickDispatcher implements android.view.View.OnClickListener {

    public final int type;
    public final AlertFragment fragment;

    public ClickDispatcher(AlertFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 takes the positive path. Any other value, negative or large, takes the negative
        // one.
        switch (type) {
            case 0:
                AlertFragment.dispatchPositiveClick(fragment, view);
                break;
            default:
                AlertFragment.dispatchNegativeClick(fragment, view);
                break;
        }
    }
}
