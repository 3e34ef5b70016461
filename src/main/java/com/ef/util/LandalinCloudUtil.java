/*
 * Uploads local files to a cloud-disk server through one shared CloudDiskBasicOperation and turns
 * each server reply into a download URL. A single upload parses the JSON reply. When "result" is
 * "success", the "fileid" is put into CLOUD_BASE_URL plus DOWNURL and passed to UpLoadListener
 * with true; any other reply or a parse error gives false and null. Batch uploads chain single
 * uploads one at a time: each next upload starts from the previous one's result callback, writes
 * the outcome into its CloudFile and adds successful URLs to a list. A helper also derives a file
 * name from a path's parent folder.
 */
package com.ef.util;

import android.util.Log;

import com.ef.mobilecomps.R;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.library.CloudDiskBasicOperation;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LandalinCloudUtil {

    private static final String TAG = "LandalinCloudUtil";
    //上传文件
    public static final String CLOUD_BASE_URL = EnvironmentVariable.getProperty("CloudBaseUrl", "https://panserver.example/panserver/");
    public static final String CREATEUSER = EnvironmentVariable.getProperty("CREATEUSER", "66662");
    public static final String PARENTID = EnvironmentVariable.getProperty("PARENTID", "66662");
    //下载文件
    public static final String DOWNURL = "files/%s/download";
    //云盘 操作类
    private static CloudDiskBasicOperation operation = new CloudDiskBasicOperation();


    /**
     * 单个文件上传到云盘 不监听进度
     *
     * @param localPath      文件的地址
     * @param upLoadListener 监听上传状态
     *                       上传成功 后为文件在云盘的url
     *                       上传失败时为null
     */
    public static void getCloudRes(String localPath,
                                   final UpLoadListener upLoadListener) {
        //获取文件名称去除.pic
        String fileName=localPath.substring(localPath.lastIndexOf("/")+1,localPath.length()).replace(".pic", "");
        // A missing file shows a toast and returns before any upload starts; unlike
        // cloudUploadWithProgress, upLoadListener is not called in this case.
        if(!FileUtils.isFileExists(localPath)){
            ToastUtil.showToast(R.string.File_does_not_exist);
            return;
        }

        // The null argument is the progress callback, so no progress is reported; the server reply
        // arrives later in onReturnBack.
        operation.cloudDiskUploadWeChatFile(localPath, fileName, CREATEUSER,PARENTID ,CLOUD_BASE_URL , null, new CloudDiskBasicOperation.ReturnBack() {
            @Override
            public void onReturnBack(String string) throws JSONException {
                String result = null;
                String fileId = "";
                // If the reply is not valid JSON or lacks "result", the error is logged and result
                // stays null, which takes the failure branch below.
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    result = jsonObject.getString("result");
                    if (jsonObject.has("fileid")) {
                        fileId = jsonObject.getString("fileid");
                    }
                } catch (JSONException e) {
                    LogUtils.e(e);
                }
                if ("success".equals(result)) {
                    // The file id fills the %s in DOWNURL, so with fileid 42 the URL is
                    // CLOUD_BASE_URL followed by files/42/download.
                    String httpurl = String.format(CLOUD_BASE_URL + DOWNURL, fileId);
                    Log.i(TAG,httpurl);
                    if (upLoadListener != null) {
                        upLoadListener.getHttpUrl(true, httpurl);
                    }
                } else if (upLoadListener != null) {
                    upLoadListener.getHttpUrl(false, null);
                }
            }
        });
    }

    /**
     * 单个文件上传到云盘 带进度监听
     *
     * @param localPath        文件的地址
     * @param upLoadListener   监听上传后结果
     *                         上传成功 后为文件在云盘的url
     *                         上传失败时为null
     * @param progressListener 上传进度(百分比)
     */
    public static void cloudUploadWithProgress(final String localPath, final UpLoadListener upLoadListener, final ProgressListener progressListener) {
        //获取文件名称去除.pic
        String fileName=localPath.substring(localPath.lastIndexOf("/")+1,localPath.length()).replace(".pic", "");
        // The name is the last path segment with ".pic" removed, e.g. "/a/b/x.pic" uploads as "x".
        // A missing file reports failure to upLoadListener and does not call progressListener.
        if(!FileUtils.isFileExists(localPath)){
            ToastUtil.showToast(R.string.File_does_not_exist);
            if (upLoadListener != null) {
                upLoadListener.getHttpUrl(false, null);
            }
            return;
        }
        // Same upload call as in getCloudRes, with a progress callback added in place of null.
        operation.cloudDiskUploadWeChatFile(localPath, fileName, CREATEUSER, PARENTID, CLOUD_BASE_URL, new CloudDiskBasicOperation.UploadProgress() {
            @Override
            public void onUploadProgress(long totalSize, long finished, boolean done) {
                if (progressListener != null) {
                    int progress = (int) (totalSize * 100.0 / finished);
                    // Each progress event carries localPath so that callers uploading several
                    // files can tell which file it belongs to.
                    progressListener.progress(localPath, progress);
                }
            }
        }, new CloudDiskBasicOperation.ReturnBack() {
            @Override
            public void onReturnBack(String string) throws JSONException {
                String result = null;
                String fileId = "";
                // Any exception while parsing, not only JSONException, is logged and leads to the
                // failure callback.
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    result = jsonObject.getString("result");
                    if (jsonObject.has("fileid")) {
                        fileId = jsonObject.getString("fileid");
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                if ("success".equals(result)) {
                    String httpurl = String.format(CLOUD_BASE_URL + DOWNURL, fileId);
                    Log.i(TAG,httpurl);
                    if (upLoadListener != null) {
                        upLoadListener.getHttpUrl(true, httpurl);
                    }
                } else if (upLoadListener != null) {
                    upLoadListener.getHttpUrl(false, null);
                }
            }
        });

    }

    /**
     * 多个文件上传 会 按照顺序 一次上传 然后返回 url list。
     *
     * @param list                 多个云盘文件对象
     * @param multiUpLoadListener  多个云盘文件上传监听
     */
    public static void syncMultiFileUpload(List<? extends CloudFile> list, final MultiUpLoadListener multiUpLoadListener) {
        // A null or empty list is reported once through uploadFail and no upload starts; any other
        // list goes to the chain starting at index 0 with a fresh URL list.
        if (list == null || (list != null && list.size() == 0)) {
            if (multiUpLoadListener != null) {
                multiUpLoadListener.uploadFail("list不能为空");
            }
            return;
        }
        upLoadFile(0, list, multiUpLoadListener, new ArrayList<String>());

    }

    /**
     * Uploads list[currentPosition] and, from its result callback, calls itself for the next
     * index, so uploads run strictly one after another; currentPosition must be a valid index.
     * urlList is shared by every step and only gains entries for successful uploads: with three
     * files where the second fails it holds two URLs, and its indices no longer match list.
     */
    private static void upLoadFile(final int currentPosition, final List<? extends CloudFile> list, final MultiUpLoadListener multiUpLoadListener, final List<String> urlList) {
        final CloudFile cloudFile = list.get(currentPosition);
        cloudUploadWithProgress(cloudFile.getCloudFilePath(), new UpLoadListener() {
            @Override
            public void getHttpUrl(Boolean istrue, String httpurl) {
                if (istrue) {
                    //上传成功
                    cloudFile.setCloudFileUrl(httpurl);
                    // Success marks the item complete; the setters return the CloudFile, so the
                    // calls can be chained.
                    urlList.add(httpurl);
                    cloudFile.setCloudProgress(100)
                            .setUploadSuccess(true);
                    // After the last index, upLoadFinish is called once with the collected URLs
                    // and the whole list, whether or not some items failed; per-file failures
                    // never reach uploadFail.
                    if (currentPosition == list.size() - 1) {
                        if (multiUpLoadListener != null) {
                            multiUpLoadListener.upLoadFinish(urlList, list);
                        }
                        return;
                    }
                    //递归上传下一个
                    upLoadFile(currentPosition + 1, list, multiUpLoadListener, urlList);

                } else {
                    //上传失败
                    cloudFile.setUploadSuccess(false)
                            .setCloudProgress(-1);
                    // A failed item is marked with progress -1 and uploadSuccess false, and the
                    // chain still moves on to the next file.
                    if (currentPosition == list.size() - 1) {
                        if (multiUpLoadListener != null) {
                            multiUpLoadListener.upLoadFinish(urlList, list);
                        }
                        return;
                    }
                    upLoadFile(currentPosition + 1, list, multiUpLoadListener, urlList);
                }
            }
        }, new ProgressListener() {
            @Override
            public void progress(String url, int iprogress) {
                if (multiUpLoadListener != null) {
                    // Progress is reported with the item's index in list and the CloudFile itself;
                    // the path passed by ProgressListener is dropped.
                    multiUpLoadListener.uploadProgress(currentPosition, iprogress, cloudFile);
                }
            }
        });
    }

    /**
     * 根据本地文件路径,截出其上一级目录名作为云盘的文件名,截取失败时返回当前时间
     *
     * @param localPath 获取照片id作为文件名
     * @return 文件名
     */
    public static String getLandalinCloudFileId(String localPath) {
        // The current time in milliseconds, as text, is the fallback name.
        String currentTime = System.currentTimeMillis() + "";
        try {
            // Takes the parent folder's name. For "/a/photo123/img.jpg" the text before the last
            // slash is "/a/photo123", and the part after its last slash is "photo123". A path with
            // no slash makes substring(0, -1) throw, and a null path throws too; both are caught
            // and the time string is returned.
            String substring = localPath.substring(0, localPath.lastIndexOf("/"));
            int begin = substring.lastIndexOf("/");
            String fileName = substring.substring(begin + 1, substring.length()).replace("/", "");
            return fileName;
        } catch (Exception e) {
            LogUtils.e(e);
        } catch (Throwable throwable) {
            // 其他错误同样使用当前时间
        }
        return currentTime;
    }

    /**
     * 上传监听
     */
    public interface UpLoadListener {
        /**
         * 上传返回下载链接
         *
         * @param istrue  是否上传成功
         * @param httpurl 上传成功后返回的下载链接
         */
        void getHttpUrl(Boolean istrue, String httpurl);
    }

    /**
     * 进度监听
     */
    public interface ProgressListener {
        /**
         * @param localPath  正在上传图片的本地地址
         * @param iprogress 上传的进度
         */
        void progress(String localPath, int iprogress);

    }

    /**
     * Callbacks for syncMultiFileUpload: uploadProgress on each progress event, upLoadFinish once
     * after the last file, and uploadFail only for a null or empty list.
     */
    public interface MultiUpLoadListener {
        /**
         * @param urlList  上传成功的url
         * @param infoList 上传的对象
         */
        void upLoadFinish(List<String> urlList, List<? extends CloudFile> infoList);

        /**
         * @param position   上传的index
         * @param iprogress 上传进度
         */
        void uploadProgress(int position, int iprogress, CloudFile cloudFile);

        /**
         * @param errormSeg 错误信息
         */
        void uploadFail(Object errormSeg);
    }

    /**
     * 继承这个对象可以  直接上传list<CloudFile>
     */
    public abstract static class CloudFile<T> {
        private String cloudFileUrl;//返回的下载链接
        private String cloudFilePath;//要上传的文件
        /**
         * -1 marks a file not yet uploaded or failed; upLoadFile sets it to 100 on success.
         */
        private int cloudProgress = -1;//要上传的进度 -1
        private boolean uploadSuccess;//是否上传成功默认失败
        /**
         * Caller-owned payload carried with the upload state; the upload code here neither reads
         * nor writes it.
         */
        private T data;

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }


        public String getCloudFileUrl() {
            return cloudFileUrl;
        }

        public CloudFile setCloudFileUrl(String cloudFileUrl) {
            this.cloudFileUrl = cloudFileUrl;
            return this;
        }

        public String getCloudFilePath() {
            return cloudFilePath;
        }

        public CloudFile setCloudFilePath(String cloudFilePath) {
            this.cloudFilePath = cloudFilePath;
            return this;
        }

        public int getCloudProgress() {
            return cloudProgress;
        }

        public CloudFile setCloudProgress(int cloudProgress) {
            this.cloudProgress = cloudProgress;
            return this;
        }

        public boolean isUploadSuccess() {
            return uploadSuccess;
        }

        public CloudFile setUploadSuccess(boolean uploadSuccess) {
            this.uploadSuccess = uploadSuccess;
            return this;
        }
    }
}
