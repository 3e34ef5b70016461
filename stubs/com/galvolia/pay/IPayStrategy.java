/*
 * Stand-in for the app's payment module (com.galvolia.pay, a wrapper over the Alipay and WeChat Pay
 * SDKs), which is not in the tree; payment is an outside service, so nothing is ever paid here.
 */
package com.galvolia.pay;

import android.app.Activity;

import com.galvolia.pay.callback.IPayCallback;

/** One payment channel (Alipay, WeChat Pay). */
public interface IPayStrategy<T> {

    void pay(Activity activity, T payInfo, IPayCallback callback);
}
