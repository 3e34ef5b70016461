package com.ef.common.start;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ef.frame.utils.Constants;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.ResUpdateCallBack;
import com.jaltatec.util.AppContext;
import com.lansalix.filedownloader.download.DownLoadListener;
import com.lansalix.filedownloader.download.DownLoadManager;
import com.lansalix.filedownloader.download.DownLoadService;
import com.lansalix.filedownloader.download.dbcontrol.FileHelper;
import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;
import com.pf.resmanager.VersionManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Updates the resource package: downloads the zip through the download service, like
 * {@link APKUpdateManager} does for the APK, and unpacks it into the resource folder.
 */
public class ResUpdateManager {

    private DownLoadManager manager;
    /** The version being downloaded. */
    private String versionLast;
    private ResUpdateCallBack resUpdateCallBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param last the server's resource version
     * @return true when it differs from the unpacked one
     */
    public boolean checkIsNeedToDown(String last) {
        versionLast = last;
        return last != null && !last.equals(VersionManager.getVersion());
    }

    /** @param showNotification whether the download service shows a notification */
    public void start(String url, ResUpdateCallBack resUpdateCallBack, boolean showNotification) {
        this.resUpdateCallBack = resUpdateCallBack;
        manager = DownLoadService.getDownLoadManager();
        if (manager == null) {
            resUpdateCallBack.error();
            return;
        }
        manager.changeUser(versionLast);
        manager.setSupportBreakpoint(true);
        manager.setCurrentTask(Constants.ResFileName);
        int ret = manager.addTask(Constants.ResFileName, url, Constants.ResFileName, showNotification);
        manager.setSingleTaskListener(Constants.ResFileName, new DownLoadListener() {
            @Override
            public void onStart(SQLDownLoadInfo info) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResUpdateManager.this.resUpdateCallBack.startDown(0);
                    }
                });
            }

            @Override
            public void onProgress(SQLDownLoadInfo info, boolean supportBreakpoint) {
                final float scale = info.getFileSize() == 0 ? 0
                        : info.getDownloadSize() * 100f / info.getFileSize();
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResUpdateManager.this.resUpdateCallBack.updateProgress(scale);
                    }
                });
            }

            @Override
            public void onStop(SQLDownLoadInfo info, boolean deleteTmpFile) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResUpdateManager.this.resUpdateCallBack.stop();
                    }
                });
            }

            @Override
            public void onError(SQLDownLoadInfo info) {
                manager.deleteTask(Constants.ResFileName);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResUpdateManager.this.resUpdateCallBack.error();
                    }
                });
            }

            @Override
            public void onNetError(SQLDownLoadInfo info) {
                onError(info);
            }

            @Override
            public void onSuccess(SQLDownLoadInfo info) {
                AppContext.getInstance().stopService(
                        new Intent(AppContext.getInstance(), DownLoadService.class));
                final String path = downloadedPath(info.getFileName());
                post(new Runnable() {
                    @Override
                    public void run() {
                        ResUpdateManager.this.resUpdateCallBack.downloadOver(path);
                    }
                });
            }
        });
        if (ret == -1) {
            resUpdateCallBack.downloadOver(downloadedPath(Constants.ResFileName));
        } else {
            manager.startTask(Constants.ResFileName);
        }
    }

    public void stopTask() {
        if (manager != null) {
            manager.stopTask(Constants.ResFileName);
        }
        AppContext.getInstance().stopService(
                new Intent(AppContext.getInstance(), DownLoadService.class));
    }

    /**
     * Unpacks the downloaded zip into the resource folder on a background thread, records the
     * new version when it succeeds and reports through unzipOver.
     */
    public void unzipAndEncryptFile(final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    unzip(new File(filePath), new File(GlobalAppPathManager.UNZIP_DIR));
                    if (versionLast != null) {
                        VersionManager.setVersion(versionLast);
                    }
                    success = true;
                } catch (IOException e) {
                    success = false;
                }
                if (resUpdateCallBack != null) {
                    resUpdateCallBack.unzipOver(success, GlobalAppPathManager.UNZIP_DIR);
                }
            }
        }).start();
    }

    private static String downloadedPath(String fileName) {
        return FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(fileName) + ")" + fileName;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void unzip(File zipFile, File targetDir) throws IOException {
        String rootPath = targetDir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(zipFile); ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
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
        }
    }
}
