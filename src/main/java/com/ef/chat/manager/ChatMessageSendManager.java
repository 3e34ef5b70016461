/*
 * Turns results from pickers, recorders and other screens, plus direct calls, into outgoing chat
 * messages. Each send hands a path, a secondary string and a numeric type to
 * MessageLandaLinUtils.sendMsg, together with the stored callback and chat type. onActivityResult
 * routes by request and result code, copying picked files and videos into private storage first.
 * Image lists go through sendPicture, which copies and compresses them on a background AsyncTask
 * under a loading dialog and sends each result on the main thread. The chat type and callback are
 * read when each message is sent, so the setters must run before results arrive; release cancels
 * the pending image task.
 */
package com.ef.chat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.ef.chat.R;
import com.ef.chat.fragment.ChatSenderFragment;
import com.ef.chat.utils.MessageLandaLinUtils;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.util.IMPathUtils;
import com.ef.util.ImageUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 1. 封装了对图片，语音的发送；
 * 2. 语音转文本的发送
 * 3. 注意：需要调用release方法。释放内存。
 */
public class ChatMessageSendManager {
    private final static String TAG = "ChatMessageSendManager";
    private Context mContext;
    private int currentChatUserId;
    /**
     * Stored as a byte; setChatType narrows an int, so for example 200 becomes -56.
     */
    private byte chatType;
    private ChatSenderFragment.PreSendMessageCallback preSendMessageCallback;
    /**
     * Resolved once when the class loads and shared by every instance; sendPicture(File) builds
     * its primary path from it.
     */
    public static String chatFilePath = IMPathUtils.getChatImageDir();
    /**
     * Holds only the most recently started image task, and release cancels that one.
     */
    private AsyncTask<String, Integer, List<String>> picAsyncTask;

    public ChatMessageSendManager(Context context, int currentChatUserId, byte chatType) {
        this.mContext = context;
        this.currentChatUserId = currentChatUserId;
        this.chatType = chatType;
    }

    /**
     * Leaves the user id and chat type at 0 until the setters are called.
     */
    public ChatMessageSendManager(Context mContext) {
        this.mContext = mContext;
    }

    public ChatMessageSendManager setCurrentChatUserId(int currentChatUserId) {
        this.currentChatUserId = currentChatUserId;
        return this;
    }

    public ChatMessageSendManager setChatType(int chatType) {
        this.chatType = (byte) chatType;
        return this;
    }

    public ChatMessageSendManager setPreSendMessageCallback(ChatSenderFragment.PreSendMessageCallback preSendMessageCallback) {
        this.preSendMessageCallback = preSendMessageCallback;
        return this;
    }

