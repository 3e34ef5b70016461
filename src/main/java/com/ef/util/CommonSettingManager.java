package com.ef.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.ef.mobilecomps.R;
import com.ef.model.event.LogoutEvent;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.List;

public class CommonSettingManager {

    private Context context;


    public CommonSettingManager(Context context){
        this.context = context;
    }


    public void checkGoogleStoreUpdate(){
        // Market URI for this app's own package; setPackage below restricts it to Google Play.
        Intent intent = getIntent(context);
        //指定由Google Play打开
        intent.setPackage("com.android.vending");
        // isMarketAvailable returns true when nothing resolves the intent, so this branch runs
        // when Google Play can handle it.
        if (!isMarketAvailable(context, intent)){
            try{
                // Even when Google Play resolves the intent, starting it can still throw; the same
                // failure toast is shown then.
                context.startActivity(intent);
            }catch (Exception e){
                ToastUtils.showShort(R.string.goto_google_play_fail);
                Log.e("tag","有应用市场，但是跳转失败");
            }
        }else {
            ToastUtils.showShort(R.string.goto_google_play_fail);
            Log.e("tag","手机当前没有应用市场");
        }
    }

    //没有可跳转的应用时返回true
    private static boolean isMarketAvailable(Context context, Intent intent){
        boolean marketAvailable = false;

        //判断是否存在可跳转的应用
        PackageManager packageManager = context.getPackageManager();
        // Because setPackage was applied, only Google Play's activities are considered here.
        List<ResolveInfo> acList = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (acList != null && acList.size() > 0){
            marketAvailable = false;
        }else {
            marketAvailable = true;
        }
        return marketAvailable;
    }

    private static Intent getIntent(Context context){
        Uri mUri = Uri.parse("market://details?id=" + context.getPackageName());
        return new Intent(Intent.ACTION_VIEW, mUri);
    }

    /**
     * Only the positive button logs out; cancel just closes the dialog.
     */
    public void showExitLoginDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage(ResStringUtil.getString(R.string.left_fragment_tip_logout));
        alert.setTitle(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_hint));
        alert.setPositiveButton(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_exit),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startLogOut();
            }
        });
        alert.setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.create().show();
    }

    public void startLogOut(){
        //退出登录
        LogUtils.e("用户点击退出");
        // Logout is a notification to the LogOutManager with the default type, not done directly
        // here.
        LogOutUtils.getInstance().getLogOutManager().notifyOffline(new LogoutEvent(LogoutEvent.TYPE_DEFAULT));
    }
}
