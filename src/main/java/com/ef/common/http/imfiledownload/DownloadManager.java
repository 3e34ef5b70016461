/*
 * Coordinates user-driven downloads of chat file attachments. handleClick loads a message's stored
 * FileLoadingBean and, depending on its state, starts, pauses or dequeues a DownloadTask. Starting
 * a download checks connectivity and asks before using mobile data unless the bean already allows
 * it, then submits the task to ThreadPoolUtils. Running tasks report through the static observer
 * lists and the single listener, always by posting to the handler, so observers run on the
 * handler's looper thread. downCalls maps each file URL to its live HTTP call, which lets a pause
 * cancel the request and lets the task tell a cancellation from an error.
 */
package com.ef.common.http.imfiledownload;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.ef.util.DialogUtil;
import com.ef.chat.utils.IMStruct002Util;
import com.ef.chat.utils.ThreadPoolUtils;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.thirdpartycomps.R;
import com.ef.utils.GsonUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.pf.library.utils.NetUtil;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DownloadManager {

    /**
     * Only the most recently started task is kept; handleClick uses it to cancel by URL.
     */
    private DownloadTask task = null;

    /**
     * Synchronized because tasks add entries from pool threads while pause removes them.
     * DownloadTask treats a missing entry as a sign that its call was cancelled.
     */
    public static Map<String, Call> downCalls = Collections.synchronizedMap(new HashMap<>());

    /**
     * OBSERVES receive notifyObserves updates, keyed sometimes by message ID and sometimes by file
     * ID. ACTIVITY_OBSERVES receive notifyObservesDownload updates keyed by message ID. Both lists
     * are iterated on the handler thread.
     */
    public static ArrayList<DownloadTaskObserve> OBSERVES = new ArrayList<>();
    public static ArrayList<DownloadTaskObserve> ACTIVITY_OBSERVES = new ArrayList<>();

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. Because instance is
     * built at class initialisation, that is the first thread to touch DownloadManager.
     */
    public Handler handler = new Handler();

    private static DownloadManager instance = new DownloadManager();

    /**
     * Set by handleClick and read by download and its dialog callbacks, so download must run after
     * handleClick for the same message.
     */
    private FileLoadingBean mFileLoadingBean;

    private DownLoadCallBack listener;

    public static DownloadManager getInstance() {
        return instance;
    }

    public void addDownloadListener(DownLoadCallBack listener) {
        this.listener = listener;
    }

    /**
     * Also drops every pending post, including OBSERVES updates that have not yet been delivered.
     */
    public void removeDownLoadListener() {
        listener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void notifyObserves(final String appId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadTaskObserve item : OBSERVES) {
                    item.update(appId);
                }
            }
        });
    }

    public void notifyObservesDownload(final String messageID) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.downLoadCallBack(messageID);
                }

                for (DownloadTaskObserve item : ACTIVITY_OBSERVES) {
                    item.update(messageID);
                }
            }
        });
    }

    public void download(final Context context, final String msgId) {
        if (!NetUtil.isNetAvailable(AppContext.getInstance())) {
            ToastUtils.showShort(R.string.common_text_please_check_your_network);
        } else {
            // The dialog appears only when the bean does not yet allow mobile data and Wi-Fi is
            // off. The choice is saved to the message either way, but only continue starts the
            // download.
            if (!mFileLoadingBean.isDownloadOnGPRS() && !NetUtil.isWIFIActivate(AppContext.getInstance())) {
                DialogUtil.showDialog(context,
                        ResStringUtil.getString(com.ef.mobilecomps.R.string.mobilecomps_dataman),
                        ResStringUtil.getString(com.ef.mobilecomps.R.string.mobilecomps_dataman1),
                        ResStringUtil.getString(R.string.common_text_continue),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFileLoadingBean.setDownloadOnGPRS(true);
                                IMStruct002Util.updateMessage(msgId, mFileLoadingBean);
                                downloadAfterJudge(msgId);
                            }
                        }, ResStringUtil.getString(R.string.common_text_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFileLoadingBean.setDownloadOnGPRS(false);
                                IMStruct002Util.updateMessage(msgId, mFileLoadingBean);
                            }
                        }
                );

            } else {
                downloadAfterJudge(msgId);
            }
        }
    }

    private void downloadAfterJudge(String msgId) {
        task = new DownloadTask(msgId);
        // If the pool does not accept the task, it is marked state 3, the state handleClick treats
        // as queued and removable.
        if (!ThreadPoolUtils.execute(task)) {
            task.setState(3);
        }
    }

    public void deleteQueueTask(IMStruct002 struct) {
        FileLoadingBean mFileLoadingBean = GsonUtil.gsonToBean((String) struct.getExtra("FileLoadingBean"), FileLoadingBean.class);
        // The bean moves to state 1 only when the pool actually removed a waiting task for this
        // message ID.
        if (ThreadPoolUtils.cancelWaitTask(struct.getMessageID())) {
            mFileLoadingBean.setState(1);
            IMStruct002Util.updateMessage(struct, mFileLoadingBean);
            getInstance().notifyObservesDownload(struct.getMessageID());
        }
    }

    public void handleClick(Context context, final String msgId) {
        IMStruct002 mIMStruct002 = JFMessageManager.dbManager.queryForID(msgId);
        // When no bean can be parsed from the message, the click does nothing.
        mFileLoadingBean = GsonUtil.gsonToBean((String) mIMStruct002.getExtra("FileLoadingBean"), FileLoadingBean.class);
        if (mFileLoadingBean == null) {
            return;
        }
        // States as DownloadTask uses them: 0 streaming, 3 queued or starting, 5 moving into
        // place, 2 done, 4 paused, 1 not started or dequeued, -1 failed. Each listed state other
        // than 0 and 3 starts a new DownloadTask.
        switch (mFileLoadingBean.getState()) {
            case -1:
            case 1:
            case 2:
            case 4:
            case 5:
                getInstance().download(context, msgId);
                break;
            // Pausing cancels the live call registered under the file URL and stores state 4 on a
            // freshly parsed bean, then notifies both observer groups.
            case 0:
                FileInfo fileInfo = GsonUtil.gsonToBean(mIMStruct002.getMessage(), FileInfo.class);
                if (task != null) {
                    task.cancel(fileInfo.getUrl());
                }
                FileLoadingBean bean = GsonUtil.gsonToBean(mIMStruct002.getExtra("FileLoadingBean").toString(), FileLoadingBean.class);
                bean.setState(4);
                IMStruct002Util.updateMessage(mIMStruct002, bean);
                //如果下载暂停要通知更新两处UI
                getInstance().notifyObserves(mIMStruct002.getMessageID());
                getInstance().notifyObservesDownload(mIMStruct002.getMessageID());

                break;
            case 3:
                getInstance().deleteQueueTask(mIMStruct002);
                break;
            default:
        }
    }

    public interface DownLoadCallBack {
        void downLoadCallBack(String messageId);
    }

}
