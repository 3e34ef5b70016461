/*
 * Starts downloads with the FileDownloader library and keeps one JSON record per download URL in
 * the "LocalDownload" preferences store through StoreUtil. Stored statuses are "1" downloading,
 * "0" paused, "-1" error and "9" completed. The create methods start a library task, save its
 * integer id and status "1" into the record, and attach a listener. As the library reports events,
 * the listener writes current, total, status and path back into the same record by URL. The query
 * methods read those records back into CStudyDownloadBean lists, while startAllTask and
 * pauseAllTask change stored statuses in bulk alongside the library's queue and pauseAll.
 */
package com.landalin.cscecstudynews.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.pf.utilcode.util.EncryptUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.PathUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @description: 文件下载工具类，封装各类下载方法，管理下载任务队列
 */
public class DownloadUtil {
    /**
     * @title 创建下载任务
     * @description 传入下载对象实体，创建下载任务并开始下载，并记录下载信息至本地存储
     *              若本地已有该下载记录，则只提示并打印下载信息
     *
     * @param context 调用该方法的页面context
     * @param task 下载任务对象
     */
    public static void createTask(Context context, CStudyDownloadBean task) {
        // An empty or null URL only shows a toast, and nothing is stored or started.
        if (!TextUtils.isEmpty(task.getUrl())) {
            // An empty id means either there is no record, or the record was completed but its
            // file is gone, in which case queryDownloadTask has already deleted it. In both cases
            // the file can be downloaded again.
            String id = StoreUtil.queryDownloadTask(task.getUrl());
            if (!TextUtils.isEmpty(id)) {
                Toast.makeText(context, "文件已下载", Toast.LENGTH_SHORT).show();
                // The stored id is parsed back to the library's int id, so a record whose id is
                // not numeric makes parseInt throw here.
                Log.i("下载任务打印输出", "下载进度：" + FileDownloader.getImpl().getSoFar(Integer.parseInt(id)));
                Log.i("下载任务打印输出", "下载总量：" + FileDownloader.getImpl().getTotal(Integer.parseInt(id)));
                Log.i("下载任务打印输出", "下载状态：" + (FileDownloader.getImpl().getStatus(Integer.parseInt(id), getCsDownLoadFileDir())));
                return;
            }
            // The file goes into the download folder under its F_NAME.
            String targetPath = DownloadUtil.getCsDownLoadFileDir() + File.separator + task.getF_NAME();
            // The target must resolve, after canonicalisation, inside the parent of the download
            // folder. For example, F_NAME "../x" resolves to the Download folder's "x" and is
            // accepted, but "../../x" climbs above it and is rejected before any download starts.
            if (!isInsideDir(new File(DownloadUtil.getCsDownLoadFileDir()).getParentFile(), new File(targetPath))) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("下载任务打印输出", "下载路径无效: " + targetPath);
                return;
            }
            // Without a second argument, setPath treats targetPath as the file itself. start()
            // returns the library's int task id, which is kept as a string in the record.
            id = String.valueOf(FileDownloader.getImpl().create(task.getUrl())
                    .setTag(1)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .setListener(DownloadUtil.getCommonListener())
                    .setPath(targetPath)
                    .start());
            // The id and status "1" must be on the bean before the insert, because
            // insertDownloadTask copies both into the stored record.
            task.setId(id);
            task.setStatus("1");
            if (StoreUtil.insertDownloadTask(task)) {
                Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
                Log.i("下载任务打印输出", "下载id： " + id);
            } else {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("下载任务打印输出", "下载任务插入本地存储: 插入失败");
            }
        } else {
            Toast.makeText(context, "获取文件下载地址失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @title 创建带进度显示的下载任务
     * @description 下载过程中更新进度条、文件大小、百分比及速度显示，下载完成后触发按钮点击
     *
     * @param context 调用该方法的页面context
     * @param task 下载任务对象
     */
    public static void createWatchingTask(Context context, CStudyDownloadBean task, final ProgressBar progressBar, final TextView progressText, final TextView totalProcess, final TextView progressTime, final Button playerButton) {
        if (!TextUtils.isEmpty(task.getUrl())) {
            // Unlike createTask, there is no existing-record check and no path check here. setPath
            // with true treats the folder as a directory, so the library chooses the file name
            // inside it.
            String id = String.valueOf(FileDownloader.getImpl().create(task.getUrl())
                    .setTag(1)
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .setListener(DownloadUtil.getWatchingListener(progressBar, progressText, totalProcess, progressTime, playerButton))
                    .setPath(DownloadUtil.getCsDownLoadFileDir(), true)
                    .start());
            task.setId(id);
            task.setStatus("1");
            if (StoreUtil.insertDownloadTask(task)) {
                Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
                Log.i("下载任务打印输出", "下载id： " + id);
            } else {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("下载任务打印输出", "下载任务插入本地存储: 插入失败");
            }
        } else {
            Toast.makeText(context, "获取文件下载地址失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @title 开始所有下载任务
     * @description 从本地存储中获取所有视频下载记录，创建下载队列并开始下载
     *
     * @param context 调用该方法的页面context
     * @param all true时只加入暂停、错误及下载中的任务，并在有暂停或错误任务重新开始时提示；
     *            false时加入所有视频任务
     */
    public static void startAllTask(Context context,boolean all) {
        // Every entry in the store is read. An entry that does not cast to a string or parse as
        // JSON is logged by the catch and skipped.
        Map<String, ?> all_tasks = SPUtils.getInstance("LocalDownload").getAll();
        // Set when a paused or failed record is requeued; only this flag decides the toast at the
        // end.
        boolean one = false;
        if (!all_tasks.isEmpty()) {
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(DownloadUtil.getCommonListener());
            List<BaseDownloadTask> tasks = new ArrayList<>();
            for (Map.Entry<String, ?> item : all_tasks.entrySet()) {
                try {
                    JSONObject task = JSON.parseObject((String) item.getValue());
                    // Only video records are restarted; file records are left as they are.
                    if (!"video".equals(task.getString("type"))) continue;
                    // Paused ("0") and failed ("-1") records are queued and their stored status is
                    // set to "1" at once.
                    if ("0".equals(task.getString("status")) || "-1".equals(task.getString("status"))) {
                        one = true;
                        tasks.add(
                            FileDownloader.getImpl().create(item.getKey())
                            .setTag(1)
                            .setCallbackProgressTimes(300)
                            .setMinIntervalUpdateSpeed(400)
                            .setListener(DownloadUtil.getCommonListener())
                            .setPath(DownloadUtil.getCsDownLoadFileDir(), true)
                        );
                        StoreUtil.setValue(item.getKey(), "status", "1");
                    }
                    // task still holds the status parsed before the update above. With all true, a
                    // paused or failed record skips here after being queued above, and a
                    // downloading ("1") one is queued here. With all false, every video record is
                    // queued here, including those already queued above.
                    if (all && !"1".equals(task.getString("status"))) continue;
                    tasks.add(
                            FileDownloader.getImpl().create(item.getKey())
                                    .setTag(1)
                                    .setCallbackProgressTimes(300)
                                    .setMinIntervalUpdateSpeed(400)
                                    .setListener(DownloadUtil.getCommonListener())
                                    .setPath(DownloadUtil.getCsDownLoadFileDir(), true)
                    );
                    StoreUtil.setValue(item.getKey(), "status", "1");
                } catch (Exception e) {
                    Log.i("下载任务打印输出", item.getKey() + "非下载任务记录");
                }
            }
            // downloadTogether runs the queued tasks in parallel, and start begins them. With an
            // empty list, no task is started.
            queueSet.downloadTogether(tasks);
            queueSet.start();
            // The toast appears only in all mode, and only when at least one paused or failed
            // record was restarted.
            if (all && one) Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @title 暂停所有下载任务
     * @description 将下载中的记录标记为暂停，并暂停所有下载任务
     */
    public static void pauseAllTask() {
        // Records of every type that are downloading ("1") are marked paused ("0") before pauseAll
        // stops the library's tasks. The listeners' paused callbacks also write "0" with the
        // latest byte counts.
        Map<String, ?> all_tasks = SPUtils.getInstance("LocalDownload").getAll();
        if (!all_tasks.isEmpty()) {
            for (Map.Entry<String, ?> item : all_tasks.entrySet()) {
                try {
                    JSONObject task = JSON.parseObject((String) item.getValue());
                    // 修改下载状态
                    if ("1".equals(task.getString("status"))) {
                        StoreUtil.setValue(item.getKey(), "status", "0");
                    }
                } catch (Exception e) {
                    Log.i("下载任务打印输出", item.getKey() + "非下载任务记录");
                }
            }
            // 暂停下载
            FileDownloader.getImpl().pauseAll();
        }
    }

    /**
     * @title 过滤查询本地存储中的下载任务
     * @description 根据下载类型，下载状态查询下载任务。下载状态为可变参数，不传时默认过滤所有下载中，暂停，错误，完成的文件，并返回列表
     *
     * @param type 下载类型，如：video、file
     * @param title 名称过滤关键字，为空时不过滤
     * @param status -1：错误；0：暂停；1：下载中；9：下载完成
     * @return ArrayList<CStudyDownloadBean> 过滤后的下载任务列表
     */
    public static ArrayList<CStudyDownloadBean> queryTasks(String type, String title ,String... status) {
        // No status arguments means all four statuses, so completed, downloading, paused and
        // failed records all pass.
        status = status.length == 0 ? new String[]{"1", "0", "9", "-1"} : status;
        List<String> arr = Arrays.asList(status);
        Map<String, ?> all_tasks = SPUtils.getInstance("LocalDownload").getAll();
        ArrayList<CStudyDownloadBean> tasks = new ArrayList<>();
        if (!all_tasks.isEmpty()) {
            for (Map.Entry<String, ?> item : all_tasks.entrySet()) {
                try {
                    JSONObject task = JSON.parseObject((String) item.getValue());
                    // A null type throws inside the try for every entry, so the result is then an
                    // empty list.
                    if (!type.equals(task.getString("type"))) continue;
                    if (!arr.contains(task.getString("status"))) continue;
                    // Completed video records whose file no longer exists are left out of the list
                    // but, unlike in queryDownloadTask, not deleted.
                    if ("video".equals(task.getString("type")) && "9".equals(task.getString("status")) && !FileUtils.isFile(task.getString("path"))) continue;
                    // When a title is given, a record without F_NAME throws here and is skipped by
                    // the catch.
                    if(!TextUtils.isEmpty(title) && !task.getString("F_NAME").contains(title)) continue;
                    CStudyDownloadBean bean = new CStudyDownloadBean();
                    // The store key is the download URL, so it becomes the bean's url.
                    bean.setUrl(item.getKey());
                    bean.setId(task.getString("id"));
                    bean.setF_MKFL(task.getString("F_MKFL"));
                    bean.setF_NAME(task.getString("F_NAME"));
                    bean.setType(type);
                    bean.setCurrent(task.getString("current"));
                    bean.setStatus(task.getString("status"));
                    bean.setTotal(task.getString("total"));
                    bean.setPath(task.getString("path"));
                    bean.setFileName(task.getString("F_FILENAME"));
                    bean.setThumbnailUrl(task.getString("coverUrl"));
                    bean.setSelected(false);
                    tasks.add(bean);
                } catch (Exception e) {
                    Log.i("下载任务打印输出", item.getKey() + "非下载任务记录");
                }
            }
        }
        return tasks;
    }

    /**
     * @title 查询目录中已下载完成的文件
     * @description 将目录中的文件与本地存储中下载完成的文件记录比对，返回匹配的下载任务列表
     *
     * @param path 文件路径
     * @param title 文件名过滤关键字，为空时不过滤
     * @return ArrayList<CStudyDownloadBean> 过滤后的下载任务列表
     */
    public static ArrayList<CStudyDownloadBean> getAllFiles(String path,String title) {
        String status[] = new String[]{"9"};
        // Completed file records are fetched without a title filter; the title is checked later
        // against the name found on disk.
        ArrayList<CStudyDownloadBean> downloadTasks = queryTasks("file","" ,status);
        ArrayList<String> arr = new ArrayList<>();
        for (CStudyDownloadBean bean : downloadTasks) {
            // arr is kept parallel to downloadTasks, so indexOf on a name gives the index of its
            // bean. If two records share a file name, the first one is always used.
            arr.add(bean.getFileName());
        }
        File dir = new File(path);
        // A missing directory, or one that cannot be listed (listFiles returns null), gives an
        // empty list.
        if (!dir.exists()) return new ArrayList<CStudyDownloadBean>();
        File[] files = dir.listFiles();
        if (files == null) return new ArrayList<CStudyDownloadBean>();
        ArrayList<CStudyDownloadBean> tasks = new ArrayList<CStudyDownloadBean>();
        for (File file : files) {
            if (file.isFile()) {
                String fileName = file.getName();
                String filePath = file.getAbsolutePath();
                try {
                    if (arr.contains(fileName)) {
                        if (StringUtils.isEmpty(title) || fileName.contains(title)) {
                            // This is the same bean object held in downloadTasks, so its fields
                            // are overwritten in place with what is on disk.
                            CStudyDownloadBean bean = downloadTasks.get(arr.indexOf(fileName));
                            bean.setSelected(false);
                            bean.setPath(filePath);
                            // Both total and current become the on-disk length, so the entry reads
                            // as fully downloaded whatever the record held.
                            bean.setTotal(String.valueOf(file.length()));
                            bean.setCurrent(String.valueOf(file.length()));
                            bean.setType("file");

                            tasks.add(bean);
                        }
                    }
                } catch (Exception e) {
                    Log.e("下载任务打印输出", "getAllFiles: ", e);
                }
            } else if (file.isDirectory()) {
                // Subdirectories are searched recursively, and each level queries the store again,
                // so the beans returned from there are new objects.
                tasks.addAll(getAllFiles(file.getAbsolutePath(),title));
            }
        }
        return tasks;
    }

    /**
     * @title 查询下载任务状态
     * @description 查询本地存储中指定下载记录状态，返回对应状态
     *
     * @param url 文件下载地址
     * @return String 下载状态
     */
    public static String queryStatus(String url) {
        // Returns "" when there is no record. A stored value that is not JSON makes parseObject
        // throw, since nothing here catches it.
        String taskJson = SPUtils.getInstance("LocalDownload").getString(url);
        if (TextUtils.isEmpty(taskJson)) return "";
        JSONObject task = JSON.parseObject(taskJson);
        return task.getString("status");
    }

    /**
     * @title 公共下载监听器
     * @description 创建下载监听器监听文件下载状态，保存本地数据以及统计下载状态
     *
     * @return FileDownloadListener 下载监听器
     */
    public static FileDownloadListener getCommonListener() {
        // Each call returns a new listener that only writes to the record and logs; it touches no
        // views.
        return new FileDownloadSampleListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFar, int total) {
                super.pending(task, soFar, total);
                Log.i("下载任务打印输出", "下载进度(pending)：" + soFar + "/" + total);
            }

            @Override
            protected void progress(BaseDownloadTask downloadTask, int soFar, int total) {
                super.progress(downloadTask, soFar, total);
                Log.i("下载任务打印输出", "下载进度(progress)：" + soFar + "/" + total);
                // setValue does nothing for a URL without a record, so progress from a download
                // that was never inserted is not stored.
                StoreUtil.setValue(downloadTask.getUrl(), "current", String.valueOf(soFar));
                StoreUtil.setValue(downloadTask.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                Log.e("下载任务打印输出", "下载出错", e);
                // Status "-1" lets startAllTask pick this download up again.
                StoreUtil.setValue(task.getUrl(), "status", "-1");
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFar, int total) {
                super.connected(task, etag, isContinue, soFar, total);
                Log.i("下载任务打印输出", "下载进度(connected)：" + soFar + "/" + total);
                // connected gives the first known byte counts, which may already be non-zero when
                // a download resumes.
                StoreUtil.setValue(task.getUrl(), "current", String.valueOf(soFar));
                StoreUtil.setValue(task.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFar, int total) {
                super.paused(task, soFar, total);
                Log.i("下载任务打印输出", "下载进度(paused)：" + soFar + "/" + total);
                StoreUtil.setValue(task.getUrl(), "status", "0");
                StoreUtil.setValue(task.getUrl(), "current", String.valueOf(soFar));
                StoreUtil.setValue(task.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                Log.i("下载任务打印输出", "下载完成");
                // Status "9" together with the path is what queryTasks and queryDownloadTask check
                // against the file system.
                StoreUtil.setValue(task.getUrl(), "status", "9");
                StoreUtil.setValue(task.getUrl(), "path", task.getTargetFilePath());

                // The total is read from the large-file or small-file getter, depending on which
                // kind the task is, and the large value is cast to int before it is stored.
                int total = task.isLargeFile() ? (int)task.getLargeFileTotalBytes() : task.getSmallFileTotalBytes();

                StoreUtil.setValue(task.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
                Log.i("下载任务打印输出", "warn");
            }

        };
    }

    /**
     * @title 带进度显示的下载监听器
     * @description 更新进度条、大小、百分比及速度显示，下载完成后触发按钮点击
     *
     * @return FileDownloadListener 下载监听器
     */
    public static FileDownloadListener getWatchingListener(final ProgressBar progressBar, final TextView progressText, final TextView totalProcess, final TextView progressTime, final Button playerButton) {
        // Writes to the record the same way as getCommonListener, and also updates the given views
        // and clicks the button on completion.
        return new FileDownloadSampleListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFar, int total) {
                super.pending(task, soFar, total);
                Log.i("下载任务打印输出", "下载进度(pending)：" + soFar + "/" + total);
            }

            @Override
            protected void progress(BaseDownloadTask downloadTask, int soFar, int total) {
                super.progress(downloadTask, soFar, total);
                // The speed from getSpeed is shown with a "K/S" suffix.
                updateProgressBar(progressBar, progressText, totalProcess, progressTime, soFar, total, downloadTask.getSpeed()  + "K/S");
                Log.i("下载任务打印输出", "下载进度(progress)：" + soFar + "/" + total);
                StoreUtil.setValue(downloadTask.getUrl(), "current", String.valueOf(soFar));
                StoreUtil.setValue(downloadTask.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                Log.e("下载任务打印输出", "下载出错", e);
                StoreUtil.setValue(task.getUrl(), "status", "-1");
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFar, int total) {
                super.connected(task, etag, isContinue, soFar, total);
                Log.i("下载任务打印输出", "下载进度(connected)：" + soFar + "/" + total);
                // Before any bytes have been timed, the speed is shown as "0B/S".
                updateProgressBar(progressBar, progressText, totalProcess, progressTime, soFar, total,  "0B/S");
                StoreUtil.setValue(task.getUrl(), "current", String.valueOf(soFar));
                StoreUtil.setValue(task.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFar, int total) {
                super.paused(task, soFar, total);
                Log.i("下载任务打印输出", "下载进度(paused)：" + soFar + "/" + total);
                StoreUtil.setValue(task.getUrl(), "status", "0");
                StoreUtil.setValue(task.getUrl(), "current", String.valueOf(soFar));
                StoreUtil.setValue(task.getUrl(), "total", String.valueOf(total));
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                Log.i("下载任务打印输出", "下载完成");
                StoreUtil.setValue(task.getUrl(), "status", "9");
                StoreUtil.setValue(task.getUrl(), "path", task.getTargetFilePath());

                int total = task.isLargeFile() ? (int)task.getLargeFileTotalBytes() : task.getSmallFileTotalBytes();
                // soFar is passed as total so the views show 100.00% when the download ends.
                updateProgressBar(progressBar, progressText, totalProcess, progressTime, total, total,  "0B/S");

                StoreUtil.setValue(task.getUrl(), "total", String.valueOf(total));
                // performClick runs the button's own click handler, so what happens after the
                // download depends on the caller.
                playerButton.performClick();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
                Log.i("下载任务打印输出", "warn");
            }

        };
    }

    /**
     * When total is -1 (size unknown), only the bar switches to indeterminate and the texts keep
     * their old values. Otherwise, for soFar 5242880 and total 10485760, the views show "10M",
     * "50.00%" and the speed text. Integer division means 1.5 MB shows as "1M", and a total of 0
     * gives "NaN%".
     */
    public static void updateProgressBar(final ProgressBar progressBar, final TextView progressText, final TextView totalProcess, final TextView progressTime, int soFar, final int total, String speedText) {
        if (total == -1) {
            progressBar.setIndeterminate(true);
        } else {
            progressText.setText(total / 1024 / 1024 + "M");
            totalProcess.setText(String.format("%.2f", (soFar / (double) total) * 100) + "%");
            progressTime.setText(speedText);
            progressBar.setMax(total);
            progressBar.setProgress(soFar);
        }
    }

    /**
     * @title 获取文件夹绝对路径
     * @description 获取外部应用数据目录下的下载文件夹路径，结尾为/csDownloadFiles
     *
     * @return String 文件夹绝对路径
     */
    public static String getCsDownLoadFileDir() {
        // The folder is the Download folder under the external app data path, ending in
        // csDownloadFiles.
        return PathUtils.getExternalAppDataPath() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "csDownloadFiles";
    }

    /**
     * Returns false for a null dir or when canonicalisation throws. The trailing separator on base
     * means a sibling such as "Download2", or dir itself, does not pass the prefix check.
     */
    private static boolean isInsideDir(File dir, File file) {
        if (dir == null) return false;
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * @title 生成下载文件名
     * @description 生成带有下载地址MD5值的文件名，并确保下载目录存在
     *
     * @param downloadUrl 文件下载地址
     * @param fileName 文件名称
     * @param path 下载目录
     * @return String 生成的文件名
     */
    public static String generateDownLoadFileName(String downloadUrl, String fileName, String path) {
        // The folder is created here as a side effect, so a caller can write to it right after
        // getting the name.
        FileUtils.createOrExistsDir(path);
        String extension = FileUtils.getFileExtension(fileName);
        // 如果文件名后缀为空，则从下载地址中获取
        if (TextUtils.isEmpty(extension)) {
            extension = FileUtils.getFileExtension(downloadUrl);
        }
        if (TextUtils.isEmpty(extension)) {
            extension = "";
        }
        String dot = extension.equals("") ? "" : ".";
        String fileNameNoExtension = FileUtils.getFileNameNoExtension(fileName);
        // For fileName "report.pdf", this gives "report(" + the MD5 hex string of the URL +
        // ").pdf", so the same name from different URLs yields different files. When neither
        // source has an extension, there is no dot.
        return fileNameNoExtension + "(" + EncryptUtils.encryptMD5ToString(downloadUrl) + ")" + dot + extension;
    }
}
