/*
 * Builds and shows an AlertDialog whose title adds the version name to a fixed prefix and whose
 * message is the remark as given. Only the positive button does work: it starts an ACTION_VIEW
 * intent on the address.
 */
package com.beltetix.app.exercise.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The dialog that offers a newer version of the app. */
public final class UpdateDialogHelper {
    /** Tells the new version's name and remark; its update button opens the address. */
    public static void showUpdateDialog(int localVersion, int version, String versionName, String remark, String address, Context context) {
        // The address is parsed only when the update button is tapped. A null listener on the
        // negative button still closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + versionName)
                .setMessage(remark)
                .setPositiveButton("立即更新", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
