package com.selrino.provider.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrino.provider.R;

/**
 * This Fragment used for:
 * <uL>
 * <li>   showing any kind of alert dialog for any activity
 * </li><li>   you can show this dialog with one buttons or 2 buttons ("Cancel")
 * </li><li>   you can make it cancelable outside the dialog
 * </li><ul>
 * in this simple bundle sent to it:
 * <ul><li>
 * title: only for show it
 * </li><li>
 * message: the actual message of alert dialog
 * </li><li>
 * cancelable: boolean if you want this dialog to be cancelable or not
 * </li><li>
 * need to hide (cancel) button
 * </li><li>
 * positive button text
 * </li><li>
 * negative button text
 * </ul></ul>
 * notes:
 * <ul>
 * <li>   pass a {@see DialogListener} to receive the button clicks
 * </li><li>   you can call different instance of this fragment as the bundle values differ
 * </li>
 * </ul>
 */
@SuppressWarnings("deprecation")
public class AlertFragment extends DialogFragment {

    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_MSG = "ARGUMENT_MSG";
    private static final String ARGUMENT_CANCELABLE = "ARGUMENT_CANCELABLE";
    private static final String ARGUMENT_SHOW_CANCEL = "ARGUMENT_SHOW_CANCEL";
    private static final String ARGUMENT_POSITIVE_BTN = "ARGUMENT_POSITIVE_BTN";
    private static final String ARGUMENT_NEGATIVE_BTN = "ARGUMENT_NEGATIVE_BTN";
    private static final String ARGUMENT_POSITIVE_BTN_STYLE = "ARGUMENT_POSITIVE_BTN_STYLE";
    /**
     * Held only in this field, not in the arguments, so a fragment rebuilt by the system after
     * recreation has no listener and its buttons do nothing.
     */
    public DialogListener mDialogListener;

    /**
     * handle click event of alert dialog
     *
     * @param fragment the dialog fragment
     * @param v        the clicked view
     */
    public static void dispatchPositiveClick
            (AlertFragment fragment, View v) {
        fragment.handlePositiveClick(v); // call the real inner implementation
    }

    /**
     * handle click event of alert dialog
     *
     * @param fragment the dialog fragment
     * @param v        the clicked view
     */
    public static void dispatchNegativeClick
            (AlertFragment fragment, View v) {
        fragment.handleNegativeClick(v);
    }


    /**
     * The dialog is dismissed only when a listener is set; with a null listener a button click
     * leaves it open.
     */
    private void handlePositiveClick(View v) {
        if (mDialogListener != null) {
            mDialogListener.onPositiveClickListener();
            // State-loss dismissal avoids IllegalStateException when the click lands after the
            // host saved its state.
            dismissAllowingStateLoss();
        }
    }


    private void handleNegativeClick(View v) {
        if (mDialogListener != null) {
            mDialogListener.onNegativeClickListener();
            dismissAllowingStateLoss();

        }
    }

    /**
     * listener for dialog event with an interfacing callback
     */
    public interface DialogListener {
        /**
         * Handling the positive click button
         */
        void onPositiveClickListener();

        /**
         * Handle the negative click button
         */
        void onNegativeClickListener();
    }


    /**
     * creating new instance of the dialog with full buttons
     *
     * @param title       the title of dialog
     * @param message     the actual message to show
     * @param cancelable  if it will be cancelable or not  (outside)
     * @param showCancel  if the negative button will be shown or not
     * @param positiveTxt the text of positive Button
     * @param negativeTxt the text of negative Button
     * @param listener    to handle the click events of buttons
     * @return new instance of {@link AlertFragment}
     */
    public static AlertFragment newInstance(String title, String message, boolean cancelable
            , boolean showCancel, String positiveTxt, String negativeTxt, DialogListener listener) {
        // Both factories set the listener directly; all other values go into the arguments bundle
        // so they survive recreation.
        AlertFragment fragment = new AlertFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT_TITLE, title);
        bundle.putString(ARGUMENT_MSG, message);
        bundle.putBoolean(ARGUMENT_CANCELABLE, cancelable);
        bundle.putBoolean(ARGUMENT_SHOW_CANCEL, showCancel);
        bundle.putString(ARGUMENT_POSITIVE_BTN, positiveTxt);
        bundle.putString(ARGUMENT_NEGATIVE_BTN, negativeTxt);

