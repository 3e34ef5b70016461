/*
 * Shows and hides one app-wide loading indicator held in static fields. show first checks whether
 * a class named by a string resource can be loaded. If so, it hands the call to that class's
 * static show and touches nothing local. Otherwise it tries a QmuiLoadingDialog; if showLoading
 * throws, it builds a plain Dialog from a layout. dismiss takes the same reflective branch, or
 * else closes whichever local dialogs are set and nulls both fields. Each field tracks only the
 * latest dialog of its kind.
 */
package com.ef.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.ef.view.QmuiLoadingDialog;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;

import java.lang.reflect.Method;

public class LoadingDataUtilBlack {

    private static Dialog loadingDialog;//加载框
    private static QmuiLoadingDialog globalLoadingDialog;

    /**
     * A null context returns early; otherwise the common loading text is used.
     */
    public static void show(Context context) {
        //context为空则不显示
        if (context == null) {
            return;
        }
        // Reached only for a non-null context, so the String overload then checks isFinishing.
        String msg = ResStringUtil.getString(R.string.common_text_loading);
        show(context, msg);
    }

    public static void show(Context context, int resId) {
        String msg = ResStringUtil.getString(resId);
        show(context, msg);
    }

    /**
     * The context must be an Activity; it is cast before any other check.
     */
    public static void show(Context context, String msg) {

        //context为空或者finishing则不显示
        if (context == null
                || ((Activity) context).isFinishing()
                ) {
            return;
        }

        //如果是有 mobileCome 环境，反射到 mobileCome代码中
        if (isClassExists(context.getResources().getString(com.ef.mobilemanager.R.string.loadingdataview))) {
            try {
                ReflectUtils.reflect(context.getResources().getString(com.ef.mobilemanager.R.string.loadingdataview))
                        .method("show", context, msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        //关闭并清除上一次dialog
        if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
            //qmuiTips 支持 dismissLoading() loading自动消失, dismiss不消失
            globalLoadingDialog.dismissLoading();
        }

        // activity已经被销毁了，调用show弹出弹框会报错，为了避免报错，应该做判断
        if (!ActivityUtils.isActivityAlive(context)) {
            return;
        }

        // Created only after the alive check, so the dialog is never tied to a destroyed activity.
        globalLoadingDialog = new QmuiLoadingDialog((Activity) context);
        try {
            // An exception here is the signal to switch to the plain Dialog fallback below.
            globalLoadingDialog.showLoading(msg);
        }catch (Exception exception){
            //如果出现异常，则说明 activity 主题没有使用qmui主题，创建qmui dialog 失败，则启用默认的 loading加载框
            LogUtils.w("activity主题没有使用qmui主题，导致qmuidialog无法使用，已恢复默认loading框");
            // A fallback dialog that is already visible is kept as is rather than stacked, and its
            // text is not updated to the new message.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
            // createLoadingDialog also assigns loadingDialog itself before returning it.
            loadingDialog = createLoadingDialog(context, msg);
            // Checked again after building the dialog, just before show, which would fail on a
            // dead activity.
            if (!ActivityUtils.isActivityAlive(context)) {
                return;
            }
            loadingDialog.show();
        }

    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context         上下文
     * @param str             提示文字
     * @return
     */
    @Deprecated
    private static Dialog createLoadingDialog(Context context, String str) {
        // 首先得到整个View
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; only the inner dialog_view_ios layout is later set as the
        // dialog content.
        View view = inflater.inflate(com.ef.mobilemanager.R.layout.loadingdata_dialog_ios, null);
        // 获取整个布局
        LinearLayout dialogView = (LinearLayout) view.findViewById(com.ef.mobilemanager.R.id.dialog_view_ios);
        ImageView loadingImg = (ImageView) view.findViewById(com.ef.mobilemanager.R.id.loading_img_ios);
        ImageView loadingImga = (ImageView) view.findViewById(com.ef.mobilemanager.R.id.loading_img_iosa);
        TextView tipTextView = (TextView) view.findViewById(com.ef.mobilemanager.R.id.loading_textView_ios);

        // 提示文字
        if (str.equals("")) {
            tipTextView.setText(str);
        } else {
            tipTextView.setText(str);
        }
        context.getResources();
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        //获取小图标背景
        Bitmap iosloadingbitmapa = ((BitmapDrawable) loadingImga.getBackground()).getBitmap();
        //获取菊花背景
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingImg.getBackground();
        // 启动菊花背景
        animationDrawable.start();


        // 创建自定义样式的Dialog
        loadingDialog = new Dialog(context,
                com.ef.mobilemanager.R.style.loadingData_dialog);// 创建自定义样式dialog
        // 点击对话框外部不取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(dialogView);// 设置布局

        Window dialogWindow = loadingDialog.getWindow();
        // The width adds the small icon's bitmap width, the text line height and 200 px; for
        // example, a 60 px icon and a 40 px line give 300 px. The height wraps the content.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //  控制宽高
        lp.width = iosloadingbitmapa.getWidth() + tipTextView.getLineHeight() + 200;
        tipTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        return loadingDialog;

    }

    /**
     * Takes no context, so the application context from AppContext is used to read the delegate
     * class name.
     */
    public static void dismiss() {

        //如果是有 mobileCome 环境，反射到 mobileCome代码中
        if (isClassExists(AppContext.getInstance().getResources().getString(com.ef.mobilemanager.R.string.loadingdataview))) {
            try {
                Class<?> dialog = Class.forName(AppContext.getInstance().getResources().getString(com.ef.mobilemanager.R.string.loadingdataview));
                Method dismiss = dialog.getMethod("dismiss");
                // A null receiver calls the delegate's static no-argument dismiss.
                dismiss.invoke(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                //每次通过上下文判断 页面是否被销毁，如果未销毁则关闭，防止报错
                ContextWrapper contextWrapper = (ContextWrapper) loadingDialog.getContext();
                Context context = contextWrapper.getBaseContext();
                if (context instanceof Activity) {
                    // Dismissing a dialog whose activity is destroyed would fail, so in that case
                    // it is left alone.
                    boolean destroyed = ((Activity) context).isDestroyed();
                    if (!destroyed) {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
            // The reference is cleared even when the dismiss was skipped, so the next show builds
            // a fresh dialog.
            loadingDialog = null;
        }

        if (globalLoadingDialog != null) {
            if (globalLoadingDialog.isShowing()) {
                globalLoadingDialog.dismissLoading();
            }
            // Cleared after dismissing, so a later show starts without an old QMUI dialog.
            globalLoadingDialog = null;
        }
    }

    /**
     * 根据全类名判断是否存在某类class
     *
     * @param className
     */
    private static final boolean isClassExists(String className) {
        try {
            // Class.forName also initializes the class. Only ClassNotFoundException is caught, so
            // other loading errors propagate to show or dismiss.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException classNotFoundException) {
            return false;
        }
    }
}
