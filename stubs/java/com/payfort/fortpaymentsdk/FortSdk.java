// Stand-in for the payment SDK (billing stand-in): no checkout is shown and nothing is charged; every transaction
// comes back cancelled, i.e. unpaid.
package com.payfort.fortpaymentsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager;
import com.payfort.fortpaymentsdk.callbacks.FortInterfaces;
import com.payfort.fortpaymentsdk.domain.model.FortRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FortSdk {
    private static final FortSdk INSTANCE = new FortSdk();
    private static String fallbackDeviceId;

    /** The checkout's answer: always unpaid. Package-private: only test code in this package may set it. */
    static boolean paid;

    public static FortSdk getInstance() {
        return INSTANCE;
    }

    /** The device's ANDROID_ID, or an id made once per process when the device has none. */
    public static synchronized String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        if (fallbackDeviceId == null) fallbackDeviceId = UUID.randomUUID().toString();
        return fallbackDeviceId;
    }

    /** Registers the listener and answers it on the main looper, through the callback manager, with the checkout result. */
    public void registerCallback(Activity activity, FortRequest fortRequest, String environment, final int requestCode,
                                 final FortCallBackManager callbackManager, boolean showLoading,
                                 FortInterfaces.OnTnxProcessed listener) {
        if (activity == null || fortRequest == null || callbackManager == null || listener == null) {
            throw new IllegalArgumentException("activity, request, callback manager and listener are required");
        }
        Map<String, Object> requestMap = fortRequest.getRequestMap() != null ? fortRequest.getRequestMap() : new HashMap<String, Object>();
        callbackManager.register(requestCode, requestMap, listener);
        final boolean isPaid = paid;
        final Intent data = new Intent();
        Object reference = requestMap.get("merchant_reference");
        if (reference != null) data.putExtra("merchant_reference", reference.toString());
        data.putExtra("response_message", isPaid ? "Success" : "Transaction canceled");
        if (isPaid) data.putExtra("status", "14");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callbackManager.onActivityResult(requestCode, isPaid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }
}
