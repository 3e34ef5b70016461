package com.ef.common.start;

import android.os.Handler;
import android.os.Looper;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.ResUpdateCallBack;
import com.pf.resmanager.VersionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the app's resource package (a zip) and unpacks it into GlobalAppPathManager.UNZIP_DIR.
 * Callbacks come on the main thread; progress is given in percent. After a good unpack the
 * version passed to checkIsNeedToDown() is stored in VersionManager and handed to unzipOver().
 */
public class ResUpdateManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;
    private String targetVersion;
    private ResUpdateCallBack callBack;

    /**
     * A package is needed when the server names a version other than the one unpacked.
     */
    public boolean checkIsNeedToDown(String version) {
        targetVersion = version;
        return version != null && !version.isEmpty() && !version.equals(VersionManager.getVersion());
    }

    public void start(final String url, ResUpdateCallBack resUpdateCallBack, boolean isSendNotification) {
        callBack = resUpdateCallBack;
        stopped = false;
        new Thread(() -> download(url), "ResUpdateManager").start();
    }

    public void stopTask() {
        stopped = true;
    }

    private void download(String url) {
        File zip = new File(GlobalAppPathManager.RES_DIR, "res_update.zip");
        HttpURLConnection connection = null;
        try {
            zip.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            final long total = connection.getContentLengthLong();
            post(() -> callBack.startDown(total));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (stopped) {
                        post(() -> callBack.stop());
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final float percent = done * 100f / total;
                        post(() -> callBack.updateProgress(percent));
                    }
                }
            }
            final String path = zip.getAbsolutePath();
            post(() -> callBack.downloadOver(path));
        } catch (IOException e) {
            e.printStackTrace();
            post(() -> callBack.error());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Unpacks the downloaded zip in the background (the name keeps the callers' word; the files
     * are stored as they come).
     */
    public void unzipAndEncryptFile(final String filePath) {
        new Thread(() -> {
            boolean success = unzip(new File(filePath), new File(GlobalAppPathManager.UNZIP_DIR));
            if (success) {
                VersionManager.setVersion(targetVersion);
            }
            final String version = targetVersion;
            post(() -> callBack.unzipOver(success, version));
        }, "ResUnzip").start();
    }

    private static boolean unzip(File zipFile, File root) {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            String rootPath = root.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void post(Runnable runnable) {
        if (callBack != null) {
            mainHandler.post(runnable);
        }
    }
}
