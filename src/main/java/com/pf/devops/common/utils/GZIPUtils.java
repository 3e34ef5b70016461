package com.pf.devops.common.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class GZIPUtils {
    private GZIPUtils() {
    }

    /**
     * GZIP-compresses the UTF-8 bytes of data and returns them Base64-encoded (no line breaks).
     */
    public static String encodeData(String data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
            gzip.write(data.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