    /**
     * Branches are tested in order and the first match wins. The selectedVideo branch accepts any
     * request code, and the 41, 1232 and 2515 branches test only the result code, so a new code
     * must not collide with these.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            try {
                UriFileBean uriFileBean = UriFileProcessor.getUriFileBeanByUri(uri);
                // A null bean means the Uri could not be resolved, so the user sees a toast and
                // nothing is sent.
                if (uriFileBean == null) {
                    ToastUtil.showToast(R.string.wechatview_file_select_fail);
                    return;
                }
                // The picked document is copied into the private select-file directory under its
                // original name, and the copy's path is what gets sent; null means the copy
                // failed.
                String filePath = SelectFileProcessor.copyPublicFileToPrivate(uri, SelectFileProcessor.DIR_SELECT_FILE, uriFileBean.getFileName());
                if (filePath == null) {
                    ToastUtil.showToast(R.string.File_does_not_exist);
                    return;
                }
                // A readable size with two decimals, sent as the secondary value of a type 5
                // message.
                String fileSize = ConvertUtils.byte2FitMemorySize(uriFileBean.getFileSize(), 2);
                MessageLandaLinUtils.sendMsg(filePath, fileSize, preSendMessageCallback, 5, chatType);
            } catch (Exception e) {
                // Any failure while resolving, copying or sending is logged and reported with the
                // same selection-failed toast.
                LogUtils.e(e);
                ToastUtil.showToast(AppContext.getInstance(), R.string.wechatview_file_select_fail);
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // videoRecord 录制视频返回
            String path = data.getStringExtra("path");
            String videoTime = data.getStringExtra("videoTime");
            long fileSize = FileUtils.getLength(path);
            // Converts bytes to kilobytes. A recording under 20 KB is rejected as failed; for
            // example, 15,360 bytes gives 15.0.
            double videoSize = ConvertUtils.byte2MemorySize(fileSize, 1024);
            if (videoSize < 20) {
                ToastUtil.showToast(mContext.getApplicationContext(), R.string.wechatview_video_record_fail);
                return;
            }
            MessageLandaLinUtils.sendMsg(path, videoTime, preSendMessageCallback, 3, chatType);
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().containsKey("selectedVideo")) {
            // 选择本地的Video，把Video复制进入私有目录
            UriFileBean mUriBean = (UriFileBean) data.getExtras().getSerializable("selectedVideo");
            String videoTime = data.getStringExtra("videoTime");
            // Same 20 KB floor as a recorded video, checked on the reported size before any copy
            // is made.
            if (ConvertUtils.byte2MemorySize(mUriBean.getFileSize(), 1024) < 20) {// 单位byte
                ToastUtil.showToast(mContext.getApplicationContext(), R.string.wechatview_video_record_fail);
                return;
            }
            // Copied into the chat video directory rather than the select-file directory used for
            // documents.
            String filePath = SelectFileProcessor.copyPublicFileToPrivate(mUriBean.getUri(), IMPathUtils.getChatVideoDir(), mUriBean.getFileName());
            if (filePath == null) {
                ToastUtil.showToast(R.string.File_does_not_exist);
                return;
            }
            MessageLandaLinUtils.sendMsg(filePath, videoTime, preSendMessageCallback, 3, chatType);
        } else if (requestCode == 2897 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            //转换成UriBeanList
            ArrayList<Uri> resultUris = data.getParcelableArrayListExtra("resultUris");
            // Chooses between sending originals and compressed copies bounded to 1280 pixels in
            // sendPicture.
            boolean isRawPic = data.getExtras().getBoolean("isRawPic");
            if (resultUris == null) {
                return;
            }
            // One bean per returned Uri, built in the picker's order.
            ArrayList<UriFileBean> selectedList = new ArrayList<>();
            for (int i = 0; i < resultUris.size(); i++) {
                selectedList.add(UriFileProcessor.getUriFileBeanByUri(resultUris.get(i)));
            }
            sendPicture(selectedList, isRawPic);

            LogUtils.e("RESULT_PICS", resultUris + " " + isRawPic);

        } else if (resultCode == 41) {
            if (data != null) {
                String path = data.getStringExtra("imagePath");
                String message = data.getStringExtra("content");
                // Sends the returned image path with the returned content string as a type 55
                // message.
                MessageLandaLinUtils.sendMsg(path, message, preSendMessageCallback, 55, chatType);
            }
        } else if (resultCode == 1232) {
            /**
             * 通过文件路径发送文件
             * */
            if (data != null) {
                // Each path in encryptList is sent as its own type 21 message. Its secondary value
                // is a JSON object with the shared password and the raw flag as a string, e.g.
                // {"password":<password>,"isRawPic":"true"}.
                List<String> encryptList = (List<String>) data.getExtras().get("encryptList");
                String password = data.getStringExtra("password");
                boolean isRawPic = data.getBooleanExtra("isRawPic",false);
                for (int i = 0; i < encryptList.size(); i++) {
                    Map<String, String> map = new HashMap();
                    map.put("password", password);
                    map.put("isRawPic",String.valueOf(isRawPic));
                    JSONObject object = new JSONObject(map);
                    MessageLandaLinUtils.sendMsg(encryptList.get(i), object.toString(), preSendMessageCallback, 21, chatType);
                }
            }

        } else if (resultCode == 2515) {
            /**
             * 通过文件路径发送文件
             * */
            if (data != null) {
                // Same as the 1232 branch, but the messages are type 22 and the JSON holds only
                // the password.
                List<String> encryptList = (List<String>) data.getExtras().get("encryptList");
                String password = data.getStringExtra("password");
                for (int i = 0; i < encryptList.size(); i++) {
                    Map<String, String> map = new HashMap();
                    map.put("password", password);
                    JSONObject object = new JSONObject(map);
                    MessageLandaLinUtils.sendMsg(encryptList.get(i), object.toString(), preSendMessageCallback, 22, chatType);
                }
            }
        }
    }


    public void sendPicture(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        System.out.println(file.getAbsolutePath());

        // Writes a copy scaled to fit 1280 by 1280 and sends its path as the secondary value. The
        // primary value is a .pic path under chatFilePath, derived from the original file name.
        String imagePath = ImageUtil.saveNewImage(file.getAbsolutePath(), 1280, 1280);
        MessageLandaLinUtils.sendMsg(chatFilePath + ImageUtil.getFileName(chatFilePath + file.getName()) + ".pic",
                imagePath,
                preSendMessageCallback,
                1, chatType);
    }

    /**
     * 发送图片
     *
     * @param mSelectedPicUriList
     */
    public void sendPicture(final List<UriFileBean> mSelectedPicUriList, final boolean isRawpic) {
        // Each call creates a new task. The loading dialog is shown in onPreExecute and dismissed
        // in both onPostExecute and onCancelled, so it closes however the task ends.
        picAsyncTask = new AsyncTask<String, Integer, List<String>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDataUtilBlack.show(ActivityUtils.getTopActivity(),
                        ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
            }

            @Override
            protected List<String> doInBackground(String... params) {
                // Raw pictures are copied with 0 by 0 bounds and the last flag false; normal ones
                // get 1280 by 1280 bounds and the flag true. Both kinds land in the chat image
                // directory.
                if (isRawpic) {
                    List<String> resultList = new ArrayList<>();
                    List<String> compressRawList = SelectFileProcessor.copyAndcompressUriImageFile(mSelectedPicUriList,
                            IMPathUtils.getChatImageDir(), 0, 0, false);
                    resultList.addAll(compressRawList);
                    return resultList;
                } else {
                    List<String> resultList = new ArrayList<>();
                    List<String> compressList = SelectFileProcessor.copyAndcompressUriImageFile(mSelectedPicUriList,
                            IMPathUtils.getChatImageDir(), 1280, 1280, true);
                    resultList.addAll(compressList);
                    return resultList;
                }
            }

            @Override
            protected void onPostExecute(List<String> result) {
                super.onPostExecute(result);
                LoadingDataUtilBlack.dismiss();
                // Runs on the main thread only if the task was not cancelled. Each output path
                // becomes a type 1 message whose secondary value is ImageUtil.getPicScale of that
                // path.
                for (int i = 0; i < result.size(); i++) {
                    String compressPath = result.get(i);
                    String compressName = ImageUtil.getPicScale(compressPath);

                    MessageLandaLinUtils.sendMsg(result.get(i),
                            compressName,
                            preSendMessageCallback,
                            1, chatType);
                }
            }

            @Override
            protected void onCancelled(List<String> result) {
                super.onCancelled(result);
                LoadingDataUtilBlack.dismiss();
            }
        };
        // A fresh cached thread pool is created for every call instead of AsyncTask's default
        // serial executor.
        picAsyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 发送语音
     *
     * @param i    录音时长
     * @param file 语音文件
     */
    public void sendVoiceMesage(int i, File file) {
        // The recording duration is sent as its decimal string, as the secondary value of a type 2
        // message.
        MessageLandaLinUtils.sendMsg(file.getAbsolutePath(),
                "" + i, preSendMessageCallback,
                2,
                chatType);
    }

    /**
     * 语音转文字发送
     *
     * @param text
     * @param voicePath
     */
    public void sendVoiceRecognitionMessage(String text, String voicePath) {
        if (voicePath == null) {
            return;
        }
        // A null or empty recognition result is replaced with a localized placeholder, so the JSON
        // always has a text key, e.g. {"text":"hello"}, sent as a type 10 message.
        HashMap values = new HashMap();
        values.put("text",
                (text == null || "".equals(text)) ? ResStringUtil.getString(
                        R.string.wechatview_voice_text_unidentification) : text);
        JSONObject textObject = new JSONObject(values);

        MessageLandaLinUtils.sendMsg(voicePath,
                textObject.toString(),
                preSendMessageCallback,
                10, chatType);
    }

    /**
     * cancel(true) may interrupt the background copy. It also makes AsyncTask call onCancelled
     * instead of onPostExecute, so no images from that task are sent and the dialog is dismissed.
     */
    public void release() {
        if (picAsyncTask != null) picAsyncTask.cancel(true);
    }

}
