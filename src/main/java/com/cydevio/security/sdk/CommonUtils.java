package com.cydevio.security.sdk;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.cydevio.security.sdk.view.GesturePoint;
import com.cydevio.cytavio.sdk.ApiV1;

import java.util.List;

public class CommonUtils
{
    public static void showToast(String message)
    {
        Toast.makeText(CydevioSDK.getContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 保存手势密码
     */
    public static String saveGesture(List<GesturePoint.Cell> path)
    {
        String data = getGesture(path);
        ShareUtils.saveValue(ShareUtils.SHARED_GESTURE, data);
        return data;
    }

    private static String getGesture(List<GesturePoint.Cell> path)
    {
        String user = ShareUtils.getValue(ShareUtils.USERID_KEY);
        int[] gbuf = new int[3 * 3];
        ApiV1.initGestureBuf(CydevioSDK.getContext(), user, gbuf, 3);
        for (GesturePoint.Cell cell : path) {
            ApiV1.appendGestureBuf(CydevioSDK.getContext(), gbuf[cell.y * 3 + cell.x]);
        }
        return ApiV1.endGestureBuf(CydevioSDK.getContext(), user);
    }

    /**
     * 比较手势密码
     */
    public static boolean checkGesture(List<GesturePoint.Cell> history)
    {
        String user = ShareUtils.getValue(ShareUtils.USERID_KEY);
        String gesture = ShareUtils.getValue(ShareUtils.SHARED_GESTURE);
        String subHash = getGesture(history);
        boolean checkGesture = ApiV1.checkGesture(CydevioSDK.getContext(), user, gesture, subHash);
        if (checkGesture) ShareUtils.saveValue(ShareUtils.SHARED_GESTURE, subHash);
        return checkGesture;
    }

    public static DisplayMetrics getMetrics(Context context)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

}
