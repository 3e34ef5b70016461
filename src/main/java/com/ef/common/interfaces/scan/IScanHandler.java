/*
 * Receives a context and the raw scanned content to act on it.
 */
package com.ef.common.interfaces.scan;

import android.content.Context;

//回调扫码结果实际处理
public interface IScanHandler {

    public void scanHandler(Context context, final String rawContent);
}
