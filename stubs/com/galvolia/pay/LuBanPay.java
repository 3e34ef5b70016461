/*
 * Stand-in for the app's payment module (com.galvolia.pay, a wrapper over the Alipay and WeChat Pay
 * SDKs), which is not in the tree; payment is an outside service, so nothing is ever paid here.
 */
package com.galvolia.pay;

import android.app.Activity;

import com.galvolia.pay.callback.IPayCallback;

/** Starts a payment with the given channel; the stand-in channels always answer not paid. */
public class LuBanPay {

    public static <T> void pay(IPayStrategy<T> payWay, Activity activity, T payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
