/*
 * Wraps an OkHttp WebSocket for a channel-subscription protocol. connect opens the socket with
 * this object as its listener. onOpen tells the listener and then sends one subscribe command per
 * channel of the SocketConnection, and incoming text frames go on to the listener. Closing and
 * failure both call disconnect and report onSocketDisconnected. send needs connect to have created
 * mWebSocket first.
 */
package com.selrino.provider.socket;

import com.google.android.gms.common.util.CollectionUtils;
import com.selrino.provider.data.model.sokcet.Channel;
import com.selrino.provider.data.model.sokcet.SocketConnection;
import com.selrino.provider.utils.LogsUtil;
import com.selrino.provider.utils.ValidationUtil;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketClient extends WebSocketListener {
    private static final String TAG = "SocketClient";
    private final String CHANNEL = "channel";
    private final String COMMAND = "command";
    private final String IDENTIFIER = "identifier";
    private final String SUBSCRIBE = "subscribe";
    private final int NORMAL_CLOSURE_STATUS = 1000;

    private SocketConnectionListener mListener;
    /**
     * Both objects are reused for every channel; each loop pass overwrites the same keys, so each
     * sent frame carries only the current channel.
     */
    private JSONObject mIdentifier = new JSONObject(), mSubscribe = new JSONObject();
    private WebSocket mWebSocket;
    private SocketConnection mSocketConnection;
    private final String ROOM_ID = "room_id";

    public interface SocketConnectionListener {
        void onSocketConnected();

        void onSocketDisconnected();

        void onSocketSubscribed(String message);

        void onReceive(String message);
    }

    public SocketClient(SocketConnection connection,
                        SocketConnectionListener listener) {
        mListener = listener;
        mSocketConnection = connection;
    }

    /**
     * Sends one subscribe frame per channel, in list order; a null or empty list sends nothing,
     * and a JSONException stops the loop, so later channels stay unsubscribed.
     */
    private void subscribeToChannel(List<Channel> channels) {
        if (CollectionUtils.isEmpty(channels)) return;
        for (Channel channel : channels) {
            try {
                mIdentifier.put(CHANNEL, ValidationUtil.getString(channel.getChannelName()));
                mIdentifier.put(ROOM_ID, ValidationUtil.getString(channel.getRoomId()));
                mSubscribe.put(COMMAND, SUBSCRIBE);
                // The identifier is nested as a JSON string, not an object, e.g.
                // {"command":"subscribe","identifier":"{\"channel\":\"A\",\"room_id\":\"7\"}"}.
                mSubscribe.putOpt(IDENTIFIER, mIdentifier.toString());
                LogsUtil.printErrorLog(TAG,"subscription Success -> "+ValidationUtil.getString(channel.getChannelName()));
            } catch (JSONException e) {
                e.printStackTrace();
                LogsUtil.printErrorLog(TAG,"subscription FAIL -> "+ValidationUtil.getString(channel.getChannelName()));
                return;
            }
            // Reached only after both objects were filled without error for this channel.
            send(mSubscribe.toString());
        }
    }

    public final void disconnect() {
        if (mWebSocket != null)
            mWebSocket.close(NORMAL_CLOSURE_STATUS, null);
    }

    public final void send(String message) {
        mWebSocket.send(message);
    }

    /**
     * Builds a fresh OkHttpClient on each call and stores the new socket in mWebSocket. Shutting
     * down the dispatcher's executor stops it accepting new calls, so its threads can end once
     * they are idle. Any exception, such as a malformed URL rejected by Request.Builder, is logged
     * and reported as a disconnection.
     */
    public final void connect(String url) {
        try {
            final Request request = new Request.Builder().url(url).build();
            final OkHttpClient client = new OkHttpClient();
            mWebSocket = client.newWebSocket(request, this);
            client.dispatcher().executorService().shutdown();
        } catch (Exception e) {
            LogsUtil.printErrorLog(TAG, e.getMessage());
            mListener.onSocketDisconnected();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        LogsUtil.printErrorLog(TAG, "onClosing -> " + code + " / " + reason);
        disconnect();
        mListener.onSocketDisconnected();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        LogsUtil.printErrorLog(TAG, "onFailure -> " + t.getMessage());
        mListener.onSocketDisconnected();
        disconnect();
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        LogsUtil.printErrorLog(TAG, "onMessage -> " + text);
        mListener.onReceive(text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        LogsUtil.printErrorLog(TAG, "Receiving bytes -> " + bytes.hex());
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        LogsUtil.printErrorLog(TAG, "onOpen: Connected to backend SOCKET successfully");
        mListener.onSocketConnected();
        subscribeToChannel(mSocketConnection.getChannels());
    }
}
