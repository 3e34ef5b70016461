/*
 * Decodes a QR code from an image file on disk and reports the text to a callback. scanImage runs
 * scanningImage on an RxJava io thread and delivers the result on the Android main thread, where
 * an empty string means failure. scanningImage first reads only the image bounds, then decodes the
 * bitmap at growing sample sizes, turns it into YUV bytes and passes them to decodeYUVByZxing; if
 * every try throws, it retries on the bottom part of the image. Each subscription goes into a
 * shared CompositeDisposable, which realease disposes.
 */
package com.ef.chat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ef.common.zxing.decoding.DecodeFormatManager;
import com.ef.common.zxing.qrcode.Bmp2YUVUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pf.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;
import java.util.Vector;

public class IdentifyQrCodeManager {
    /**
     * 识别一张二维码
     */
    public void scanImage(String imagePath, final ScanCallBack scanCallBack) {
        // A null Result becomes the empty string because RxJava 2 rejects null in onNext; the
        // subscriber below reads that empty string as failure.
        Observable<String> observable = Observable
                .create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        Result scanResult = scanningImage(imagePath);
                        emitter.onNext(scanResult != null ? scanResult.getText() : "");
                        emitter.onComplete();
                    }
                });
        // The scan runs on the io scheduler and the callback on the main thread, and the
        // Disposable is stored so realease can cancel a pending scan before its callback fires.
        addDisposable(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtils.d("图片qr识别结果："+s);
                        // A decoded code whose text is empty also lands here and is reported as
                        // scanFail.
                        if ("".equals(s)) {
                            if (null != scanCallBack) {
                                scanCallBack.scanFail();
                            }
                        } else {
                            if (null != scanCallBack) {
                                scanCallBack.scanSuccess(imagePath, s);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Stream errors, such as a throwable that scanningImage does not catch, are
                    // reported the same way as a missing code.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != scanCallBack) {
                            scanCallBack.scanFail();
                        }
                    }
                }));
    }

    /**
     * Created lazily by addDisposable and shared by all scans started on this instance.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 扫描图片
     */
    public Result scanningImage(String path) {
        // Null or empty path: no decode is tried and null is returned, which scanImage reports as
        // failure.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码
        Vector<BarcodeFormat> decodeFormats = new Vector<>();
        decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // 获取图片的尺寸信息
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds the decoder only fills outWidth and outHeight and allocates no
        // pixels, so images taller than 5000 pixels are rejected without being loaded.
        opts.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(path, opts);
        if (opts.outHeight>5000){
            return null;
        }
        opts.inJustDecodeBounds = false;
        //通过不同的缩放比 循环去尝试识别二维码
        for (int i=1; i<5; i++){
            // inSampleSize 2 decodes a 2000x1000 image as 1000x500. A decode that finishes without
            // throwing returns at once, even with a null result, so a larger sample size is tried
            // only after an exception.
            opts.inSampleSize = i;
            bmp = BitmapFactory.decodeFile(path, opts);

            try {
                byte[] bitmapYUVBytes = Bmp2YUVUtil.getBitmapYUVBytes(bmp);//bmp转yuv字节码
                Result result = decodeYUVByZxing(bitmapYUVBytes, bmp.getWidth(), bmp.getHeight(), hints);

                return result;
            } catch (FormatException e) {
                LogUtils.e(e);
            } catch (ChecksumException e) {
                LogUtils.e(e);
            } catch (NotFoundException e) {
                LogUtils.e(e);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        //当所有情况都扫描不出来时，尝试去截图的下半部分再识别
        try {
            // opts still holds inSampleSize 4 from the last loop pass. The crop keeps the bottom
            // two fifths: for a height of 1000 it starts at row 600 and is 400 rows tall.
            Bitmap bitDown = BitmapFactory.decodeFile(path, opts);
            Bitmap bitmap = Bitmap.createBitmap(bitDown, 0,bitDown.getHeight()*3/5,bitDown.getWidth(),bitDown.getHeight()*2/5);
            byte[] bitmapYUVBytes = Bmp2YUVUtil.getBitmapYUVBytes(bitmap);//bmp转yuv字节码
            LogUtils.i("裁剪下半部分图片后继续识别");
            return decodeYUVByZxing(bitmapYUVBytes, bitmap.getWidth(), bitmap.getHeight(), hints);
        } catch (FormatException e) {
            LogUtils.e(e);
        } catch (ChecksumException e) {
            LogUtils.e(e);
        } catch (NotFoundException e) {
            LogUtils.e(e);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }

    /**
     * 使用zxing进行解码
     */
    private static Result decodeYUVByZxing(byte[] yuvByte, int width, int height,
                                           Hashtable<DecodeHintType, Object> hints) throws FormatException, ChecksumException, NotFoundException {
        // The same 5000 limit as in scanningImage, here applied to the bitmap actually decoded,
        // which sampling or cropping may have shrunk.
        if (height>5000){
            return null;
        }
        if (yuvByte != null && width > 0 && height > 0) {
            // The source covers the whole frame from offset 0,0, and the final true makes ZXing
            // read each row mirrored. QRCodeReader throws NotFoundException, ChecksumException or
            // FormatException when it cannot find or read a code.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuvByte, width, height,
                    0, 0, width, height, true);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            return new QRCodeReader().decode(bitmap, hints);
        }
        return null;
    }

    /**
     * Cancels every scan stored by addDisposable; the container itself stays in the field.
     */
    public void realease() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * scanSuccess gets the original path and the decoded text. scanFail carries no detail and
     * covers an empty path, an oversized image, no code found and stream errors.
     */
    public interface ScanCallBack {
        void scanSuccess(String imagePath, String result);

        void scanFail();
    }

}
