/*
 * Lets a web page pick images or files through native pickers and returns their contents as base64
 * in JSON. handler parses the request and dispatches on its type string to one of five flows. The
 * single and multi flows can first show a two-item dialog choosing gallery or camera, and camera
 * and photo flows can crop to cropSize. Every image flow feeds the chosen Uris into compress,
 * which shows a loading indicator and runs Luban; once each Uri has produced a file or failed, it
 * encodes the files to base64 and answers with one JSON array or an error. The generic file flow
 * instead resolves its Uri on a cached worker thread and answers with one object. All requests
 * share INSTANCE, and each request overwrites the activity field that the later callbacks read.
 */
package com.lb.webcore.handler;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.thirdpartycomps.R;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.AndroidQFileUtils;
import com.ef.utils.ResStringUtil;
import com.ef.utils.luban.CompressionPredicate;
import com.ef.utils.luban.Luban;
import com.ef.utils.luban.OnCompressListener;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.galvolia.photos.models.album.entity.Photo;
import com.galvolia.photos.pick.AndroidFilePicker;
import com.pf.utilcode.util.EncodeUtils;
import com.pf.utilcode.util.FileIOUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ThreadUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilePickerBridgeHandler extends BridgeHandler {
    /**
     * Single shared instance; because every request goes through it, the activity field below
     * always belongs to the most recent request.
     */
    public static FilePickerBridgeHandler INSTANCE = new FilePickerBridgeHandler();
    /**
     * Set at the start of each handler call and read when the picker, dialog and compression
     * callbacks actually run, not when they were created, so a newer request changes the Activity
     * an older one's callbacks use.
     */
    private Activity activity;

    /**
     * Request JSON keys and the accepted values of its type field; the type values are compared
     * exactly and case-sensitively in handler.
     */
    private static final String IS_SHOW_CAMERA = "isShowCamera";
    private static final String IS_CROP = "isCrop";
    private static final String CROP_SIZE = "cropSize";
    private final static String TYPE_NATIVE_CAMERA = "nativeCamera";
    private final static String TYPE_NATIVE_PHOTO = "nativePhoto";
    private final static String TYPE_NATIVE_FILE = "nativeFile";
    private final static String TYPE_PICKER_MULTI = "multi";
    private final static String TYPE_PICKER_SINGLE = "single";

    /**
     * Private, so INSTANCE is the only instance.
     */
    private FilePickerBridgeHandler() {
    }

    /**
     * Any Throwable raised while parsing or dispatching becomes an error callback: a
     * ClassCastException when context is not an Activity, or a NullPointerException when data
     * parses to null or has no type. An unrecognised type sends no callback at all, and true is
     * returned in every case.
     */
    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            activity = (Activity) context;
            JSONObject jsonObject = JSONObject.parseObject(data);
            String type = jsonObject.getString("type");
            if (type.equals(TYPE_PICKER_SINGLE)) {
                pickerSingle(jsonObject, function);
            } else if (type.equals(TYPE_PICKER_MULTI)) {
                pickerMulti(jsonObject, function);
            } else if (type.equals(TYPE_NATIVE_CAMERA)) {
                nativeCamera(jsonObject, function);
            } else if (type.equals(TYPE_NATIVE_PHOTO)) {
                nativePhoto(jsonObject, function);
            } else if (type.equals(TYPE_NATIVE_FILE)) {
                nativeFile(jsonObject, function);
            }
        } catch (Throwable throwable) {
            function.onCallBack(errorResponse(throwable.getMessage()));
        }
        return true;
    }


    /**
     * jsonObject is not read, so this flow takes no options; nothing happens until the picker
     * hands back a file Uri.
     */
    private void nativeFile(JSONObject jsonObject, CallBackFunction function) {
        AndroidFilePicker.getInstance()
                .nativePickFile(activity, new AndroidFilePicker.OnNativeFilePickCompleteListener() {
                    @Override
                    public void onNativePickComplete(Uri fileUri) {
                        // The indicator is shown before the worker starts and dismissed in
                        // whichever of onSuccess, onCancel or onFail the task ends in.
                        LoadingDataUtilBlack.show(activity, ResStringUtil.getString(R.string.common_text_please_wait));
                        ThreadUtils.executeByCached(new ThreadUtils.Task<PickedFileBean>() {
                            @Override
                            public PickedFileBean doInBackground() throws Throwable {
                                try {

                                    UriFileBean uriFileBeanByUri = UriFileProcessor.getUriFileBeanByUri(fileUri);
                                    String filePath=uriFileBeanByUri.getFilePath();
                                    // fileToBase64 returns null if reading fails, and the success
                                    // response is still sent with that null base64.
                                    String base64 = fileToBase64(uriFileBeanByUri.getFilePath());
                                    PickedFileBean pickedFileBean = new PickedFileBean();
                                    pickedFileBean.base64 = base64;
                                    pickedFileBean.name = uriFileBeanByUri.getFileName();
                                    pickedFileBean.path = uriFileBeanByUri.getFilePath();
                                    // Size is measured on the resolved file path, not on the Uri.
                                    pickedFileBean.size = FileUtils.getFileLength(filePath);
                                    pickedFileBean.mimeType=uriFileBeanByUri.getMimeType();
                                    function.onCallBack(successResponse(pickedFileBean));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    function.onCallBack(errorResponse(e.getMessage()));
                                }
                                return null;
                            }

                            @Override
                            public void onSuccess(PickedFileBean result) {
                                LoadingDataUtilBlack.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                LoadingDataUtilBlack.dismiss();
                            }

                            @Override
                            public void onFail(Throwable t) {
                                LoadingDataUtilBlack.dismiss();
                            }
                        });
                    }
                });
    }

    private void nativePhoto(JSONObject jsonObject, CallBackFunction function) {
        // getBoolean gives a Boolean that is unboxed here, so a missing isCrop key throws a
        // NullPointerException that escapes to handler's catch and becomes an error callback.
        boolean isCrop = jsonObject.getBoolean(IS_CROP);
        // cropSize is read only in the crop branch; getIntValue yields 0 when the key is absent,
        // and the value goes to the picker unchanged.
        if (isCrop) {
            //裁切
            int cropSize = jsonObject.getIntValue(CROP_SIZE);
            try {
                AndroidFilePicker.getInstance()
                        .nativePickPhoto(activity, isCrop, cropSize, new AndroidFilePicker.OnNativePickCompleteListener() {
                            @Override
                            public void onNativePickComplete(boolean type, Uri fileUri) {
                                // The single Uri is wrapped in a list so gallery, camera and
                                // multi-pick results all share compress; the boolean type argument
                                // is not used.
                                compress(Arrays.asList(fileUri), function);
                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // Only exceptions thrown while launching the picker arrive here; work done later
                // in the listener is outside this try.
                function.onCallBack(errorResponse(throwable.getMessage()));
            }
        } else {
            //不裁切
            try {
                AndroidFilePicker.getInstance()
                        .nativePickPhoto(activity, new AndroidFilePicker.OnNativePickCompleteListener() {
                            @Override
                            public void onNativePickComplete(boolean type, Uri fileUri) {
                                compress(Arrays.asList(fileUri), function);
                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                function.onCallBack(errorResponse(throwable.getMessage()));
            }
        }
    }

    /**
     * Same pattern as nativePhoto, but launches the camera instead of the photo picker.
     */
    private void nativeCamera(JSONObject jsonObject, CallBackFunction function) {
        boolean isCrop = jsonObject.getBoolean(IS_CROP);
        if (isCrop) {
            //裁切
            int cropSize = jsonObject.getIntValue(CROP_SIZE);
            try {
                AndroidFilePicker.getInstance()
                        .nativeTakePicture(activity, isCrop, cropSize, new AndroidFilePicker.OnNativePickCompleteListener() {
                            @Override
                            public void onNativePickComplete(boolean type, Uri fileUri) {
                                compress(Arrays.asList(fileUri), function);
                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                function.onCallBack(errorResponse(throwable.getMessage()));
            }
        } else {
            //不裁切
            try {
                AndroidFilePicker.getInstance()
                        .nativeTakePicture(activity, new AndroidFilePicker.OnNativePickCompleteListener() {
                            @Override
                            public void onNativePickComplete(boolean type, Uri fileUri) {
                                compress(Arrays.asList(fileUri), function);
                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                function.onCallBack(errorResponse(throwable.getMessage()));
            }
        }
    }

    private void pickerMulti(JSONObject jsonObject, CallBackFunction function) {
        boolean isShowCamera = jsonObject.getBoolean(IS_SHOW_CAMERA);
        // getIntValue makes limit 0 when the key is absent; it is passed to pickMulti as is.
        int limit = jsonObject.getIntValue("limit");
        // Dialog labels: item index 0 opens the gallery multi-picker, and any other index opens
        // the camera, which returns a single image whatever limit is.
        String[] type = {"相册", "拍照"};
        if (isShowCamera) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setItems(type, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is closed before either picker launches.
                    dialog.dismiss();
                    if (which == 0) {
                        try {
                            // false is passed as the show-camera argument here, since the dialog's
                            // second item already offers the camera.
                            AndroidFilePicker.getInstance()
                                    .pickMulti(activity, limit, false, new AndroidFilePicker.OnCustomMediaPickCompleteListener() {
                                        @Override
                                        public void onComplete(List<Photo> photos) {
                                            // Each Photo is reduced to its Uri, keeping the
                                            // picker's order, before compression.
                                            List<Uri> fileUris = new ArrayList<>();
                                            for (Photo photo : photos) {
                                                fileUris.add(photo.uri);
                                            }
                                            compress(fileUris, function);
                                        }
                                    });
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            function.onCallBack(errorResponse(throwable.getMessage()));
                        }
                    } else {
                        // isCrop is read only after the camera item is chosen, from the request
                        // JSON captured by the listener.
                        boolean isCrop = jsonObject.getBoolean(IS_CROP);
                        if (isCrop) {
                            //裁切
                            int cropSize = jsonObject.getIntValue(CROP_SIZE);
                            try {
                                AndroidFilePicker.getInstance()
                                        .nativeTakePicture(activity, isCrop, cropSize, new AndroidFilePicker.OnNativePickCompleteListener() {
                                            @Override
                                            public void onNativePickComplete(boolean type, Uri fileUri) {
                                                compress(Arrays.asList(fileUri), function);
                                            }
                                        });
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                function.onCallBack(errorResponse(throwable.getMessage()));
                            }
                        } else {
                            //不裁切
                            try {
                                AndroidFilePicker.getInstance()
                                        .nativeTakePicture(activity, new AndroidFilePicker.OnNativePickCompleteListener() {
                                            @Override
                                            public void onNativePickComplete(boolean type, Uri fileUri) {
                                                compress(Arrays.asList(fileUri), function);
                                            }
                                        });
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                function.onCallBack(errorResponse(throwable.getMessage()));
                            }
                        }
                    }
                }
            });
            // The dialog from create() is dropped; the builder's show() builds and shows its own
            // dialog.
            builder.create();
            builder.show();
        } else {
            try {
                AndroidFilePicker.getInstance()
                        .pickMulti(activity, limit, isShowCamera, new AndroidFilePicker.OnCustomMediaPickCompleteListener() {
                            @Override
                            public void onComplete(List<Photo> photos) {
                                List<Uri> fileUris = new ArrayList<>();
                                for (Photo photo : photos) {
                                    fileUris.add(photo.uri);
                                }
                                compress(fileUris, function);
                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                function.onCallBack(errorResponse(throwable.getMessage()));

            }
        }
    }

    /**
     * Looks up the picker class by name through the context class loader; only
     * ClassNotFoundException is caught, and it shows a short toast and a warning log before
     * returning false.
     */
    public boolean isFilePickerExist() {
        try {
            Thread.currentThread().getContextClassLoader().loadClass("com.galvolia.photos.pick.AndroidFilePicker");
            return true;
        } catch (ClassNotFoundException e) {
            ToastUtils.showShort("未添加文件选择组件");
            LogUtils.w("未添加文件选择组件");
            return false;
        }
    }

    /**
     * Same dialog pattern as pickerMulti without a limit. Here the whole click handling, including
     * reading isCrop, sits inside one try, so a missing isCrop key becomes an error callback.
     */
    public void pickerSingle(JSONObject jsonObject, CallBackFunction function) {
        boolean isShowCamera = jsonObject.getBoolean(IS_SHOW_CAMERA);
        String[] type = {"相册", "拍照"};
        if (isShowCamera) {
            //有拍照
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setItems(type, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                        if (which == 0) {
                            AndroidFilePicker.getInstance()
                                    .pickSingle(activity, false, new AndroidFilePicker.OnCustomMediaPickCompleteListener() {
                                        @Override
                                        public void onComplete(List<Photo> photos) {
                                            // Only the first selected photo is compressed, and the
                                            // answer is still a one-element array.
                                            compress(Arrays.asList(photos.get(0).uri), function);
                                        }
                                    });
                        } else {
                            boolean isCrop = jsonObject.getBoolean(IS_CROP);
                            if (isCrop) {
                                //裁切
                                int cropSize = jsonObject.getIntValue(CROP_SIZE);
                                AndroidFilePicker.getInstance().nativeTakePicture(activity, isCrop, cropSize, new AndroidFilePicker.OnNativePickCompleteListener() {
                                    @Override
                                    public void onNativePickComplete(boolean type, Uri fileUri) {
                                        compress(Arrays.asList(fileUri), function);
                                    }
                                });
                            } else {
                                //不裁切
                                AndroidFilePicker.getInstance().nativeTakePicture(activity, new AndroidFilePicker.OnNativePickCompleteListener() {
                                    @Override
                                    public void onNativePickComplete(boolean type, Uri fileUri) {
                                        compress(Arrays.asList(fileUri), function);
                                    }
                                });
                            }
                        }
                    } catch (Throwable throwable) {
                        function.onCallBack(errorResponse(throwable.getMessage()));
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            //无拍照
            try {
                AndroidFilePicker.getInstance()
                        .pickSingle(activity, isShowCamera, new AndroidFilePicker.OnCustomMediaPickCompleteListener() {
                            @Override
                            public void onComplete(List<Photo> photos) {
                                // As in the dialog path, only photos.get(0) is used.
                                compress(Arrays.asList(photos.get(0).uri), function);
                            }
                        });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                function.onCallBack(errorResponse(throwable.getMessage()));
            }
        }
    }

    /**
     * i is a one-element array so the anonymous listener can change it: it starts at the number of
     * Uris and drops by one for each failure. files gathers the results in the order onSuccess
     * fires, and the response is built when files.size() reaches i[0].
     */
    private void compress(List<Uri> fileUris, CallBackFunction function) {
        int[] i = {fileUris.size()};
        List<File> files = new ArrayList<>();
        try {
            // This indicator is dismissed on completion, on total failure, or in the catch below.
            LoadingDataUtilBlack.show(activity, ResStringUtil.getString(R.string.common_text_please_wait));
            Luban.with(activity)
                    .load(fileUris)
                    .ignoreBy(300)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Rejects empty paths and any path ending in .gif after lower-casing,
                            // so for example IMG.GIF is filtered too.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            //文件转base64
                            files.add(file);
                            // Completion check: with 3 Uris and no failures, the response is built
                            // on the third onSuccess.
                            if (files.size() == i[0]) {
                                if (files == null || files.size() <= 0) {
                                    function.onCallBack(errorResponse("压缩图片出现问题"));
                                } else {
                                    //得到所有图片压缩后的文件后
                                    JSONArray array = new JSONArray();
                                    // Files are read and encoded one at a time; any whose base64
                                    // is null or empty is skipped, so the array can be shorter
                                    // than files.
                                    for (File files1 : files) {
                                        String base64 = fileToBase64(files1.getAbsolutePath());
                                        if (TextUtils.isEmpty(base64)) {
                                            continue;
                                        }
                                        PickedFileBean pickedFileBean = new PickedFileBean();
                                        pickedFileBean.name = files1.getName();
                                        pickedFileBean.path = files1.getAbsolutePath();
                                        pickedFileBean.size = files1.length();
                                        pickedFileBean.base64 = base64;
                                        // The MIME type comes from the compressed file's absolute
                                        // path.
                                        pickedFileBean.mimeType= AndroidQFileUtils.getMimeType(files1.getAbsolutePath());
                                        array.add(pickedFileBean);
                                    }
                                    // The success payload is a JSON array of beans, even for flows
                                    // that pick a single image.
                                    function.onCallBack(successResponse(array));
                                }
                                LoadingDataUtilBlack.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure lowers the expected count. If none remain, the request
                            // fails. If the files already collected now match the new count, the
                            // last file is removed and passed back to onSuccess, which adds it
                            // again and so triggers completion. Example with 3 Uris, two successes
                            // and then an error: i goes from 3 to 2, files.size() is 2, the last
                            // file is removed (size 1) and added back (size 2 == 2), and the
                            // response carries both files.
                            i[0]--;
                            if (i[0] == 0) {
                                LoadingDataUtilBlack.dismiss();
                                function.onCallBack(errorResponse("压缩图片出现问题"));
                            } else if (files.size() == i[0]) {
                                onSuccess(files.remove(files.size() - 1));
                            }
                        }
                    }).launch();
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDataUtilBlack.dismiss();
            function.onCallBack(errorResponse(e.getMessage()));
        }
    }

    /**
     * Reads the whole file into memory and encodes it; any Exception is printed and null is
     * returned. compress skips such files, while nativeFile passes the null through.
     */
    private String fileToBase64(String absolutePath) {
        try {
            return EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(new File(absolutePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Result for one file in the success response; size comes from File.length in compress and
     * from FileUtils.getFileLength in nativeFile.
     */
    class PickedFileBean {
        public String path;
        public String name;
        public long size;
        public String base64;
        public String mimeType;
    }
}
