/*
 * Opens an optional camera screen by reflection. Its class is looked up by name at runtime, so
 * this code builds and runs without it. customCameraExist reports whether that class can be
 * loaded. openCustomCameraActivity registers the result callback on the class and then starts the
 * screen from the stored activity.
 */
package com.lb.webcore.filechooser;

import android.app.Activity;

import com.ef.common.interfaces.web.MultiChooseCallback;
import com.pf.utilcode.util.LogUtils;

import java.lang.reflect.Method;

public class AndroidXCameraWrapper {

    /**
     * These mode values go straight through as the mode argument of startWithoutResult; nothing
     * here checks them.
     */
    public static final int CAMERAX_TAKE_PIC = 0;
    public static final int CAMERAX_VIDEO_RECORD = 1;
    public static final int CAMERAX_PIC_VIDEO = 2;

    private Activity activity;
    // 暂存MultiChooseCallback
    private MultiChooseCallback multiChooseCallback;

    public AndroidXCameraWrapper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 反射调用自定义的XCamera库
     *
     * @param requestCode         请求码
     * @param mode                相机模式
     * @param multiChooseCallback 拍照成功返回值回调
     * @throws Exception 反射异常等
     */
    public void openCustomCameraActivity(int requestCode, int mode, MultiChooseCallback multiChooseCallback) throws Exception {
        this.multiChooseCallback = multiChooseCallback;
        // A ClassNotFoundException, NoSuchMethodException or invocation failure from here on
        // propagates to the caller, so call customCameraExist first when the camera may be absent.
        Class<?> aClass = Thread.currentThread().getContextClassLoader().loadClass("com.lb.cameralib.CameraxTakeActivity");
        Method setMultiChooseCallback = aClass.getMethod("setMultiChooseCallback", MultiChooseCallback.class);
        // The callback is set before the screen starts, so it is in place for any result. Both
        // methods are invoked on null, which only works if they are static.
        setMultiChooseCallback.invoke(null, multiChooseCallback);
        Method startWithoutResult = aClass.getMethod("startWithoutResult", Activity.class, int.class, int.class);
        // startWithoutResult takes (activity, maxSize, mode): one capture; started without result, it has no use for requestCode
        startWithoutResult.invoke(null, activity, 1, mode);
    }

    /**
     * 判断 com.lb.cameralib.CameraxTakeActivity 是否存在
     *
     * @return 是否存在
     */
    public boolean customCameraExist() {
        boolean exist;
        try {
            Thread.currentThread().getContextClassLoader().loadClass("com.lb.cameralib.CameraxTakeActivity");
            exist = true;
        } catch (ClassNotFoundException ignore) {
            exist = false;
            LogUtils.w("自定义相机不存在");
        }
        return exist;
    }
}
