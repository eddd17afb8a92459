// Stand-in for Bugsnag's OnErrorCallback: runs on each report before it is kept; false drops the report.
package com.bugsnag.android;

public interface OnErrorCallback {
    boolean onError(Event event);
}
