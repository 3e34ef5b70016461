package com.pf.devops.bugreport.upload;

import com.pf.devops.bugreport.BugReport;

/**
 * Records a caught (non-fatal) exception as a crash file, to be sent with the next upload.
 */
public final class UploadCatchCrashUtils {
    private UploadCatchCrashUtils() {
    }

    public static void postCustomException(Throwable throwable) {
        if (!BugReport.INSTANCE.isBugReportIsInit()) {
            return;
        }
        BugReportUploadUtils.saveCaught(throwable);
        BugReportUploadUtils.bugUpload();
    }
}
