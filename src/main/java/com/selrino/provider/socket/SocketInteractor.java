/*
 * Keeps one process-wide socket session for the signed-in user. It reads the saved user, or asks
 * the repository when no channel name is known, then builds a SocketClient subscribed to a
 * tracking channel and a notifications channel, both keyed by the user's channel name. As the
 * client's listener it broadcasts connection changes as an Intent and hands request-cycle messages
 * to ProcessingController. sendPoint pushes location fixes under the tracking identifier, while
 * startConnectionWithSocket and destroy start and end the session.
 */
package com.selrino.provider.socket;

import android.content.Intent;
import android.text.TextUtils;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.selrino.provider.MorniProviderApp;
import com.selrino.provider.appcontroller.ProcessingController;
import com.selrino.provider.data.di.Injection;
import com.selrino.provider.data.model.error.MorniError;
import com.selrino.provider.data.model.location.LocationPoint;
import com.selrino.provider.data.model.notification.AppDataParser;
import com.selrino.provider.data.model.notification.Payload;
import com.selrino.provider.data.model.sokcet.Channel;
import com.selrino.provider.data.model.sokcet.SocketConnection;
import com.selrino.provider.data.model.user.User;
import com.selrino.provider.data.source.DataSource;
import com.selrino.provider.utils.LogsUtil;
import com.selrino.provider.utils.UserUtil;

import java.util.ArrayList;

import kotlin.Unit;

