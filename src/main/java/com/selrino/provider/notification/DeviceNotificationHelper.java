/*
 * Creates the app's notification channels and posts notifications for incoming AppNotification
 * messages and for the ongoing foreground notification. On Android O or later, constructing an
 * instance registers the seven channels, each with high importance and a sound chosen by message
 * type. The static posting methods assume this has happened, since those versions do not show
 * notifications sent to an unregistered channel. sendNotification(AppNotification) routes each
 * message by type to a screen, and getDefaultBuilder picks its channel and sound through
 * getNotificationChannelID and getSoundUri. The notification manager, audio attributes and
 * foreground notification are cached in static fields shared by all callers.
 */
package com.selrino.provider.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.selrino.provider.MorniProviderApp;
import com.selrino.provider.R;
import com.selrino.provider.data.model.notification.AppNotification;
import com.selrino.provider.data.model.notification.RequestPayload;
import com.selrino.provider.ui.home.HomeActivity;
import com.selrino.provider.ui.requetsdetails.RequestDetailsActivity;
import com.selrino.provider.ui.splash.SplashActivity;
import com.selrino.provider.utils.ActivityUtil;
import com.selrino.provider.utils.ConstantsKt;
import com.selrino.provider.utils.LogsUtil;
import com.selrino.provider.utils.PermissionUtil;

import java.util.Random;


public class DeviceNotificationHelper extends ContextWrapper {
    /**
     * A channel keeps the sound and importance it was first created with, so changes in
     * buildNotificationChannel only take effect for channel IDs not yet registered on a device.
     */
    public static final String PROVIDER_ARRIVAL_CHANNEL_ID = "provider_arrival_channel";
    public static final String PROVIDER_WINNER_CHANNEL_ID = "winner_provider_channel";
    public static final String PROVIDER_LOSER_CHANNEL_ID = "loser_provider_channel";
    public static final String REQUEST_CANCEL_ID_CHANNEL = "request_canceled_channel";

    public static final String REQUEST_STATUS_CHANNEL_ID = "request_status_channel";
    public static final String GENERATE_RECEIPT_CHANNEL_ID = "generate_receipt_channel";
    public static final String GENERAL_CHANNEL_ID = "general_channel";

    /**
     * Lazily filled caches, static so that every instance and static caller shares one manager,
     * one AudioAttributes and one foreground notification.
     */
    private static AudioAttributes mAudioAttributesInstance;
    private static Notification mForegroundNotification;
    private static NotificationManager mNotificationManager;

