/*
 * Static helpers for common screen chores: a loading dialog, the soft keyboard, spinners, images,
 * web pages, messages, dialogs, and the permission, update and exit flows. One ProgressDialog
 * lives in a static field that showLoading and hideLoading share, and setUpWebView ties those two
 * calls to page start, finish and error. Several methods return kotlin Unit so they can serve as
 * bodies for FunctionDispatcher and CallbackDispatcher callbacks. In the force-update dialog, for
 * example, the button re-requests configuration through CallbackDispatcher type 2, and dismissing
 * the dialog ends the app. Each showLoading call also starts an environment lookup, which can show
 * a sandbox toast.
 */
package com.selrino.provider.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.snackbar.Snackbar;
import com.selrino.provider.MorniProviderApp;
import com.selrino.provider.R;
import com.selrino.provider.data.di.Injection;
import com.selrino.provider.data.model.config.AppConfiguration;
import com.selrino.provider.socket.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class WidgetUtil {
    /**
     * Read once when the class first loads, so the application instance must already exist by
     * then. Every later keyboard call uses this one manager.
     */
    private static InputMethodManager inputMethodManager = (InputMethodManager) MorniProviderApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    /**
     * The single loading dialog, shared by all activities. It is null when none has been made, or
     * after hideLoading cancels it.
     */
    private static ProgressDialog mProgressDialog;

    // Entry points invoked by the dispatcher classes.
    public static Unit onAppConfigurationLoaded(AppCompatActivity activity, AppConfiguration configuration) {
        // The store page is started before the process ends. configuration must not be null,
        // because its app URL is read first.
        return openStoreAndTerminate(activity, configuration);
    }

    public static Unit reloadAppConfiguration(AppCompatActivity activity) {
        return requestAppConfiguration(activity);
    }

    public static Unit openLocationSettingsAction(AppCompatActivity activity) {
        return openLocationSettings(activity);
    }

    public static Unit terminateAction(AppCompatActivity activity) {
        return terminateOnDismiss(activity);
    }

    public static Unit onEnvironmentLoaded(Context context, String environment) {
        return showSandboxToast(context, environment);
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it as a map
     * marker icon.
     */
    public static BitmapDescriptor generateBitmapDescriptorFromRes(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // The bounds match the bitmap so the drawing fills it exactly. A 48x48 drawable gives a
        // 48x48 bitmap drawn from 0,0. Without setting bounds, draw has no area to paint.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static void hideKeyboard(View view) {
        if (inputMethodManager != null && view != null) {
            // Focus is cleared first so the field is no longer focused once the keyboard goes. The
            // window token is taken from this same view.
            view.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideLoading(FragmentActivity activity) {
        // When the activity is finishing or destroyed nothing happens, and the field keeps its old
        // dialog. The next showLoading then replaces it because of the owner check.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (mProgressDialog != null) {
                mProgressDialog.cancel();
                // Clearing the field makes the next showLoading build a new dialog instead of
                // re-showing a cancelled one.
                mProgressDialog = null;
            }
        }
    }

    /**
     * The caller's list is copied, so inserting the placeholder never changes it. The adapter
     * wraps that same copy, so an item added after construction still shows. For [A, B] with
     * placeholder P, the spinner lists P, A, B. A null list gives just the placeholder, or
     * nothing.
     */
    public static <T> void iniSearchableSpinner(SmartMaterialSpinner spinner, List<T> list, T placeholderItem, Context context) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(list);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.layout_spinner_style, list);
        if (placeholderItem != null) {
            list.add(0, placeholderItem);
        }
        spinner.setAdapter(adapter);
        // The closed spinner uses layout_spinner_style, while the open drop-down rows use
        // layout_spinner_style_2.
        adapter.setDropDownViewResource(R.layout.layout_spinner_style_2);
    }

    /**
     * Same steps as iniSearchableSpinner, but for a plain Spinner: the input is copied, the
     * optional placeholder goes to position 0, and the two row layouts are set.
     */
    public static <T> void iniSpinner(Spinner spinner, List<T> list, T placeholderItem, Context context) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(list);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.layout_spinner_style, list);
        if (placeholderItem != null) {
            list.add(0, placeholderItem);
        }
        spinner.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.layout_spinner_style_2);
    }

    public static void loadImage(AppCompatImageView appCompatImageView, String url, Context context) {
        if (context != null) {
            // context must be an Activity, or this cast fails. A null context skips the load
            // altogether.
            Activity activity = (Activity) context;
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                // Glide refuses to start a load for a destroyed activity, which is why the check
                // above runs first. While loading, and if the load fails, the camera icon is
                // shown.
                Glide.with(context).load(url).placeholder(R.drawable.ic_camera).error(R.drawable.ic_camera).into(appCompatImageView);
            }
        }
    }

    public static void openAppOnGoogleStore(AppCompatActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK puts the opened page in its own task rather than stacking it on this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openDatePicker(DatePickerFragment.DatePickerListener datePickerListener, String tag, FragmentManager fragmentManager) {
        // A new fragment is built on each call, and its listener is set before show. The tag names
        // it within fragmentManager.
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.setDatePickerListener(datePickerListener);
        datePickerFragment.show(fragmentManager, tag);
    }

    public static void openLocationSystemSettings(AppCompatActivity activity) {
        // The result reaches the activity's onActivityResult with request code
        // REQUEST_PRECISE_LOCATION.
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ConstantsKt.REQUEST_PRECISE_LOCATION);
    }

    public static void setUpWebView(final AppCompatActivity activity, WebView webView, String url) {
        // Nothing is set up for an activity that is finishing or destroyed, so no loading dialog
        // can be tied to it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            // With no network, only a snackbar on the web view's root is shown. No client is set
            // and no page is loaded.
            showMessage(activity, webView.getRootView(), activity.getString(R.string.error_message_network), "SNACKBAR");
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    WidgetUtil.hideLoading(activity);
                }

                @Override
                public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    super.onPageStarted(webView, url, bitmap);
                    // A page start shows the shared loading dialog. Finish or error hides it, so
                    // each started page clears the dialog either way.
                    WidgetUtil.showLoading(activity);
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    WidgetUtil.hideLoading(activity);
                }
            });
            // JavaScript is turned on before loadUrl, so the first page already runs with it.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }
    }

    public static void showCallCenterDialog(final AppCompatActivity activity, final String phoneNumber) {
        // The title is empty and both buttons are labelled from string resources. Cancel does
        // nothing beyond closing the dialog.
        AlertFragment.newInstance("", activity.getString(R.string.msg_call_customer_service), true, true, activity.getString(R.string.action_call_now), activity.getString(R.string.txt_cancel), new AlertFragment.DialogListener() {
            @Override
            public void onPositiveClickListener() {
                // Without phone permission this tap does not open the dialer. It only makes the
                // request with code REQUEST_CODE_PHONE_CALL.
                if (PermissionUtil.isPhonePermissionGranted(activity)) {
                    ActivityUtil.goToDialer(activity, phoneNumber);
                } else {
                    PermissionUtil.requestPhonePermission(activity, AppPermissions.REQUEST_CODE_PHONE_CALL);
                }
            }
            @Override
            public void onNegativeClickListener() {
            }
        }).show(activity);
    }

    public static void showDialog(Activity activity, int resId) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(resId);
        dialog.show();
        // The background is made transparent after show, so the visible edges come only from the
        // layout resId.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public static void showEnvironmentMsg(final Context context) {
        // Only the lookup starts here. The environment reaches CallbackDispatcher type 1 along
        // with this context.
        EnvironmentUtil.getEnvironment(new CallbackDispatcher(context, 1));
    }

    public static void showForceUpdateDialog(final AppCompatActivity activity, String message) {
        // The update button re-requests app configuration through FunctionDispatcher type 1. Any
        // dismissal runs type 2, which finishes the activities and ends the process.
        new CustomDialog.Builder().withContext(activity).withFirstText(message).withFirstTextBold(true).withButtonText(activity.getString(R.string.action_update)).withButtonListener(new FunctionDispatcher(activity, 1)).withDismissListener(new FunctionDispatcher(activity, 2)).show();
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        // The view takes focus before the keyboard is asked for, since showSoftInput acts on the
        // focused view.
        view.requestFocus();
        // view must not be null.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showLoading(FragmentActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed())
            return;

        // A dialog left by another activity, one that went while it showed, is not reused.
        if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != activity) {
            // The dialog has an empty title and message, is indeterminate, and cannot be
            // cancelled, so back does not close it. The owner is recorded so the check above can
            // match it on later calls.
            mProgressDialog = ProgressDialog.show(activity, "", "", true, false);
            mProgressDialog.setOwnerActivity(activity);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Drawable drawable = activity.getDrawable(R.drawable.lay_custom_progressbar);
            mProgressDialog.setProgressDrawable(drawable);

            // The custom layout replaces the stock progress content, which is why only the
            // transparent window shows around it.
            mProgressDialog.setContentView(R.layout.layout_progress_dialog);
        } else {
            // The same activity's dialog is re-shown rather than rebuilt.
            mProgressDialog.show();
        }
        // This runs on every call, including the re-show branch, so each loading step repeats the
        // environment lookup.
        showEnvironmentMsg(activity);
    }

    public static void showMessage(Context context, View view, String message, String type) {
        // type must not be null. When view is null this falls back to a toast. Null text is shown
        // as empty.
        if (type.equalsIgnoreCase("SNACKBAR") && view != null) {
            Snackbar.make(view, TextUtils.isEmpty(message) ? "" : message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showPreciseLocationPermissionDialog(final AppCompatActivity activity) {
        // The dialog cannot be cancelled. Its only button opens location settings through
        // FunctionDispatcher type 0, with request code REQUEST_PRECISE_LOCATION.
        new CustomDialog.Builder().withContext(activity).withIconResId(R.drawable.ic_location).withFirstText(activity.getString(R.string.msg_precise_location_permission1)).withSecondText(activity.getString(R.string.msg_precise_location_permission2)).withButtonText(activity.getString(R.string.btn_lcoation_settings)).setCancellable(false).withButtonListener(new FunctionDispatcher(activity, 0)).show();
    }

    /**
     * Callers must run on Android 10 (API 29) or higher, as the annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void showRecognitionPermissionDialog(final AppCompatActivity activity) {
        // The stored flag comes back through this callback. The dialog-or-request choice is made
        // only once it arrives.
        Injection.provideRepository().getBoolean("PERMISSIONS_DIALOG_REQUEST", isRequested -> onPermissionsDialogFlagLoaded(activity, isRequested));
    }

    public static void terminateApp(AppCompatActivity appCompatActivity) {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity. exit(0) then ends the process.
        appCompatActivity.finishAffinity();
        System.exit(0);
    }

    public static Unit showSandboxToast(Context context, String environment) {
        // environment must not be null. The match ignores case, so "Sandbox" also shows the toast.
        // Any other value shows nothing.
        if (environment.equalsIgnoreCase("sandbox")) {
            Toast.makeText(context, R.string.msg_sandbox_environment, Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    public static Unit openStoreAndTerminate(AppCompatActivity activity, AppConfiguration configuration) {
        openAppOnGoogleStore(activity, configuration.getAppUrl());
        terminateApp(activity);
        return Unit.INSTANCE;
    }

    private static Unit requestAppConfiguration(AppCompatActivity activity) {
        // Only the request is started. Unit returns at once, before the configuration reaches
        // CallbackDispatcher type 2.
        AppConfigurationUtil.getAppConfiguration(new CallbackDispatcher(activity, 2));
        return Unit.INSTANCE;
    }

    private static Unit terminateOnDismiss(AppCompatActivity activity) {
        // Wraps terminateApp so it can be returned as a Function0 result, for the force-update
        // dialog's dismissal.
        terminateApp(activity);
        return Unit.INSTANCE;
    }

    private static Unit openLocationSettings(AppCompatActivity activity) {
        // Wraps the settings launch so it fits a Function0 body, for the precise-location dialog's
        // button.
        openLocationSystemSettings(activity);
        return Unit.INSTANCE;
    }

    private static void onPermissionsDialogFlagLoaded(final AppCompatActivity activity, boolean isRequested) {
        // While the flag is true an explanation dialog appears first. Tapping OK clears the flag,
        // so later calls go straight to the request with code REQUEST_CODE_RECOGNITION.
        if (isRequested) {
            AlertFragment.newOneButtonDialog("", activity.getString(R.string.msg_required_permissions), false, activity.getString(R.string.txt_ok), new AlertFragment.DialogListener() {
                @Override
                public void onPositiveClickListener() {
                    Injection.provideRepository().saveBoolean("PERMISSIONS_DIALOG_REQUEST", false);
                    PermissionUtil.requestRecognitionPermission(activity, AppPermissions.REQUEST_CODE_RECOGNITION);
                }
                @Override
                public void onNegativeClickListener() {
                }
            }).show(activity.getSupportFragmentManager(), "AlertFragment");
        } else {
            // With the flag false, no explanation is shown and the permission request is made at
            // once.
            PermissionUtil.requestRecognitionPermission(activity, AppPermissions.REQUEST_CODE_RECOGNITION);
        }
    }
}
