package com.lb.webcore;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ef.common.interfaces.web.MultiChooseCallback;
import com.galvolia.photos.pick.AndroidFilePicker;
import com.lb.webcore.filechooser.AndroidXCameraWrapper;

import java.util.List;

/**
 * The container's chrome client: a page's alert goes to the UI controller, and load progress
 * moves the indicator; a page's file input takes a picture with the app's camera or picks a file.
 * Subclasses add title handling and the like.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    private AgentWebUIControllerImplBase uiController;
    private WebParentLayout webParentLayout;

    void bind(AgentWebUIControllerImplBase uiController, WebParentLayout webParentLayout) {
        this.uiController = uiController;
        this.webParentLayout = webParentLayout;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webParentLayout != null) {
            webParentLayout.setProgress(newProgress);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (uiController != null) {
            uiController.onJsAlert(view, url, message);
            result.confirm();
            return true;
        }
        return super.onJsAlert(view, url, message, result);
    }

    /**
     * A file input that captures (capture attribute) an image opens the camera at once; one that
     * accepts images asks camera or file; any other picks a file. The page gets the chosen files,
     * or null when the user backs out.
     */
    @Override
    public boolean onShowFileChooser(final WebView view, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        final Activity activity = (Activity) view.getContext();
        final AndroidXCameraWrapper camera = new AndroidXCameraWrapper(activity);
        boolean image = false;
        for (String type : params.getAcceptTypes()) {
            image |= type.isEmpty() || type.startsWith("image/");
        }
        image &= camera.customCameraExist();
        if (image && params.isCaptureEnabled()) {
            takePicture(camera, filePathCallback);
        } else if (!image || uiController == null) {
            pickFile(activity, filePathCallback);
        } else {
            uiController.onSelectItemsPrompt(view, view.getUrl(), new String[]{"拍照", "选择文件"}, new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 0) {
                        takePicture(camera, filePathCallback);
                    } else if (msg.what == 1) {
                        pickFile(activity, filePathCallback);
                    } else {
                        filePathCallback.onReceiveValue(null);
                    }
                    return true;
                }
            });
        }
        return true;
    }

    private static void takePicture(AndroidXCameraWrapper camera, final ValueCallback<Uri[]> filePathCallback) {
        try {
            camera.openCustomCameraActivity(0, AndroidXCameraWrapper.CAMERAX_TAKE_PIC, new MultiChooseCallback() {
                @Override
                public void onFileUriResult(List<Uri> uriList) {
                    filePathCallback.onReceiveValue(uriList == null ? null : uriList.toArray(new Uri[0]));
                }
            });
        } catch (Exception e) {
            filePathCallback.onReceiveValue(null);
        }
    }

    private static void pickFile(Activity activity, final ValueCallback<Uri[]> filePathCallback) {
        AndroidFilePicker.getInstance().nativePickFile(activity, new AndroidFilePicker.OnNativeFilePickCompleteListener() {
            @Override
            public void onNativePickComplete(Uri uri) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            }
        });
    }
}
