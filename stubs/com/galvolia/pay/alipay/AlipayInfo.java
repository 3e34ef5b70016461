/*
 * Stand-in for the app's payment module (com.galvolia.pay, a wrapper over the Alipay and WeChat Pay
 * SDKs), which is not in the tree; payment is an outside service, so nothing is ever paid here.
 */
package com.galvolia.pay.alipay;

/** The signed order string the back end makes for Alipay. */
public class AlipayInfo {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
