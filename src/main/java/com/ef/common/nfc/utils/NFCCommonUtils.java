package com.ef.common.nfc.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;

/**
 * NFC helpers for the web container: holds the adapter, routes tags to the foreground activity
 * (or to the component set with setPendingComponentName) and formats tag ids as hex.
 */
public class NFCCommonUtils {

    private static NfcAdapter nfcAdapter;
    private static ComponentName pendingComponentName;

    private static final String[][] TECH_LISTS = new String[][]{
            {NfcA.class.getName()}, {NfcB.class.getName()}, {NfcF.class.getName()},
            {NfcV.class.getName()}, {IsoDep.class.getName()}, {Ndef.class.getName()},
            {MifareClassic.class.getName()}, {MifareUltralight.class.getName()}};

    public static NfcAdapter getNfcAdapter() {
        return nfcAdapter;
    }

    public static void setNfcAdapter(NfcAdapter adapter) {
        nfcAdapter = adapter;
    }

    /** The activity that receives tags; null means the activity that enables the dispatch. */
    public static void setPendingComponentName(ComponentName componentName) {
        pendingComponentName = componentName;
    }

    /** MIFARE Classic needs an NXP controller, which the system lists as "com.nxp.mifare". */
    public static boolean hasMifareClassicSupport(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_NFC) && pm.hasSystemFeature("com.nxp.mifare");
    }

    public static void enableNfcForegroundDispatch(Activity activity) {
        if (nfcAdapter == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(pendingComponentName != null ? pendingComponentName : activity.getComponentName());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);
        IntentFilter[] filters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)};
        nfcAdapter.enableForegroundDispatch(activity, pendingIntent, filters, TECH_LISTS);
    }

    public static void disableNfcForegroundDispatch(Activity activity) {
        if (nfcAdapter == null) {
            return;
        }
        try {
            nfcAdapter.disableForegroundDispatch(activity);
        } catch (IllegalStateException e) {
            // Not resumed: there is no dispatch to stop.
        }
    }

    /** Upper-case hex of the bytes, two digits each, no separators. */
    public static String byte2HexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
