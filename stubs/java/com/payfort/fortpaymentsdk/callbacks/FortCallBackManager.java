// Stand-in for the payment SDK's FortCallBackManager: holds the pending transaction of each request code and
// answers its listener when the checkout result for that code comes back.
package com.payfort.fortpaymentsdk.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FortCallBackManager {
    private final Map<Integer, Pending> pending = new HashMap<>();

    private FortCallBackManager() {
    }

    public static class Factory {
        public static FortCallBackManager create() {
            return new FortCallBackManager();
        }
    }

    /** Called by FortSdk.registerCallback: the listener waits for the result of requestCode. */
    public synchronized void register(int requestCode, Map<String, Object> requestMap, FortInterfaces.OnTnxProcessed listener) {
        pending.put(requestCode, new Pending(requestMap, listener));
    }

    /** RESULT_OK is a paid transaction, RESULT_CANCELED a cancelled one, anything else a failure; the data's extras are the response. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Pending transaction;
        synchronized (this) {
            transaction = pending.remove(requestCode);
        }
        if (transaction == null) return;
        Map<String, Object> response = new HashMap<>();
        Bundle extras = data != null ? data.getExtras() : null;
        if (extras != null) {
            for (String key : extras.keySet()) response.put(key, extras.get(key));
        }
        if (resultCode == Activity.RESULT_OK) {
            transaction.listener.onSuccess(transaction.requestMap, response);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            transaction.listener.onCancel(transaction.requestMap, response);
        } else {
            transaction.listener.onFailure(transaction.requestMap, response);
        }
    }

    private static final class Pending {
        final Map<String, Object> requestMap;
        final FortInterfaces.OnTnxProcessed listener;

        Pending(Map<String, Object> requestMap, FortInterfaces.OnTnxProcessed listener) {
            this.requestMap = requestMap;
            this.listener = listener;
        }
    }
}
