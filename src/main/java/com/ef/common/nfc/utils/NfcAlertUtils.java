/*
 * Shows two kinds of AlertDialog on the given Activity: one that sends the user to the system NFC
 * settings screen, and one that shows an error message. The error dialog first calls
 * LoadingDataUtilBlack.dismiss(), so a loading indicator does not stay on screen behind it.
 */
package com.ef.common.nfc.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.ef.thirdpartycomps.R;
import com.ef.util.LoadingDataUtilBlack;

public class NfcAlertUtils {

    public static void createNfcEnableDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("请开启NFC功能")
                .setMessage("请开启NFC")
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_NFC_SETTINGS opens the system NFC settings screen. The caller's
                        // activity starts it, so the user returns there afterwards.
                        Intent setNfc = new Intent(Settings.ACTION_NFC_SETTINGS);
                        activity.startActivity(setNfc);
                    }
                })
                .setNegativeButton(R.string.common_text_cancel, null)
                .create()
                .show();
    }

    public static void showWrongMsg(Activity activity, String msg) {
        LoadingDataUtilBlack.dismiss();
        // setCancelable(false) means back or an outside tap cannot close the dialog. Both buttons
        // have null listeners, so each one only closes it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_text_hint)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.common_text_confirm, null)
                .setNegativeButton(R.string.common_text_cancel, null)
                .create()
                .show();
    }

}
