package com.ef.utils;

import com.ef.mobile.model.UriFileBean;
import com.pf.utilcode.util.ConvertUtils;

import java.util.List;

/**
 * Sizes of picked media, as the picture pickers show them beside "original picture".
 */
public class MediaUtils {

    /**
     * The total size of the picked files, readable (e.g. "1.25MB"); "0B" for none.
     */
    public static String getUriListFileSize(List<UriFileBean> files) {
        long total = 0;
        if (files != null) {
            for (UriFileBean file : files) {
                total += file.getFileSize();
            }
        }
        return ConvertUtils.byte2FitMemorySize(total);
    }
}
