/*
 * Hook that receives a context and scanned QR text and answers with a boolean.
 */
package com.ef.common.interfaces.scan;

import android.content.Context;

public interface IScanCodePreHandler {

    public boolean handleQrContent(Context context, String qrContent);
}
