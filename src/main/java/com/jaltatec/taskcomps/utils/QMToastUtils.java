/*
 * Shows a short QMUI tip dialog and closes it 1200 ms later on the main thread. Before showing it,
 * and again before the delayed dismiss, the code checks whether the context's activity is
 * finishing or destroyed. If it is, the step is skipped, which avoids a crash from touching a dead
 * window.
 */
package com.jaltatec.taskcomps.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ef.utils.ResStringUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class QMToastUtils {

    public static void showQMUIToast(final Context context,String msg,int icon){
        //防止闪退异常
        if(context!=null){
            // A non-null context must be an Activity; any other Context type fails this cast.
            Activity activity = (Activity) context;
            if (activity!=null&&(activity.isFinishing()||activity.isDestroyed())) {
                return;
            }
        }

        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setTipWord(msg)
                .setIconType(icon)
                .create();
        qmuiTipDialog.show();
        //延迟
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable holds the context until it runs. Its try block keeps a late failure from
        // escaping the main-thread handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    //防止闪退异常
                    Activity activity = (Activity) context;
                    if ( activity==null||activity.isFinishing()||activity.isDestroyed()) {
                        return;
                    }
                    if(qmuiTipDialog!=null&& qmuiTipDialog.isShowing()){
                        qmuiTipDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }, 1200);
    }

    /**
     * Resolves the string resource first, then shares the same show-and-dismiss path.
     */
    public static void showQMUIToast(Context context,int stringid,int icon){
        showQMUIToast(context, ResStringUtil.getString(stringid),icon);
    }
}
