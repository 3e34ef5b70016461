/*
 * Exposes methods marked @JavascriptInterface so that JavaScript in a WebView can call into the
 * app. A page can use them to show toasts, open further web pages through the router, dial a
 * number, open a product page or the QR scanner, read user and environment values, write
 * environment values, and close the hosting Activity. Every method works through the stored
 * context; openScanQrCode also uses the optional fragment so the scan result goes back to it. The
 * constructor chosen sets whether that fragment exists.
 */
package com.ef.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.core.xml.StubObject;
import com.ef.router.RouterFactory;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.therouter.TheRouter;

/**
 * 为 html 中的一些特定的调用所做的实现。
 */

public class OSPPlugin {
    private Context context;
    private String username;
    private String userpass;
    /**
     * Null when the Context constructor was used; openScanQrCode checks it to decide who receives
     * the scan result.
     */
    private Fragment fragment;//回调
    private String resultMessage=null;
    private int resultCode=0;

    public OSPPlugin(String username, String userpass, Context context) {
        this.username = username;
        this.userpass = userpass;
        this.context = context;
    }

    public OSPPlugin(String username, String userpass, Fragment fragment) {
        this.username = username;
        this.userpass = userpass;
        // The fragment should already be attached, because its context is read once here and
        // reused by every later call.
        this.context = fragment.getContext();
        this.fragment = fragment;
    }


    @JavascriptInterface
    public void toast(String message) {

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void openFullScreen(String url) {

        Bundle bundle = new Bundle();
        StubObject stubObject = new StubObject();
        stubObject.setString("url", url);
        // Differs from openNewPage only by this statusBarShowMode flag, and by not catching
        // routing exceptions.
        stubObject.setString("showTitleBar", "0");
        stubObject.setString("statusBarShowMode", "1");
        bundle.putSerializable("stubObject",stubObject);
        // Both pages open the same common web view route and receive the prepared bundle, copied
        // into the router's own parameters.
        TheRouter.build(RouterFactory.getRouterPath("KEY_COMMON_WEBVIEW"))
                .fillParams(bundle2 -> {
                    bundle2.putAll(bundle);
                    return null;
                })
                .navigation();
    }

    @JavascriptInterface
    public void openNewPage(String url) {
        try {


            Bundle bundle = new Bundle();

            StubObject stubObject = new StubObject();
            stubObject.setString("url", url);
            stubObject.setString("showTitleBar", "0");
            bundle.putSerializable("stubObject",stubObject);

            TheRouter.build(RouterFactory.getRouterPath("KEY_COMMON_WEBVIEW"))
                    .fillParams(bundle2 -> {
                        bundle2.putAll(bundle);
                        return null;
                    })
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
            // A routing failure is shown to the user with the exception message rather than
            // propagating back to the page.
            ToastUtil.showToast("打开页面失败"+e.getMessage());
        }
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void goodDetail(String goodbh) {
        Intent intent = new Intent();
        try {
            // The activity is looked up by class name at runtime, so a missing class ends in the
            // catch block with an "error" toast.
            intent.setClass(context, Class.forName("com.ef.activity.ProductDetailsActivity"));
            intent.putExtra("goodbh", goodbh);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, "error");
        }
    }

    @JavascriptInterface
    public void openScanQrCode(){
        try{
            Intent intent = new Intent();
            // The needResult flag is passed as the string "true", not as a boolean extra.
            intent.putExtra("needResult", "true");
            Class scanCaptureClass = Class.forName("com.ef.chat.zxing.qrcode.MipcaActivityCapture");
            intent.setClass(context, scanCaptureClass);
            // Request code 1 goes to the fragment when there is one; otherwise context must be an
            // Activity for the cast to succeed.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1);
            } else {
                ((Activity) context).startActivityForResult(intent, 1);
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast(context, "error");
        }

    }

    @JavascriptInterface
    public String getUserInfo() {
        // Returns five fields joined by semicolons: user name, password, chat user id, chat
        // password and icon; only the icon defaults to an empty string.
        return EnvironmentVariable.getUserName() + ";" + EnvironmentVariable.getPassword()
                + ";" + EnvironmentVariable.getProperty("chatUserId")
                + ";" + EnvironmentVariable.getProperty("chatPassword")
                + ";" + EnvironmentVariable.getProperty("im_user_icon", "");
    }

    @JavascriptInterface
    public String getEnvValue(String key) {
        // A missing key comes back as an empty string, never null.
        return EnvironmentVariable.getProperty(key, "");
    }
    @JavascriptInterface
    public void addEnvValue(String key,String value){
        // Writes into the same shared environment store that getEnvValue and getUserInfo read
        // from.
        EnvironmentVariable.setProperty(key, value);
    }

    /**
     * Requires the context to be an Activity; it finishes the whole hosting screen, not just the
     * web content.
     */
    @JavascriptInterface
    public void closePage(){
        ((Activity)context).finish();
    }
}
