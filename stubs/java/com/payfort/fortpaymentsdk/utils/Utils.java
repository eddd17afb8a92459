// Stand-in for the payment SDK's Utils: b is its dialog button handler, which dismisses the dialog.
package com.payfort.fortpaymentsdk.utils;

import android.content.DialogInterface;

public final class Utils {
    private Utils() {
    }

    public static void b(DialogInterface dialog, int which) {
        if (dialog != null) dialog.dismiss();
    }
}
