/*
 * Turns an incoming Intent into one scheme action for an activity. The constructor classifies the
 * source as either a URI with query parameters or a push message. doUriIntentSchemeAction then
 * reads the scheme type from the matching place, and doStandardAction either relaunches the app or
 * hands off to a processor registered in UriSchemeFactory. Create it with build(intent, activity)
 * and call doUriIntentSchemeAction once; each path that does not reach a processor finishes the
 * activity.
 */
package com.ef.frame.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ef.frame.utils.UriSchemeFactory;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

public class UriSchemeManager {

    public static final int URI_SOURCE_DEFAULT = 0;//默认来源
    public static final int URI_SOURCE_PUSH = 1;//PUSH消息意图来源
    public static String TYPE_OPEN_APP = "openAPP";

    private Intent intent;
    private Activity mActivity;
    private int uriSourceType = 0;
    private UriSchemeHelper uriSchemeHelper;

    private UriSchemeManager(Intent intent, Activity activity) {
        this.intent = intent;
        this.mActivity = activity;
        uriSchemeHelper = UriSchemeHelper.build(intent);
        // A null query map means the source is taken as push, with the data in the "data" extra.
        // So does a map whose only entry is the empty key with an empty value, the trailing '?'
        // case from the note below. Any other query marks a default URI.
        if (uriSchemeHelper.getQueryMap() == null
                || (uriSchemeHelper.getQueryMap().size()==1 && "".equals(uriSchemeHelper.getQueryValue(""))) ) {
            /*
                uriSchemeHelper.getQueryMap().size()==1 && ""是在处理字符串末尾带？号的情况
             */
            uriSourceType = URI_SOURCE_PUSH;
        } else {
            uriSourceType = URI_SOURCE_DEFAULT;
        }
    }

    public static UriSchemeManager build(Intent intent, Activity activity) {
        return new UriSchemeManager(intent, activity);
    }

    private void finishActivity(){
        mActivity.finish();
    }

    /**
     * 执行scheme 跳转<br/>
     */
    public void doUriIntentSchemeAction() {
        // Any other source type does nothing, but the constructor only ever assigns these two
        // constants.
        if (uriSourceType == URI_SOURCE_DEFAULT) {
            doDefaultAction();
        } else if (uriSourceType == URI_SOURCE_PUSH) {
            doPushAction();
        }
    }

    /**
     * 处理uri中的query参数，UriSchemeFactory.getInstance().getSchemeTypeKey()参数为必需
     */
    private void doDefaultAction() {
        String schemeType = uriSchemeHelper.getQueryValue(UriSchemeFactory.getInstance().getSchemeTypeKey());
        doStandardAction(schemeType);
    }

    /**
     * 处理以data为key，json character 为value 的情况，json character中包含定义值
     */
    private void doPushAction() {
        // The push payload is a JSON string under the "data" extra of the intent given to build,
        // holding the scheme type under the factory's type key.
        String intentData = intent.getStringExtra("data");
        if (TextUtils.isEmpty(intentData)) {
            LogUtils.e("推送消息data数据为空！！！");
            finishActivity();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(intentData);
            String schemeType = jsonObject.optString(UriSchemeFactory.getInstance().getSchemeTypeKey(), "");
            doStandardAction(schemeType);
        } catch (Exception e) {
            finishActivity();
            LogUtils.e("推送消息data数据解析失败！！！！！！！！");
        }
    }

    /**
     * 处理 以type 为key   value  如果type==OpenAPP代表打开App
     *
     * @param schemeType
     */
    private void doStandardAction(String schemeType) {
        LogUtils.i("scheme type=" + schemeType);
        // Empty covers a null from a missing query parameter as well as the "" default of
        // optString.
        if (TextUtils.isEmpty(schemeType)) {
            ToastUtil.showToast(UriSchemeFactory.getInstance().getSchemeTypeKey() + "参数不能为空");
            //启动App
            AppUtils.launchApp(AppUtils.getAppPackageName());
            finishActivity();
            return;
        }
        if (TYPE_OPEN_APP.equals(schemeType)) {
            //启动App
            AppUtils.launchApp(AppUtils.getAppPackageName());
            finishActivity();
            return;
        }
        //处理SchemeType
        UriSchemeFactory.ISchemeProcessor iSchemeProcessor = UriSchemeFactory.getInstance().getScheme(schemeType);
        if (iSchemeProcessor == null) {
            ToastUtil.showToast("type=" + schemeType + " 未找到注册的SchemeProcessor");
            //启动App
            AppUtils.launchApp(AppUtils.getAppPackageName());
            finishActivity();
            return;
        }
        // A failing processor is printed, then this app's own package is launched and this activity finished.
        try {
            // The processor gets the source type, so it can tell push from URI input. It receives
            // the activity's own getIntent(), not the intent passed to build. This activity is not
            // finished on success, so closing it is left to the processor.
            iSchemeProcessor.doActioin(mActivity, uriSourceType, mActivity.getIntent());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            //启动App
            AppUtils.launchApp(AppUtils.getAppPackageName());
            finishActivity();
        }
    }
}
