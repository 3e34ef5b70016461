/*
 * Downloads one chat file attachment on a pool thread, resuming from the byte count saved in the
 * message's FileLoadingBean. It fetches the file's total size from the cloud query endpoint,
 * requests the remaining range, and appends chunks to a temp file while persisting progress. It
 * then copies the temp file to the final local path and deletes the temp directory. Every state
 * change goes through setState, which saves the bean into the message and notifies DownloadManager
 * observers. DownloadManager.downCalls is shared with cancel, and a missing entry marks a stopped
 * call as user-cancelled rather than failed. When toUserType is 0, a receivedFile message is sent
 * back to the sender once the download finishes.
 */
package com.ef.common.http.imfiledownload;

import android.content.Context;

import com.ef.chat.utils.IMStruct002Util;
import com.ef.chat.utils.ThreadPoolUtils;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.GsonUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.CloseUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;

import net.sf.json.JSONObject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DownloadTask extends ThreadPoolUtils.Task{

    private int index = 0;

    /**
     * Together with CLOUD_BASE_URL these form the size query URL: base + v2/files/dir/ + fileId +
     * /query.
     */
    private String fileUrlPathPrefix = "v2/files/dir/";
    private String fileUrlPathSuffix = "/query";

    private final FileInfo mFileInfo;
    private IMStruct002 imStruct002;
    private Context mContext;

    private OkHttpClient okHttpClient;

    /**
     * Time of the last download notification; starting at 0 makes the first chunk always notify.
     */
    private long currentTimeMillis;
    private FileLoadingBean mFileLoadingBean;
    private String tempPath;
    private String localFilePath;
    private String tempDir;

    /*对方id*/
    private int fromUserId;
    /*聊天窗口类型*/
    private byte toUserType;


    /**
     * Loads the message by ID. A message without a bean gets a new one, saved before any download
     * state is set.
     */
    public DownloadTask(String msgId) {
        imStruct002 = JFMessageManager.dbManager.queryForID(msgId);
        mFileLoadingBean = GsonUtil.gsonToBean((String) imStruct002.getExtra("FileLoadingBean"), FileLoadingBean.class);
        if (mFileLoadingBean == null) {
            mFileLoadingBean = new FileLoadingBean(1, 0L, 0L, 0, true);
            IMStruct002Util.updateMessage(imStruct002, mFileLoadingBean);
        }
        mFileInfo = GsonUtil.gsonToBean(imStruct002.getMessage(), FileInfo.class);
        mContext = AppContext.getInstance();
        // The task ID is the message ID, the same key deleteQueueTask passes to cancelWaitTask.
        this.id = imStruct002.getMessageID();
        okHttpClient = new OkHttpClient();
        fromUserId = imStruct002.getFromUserId();
        toUserType = imStruct002.getToUserType();
        tempDir = IMStruct002Util.getTempDirPath(imStruct002);
        // The file name from the message is appended to the temp dir; downloadFile checks that the
        // result still resolves inside that dir.
        tempPath = tempDir + "/" + mFileInfo.getFileName();
        localFilePath = IMStruct002Util.getLocalFilePath(imStruct002);
    }

    @Override
    protected void work() {
        downloadFile();
    }


    private void downloadFile() {
        BufferedSource source = null;
        BufferedSink sink = null;
        // Rejects names that escape tempDir before any network or file access; for example, ../x
        // under /t resolves to /x.
        if (!isInsideTempDir()) {
            LogUtils.e("invalid file name: " + mFileInfo.getFileName());
            setState(-1);
            DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
            return;
        }
        try {
            setState(3);
            DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());

            // A failed size query yields 0.
            long contentLength = getContentLength(mFileInfo.getFileId());
            long downloadSize = mFileLoadingBean.getDownloadSize();
            // Resume shortcut: a temp file that already holds every expected byte is simply moved
            // into place.
            if (mFileLoadingBean.getDownloadSize() == mFileLoadingBean.getSize()
                    && new File(tempPath).exists()) {
                //暂存文件已下载完整，直接移动到目标位置
                moveFile();
                setState(2);
                DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());

            } else {
                // Requests only the bytes not yet saved; for example, 4096 saved of 10000 gives
                // bytes=4096-10000.
                Request request = new Request.Builder()
                        .addHeader("RANGE", "bytes=" + downloadSize + "-" + contentLength)
                        .get()
                        .url(mFileInfo.getUrl())
                        .build();
                Call call = okHttpClient.newCall(request);
                // Registered before execute so that cancel can find and abort the call while it is
                // running.
                DownloadManager.downCalls.put(mFileInfo.getUrl(), call);
                Response response = call.execute();
                if (response.isSuccessful()) {
                    setState(0);
                    mFileLoadingBean.setSize(contentLength);
                    IMStruct002Util.updateMessage(imStruct002, mFileLoadingBean);
                    source = Okio.buffer(response.body().source());
                    // Opened in append mode so resumed bytes follow those already in the temp
                    // file.
                    sink = Okio.buffer(Okio.sink(new File(tempPath), true));
                    while (true) {
                        // Checks only this task's in-memory bean, so the loop stops here only when
                        // that object is set to 4.
                        if (mFileLoadingBean.getState() == 4) {
                            DownloadManager.getInstance().notifyObserves(mFileInfo.getFileId());
                            DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
                            break;
                        }
                        // Reads at most 8192 bytes per pass; if the stream ends before the size is
                        // reached, that counts as an error.
                        long read = source.read(sink.getBuffer(), 8192L);
                        if (read == -1) {
                            throw new IOException("unexpected end of stream");
                        }
                        mFileLoadingBean.setDownloadSize(mFileLoadingBean.getDownloadSize() + read);
                        sink.emitCompleteSegments();
                        // Percentage of the total; for example, 5000 of 20000 bytes gives 25.
                        mFileLoadingBean.setProgress((int) (mFileLoadingBean.getDownloadSize() * 100L / contentLength));
                        IMStruct002Util.updateMessage(imStruct002, mFileLoadingBean);
                        // Per-chunk updates go to OBSERVES with the file ID. The download
                        // listeners below are limited to one post per 800 ms, plus one when
                        // progress reaches 100.
                        DownloadManager.getInstance().notifyObserves(mFileInfo.getFileId());
                        //每800ms通知一次界面更新
                        if (System.currentTimeMillis() - currentTimeMillis > 800) {
                            DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
                            currentTimeMillis = System.currentTimeMillis();
                        } else if (mFileLoadingBean.getProgress() == 100){
                            //下载完毕也需要通知更新一次
                            DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
                        }

                        // Completion requires exact equality with the size reported before the
                        // request.
                        if (mFileLoadingBean.getDownloadSize() == mFileLoadingBean.getSize()) {
                            // Streams are closed before moveFile so the temp file is fully flushed
                            // before it is copied.
                            source.close();
                            sink.close();
                            moveFile();
                            setState(2);
                            DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
                            if (toUserType == 0){
                                sendReceivedFileMessage(fromUserId, imStruct002);
                            }
                            break;
                        }
                    }
                } else {
                    response.close();
                    // cancel removes the URL, so its absence here means the user stopped the call.
                    if (!DownloadManager.downCalls.containsKey(mFileInfo.getUrl())) {
                        //请求已被取消
                        setState(4);
                    } else {
                        setState(-1);
                    }
                }

            }
        } catch (Exception e) {
            LogUtils.e(e);
            // A closed socket is treated as a pause, which leaves the temp file for a later
            // resume.
            if (e instanceof SocketException && e.getMessage().contains("closed")) {
                setState(4);
                DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
            } else {
                // An entry that is still registered means an unplanned failure, and the temp file
                // and saved size are kept for a resume; otherwise progress is reset and the temp
                // file deleted.
                if (DownloadManager.downCalls.containsKey(mFileInfo.getUrl())) {
                    //不删除暂存文件
                    setState(-1);
                    DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
                } else {
                    mFileLoadingBean.setDownloadSize(0L);
                    setState(-1);
                    FileUtils.delete(new File(tempPath));
                    DownloadManager.getInstance().notifyObservesDownload(imStruct002.getMessageID());
                }
            }
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }
    }


    /**
     * Compares canonical paths, so .. segments are resolved before the prefix test; appending the
     * separator stops a sibling such as /t2 from passing for /t.
     */
    private boolean isInsideTempDir() {
        try {
            String base = new File(tempDir).getCanonicalPath();
            String target = new File(tempPath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * Nothing is sent when the file came from the current user. A chatUserId that does not parse
     * leaves 0 for the comparison.
     */
    private void sendReceivedFileMessage(int fromUserId, IMStruct002 imStruct002){
        int chatUserId = 0;
        try {
            chatUserId = Integer.parseInt(EnvironmentVariable.getProperty("chatUserId"));
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }

        if (fromUserId == chatUserId){
            return;
        }
        JSONObject json = new JSONObject();
        json.put("type","receivedFile");
        json.put("fileName",mFileInfo.getFileName());

        IMStruct002 msgObj = new IMStruct002();
        msgObj.setMessage(json.toString()); //消息内容
        msgObj.setTime(System.currentTimeMillis()); //消息发送时间
        msgObj.setToUserType(toUserType);    //消息类型
        msgObj.setToUserId(fromUserId);  //发给某个人
        msgObj.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));  //发送者
        // Child type 97 carries the receivedFile JSON, with the file name, back to the original
        // sender.
        msgObj.setMessageChildType((short)97);
        //发送消息
        JFMessageManager.getInstance().sendMessage(msgObj);
    }


    /**
     * Uses a new client for each call; any failure, including a missing fileSize, returns 0.
     */
    public long getContentLength(String fileId) {
        Request request = new Request.Builder()
                .url(LandalinCloudUtil.CLOUD_BASE_URL + fileUrlPathPrefix + fileId + fileUrlPathSuffix)
                .get()
                .build();
        long l;
        try {
            Call call = new OkHttpClient().newCall(request);
            Response response = call.execute();
            String string = response.body().string();
            JSONObject jsonObject = JSONObject.fromObject(string);
            Object fileSize = jsonObject.get("fileSize");
            l = Long.parseLong(fileSize.toString());
        } catch (Exception e) {
            LogUtils.e(e);
            l = 0;
        }
        return l;
    }

    /**
     * Persists the whole current bean, so download size and progress are saved along with the
     * state, then notifies OBSERVES by message ID.
     */
    public void setState(int state) {
        mFileLoadingBean.setState(state);
        IMStruct002Util.updateMessage(imStruct002, mFileLoadingBean);
        DownloadManager.getInstance().notifyObserves(imStruct002.getMessageID());
    }

    /**
     * The entry is removed even when no call is registered, and downloadFile later reads that
     * absence as a user cancel.
     */
    public void cancel(String url) {
        Call call = DownloadManager.downCalls.get(url);
        if (call != null) {
            call.cancel();
        }
        DownloadManager.downCalls.remove(url);
    }

    /**
     * Copies rather than renames; any existing file at the target is deleted first.
     */
    private void moveFile() {
        setState(5);
        File outPut = new File(localFilePath);
        if (outPut.exists()) {
            FileUtils.delete(outPut);
        }
        BufferedSource temp = null;
        BufferedSink outSink = null;
        try {
            temp = Okio.buffer(Okio.source(new File(tempPath)));
            outSink = Okio.buffer(Okio.sink(outPut));
            outSink.writeAll(temp);
            temp.close();
            outSink.close();

        } catch (IOException e) {
            // On failure the partial target is removed, downloadSize is reset and the error is
            // rethrown, so downloadFile's catch records state -1.
            LogUtils.e(e);
            CloseUtils.closeIO(outSink, temp);
            FileUtils.delete(localFilePath);
            mFileLoadingBean.setDownloadSize(0L);
            throw new IllegalStateException(e);
        } finally {
            // The temp dir is removed whether or not the copy succeeded.
            FileUtils.deleteAllInDir(tempDir);
            FileUtils.delete(tempDir);
        }

    }
}
