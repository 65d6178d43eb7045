/*
 * Builds Android dialogs and shows them at once, returning the shown AlertDialog so callers can
 * dismiss it later. The progress dialog lives in one static field that showProgressDialog and
 * dismissProgressDialog share, so only one is tracked at a time and each show should be paired
 * with a dismiss.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Every helper shows its dialog itself.
 */
public class DialogUtils {
    /**
     * Null when no progress dialog is tracked. While set, it keeps its Context reachable until
     * dismissProgressDialog clears it.
     */
    private static ProgressDialog sProgressDialog;

    private DialogUtils() {
        // Throws even when constructed by reflection, so the class only ever holds static helpers.
        throw new AssertionError();
    }

    /**
     * One progress dialog at a time: a new call replaces the one showing.
     */
    public static void showProgressDialog(Context context, String message) {
        // Dismissing first keeps the earlier dialog from staying on screen once the field no
        // longer points to it.
        dismissProgressDialog();
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setMessage(message);
        // Outside touches don't close it, but the back key still can. The field then keeps the
        // closed dialog until the next dismiss or show.
        sProgressDialog.setCanceledOnTouchOutside(false);
        sProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (sProgressDialog != null) {
            sProgressDialog.dismiss();
            sProgressDialog = null;
        }
    }

    /**
     * Each button closes the dialog after running its listener; a null listener just closes it.
     */
    public static AlertDialog createMessageDialog(Context context, String title, String message,
                                                  String positive, DialogInterface.OnClickListener positiveListener,
                                                  String negative, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .show();
    }

    /**
     * The negative button only closes; the dismiss listener runs on every dismissal.
     */
    public static AlertDialog createMessageDialog(Context context, String title, String message,
                                                  String positive, DialogInterface.OnClickListener positiveListener,
                                                  String negative, boolean cancelable,
                                                  DialogInterface.OnDismissListener dismissListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, null)
                .setCancelable(cancelable)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /**
     * which in the listener is the index of the chosen item.
     */
    public static AlertDialog createListDialog(Context context, String[] items,
                                               DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setItems(items, listener).show();
    }
}
