package com.lansalix.filedownloader.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lansalix.filedownloader.download.dbcontrol.FileHelper;
import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's file downloads (e.g. the new APK): tasks by id, each downloading its URL over
 * HTTP into the user's download folder (FileHelper). With breakpoint support a stopped or failed
 * task resumes from the bytes it already holds (an HTTP Range request). Listeners hear of each
 * task on the main thread: the task's own listener and those for all tasks (the download
 * service's notifications).
 */
public class DownLoadManager {

    /** addTask: the task was added. */
    public static final int ADD_OK = 1;
    /** addTask: a task with that id is already there. */
    public static final int ADD_EXISTS = 0;
    /** addTask / getAttachmentState: the file is already downloaded. */
    public static final int FILE_DOWNLOADED = -1;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Map<String, DownLoadListener> singleListeners = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<DownLoadListener> allTaskListeners = new CopyOnWriteArrayList<>();
    private boolean supportBreakpoint;
    private String currentTask;
    private String userID = "default";

    public DownLoadManager(Context context) {
        this.context = context;
    }

    /**
     * Tasks and files are kept apart per user; the tasks of the previous user are stopped.
     */
    public void changeUser(String userID) {
        if (!this.userID.equals(userID)) {
            stopAllTask();
            tasks.clear();
        }
        this.userID = userID;
        FileHelper.setUserID(userID);
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    public void setCurrentTask(String taskID) {
        this.currentTask = taskID;
    }

    public String getCurrentTask() {
        return currentTask;
    }

    /**
     * Adds a task; showNotification: whether the download service shows its progress.
     *
     * @return ADD_OK, ADD_EXISTS, or FILE_DOWNLOADED when the file is already complete
     */
    public int addTask(String taskID, String url, String fileName, boolean showNotification) {
        if (new File(FileHelper.getFilePath(taskID, fileName)).exists()) {
            return FILE_DOWNLOADED;
        }
        if (tasks.containsKey(taskID)) {
            return ADD_EXISTS;
        }
        SQLDownLoadInfo info = new SQLDownLoadInfo();
        info.setTaskID(taskID);
        info.setUserID(userID);
        info.setUrl(url);
        info.setFileName(fileName);
        info.setFilePath(FileHelper.getTempFilePath(taskID, fileName));
        info.setShowNotification(showNotification ? "1" : "0");
        info.setNotificationId(Math.abs((long) (userID + taskID).hashCode()) % 100000 + 1000);
        info.setDownloadSize(new File(info.getFilePath()).length());
        tasks.put(taskID, new Task(info));
        return ADD_OK;
    }

    /**
     * The state of a task's file: FILE_DOWNLOADED when complete, 0 when a task or a partial
     * file is there, 1 when there is neither.
     */
    public int getAttachmentState(String taskID, String fileName, String filePath) {
        if (new File(FileHelper.getFilePath(taskID, fileName)).exists()) {
            return FILE_DOWNLOADED;
        }
        if (tasks.containsKey(taskID) || new File(FileHelper.getTempFilePath(taskID, fileName)).exists()) {
            return 0;
        }
        return 1;
    }

    public void setSingleTaskListener(String taskID, DownLoadListener listener) {
        singleListeners.put(taskID, listener);
    }

    public void setAllTaskListener(DownLoadListener listener) {
        allTaskListeners.addIfAbsent(listener);
    }

    public void removeAllDownLoadListener() {
        singleListeners.clear();
        allTaskListeners.clear();
    }

    public void startTask(String taskID) {
        Task task = taskID == null ? null : tasks.get(taskID);
        if (task == null) {
            return;
        }
        synchronized (task) {
            task.stopped = false;
            if (task.running) {
                return;
            }
            task.running = true;
        }
        pool.execute(task);
    }

    public void stopTask(String taskID) {
        Task task = taskID == null ? null : tasks.get(taskID);
        if (task != null) {
            task.stopped = true;
        }
    }

    public void stopAllTask() {
        for (Task task : tasks.values()) {
            task.stopped = true;
        }
    }

    /**
     * Stops the task and removes it with its partial file.
     */
    public void deleteTask(String taskID) {
        Task task = tasks.remove(taskID);
        if (task != null) {
            synchronized (task) {
                task.stopped = true;
                new File(task.info.getFilePath()).delete();
            }
        }
        singleListeners.remove(taskID);
    }

    private interface Event {
        void send(DownLoadListener listener);
    }

    private void fire(String taskID, Event event) {
        mainHandler.post(() -> {
            DownLoadListener single = singleListeners.get(taskID);
            if (single != null) {
                event.send(single);
            }
            for (DownLoadListener listener : allTaskListeners) {
                event.send(listener);
            }
        });
    }

    private class Task implements Runnable {
        final SQLDownLoadInfo info;
        volatile boolean running;
        volatile boolean stopped;

        Task(SQLDownLoadInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            String taskID = info.getTaskID();
            File temp = new File(info.getFilePath());
            HttpURLConnection connection = null;
            try {
                temp.getParentFile().mkdirs();
                long start = supportBreakpoint ? temp.length() : 0;
                if (!supportBreakpoint) {
                    temp.delete();
                }
                connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(30000);
                if (start > 0) {
                    connection.setRequestProperty("Range", "bytes=" + start + "-");
                }
                int code = connection.getResponseCode();
                if (code == 416 && start > 0 && start == info.getFileSize()) {
                    finish(temp);
                    return;
                }
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    fail();
                    return;
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    start = 0;
                }
                long length = connection.getContentLengthLong();
                info.setFileSize(length < 0 ? -1 : start + length);
                info.setDownloadSize(start);
                fire(taskID, l -> l.onStart(info));
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = openTemp(temp)) {
                    if (out == null) {
                        fire(taskID, l -> l.onStop(info, supportBreakpoint));
                        return;
                    }
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    int n;
                    long lastReport = 0;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopNow()) {
                            fire(taskID, l -> l.onStop(info, supportBreakpoint));
                            return;
                        }
                        out.write(buffer, 0, n);
                        info.setDownloadSize(info.getDownloadSize() + n);
                        long now = System.currentTimeMillis();
                        if (now - lastReport > 200) {
                            lastReport = now;
                            fire(taskID, l -> l.onProgress(info, supportBreakpoint));
                        }
                    }
                }
                if (info.getFileSize() < 0) {
                    info.setFileSize(info.getDownloadSize());
                }
                fire(taskID, l -> l.onProgress(info, supportBreakpoint));
                finish(temp);
            } catch (IOException e) {
                running = false;
                fire(taskID, l -> l.onNetError(info));
            } catch (RuntimeException e) {
                fail();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void finish(File temp) {
            File done = new File(FileHelper.getFilePath(info.getTaskID(), info.getFileName()));
            running = false;
            if (temp.renameTo(done)) {
                info.setFilePath(done.getAbsolutePath());
                tasks.remove(info.getTaskID());
                fire(info.getTaskID(), l -> l.onSuccess(info));
            } else {
                fail();
            }
        }

        private void fail() {
            running = false;
            fire(info.getTaskID(), l -> l.onError(info));
        }

        private synchronized boolean stopNow() {
            if (stopped) {
                running = false;
            }
            return stopped;
        }

        private synchronized RandomAccessFile openTemp(File temp) throws IOException {
            return stopNow() ? null : new RandomAccessFile(temp, "rw");
        }
    }
}
