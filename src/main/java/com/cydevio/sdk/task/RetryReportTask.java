package com.cydevio.sdk.task;

import android.content.Context;

import com.cydevio.api.ApiWrapperForMtd;

/**
 * Sends again the reports that ApiWrapperForMtd kept after a failed upload.
 */
public class RetryReportTask {

    public RetryReportTask(Context context) {
        if (context != null) {
            ApiWrapperForMtd.retryFailedReports(context);
        }
    }
}
