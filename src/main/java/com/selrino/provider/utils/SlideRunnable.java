/*
 * Runnable that hands its stored Kotlin action to SlideDownEnd's end body when type is 0, or to
 * SlideUpEnd's for any other type.
 */
package com.selrino.provider.utils;

import kotlin.jvm.functions.Function0;

public final class SlideRunnable implements Runnable {

    public final int type;
    public final Function0 action;

    public SlideRunnable(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                SlideDownEnd.runEndBody(action);
                break;
            default:
                SlideUpEnd.runEndBody(action);
                break;
        }
    }
}
