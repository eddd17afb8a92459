package com.selrino.provider.utils;

import kotlin.jvm.functions.Function0;

/**
 * The end step of View.slideUp's animation listener (ViewUtil.kt): runs the body given to it.
 */
final class SlideUpEnd {

    private SlideUpEnd() {
    }

    static void runEndBody(Function0 body) {
        body.invoke();
    }
}
