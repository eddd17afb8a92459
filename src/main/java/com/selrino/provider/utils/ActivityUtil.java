package com.selrino.provider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.selrino.provider.MorniProviderApp;
import com.selrino.provider.R;
import com.selrino.provider.data.di.Injection;
import com.selrino.provider.data.model.notification.AppNotification;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

/**
 * Contains utility functions
 */
@SuppressWarnings("FieldCanBeLocal")
public class ActivityUtil {

    private static Vibrator vibrator;
    /**
     * Builds a context whose resources use the stored language, and also makes that language the
     * JVM default locale. Only a value set before getLanguage returns is read; if the callback has
     * not run by then, new Locale(null) throws NullPointerException.
     */
    public static Context getAppContext(@NotNull Context context) {
        final AtomicReference<String> language = new AtomicReference<>();
        Injection.provideRepository().getLanguage(value -> language.set(value));
        Locale locale = new Locale(language.get());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copying the configuration leaves the passed context's own resources unchanged; only the
        // returned context sees the new locale.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
    /**
     * navigate to any activity container without clearing the backStack
     *
     * @param activity        the source activity or fragment Activity
     * @param destinationClass the destination Class
     */

    public static void goToActivity(Context activity, Class<?> destinationClass,
                                    Bundle bundle) {
        // A null context is ignored silently, so callers get no navigation and no error.
        if(activity == null){
            return;
        }
        Intent goToAct = new Intent(activity, destinationClass);
        if (bundle != null) {
            goToAct.putExtras(bundle);
        }


        activity.startActivity(goToAct);
    }


    /**
     * navigate to any activity container, clearing the backStack
     *
     * @param context          the source context
     * @param destinationClass the destination Class
     */
    public static void goToWithClearStack(Context context, Class<?> destinationClass,
                                          Bundle bundle) {
        Intent goToAct = new Intent(context, destinationClass);

        if (bundle != null) {
            goToAct.putExtras(bundle);
        }
        // NEW_TASK with CLEAR_TASK finishes every activity in the target task, so the destination
        // becomes its root and Back leaves the app.
        goToAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(goToAct);
    }

    /**
     * navigate to any activity container from the application context, clearing the backStack
     *
     * @param destinationClass the destination Class
     */
    public static void goToWithClearStack(Class<?> destinationClass,
                                          Bundle bundle) {
        // The application context is not an activity, so NEW_TASK is required here for
        // startActivity to work.
        Intent goToAct = new Intent(MorniProviderApp.getInstance(), destinationClass);
        if (bundle != null)
            goToAct.putExtras(bundle);
        goToAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MorniProviderApp.getInstance().startActivity(goToAct);
    }


    /**
     * navigate to any activity container and finish the current affinity
     *
     * @param activity         the source activity or fragment Activity
     * @param destinationClass the destination Class
     */
    public static void goToWithFinishAffinity(Activity activity,
                                              Class<?> destinationClass,
                                              Bundle bundle) {
        if(activity == null){
            return;
        }
        // The new activity is started before finishAffinity, which then finishes this activity and
        // those below it in the task that share its affinity.
        goToActivity(activity, destinationClass, bundle);
        activity.finishAffinity();
    }


    /**
     * navigate to any activity container without clearing the backStack
     * Note: if  destination Activity already exist in the stack we should call it with ClearTop Flag
     *
     * @param activity         the source activity or fragment Activity
     * @param destinationClass the destination Class
     */
    public static void goToActivityWithClearTop(Context activity, Class<?> destinationClass,
                                                Bundle bundle) {
        Intent goToAct = new Intent(activity, destinationClass);
        if (bundle != null) {
            goToAct.putExtras(bundle);
        }
        // CLEAR_TOP finishes the activities above an existing instance of the destination in the
        // task instead of stacking a second copy.
        goToAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(goToAct);
    }


    /**
     * To hide any is soft keyboard is showing
     *
     * @param activity {@link Activity}
     * @param view     the current view
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity
                .INPUT_METHOD_SERVICE);
        // With a null view nothing happens; the keyboard is hidden through the window token of the
        // given view.
        if (view != null) {
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void goToDialer(Activity activity, String phoneNumber) {
        if (!PermissionUtil.isPhonePermissionGranted(activity)) {
            // Only the permission is requested here; the call is not placed when the grant
            // arrives, so the caller must call again from its permission result handler for this
            // request code.
            PermissionUtil.requestPhonePermission(activity, AppPermissions.REQUEST_CODE_PHONE_CALL);
        } else {
            // ACTION_CALL starts the call without a confirmation screen and needs CALL_PHONE.
            Intent intent = new Intent(Intent.ACTION_CALL);
            String uri = "tel:" + phoneNumber;
            intent.setData(Uri.parse(uri));
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            activity.startActivity(intent);
        }
    }


    /**
     * Set up toolbar for any activity
     *
     * @param activity   Activity of toolbar
     * @param resIdRoot  Item id of root view in toolbar
     * @param titleResId String resource of the title in toolbar
     */
    public static void setUpToolbar(AppCompatActivity activity, @IdRes int resIdRoot, @StringRes int titleResId) {
        // The layout must contain a TextView with id toolbar_title, or the cast and setText below
        // throw. The built-in title is turned off so only that view shows the text.
        Toolbar toolbar = activity.findViewById(resIdRoot);
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(titleResId);
    }


    public static void setUpToolbar(AppCompatActivity activity, @IdRes int resIdRoot, String title, boolean showChevron) {
        Toolbar toolbar = activity.findViewById(resIdRoot);
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(showChevron);
            actionBar.setDisplayHomeAsUpEnabled(showChevron);
        }
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);

    }

    public static void setUpToolbar(AppCompatActivity activity, @IdRes int resIdRoot, String title, boolean showChevron,boolean isHome) {
        Toolbar toolbar = activity.findViewById(resIdRoot);
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeButtonEnabled(showChevron);
            actionBar.setDisplayHomeAsUpEnabled(showChevron);
        }
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);

        // This variant also needs an ImageView with id iv_emergency_call in the layout.
        if(isHome) {
            activity.findViewById(R.id.iv_emergency_call).setVisibility(View.VISIBLE);
        }else {
            activity.findViewById(R.id.iv_emergency_call).setVisibility(View.GONE);
        }

    }


    public static void startVibrate(Context context) {
        if(context!= null){
            // Durations in milliseconds: wait 0, vibrate 100, pause 200, vibrate 300, pause 400.
            // Repeat index 0 loops the whole 1000 ms pattern until stopVibrate.
            long vibrationPattern[] = { 0, 100, 200,300, 400 };
            // Only the latest vibrator is kept, so stopVibrate cancels just the last start.
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(vibrationPattern, 0);
        }
    }

    public static void stopVibrate(){
        if(vibrator != null) {
            vibrator.cancel();
            // Clearing the field makes a second stopVibrate a no-op.
            vibrator = null;
        }
    }

    public static Intent buildIntent(Class<?> cls, AppNotification notification) {
        Intent intent = new Intent(MorniProviderApp.getContext(), cls);
        Bundle bundle = new Bundle();

        // notification and its request payload must be non-null; the payload id travels under
        // KEY_OBJECT.
        bundle.putString("KEY_OBJECT", notification.getRequestPayload().getId());
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

}