import okhttp3.WebSocketListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketInteractor extends WebSocketListener implements SocketClient.SocketConnectionListener {
    /**
     * Created lazily by getInstance and cleared by destroy, so the next getInstance after a
     * destroy builds a new session.
     */
    private static SocketInteractor INSTANCE;
    private final String TAG = "SocketInteractor";
    private final String PROVIDER_REQUEST_CYCLE_CHANNEL = "MorniNotificationsChannel";
    private final String PROVIDER_TRACKING_CHANNEL = "MorniProviderTrackingChannel";
    private SocketClient mSocketClient;
    /**
     * These three objects are reused by every sendPoint call, which overwrites their keys each
     * time.
     */
    private final JSONObject mPointDetails = new JSONObject();
    private final JSONObject mPoint = new JSONObject();
    private final JSONObject mTrackingIdentifier = new JSONObject();
    private JSONObject mReceivedObject;
    private User mUser;
    /**
     * Set when a connect is requested and cleared only by onSocketDisconnected;
     * startConnectionWithSocket reads it to avoid opening a second socket.
     */
    private boolean mIsConnectedToWebsocket = false;
    private final Intent mWebSocketConnectionStatus = new Intent("connection_to_websocket_status");

    public static SocketInteractor getInstance() {
        if (INSTANCE == null)
            INSTANCE = new SocketInteractor();
        return INSTANCE;
    }

    /**
     * Prepares the user and client but does not connect; connecting waits for
     * startConnectionWithSocket.
     */
    private SocketInteractor() {
        initSocketInteractor(false);
    }

    /**
     * Static bridge used by CallbackDispatcher kind 0 to set the private user; it returns Unit
     * because the caller is a Kotlin Function1.
     */
    public static Unit assignUser(SocketInteractor interactor, User user) {
        return interactor.setUser(user);
    }

    /**
     * On a user with a channel name, re-runs initSocketInteractor with the same auto-connect flag;
     * a failure or a missing channel name is only reported, and mSocketClient stays null.
     */
    private void getUserFromServer(boolean isAutoConnect) {
        Injection.provideRepository().getUser(new DataSource.GetUserCallback() {
            @Override
            public void onFailure(@NotNull MorniError error) {
                error.setMessage(TAG + "-> Channel name == null & Error happens when getting User data from server!!! Can not open socket connection!! Error info is: " + new Gson().toJson(error));
                LogsUtil.notifyCrashlytics(error);
            }

            @Override
            public void onGetUser(@Nullable User user) {
                if (user == null || TextUtils.isEmpty(user.getChannelName()))
                    Bugsnag.notify(new Exception(TAG + " ->  User == null || Room name == null" + new Gson().toJson(user)));
                else initSocketInteractor(isAutoConnect);
            }
        });
    }

    private Unit setUser(User user) {
        this.mUser = user;
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the subscribe identifier of the tracking channel, so the points sent by sendPoint
     * are addressed to the room this client subscribed to.
     */
    private void initIdentifiers() {
        try {
            mTrackingIdentifier.put("channel", PROVIDER_TRACKING_CHANNEL);
            mTrackingIdentifier.put("room_id", mUser.getChannelName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initSocketClient() {
        // The URL is read from preferences here and again when connect is called.
        SocketConnection socket = new SocketConnection(Injection.providePrefsHelper().getSocketURL());
        // Both channels use the user's channel name as room id; the list order, tracking first, is
        // the order of the subscribe frames.
        Channel trackingChannel = new Channel(PROVIDER_TRACKING_CHANNEL, mUser.getChannelName());
        Channel notificationsChannel = new Channel(PROVIDER_REQUEST_CYCLE_CHANNEL, mUser.getChannelName());
        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(trackingChannel);
        channels.add(notificationsChannel);
        socket.withChannels(channels);
        mSocketClient = new SocketClient(socket, this);
    }

    /**
     * The mUser check just after getSavedUser sees the saved user only if the callback has already
     * run by the time getSavedUser returns; otherwise the user is fetched from the server.
     */
    private void initSocketInteractor(boolean isAutoConnect) {
        // Check user in cache first then server
        UserUtil.getSavedUser(new CallbackDispatcher(this, 0));
        if (!isUserChannelNameExisted())
            getUserFromServer(isAutoConnect);
        else {
            initIdentifiers();
            initSocketClient();
            // The flag is set before connect, as in startConnectionWithSocket, and a connect that
            // fails at once clears it through onSocketDisconnected.
            if (isAutoConnect) {
                mIsConnectedToWebsocket = true;
                mSocketClient.connect(Injection.providePrefsHelper().getSocketURL());
            }
        }
    }

    /**
     * Closes the socket if one exists and drops the singleton; callers that kept the old reference
     * still hold this instance and its fields.
     */
    public void destroy() {
        if (mSocketClient != null)
            mSocketClient.disconnect();
        INSTANCE = null;
    }

    private boolean isUserChannelNameExisted() {
        return (mUser != null && !TextUtils.isEmpty(mUser.getChannelName()));
    }

    /**
     * A message that parses and has a "type" key, e.g. {"type":"ping"}, is ignored. Text that is
     * not JSON, or that has no "type" key, goes to redirectRequestCycleMessage.
     */
    @Override
    public void onReceive(String message) {
        try {
            mReceivedObject = new JSONObject(message);
            mReceivedObject.getString("type");
        } catch (JSONException jsonException) {
            LogsUtil.printDebugLog(TAG, "Request Cycle Socket ->" + message);
            redirectRequestCycleMessage(message);
        }
    }

    private void redirectRequestCycleMessage(String message) {
        try {
            mReceivedObject = new JSONObject(message);
            // getString returns a nested object as its JSON text, which Gson then maps onto
            // Payload; a missing "message" key ends in the catch below.
            final Payload payload = new Gson().fromJson(mReceivedObject.getString("message"), Payload.class);
            ProcessingController.processNotification(AppDataParser.parsePayload(payload));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onSocketConnected() {
        sendSocketConnectionChangeBroadcast(true);
    }

    /**
     * The same Intent is reused, so each broadcast overwrites the single connection extra.
     */
    private void sendSocketConnectionChangeBroadcast(boolean isConnectedToWebsocket) {
        mWebSocketConnectionStatus.putExtra("is_connected_to_websocket", isConnectedToWebsocket);
        MorniProviderApp.getInstance().sendBroadcast(mWebSocketConnectionStatus);
    }

    @Override
    public void onSocketDisconnected() {
        // Clearing the flag lets a later startConnectionWithSocket open a new socket.
        mIsConnectedToWebsocket = false;
        sendSocketConnectionChangeBroadcast(false);
    }

    @Override
    public void onSocketSubscribed(String identifier) {
    }

    /**
     * Needs mSocketClient, which exists only after a user with a channel name was found; only
     * JSONException is caught here. Data and identifier are nested as JSON strings, like the
     * subscribe frames.
     */
    public void sendPoint(LocationPoint point) {
        try {
            //Insert point value
            mPointDetails.put("latitude", point.getLatitude());
            mPointDetails.put("longitude", point.getLongitude());
            mPointDetails.put("speed", point.getSpeed());
            mPointDetails.put("heading", point.getHeading());
            mPointDetails.put("altitude", point.getAltitude());
            mPointDetails.put("accuracy", point.getAccuracy());
            mPointDetails.put("collected_at", point.getCollectedAt());
            mPointDetails.put("battery_level", point.getBatteryLevel());
            mPointDetails.put("activity", point.getActivity());
            mPoint.put("command", "message");
            mPoint.putOpt("identifier", mTrackingIdentifier.toString());
            mPoint.putOpt("data", mPointDetails.toString());
            mSocketClient.send(mPoint.toString());
        } catch (JSONException exception) {
            LogsUtil.printErrorLog(TAG, "FAIL TO SEND POINT");
            exception.printStackTrace();
        }
        // Runs after the try, so the point is logged even when sending failed, showing whatever
        // fields were set by then.
        LogsUtil.printErrorLog(TAG, "Point ->" + mPoint.toString());
    }

    /**
     * Without a client, falls back to the full init with auto-connect, which may first fetch the
     * user from the server; with a client that is already connecting or connected, does nothing.
     */
    public void startConnectionWithSocket() {
        // The flag is set when connect is requested, before onOpen, so repeated calls during the
        // handshake open no second socket; a connect that fails at once clears it again.
        if (!mIsConnectedToWebsocket && mSocketClient != null) {
            mIsConnectedToWebsocket = true;
            mSocketClient.connect(Injection.providePrefsHelper().getSocketURL());
        } else if (mSocketClient == null) initSocketInteractor(true);
    }
}
