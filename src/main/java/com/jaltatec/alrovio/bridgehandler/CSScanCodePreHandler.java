/*
 * Pre-screens scanned QR text before normal handling. When a config switch is on and the text
 * carries both "authcode" and "spcode", it hands the text to the security SDK and reports it as
 * consumed. The SDK's reply either opens the scan-login screen or shows an error toast, and both
 * paths finish the scanning activity.
 */
package com.jaltatec.alrovio.bridgehandler;

import android.app.Activity;
import android.content.Context;

import com.ef.common.interfaces.scan.IScanCodePreHandler;
import com.ef.liveapp.R;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.alrovio.activity.XDScanLoginActivity;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.callback.CydevioCallBack;

public class CSScanCodePreHandler implements IScanCodePreHandler {

    private Activity mContext;

    @Override
    public boolean handleQrContent(Context context, String qrContent) {
        // The context must be an Activity; the cast sits outside the try, and the field is read
        // later by the SDK callbacks.
        mContext = (Activity) context;

        try {
            if (StringUtils.isEmpty(qrContent)) {
                return false;
            }

            if (isXDSDKData(qrContent)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }


    /**
     * SDK扫码登录，默认关闭，由配置节点控制。
     */
    private boolean isXDSDKData(String qrContent) {
        try {
            // The feature is off unless property xdsdkLogin is exactly "1"; a missing property
            // defaults to "0".
            if (EnvironmentVariable.getProperty("xdsdkLogin", "0").equals("1")) {
                if (qrContent.contains("authcode") && qrContent.contains("spcode")) {
                    CydevioSDK.getInstance().scanQrCode(qrContent, new CydevioCallBack<String>() {
                        @Override
                        public void result(String result) {
                            XDScanLoginActivity.start(mContext, result);
                            mContext.finish();
                        }

                        @Override
                        public void error(int code, String message) {
                            ToastUtils.showShort(String.format(ResStringUtil.getString(R.string.xd_error), code) + message);
                            mContext.finish();
                        }
                    });

                    // True means the text was taken; it is reported as soon as the request is
                    // dispatched, before the SDK answers.
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

}