        fragment.setArguments(bundle);
        return fragment;
    }


    public static AlertFragment newOneButtonDialog(String title, String message, boolean cancelable,
                                                   String positiveTxt, DialogListener listener) {
        AlertFragment fragment = new AlertFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();

        bundle.putString(ARGUMENT_TITLE, title);
        bundle.putString(ARGUMENT_MSG, message);
        bundle.putBoolean(ARGUMENT_CANCELABLE, cancelable); // the outside of the dialog
        bundle.putString(ARGUMENT_POSITIVE_BTN, positiveTxt);
        // The negative text is never set, so the Cancel button stays hidden and its text is null.
        bundle.putBoolean(ARGUMENT_SHOW_CANCEL, false);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListener(DialogListener listener) {
        mDialogListener = listener;
    }

    /**
     * getArguments must be non-null, so create instances only through the factory methods. A
     * missing cancelable flag means not cancelable.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setting the dialog cancelable or not
        setCancelable(getArguments().getBoolean(ARGUMENT_CANCELABLE, false));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        View customAlertDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, null);

        // Configure the alert dialog title/message/buttons
        AppCompatTextView title = customAlertDialogView.findViewById(R.id.dialog_title);
        AppCompatTextView message = customAlertDialogView.findViewById(R.id.dialog_msg);

        Button btnPositive = customAlertDialogView.findViewById(R.id.btn_dialog_positive);
        Button btnNegative = customAlertDialogView.findViewById(R.id.btn_dialog_negative);
        // Hidden by default; shown below only when the show-cancel flag is true, which is also the
        // default if the key is missing.
        btnNegative.setVisibility(View.GONE);

        //Set Texts
        message.setText(getArguments().getString(ARGUMENT_MSG));
        btnPositive.setText(getArguments().getString(ARGUMENT_POSITIVE_BTN));
        btnNegative.setText(getArguments().getString(ARGUMENT_NEGATIVE_BTN));


        alert.setView(customAlertDialogView);

        // set positive button click event
        btnPositive.setOnClickListener(new ClickDispatcher(this, 0));

        // show negative button and set its click event
        if (getArguments().getBoolean(ARGUMENT_SHOW_CANCEL, true)) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setOnClickListener(new ClickDispatcher(this, 1));
        }

        // set the title text
        if (!TextUtils.isEmpty(getArguments().getString(ARGUMENT_TITLE))) {
            // Reached only for a non-empty title; a null or empty one hides the view instead of
            // leaving an empty gap.
            title.setText(getArguments().getString(ARGUMENT_TITLE));
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        return alert.create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Clearing the window background lets only the inflated dialog_layout be drawn, without
        // the default dialog frame behind it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        // Commits even after the host saved its state, so no IllegalStateException is thrown, but
        // the dialog may be missing after the activity is restored.
        return transaction.commitAllowingStateLoss();
    }


    public void show(FragmentActivity activity) {

        if (activity.isFinishing() && activity.isDestroyed()) {
            return;
        }
        show(activity.getSupportFragmentManager(), TAG);
    }


    @SuppressLint("CommitTransaction")
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }


    private static final String TAG = "AlertFragment";


    public static void showPopUp(FragmentActivity activity, String msg, boolean cancelable){
        // The empty title hides the title view. The third argument makes every pop-up cancelable
        // by touching outside; the cancelable parameter only decides whether the Cancel button
        // appears. The empty listener is still needed, because without a listener the buttons
        // would not dismiss the dialog.
        AlertFragment.newInstance("", msg, true, cancelable, activity.getString(R.string.txt_ok),
                activity.getString(R.string.txt_cancel), new AlertFragment.DialogListener() {
                    @Override
                    public void onPositiveClickListener() {

                    }

                    @Override
                    public void onNegativeClickListener() {

                    }
                }).show(activity.getSupportFragmentManager(), TAG);
    }
}
