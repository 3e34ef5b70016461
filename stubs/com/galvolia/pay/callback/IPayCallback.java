/*
 * Stand-in for the app's payment module (com.galvolia.pay, a wrapper over the Alipay and WeChat Pay
 * SDKs), which is not in the tree; payment is an outside service, so nothing is ever paid here.
 */
package com.galvolia.pay.callback;

public interface IPayCallback {

    void success();

    void failed(int code, String message);

    void cancel();
}
