package com.selrino.provider.utils;

import kotlin.jvm.functions.Function0;

/**
 * The end step of View.slideUp's animation listener (ViewUtilKt.kt): runs the body given to it.
 */
final class ViewUtilKt$slideUp$1$1 {

    private ViewUtilKt$slideUp$1$1() {
    }

    static void runEndBody(Function0 body) {
        body.invoke();
    }
}
