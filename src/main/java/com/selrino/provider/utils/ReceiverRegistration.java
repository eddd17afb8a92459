package com.selrino.provider.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Receiver registration for Android 13+ (API 33), which needs an explicit export flag.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
public final class ReceiverRegistration {

    private ReceiverRegistration() {
    }

    /**
     * Exported, since the SMS Retriever broadcast is sent by another app (Play services).
     */
    public static Intent registerExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
