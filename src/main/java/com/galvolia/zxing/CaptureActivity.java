package com.galvolia.zxing;

/**
 * The scan screen of this module: camera preview, viewfinder and torch, with the result handed to
 * onScanResultCallback. The work is ZXingLite's CaptureActivity.
 */
public class CaptureActivity extends com.king.zxing.CaptureActivity {
}