    public DeviceNotificationHelper(Context base) {
        super(base);
        // Channels exist only from O. On earlier versions the channel ID given to
        // NotificationCompat.Builder is ignored, and the sound comes from the builder's setSound
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initGeneralChannel();
            initProviderArrivalChannel();
            initRequestStatusChannel();
            initWinnerProviderChannel();
            initLoserProviderChannel();
            initRequestCanceledChannel();
            initGenerateReceiptChannel();
        }
    }

    /**
     * Builds the persistent notification from the application instance rather than a wrapped
     * context, on the general channel. Immediate foreground-service behavior shows it without the
     * usual delay, and setOngoing keeps the user from swiping it away.
     */
    private static Notification buildNotification(){
        NotificationCompat.Builder notificationBuilder =new NotificationCompat.Builder(MorniProviderApp.getInstance(), DeviceNotificationHelper.GENERAL_CHANNEL_ID);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        notificationBuilder.setStyle(getNotificationStyle());
        notificationBuilder.setSmallIcon(R.mipmap.ic_app_launcher);
        notificationBuilder.setOngoing(true);
        return notificationBuilder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannel buildNotificationChannel(String id, String name, String description, Uri soundUri) {
        // High importance lets these channels make sound and peek on screen; lights, vibration and
        // badges are on for every channel built here.
        NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        mChannel.setShowBadge(true);

        // Sound and attributes are fixed per channel, so on O and later this call, not the
        // builder's setSound, decides what plays.
        mChannel.setSound(soundUri, getAudioAttributesInstance());
        mChannel.setDescription(description);

        return mChannel;
    }

    public static void cancelNotificationById(int id){
        getNotificationManager().cancel(id);
    }

    public static void clearNotificationCenter(){
        getNotificationManager().cancelAll();
    }

    /**
     * Pass the ID the foreground notification was posted under (LOCATION_NOTIFICATION_ID in
     * updateForegroundNotification). Clearing the cache makes the next getForegroundNotification
     * build a new one.
     */
    public static void destroyForegroundNotification(int id){
        cancelNotificationById(id);
        mForegroundNotification = null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static AudioAttributes getAudioAttributesInstance() {
        if (mAudioAttributesInstance == null)
            mAudioAttributesInstance = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
        return mAudioAttributesInstance;
    }

    /**
     * Shared base for posted notifications, with channel and sound both derived from type. A
     * receipt_generation message goes to the receipt channel with the generate_receipt sound,
     * while an unknown type falls back to the general channel and the default notification tone.
     * Auto-cancel removes the notification once tapped, and the vibration array alternates waits
     * and buzzes of 500 ms.
     */
    private static NotificationCompat.Builder getDefaultBuilder(Context context, String title, String body, String type) {
        return new NotificationCompat.Builder(context, getNotificationChannelID(type))
                .setSmallIcon(R.mipmap.ic_app_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_app_launcher))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setVibrate(new long[]{500, 500, 500, 500, 500})
                .setLights(Color.BLUE, 1, 1)
                .setSound(getSoundUri(type))
                .setStyle(new NotificationCompat.BigTextStyle());
    }

    public static Notification getForegroundNotification() {
        // Built once and reused until updateForegroundNotification replaces it or
        // destroyForegroundNotification clears it.
        if (mForegroundNotification == null) {
            mForegroundNotification = buildNotification();
        }
        return mForegroundNotification;
    }

    public static String getNotificationChannelID(String type) {
        // A null type would throw in a string switch, so it maps to the general channel first.
        // Splitting the types over two switches returns the same results as one switch would. Any
        // other value, such as new_management_message, lands on the general channel.
        if (type == null) {
            return GENERAL_CHANNEL_ID;
        }
        switch (type) {
            case "provider_arrival_from_admin":
                return PROVIDER_ARRIVAL_CHANNEL_ID;

            case "winner_provider":
                return PROVIDER_WINNER_CHANNEL_ID;

            case "loser_provider":
                return PROVIDER_LOSER_CHANNEL_ID;

            case "request_cancellation":
                return REQUEST_CANCEL_ID_CHANNEL;

        }
        switch (type) {
            case "new_request":
                return REQUEST_STATUS_CHANNEL_ID;

            case "receipt_generation":
                return GENERATE_RECEIPT_CHANNEL_ID;

        }

        return GENERAL_CHANNEL_ID;
    }


    public static NotificationManager getNotificationManager() {
        // Resolved from the application instance and kept for the life of the process, so static
        // callers can use it with no context at hand.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) MorniProviderApp.getInstance().getSystemService(NOTIFICATION_SERVICE);
        }

        return mNotificationManager;
    }

    private static NotificationCompat.BigTextStyle getNotificationStyle(){
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(MorniProviderApp.getContext().getString(R.string.txt_splash_mission));
        bigTextStyle.bigText(MorniProviderApp.getContext().getString(R.string.txt_splash_help));
        return bigTextStyle;
    }

    /**
     * FLAG_IMMUTABLE exists from M, and Android 12 and later require a mutability flag.
     * FLAG_UPDATE_CURRENT gives an existing PendingIntent with the same request code and matching
     * intent the new extras.
     */
    private static int getPendingIntentFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private static int getRequestIdHashCode(AppNotification appNotification) {
        // The request ID's hash becomes both the notification ID and the PendingIntent request
        // code, so two messages about one request update a single notification. Without a request
        // payload a random int is used, so each such message appears separately.
        RequestPayload requestPayload = appNotification.getRequestPayload();
        if (requestPayload != null) {
            return requestPayload.getId().hashCode();
        }
        return new Random().nextInt();
    }

    public static Uri getSoundUri(String type) {
        // Matches types like getNotificationChannelID but with its own cases.
        // provider_arrival_from_admin has no case here, so its channel gets the default
        // notification tone. The general channel's lookup string, default_notification_sound, also
        // matches nothing and gets the default tone.
        if (type == null) {
            return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        switch (type) {
            case "winner_provider":
                return parseUri(R.raw.provider_winner);

            case "loser_provider":
                return parseUri(R.raw.comm_sound);

            case "request_cancellation":
                return parseUri(R.raw.request_canceled);

        }
        switch (type) {

            case "new_request":
                return parseUri(R.raw.simple_beep);

            case "receipt_generation":
                return parseUri(R.raw.generate_receipt);

        }

        return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initGeneralChannel() {
        // The general channel's name string is also used as its description.
        getNotificationManager().createNotificationChannel(buildNotificationChannel(DeviceNotificationHelper.GENERAL_CHANNEL_ID, getString(R.string.general_notifications_channel_name), getString(R.string.general_notifications_channel_name), getSoundUri("default_notification_sound")));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initProviderArrivalChannel() {
        getNotificationManager().createNotificationChannel(buildNotificationChannel(PROVIDER_ARRIVAL_CHANNEL_ID, "Provider Arrival", getString(R.string.request_status_channel_description), getSoundUri("provider_arrival_from_admin")));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initRequestStatusChannel() {
        getNotificationManager().createNotificationChannel(buildNotificationChannel(DeviceNotificationHelper.REQUEST_STATUS_CHANNEL_ID, "New Requests", this.getString(R.string.request_status_channel_description), getSoundUri("new_request")));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initWinnerProviderChannel() {
        getNotificationManager().createNotificationChannel(buildNotificationChannel(PROVIDER_WINNER_CHANNEL_ID, "Accepted Requests", this.getString(R.string.request_status_channel_description), getSoundUri("winner_provider")));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initLoserProviderChannel() {
        getNotificationManager().createNotificationChannel(buildNotificationChannel(PROVIDER_LOSER_CHANNEL_ID, "Loosed Requests", getString(R.string.request_status_channel_description), getSoundUri("loser_provider")));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initRequestCanceledChannel() {
        getNotificationManager().createNotificationChannel(buildNotificationChannel(REQUEST_CANCEL_ID_CHANNEL, "Canceled Requests", getString(R.string.request_status_channel_description), getSoundUri("request_cancellation")));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initGenerateReceiptChannel() {
        getNotificationManager().createNotificationChannel(buildNotificationChannel(GENERATE_RECEIPT_CHANNEL_ID, "Receipt", getString(R.string.request_status_channel_description), getSoundUri("receipt_generation")));
    }


    private static Uri parseUri(int soundResourceId) {
        // Builds an android.resource URI from the package name and the numeric raw resource ID,
        // the form accepted as a channel or notification sound.
        return Uri.parse("android.resource://" + MorniProviderApp.getInstance().getPackageName() + "/" + soundResourceId);
    }

    public static void sendActivityRecognitionNotification(Context context, int notId, String title, String body, String type, Intent intent) {
        // notId serves as both the PendingIntent request code and the notification ID. Reusing an
        // ID therefore replaces the earlier notification and, through FLAG_UPDATE_CURRENT, its
        // intent extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notId, intent, getPendingIntentFlag());
        NotificationCompat.Builder notificationBuilder = getDefaultBuilder(context, title, body, type);
        notificationBuilder.setContentIntent(pendingIntent);
        getNotificationManager().notify(notId, notificationBuilder.build());
    }

    public static void sendHighPriorityNotification(AppNotification appNotification, Class<?> activityToOpenWhenClick) {
        int requestIdHashCode = getRequestIdHashCode(appNotification);
        Intent resultIntent = new Intent(Intent.CATEGORY_LAUNCHER);
        Bundle bundle = new Bundle();
        String notificationString = String.valueOf(requestIdHashCode);
        bundle.putString("KEY_OBJECT", notificationString);
        resultIntent.setClass(MorniProviderApp.getInstance(), activityToOpenWhenClick);
        resultIntent.putExtras(bundle);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The content and full-screen intents come from ActivityUtil.buildIntent with the
        // notification, keyed by the request-ID hash.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(MorniProviderApp.getInstance(), requestIdHashCode,
                ActivityUtil.buildIntent(activityToOpenWhenClick, appNotification),
                getPendingIntentFlag());

        NotificationCompat.Builder builder = getDefaultBuilder(MorniProviderApp.getInstance(), appNotification.getTitle(),
                appNotification.getMessage(), appNotification.getType());

        // Maximum priority gives heads-up display before O, where no channel importance applies.
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setContentIntent(resultPendingIntent);
        // Below API 33 the full-screen intent is always attached. From 33 on it is attached only
        // when PermissionUtil reports the full-screen permission granted; otherwise the
        // notification posts without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionUtil.isFullScreenPermissionGranted(MorniProviderApp.getInstance()))
            builder.setFullScreenIntent(resultPendingIntent, true);
        getNotificationManager().notify(requestIdHashCode, builder.build());
    }

    private static void sendNotification(Context context, AppNotification appNotification, Class<?> activityToOpenWhenClick) {
        // Same keying as sendHighPriorityNotification, but without forced priority or a
        // full-screen intent.
        int notId = getRequestIdHashCode(appNotification);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notId,
                ActivityUtil.buildIntent(activityToOpenWhenClick, appNotification),
                getPendingIntentFlag());
        NotificationCompat.Builder notificationBuilder = getDefaultBuilder(context, appNotification.getTitle(), appNotification.getMessage(), appNotification.getType());
        notificationBuilder.setContentIntent(pendingIntent);
        getNotificationManager().notify(notId, notificationBuilder.build());
    }

    private static void sendNotificationOfNewManagementMsg(Context context, AppNotification notification)
    {
        Bundle bundle = new Bundle();
        // Opens the splash screen in a fresh task, carrying the management message's ID as a long
        // under KEY_OBJECT. The clear-task flag discards the app's existing activities first.
        bundle.putLong("KEY_OBJECT", notification.getMessagePayload().getId());

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtras(bundle);
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // A random ID gives each management message its own notification and PendingIntent, so
        // several stay visible at once instead of replacing one another.
        int notId = new Random().nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notId, intent, getPendingIntentFlag());
        NotificationCompat.Builder notificationBuilder = getDefaultBuilder(context, notification.getTitle(), notification.getMessage(), notification.getType());
        notificationBuilder.setContentIntent(pendingIntent);
        getNotificationManager().notify(notId, notificationBuilder.build());
    }

    public static void updateForegroundNotification() {
        // Rebuilds rather than reusing the cache, so the title and text are read from resources
        // again. It then reposts under LOCATION_NOTIFICATION_ID, replacing the notification
        // already shown under that ID.
        mForegroundNotification = buildNotification();
        getNotificationManager().notify(ConstantsKt.LOCATION_NOTIFICATION_ID,getForegroundNotification());
    }

    public static void sendNotification(AppNotification appNotification) {
        // Logs the whole notification as JSON through the error log before routing.
        LogsUtil.printErrorLog("Incoming-Notification ->", new Gson().toJson(appNotification));
        // A null type becomes an empty string, which falls to the default case and opens the home
        // screen. Receipt and rating messages open request details, and management messages go
        // through the splash path.
        String notificationType = appNotification.getType() == null ? "" : appNotification.getType();
        switch (notificationType) {
            case "new_management_message":
                sendNotificationOfNewManagementMsg(MorniProviderApp.getInstance(), appNotification);
                break;

            case "receipt_generation":
            case "request_rating":

                sendNotification(MorniProviderApp.getInstance(), appNotification, RequestDetailsActivity.class);
                break;

            default:
                sendNotification(MorniProviderApp.getInstance(), appNotification, HomeActivity.class);
                break;
        }
    }

}
