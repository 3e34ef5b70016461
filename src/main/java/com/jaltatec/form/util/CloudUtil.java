package com.jaltatec.form.util;

import com.ef.util.LandalinCloudUtil;

/**
 * Uploads a form's file (an attachment, a signature) to the cloud disk and reports its download
 * address and progress; the work is LandalinCloudUtil's.
 */
public class CloudUtil {

    private CloudUtil() {
    }

    public interface UpLoadListenerWithProgress {
        void getHttpUrl(Boolean upLoadIsSuccess, String url);

        void getHttpProgress(int progress);
    }

    public static void getCloudRes(String localPath, final UpLoadListenerWithProgress listener) {
        LandalinCloudUtil.cloudUploadWithProgress(localPath, listener::getHttpUrl,
                (path, progress) -> listener.getHttpProgress(progress));
    }
}
