/*
 * Decodes camera preview frames into barcode text with ZXing on the looper thread this handler
 * runs on, and reports each outcome to the capture handler. A decode message carries the frame
 * bytes in obj and the width and height in arg1 and arg2. Each frame yields one decode_succeeded
 * message with the text or one decode_failed message, sent only if a capture handler exists. A
 * quit message stops the handler and its looper, and any message after that is ignored.
 */
package com.cydevio.security.sdk.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.cydevio.security.sdk.R;

final class DecodeHandler extends Handler {

    private static final String TAG = "xdsd_DecodeHandler";

    /**
     * Reused for every frame and reset after each attempt, so state from one frame does not carry
     * into the next.
     */
    private final MultiFormatReader multiFormatReader;
    private boolean running = true;
    private HandlerContract context;

    DecodeHandler(HandlerContract context) {
        multiFormatReader = new MultiFormatReader();
        this.context = context;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        decodeFromZxing(data, width, height);
    }

    private void decodeFromZxing(byte[] data, int width, int height) {
        String rawResult = null;
        // A null luminance source skips decoding and is reported as a failure.
        PlanarYUVLuminanceSource source = context.getCameraManager().buildLuminanceSource(data, width, height);

        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                Result result = multiFormatReader.decodeWithState(bitmap);
                rawResult = String.valueOf(result);
            } catch (ReaderException re) {
                re.printStackTrace();
            } finally {
                multiFormatReader.reset();
            }
        }

        Handler handler = context.getCaptureHandler();
        if (rawResult != null) {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed);
                message.sendToTarget();
            }
        }
    }
}
