/*
 * Sends media chat messages whose content is a cloud-disk file: sendMsg builds an IMStruct002
 * holding a "%s%" placeholder via getStruct, hands it to the callback's preSendMessage, then
 * upload pushes the file to the cloud disk. Upload progress is stored on the struct as the
 * "progress" extra and reported through updateProgress. On a success reply the placeholder in the
 * message text is replaced by the file id (type 5) or a download URL built from it, and the struct
 * goes to sendPreMessage; on failure progress becomes -1 and a toast is shown. A single
 * CloudDiskBasicOperation is shared by every call.
 */
package com.ef.chat.utils;

import android.util.Log;
import android.widget.Toast;

import com.ef.chat.fragment.ChatSenderFragment;
import com.ef.chat.struct.StructFactory;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.thirdpartycomps.R;
import com.ef.util.LandalinCloudUtil;
import com.jaltatec.util.AppContext;
import com.pf.library.CloudDiskBasicOperation;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

public class MessageLandaLinUtils {

    private static final String TAG = "MessageLandaLinUtils";
    private static CloudDiskBasicOperation operation = new CloudDiskBasicOperation();

    /**
     * 构建带占位符的消息，随后上传第一个参数指向的文件
     */
    public static void sendMsg(final String msg, final String filePath,
                               final ChatSenderFragment.PreSendMessageCallback structClass,
                               final int messageType, final byte toUserType) {

        // getStruct's msg slot receives the "%s%" placeholder and its fileID slot receives msg,
        // while msg is also the path that upload sends to the cloud disk.
        final IMStruct002 iMStruct002 = getStruct("%s%", msg, filePath, messageType, toUserType);
        if (structClass != null) {
            // Handed to the callback before the upload starts, so the message can be shown while
            // progress updates arrive on the same struct.
            structClass.preSendMessage(iMStruct002);
        }
        upload(msg, iMStruct002, structClass, messageType);
    }

    public static void upload(String filePath, IMStruct002 iMStruct002, final ChatSenderFragment.PreSendMessageCallback preSendMessageCallback,
                              int messageChildType) {
        // Takes the text after the last "/", e.g. "/sdcard/a/photo.pic" gives "photo.pic"; with no
        // "/" lastIndexOf returns -1 and the whole string is kept.
        String fileNameFromPath = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        // Removes every ".pic" occurrence, e.g. "photo.pic" becomes "photo" and "img.pic.jpg"
        // becomes "img.jpg".
        fileNameFromPath = fileNameFromPath.replace(".pic", "");
        try {
            operation.cloudDiskUploadWeChatFile(filePath, fileNameFromPath, LandalinCloudUtil.CREATEUSER, LandalinCloudUtil.PARENTID, LandalinCloudUtil.CLOUD_BASE_URL, new CloudDiskBasicOperation.UploadProgress() {
                @Override
                public void onUploadProgress(long currentBytesCount, long totalBytesCount, boolean done) {
                    // Float division gives the percentage, e.g. 512 of 2048 bytes is 25; a zero
                    // total does not throw because the division is in float.
                    int percent = (int) ((float) currentBytesCount / totalBytesCount * 100);

                    if (preSendMessageCallback != null) {
                        iMStruct002.putExtra("progress", percent);
                        preSendMessageCallback.updateProgress(iMStruct002, percent);
                    }
                }
            }, new CloudDiskBasicOperation.ReturnBack() {
                @Override
                public void onReturnBack(String backStr) {
                    // 返回数据{"result":"success", "fileid":"..."}
                    String fileId = "";
                    // Stays null if the reply cannot be parsed, which sends control into the
                    // failure branch below.
                    String result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(backStr);
                        result = jsonObject.getString("result");
                        if (jsonObject.has("fileid")) {
                            fileId = jsonObject.getString("fileid");
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    // When "fileid" is missing, fileId stays empty and the URL becomes base +
                    // "files//download".
                    if ("success".equals(result)) {
                        //上传返回的fileId  通过fileId 来构建获取 服务器下载的 URL链接
                        String downloadUrl = String.format(LandalinCloudUtil.CLOUD_BASE_URL + "files/%s/download", fileId);
                        Log.i(TAG, downloadUrl);
                        if (preSendMessageCallback != null) {
                            // File messages (type 5) get the bare file id, all other types get the
                            // full download URL.
                            String downloadUrlResult = messageChildType == 5 ? fileId : downloadUrl;
                            String message = iMStruct002.getMessage();
                            // Every "%s%" placeholder that getStruct put in the message text is
                            // replaced here.
                            message = message.replaceAll("%s%", downloadUrlResult);

                            iMStruct002.setMessage(message);
                            preSendMessageCallback.sendPreMessage(iMStruct002);
                        }
                    } else {
                        Log.e("上传失败", "" + backStr);
                        // Upload failure is reported to the callback as progress -1, the same
                        // value used when the upload call throws.
                        Toast.makeText(AppContext.getInstance(), R.string.common_text_upload_fail_please_check_your_network, Toast.LENGTH_SHORT).show();
                        if (preSendMessageCallback != null) {
                            iMStruct002.putExtra("progress", -1);
                            preSendMessageCallback.updateProgress(iMStruct002, -1.0);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while starting the upload show a different toast text but report
            // progress -1 the same way.
            LogUtils.e(e);
            Toast.makeText(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_upload_fail, Toast.LENGTH_SHORT).show();
            if (preSendMessageCallback != null) {
                iMStruct002.putExtra("progress", -1);
                preSendMessageCallback.updateProgress(iMStruct002, -1.0);
            }
        }

    }

    /**
     * 获取消息对象的基础信息 走入消息库
     */
    private static IMStruct002 getStruct(String msg, String fileID, String filePath, int messageChildType, byte toUserType) {
        IMStruct002 iMStruct002 = null;
        // messageChildType selects the factory method: 1 image, 2 voice, 3 video, 5 file, 10, 21,
        // 22 and 55 their own structs; any other value leaves the struct null.
        switch (messageChildType) {
            case 1:
                iMStruct002 = StructFactory.getInstance().createImageStruct(msg, fileID, filePath, toUserType);
                break;
            case 2:
                iMStruct002 = StructFactory.getInstance().createVoiceStruct(msg, fileID, filePath, toUserType);
                break;
            case 3:
                iMStruct002 = StructFactory.getInstance().createVideoStruct(msg, fileID, filePath, toUserType);
                break;
            case 10: {
                iMStruct002 = StructFactory.getInstance().createSpeechRecgonitionImstrct002(msg, fileID, filePath, toUserType);
            }
            break;
            case 5: {
                // Here msg is the "%s%" placeholder, so the URL is base + "files/%s%/download",
                // which is completed later when upload replaces the placeholder.
                String downloadUrl = String.format(LandalinCloudUtil.CLOUD_BASE_URL + "files/%s/download", msg);
                iMStruct002 = StructFactory.getInstance().createFileStruct(downloadUrl, msg, fileID, filePath, toUserType);
            }
            break;
            case 55: {
                iMStruct002 = StructFactory.getInstance().createLocationStruct(msg, fileID, filePath, toUserType);
            }
            break;
            case 22: {
                iMStruct002 = StructFactory.getInstance().createSecretFileImstrct002(msg, fileID, filePath, toUserType);
            }
            break;
            case 21: {
                iMStruct002 = StructFactory.getInstance().createSecretImgImstrct002(msg, fileID, filePath, toUserType);
            }
            break;
        }
        return iMStruct002;
    }

}
