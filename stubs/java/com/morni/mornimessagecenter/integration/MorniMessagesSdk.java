// Stand-in for the maker's messages SDK: the unread count is read plainly from the same backend
// (GET <baseUrl>messages/unread_count -> {"count": N}). The message screens are the maker's SDK and are not
// rebuilt: initiate and showMessages open nothing.
package com.morni.mornimessagecenter.integration;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Setters only store values, and the constructor keeps nothing of the activity; initiate must run
 * before getTotalUnreadMessages, or the callback gets null. The count request carries the bearer
 * token and language headers when they are set, and any failure ends as a null count.
 */
public class MorniMessagesSdk {
    private static final String TAG = "MorniMessagesSdk";

    private Interceptor httpHeader;
    private String baseUrl;
    private String accessToken;
    private String language;
    private Long messageId;
    private OkHttpClient client;

    public interface UnreadMessagesCallback {
        void onResult(Integer count);
    }

    public MorniMessagesSdk(Activity activity) {
        if (activity == null) throw new IllegalArgumentException("activity is required");
    }

    public void setHttpHeader(Interceptor interceptor) {
        httpHeader = interceptor;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public MorniMessagesSdk setMessageId(Long messageId) {
        this.messageId = messageId;
        return this;
    }

    /** Builds the HTTP client, carrying the given interceptor. */
    public void initiate() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (httpHeader != null) builder.addInterceptor(httpHeader);
        client = builder.build();
    }

    public void showMessages() {
        Log.i(TAG, messageId == null ? "Messages list asked for; no screen here" : "Message " + messageId + " asked for; no screen here");
    }

    /** The count reaches the callback on the main looper; null when the request or its answer fails. */
    public void getTotalUnreadMessages(final UnreadMessagesCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        // Relative resolution: base path /api/v1 gives /api/messages/unread_count, but /api/v1/
        // gives /api/v1/messages/unread_count.
        HttpUrl url = base == null ? null : base.resolve("messages/unread_count");
        if (client == null || url == null) {
            main.post(() -> callback.onResult(null));
            return;
        }
        Request.Builder request = new Request.Builder().url(url).get();
        if (accessToken != null) request.header("Authorization", "Bearer " + accessToken);
        if (language != null) request.header("Accept-Language", language);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResult(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Integer count = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        JSONObject json = new JSONObject(body.string());
                        if (json.has("count") && !json.isNull("count")) count = json.getInt("count");
                    }
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "Unread count not read", e);
                }
                final Integer result = count;
                main.post(() -> callback.onResult(result));
            }
        });
    }
}
