/*
 * Shows an AlertDialog with a title, a message and one confirm button whose null listener only
 * dismisses it.
 */
package com.beltetix.app.exercise.util;

import android.app.Activity;
import android.app.AlertDialog;

/** Plain dialogs. */
public final class DialogUtils {
    /** Shows the title and message with one button that closes the dialog. */
    public static void showMessage(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }
}
