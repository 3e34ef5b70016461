/*
 * Handles images and video thumbnails for chat and for saving to the album on Android. To prepare
 * an image it decodes the bounds first and derives a sample size through computeSampleSize and
 * computeInitialSampleSize. It then either decodes, rotates and writes a JPEG .pic file through
 * saveFile, or compresses the source with Luban into the chat image directory; the resulting
 * width:height string is kept in the static scale field and returned. Video helpers take a frame
 * with MediaMetadataRetriever, one of them scales it, and frames can be stored in a disk cache
 * opened at class load. Other helpers read .pic files back, check from its first and last bytes
 * whether a file is a GIF, and copy local or Glide-downloaded images to the public Pictures
 * collection, reporting through a Handler.
 */
package com.ef.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ef.utils.AndroidQFileUtils;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.ImageExt;
import com.ef.utils.Utils;
import com.ef.utils.luban.CompressionPredicate;
import com.ef.utils.luban.Luban;
import com.ef.utils.luban.OnRenameListener;
import com.jaltatec.util.AppContext;
import com.hjq.permissions.OnPermissionCallback;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.utilcode.util.JFStringUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * All members are static; the class holds two pieces of shared state, the thumbnail cache and the
 * scale string, which several methods write and read.
 */
public class ImageUtil {
    /**
     * Thumbnail cache used by saveCacheVideoThumbnail, getCacheVideoThumbnail and
     * geCacheVideoThumbnailFile, all keyed by the caller's id.
     */
    public static ACache mACache;
    static {
        // Runs once at class load, so AppContext.getInstance() must already return a context
        // before any ImageUtil member is touched; the cache is opened under the name
        // cache_thumbnail.
        mACache = ACache.get(AppContext.getInstance(), "cache_thumbnail");
    }
    /** 图片尺寸 */
    public static String scale;

    /**
     * 上传聊天图片压缩方法
     *
     * @param width
     *            表示图片允许的最大宽度
     * @param height
     *            表示图片允许的最大高度
     */
    public static Bitmap getBitmapFromPath(String path, int width, int height) {

        // Returns null when the file does not exist; otherwise the result is the JPEG written by
        // saveFile and decoded again from the chat image directory, so callers get the re-encoded
        // image rather than the raw decode.
        File tmpImgFile = new File(path);
        Bitmap xBitmap = null;
        if (tmpImgFile.exists()) {
            String scaleName = tmpImgFile.getName();
            System.out.println("文件名称：" + scaleName);
            BitmapFactory.Options xOpts = null;
            // With a non-positive width or height, xOpts stays null and the file is decoded at
            // full size; otherwise a bounds-only pass fills outWidth and outHeight so
            // computeSampleSize can pick a reduction factor before the real decode.
            if (width > 0 && height > 0) {
                xOpts = new BitmapFactory.Options();
                xOpts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(tmpImgFile.getPath(), xOpts);
                // The shorter limit serves as the per-side request and width*height as the pixel
                // budget; for example a 4000x3000 photo with 1280x720 limits gets a sample size of
                // 4 and decodes to 1000x750.
                xOpts.inSampleSize = computeSampleSize(xOpts, Math.min(width, height), width * height);
                // 这里一定要将其设置回false，因为之前我们将其设置成了true
                xOpts.inJustDecodeBounds = false;
                xOpts.inInputShareable = true;
                xOpts.inPurgeable = true;
            }
            try {
                // If the decode returns null, bitmap.compress inside saveFile throws, saveFile
                // rethrows it as an IOException, and this method falls through to return the null
                // bitmap.
                xBitmap = BitmapFactory.decodeFile(tmpImgFile.getPath(), xOpts);
                saveFile(xBitmap, scaleName);
                // Rebuilt with the same directory plus name plus ".pic" concatenation that
                // saveFile uses for its output path.
                String newName = IMPathUtils.getChatImageDir() + scaleName + ".pic";
                System.out.println(newName);
                return BitmapFactory.decodeFile(newName);
            } catch (IOException e) {
                System.out.println("保存失败");
                LogUtils.e(e);
            }

        }

        return xBitmap;
    }

    /**
     * Turns the raw factor from computeInitialSampleSize into the value handed to BitmapFactory.
     * Up to 8 it rounds up to the next power of two (3 becomes 4, 5 becomes 8, 1 stays 1). Above 8
     * it rounds up to a multiple of 8, so 10 gives (10 + 7) / 8 * 8 = 16.
     */
    public static int computeSampleSize(BitmapFactory.Options xOpts, int iRequestSize, int iMaxNumOfPixels) {
        int iRetInitialSize = computeInitialSampleSize(xOpts, iRequestSize, iMaxNumOfPixels);
        int iRetSize;
        if (iRetInitialSize <= 8) {
            // Empty-bodied loop: it only doubles iRetSize until it is no smaller than the initial
            // factor.
            for (iRetSize = 1; iRetSize < iRetInitialSize; iRetSize <<= 1);
        } else {
            iRetSize = (iRetInitialSize + 7) / 8 * 8;
        }
        return iRetSize;
    }

    /**
     * Computes two candidate factors from the bounds in xOpts: iBaseSize1 keeps total pixels
     * within iMaxNumOfPixels, and iBaseSize2 keeps both sides at least iRequestSize. The
     * pixel-based candidate wins when it is larger; otherwise the side-based one is used, and -1
     * in either argument means that limit is ignored.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options xOpts, int iRequestSize, int iMaxNumOfPixels) {
        double dLenW = (double) xOpts.outWidth;
        double dLenH = (double) xOpts.outHeight;
        int iRetSize = 1;
        int iBaseSize1 = 1;
        if (iMaxNumOfPixels == -1) {
            iBaseSize1 = 1;
        } else {
            // Square root because the factor divides both sides, so the pixel count shrinks by its
            // square; 4000x3000 against 921600 pixels gives ceil(sqrt(13.02)) = 4.
            iBaseSize1 = (int) Math.ceil(Math.sqrt(dLenW * dLenH / iMaxNumOfPixels));
        }
        int iBaseSize2 = 1;
        if (iRequestSize == -1) {
            iBaseSize2 = 128;
        } else {
            // Can be 0 when the image is smaller than the request, e.g. 500x400 against 720;
            // iBaseSize1 is then 1, the first branch below wins and the factor is 1.
            iBaseSize2 = (int) Math.min(Math.floor(dLenW / iRequestSize), Math.floor(dLenH / iRequestSize));
        }
        // In the 4000x3000 case both candidates are 4, so this test fails and the final else
        // returns iBaseSize2.
        if (iBaseSize2 < iBaseSize1) {
            iRetSize = iBaseSize1;
        } else if (iMaxNumOfPixels == -1 && iRequestSize == -1) {
            iRetSize = 1;
        } else {
            if (iRequestSize == -1) {
                iRetSize = iBaseSize1;
            } else {
                iRetSize = iBaseSize2;
            }
        }
        return iRetSize;
    }

    /**
     * Returns the width:height string also stored in the static scale field, or null when any step
     * throws. When the file does not exist or a limit is non-positive, nothing is decoded or
     * written and the current value of scale is returned.
     */
    public static String saveNewImage(String path, int width, int height) {
        File tmpImgFile = new File(path);
        if (tmpImgFile.exists()) {
            try {
                String scaleName = tmpImgFile.getName();
                System.out.println("文件名称：" + scaleName);
                BitmapFactory.Options xOpts = null;
                if (width > 0 && height > 0) {
                    xOpts = new BitmapFactory.Options();
                    xOpts.inJustDecodeBounds = true;
                    // Bounds are read through a descriptor from AndroidQFileUtils rather than by
                    // path; with inJustDecodeBounds set, only outWidth and outHeight are filled.
                    try (AssetFileDescriptor boundsFd = AndroidQFileUtils.getAssetFileDescriptor(tmpImgFile.getPath())) {
                        BitmapFactory.decodeFileDescriptor(boundsFd.getFileDescriptor(),
                                new Rect(0, 0, 0, 0), xOpts);
                    }
                    // Images more than 2.5 times longer in one direction than the other, such as
                    // 1080x3000 (ratio about 2.78), skip sampling and compression: they are
                    // decoded at full size, rotated and saved by saveFile as a JPEG .pic file.
                    if ((float) xOpts.outWidth / xOpts.outHeight > 2.5 || (float) xOpts.outHeight / xOpts.outWidth > 2.5) {
                        xOpts.inSampleSize = 1;
                        scale = xOpts.outWidth + ":" + xOpts.outHeight;
                        // 这里一定要将其设置回false，因为之前我们将其设置成了true
                        xOpts.inJustDecodeBounds = false;
                        xOpts.inInputShareable = true;
                        xOpts.inPurgeable = true;
                        Bitmap xBitmap;
                        // A separate descriptor is opened for the full decode; both descriptors
                        // are closed by try-with-resources.
                        try (AssetFileDescriptor decodeFd = AndroidQFileUtils.getAssetFileDescriptor(tmpImgFile.getPath())) {
                            xBitmap = reviewPicRotate(BitmapFactory
                                    .decodeFileDescriptor(
                                            decodeFd.getFileDescriptor(), null,
                                            xOpts), path);
                        }
                        saveFile(xBitmap, scaleName);
                        String newName = IMPathUtils.getChatImageDir() + scaleName;
                        System.out.println(newName);
                    } else {
                        // For the remaining images the sample size is computed only to report the
                        // size in scale; the file itself is compressed by Luban, so xOpts is never
                        // used for a decode on this path.
                        xOpts.inSampleSize = computeSampleSize(xOpts, Math.min(width, height), width * height);
                        scale = xOpts.outWidth / xOpts.inSampleSize + ":" + xOpts.outHeight / xOpts.inSampleSize;
                        String finalFileName = scaleName;
                        // Luban reads the image through a content URI and writes into the chat
                        // image directory; the get() call at the end of the chain runs the
                        // compression in place before the method continues.
                        Luban.with(AppContext.getInstance()).load(AndroidQFileUtils.getFileUri(tmpImgFile.getAbsolutePath()))
                                .ignoreBy( 100).setTargetDir(IMPathUtils.getChatImageDir()).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returning false for empty paths or names ending in .gif,
                                // compared in lower case, excludes those files from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                // Gives the output the same name-plus-.pic form that saveFile
                                // produces, so both branches leave a file at the same location for
                                // a given source name.
                                return finalFileName+".pic";
                            }
                        }).get();
                    }

                }

                // Any nonzero degree from Utils.getBitmapDegree swaps the two parts, turning
                // "1000:750" into "750:1000".
                if (Utils.getBitmapDegree(tmpImgFile.getPath()) != 0) {
                    String[] scales = scale.split(":");
                    scale = scales[1] + ":" + scales[0];
                }
            } catch (Exception e) {
                System.out.println("保存失败");
                LogUtils.e(e);
                return null;
            }
        }
        return scale;
    }

    /**
     * Same split as saveNewImage, but it reads from a content Uri and writes under the caller's
     * finalFileName. Returns null for a null uri or any exception. The long-image branch returns
     * saveFile's absolute path (finalFileName plus .pic); the Luban branch and non-positive limits
     * return the directory, a separator and finalFileName with no suffix.
     */
    public static String copyAndCompressImage(Uri uri, String finalFileName, int width, int height) {
        if (uri != null) {
            try {
                if (width > 0 && height > 0) {
                    BitmapFactory.Options xOpts = new BitmapFactory.Options();
                    xOpts.inJustDecodeBounds = true;
                    try (AssetFileDescriptor boundsFd = AndroidQFileUtils.getAssetFileDescriptor(uri)) {
                        BitmapFactory.decodeFileDescriptor(boundsFd.getFileDescriptor(),
                                new Rect(0, 0, 0, 0), xOpts);
                    }
                    if ((float) xOpts.outWidth / xOpts.outHeight > 2.5 || (float) xOpts.outHeight / xOpts.outWidth > 2.5) {
                        xOpts.inSampleSize = 1;
                        scale = xOpts.outWidth + ":" + xOpts.outHeight;
                        // 这里一定要将其设置回false，因为之前我们将其设置成了true
                        xOpts.inJustDecodeBounds = false;
                        xOpts.inInputShareable = true;
                        xOpts.inPurgeable = true;
                        Bitmap decodeFileDescriptor;
                        // A second descriptor for the real decode, since the first is closed when
                        // its try block ends.
                        try (AssetFileDescriptor decodeFd = AndroidQFileUtils.getAssetFileDescriptor(uri)) {
                            decodeFileDescriptor = BitmapFactory
                                    .decodeFileDescriptor(
                                            decodeFd.getFileDescriptor(), null,
                                            xOpts);
                        }
                        // Rotation is applied after the descriptor is closed, using the degree
                        // reported for the same uri.
                        Bitmap xBitmap = reviewPicRotate(decodeFileDescriptor, uri);
                        return saveFile(xBitmap, finalFileName);
                    } else {

                        xOpts.inSampleSize = computeSampleSize(xOpts, Math.min(width, height), width * height);
                        scale = xOpts.outWidth / xOpts.inSampleSize + ":" + xOpts.outHeight / xOpts.inSampleSize;
                        Luban.with(AppContext.getInstance()).load(uri).ignoreBy( 100)
                                .setTargetDir(IMPathUtils.getChatImageDir()).filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                // Unlike saveNewImage, no .pic suffix is appended, so the output
                                // name matches the path returned at the end of the method.
                                return finalFileName;
                            }
                        }).get();
                    }

                }
                
                // Swaps the scale parts for rotated sources, as in saveNewImage.
                if (Utils.getBitmapDegree(uri) != 0) {
                    String[] scales = scale.split(":");
                    scale = scales[1] + ":" + scales[0];
                }
                return IMPathUtils.getChatImageDir() + File.separator + finalFileName;
            } catch (Exception e) {
                System.out.println("保存失败");
                LogUtils.e(e);
                return null;
            }

        }else {
            return null;
        }
    }

    /**
     * Single-path variant without Luban: it fills scale and applies the rotation swap before
     * decoding. It then decodes with xOpts (sampled, or full size for long images), rotates, and
     * saves through saveFile. Returns scale, or null on failure.
     */
    public static String saveNewImageOld(String path, int width, int height) {
        File tmpImgFile = new File(path);
        if (tmpImgFile.exists()) {
            try {
                String scaleName = tmpImgFile.getName();
                System.out.println("文件名称：" + scaleName);
                BitmapFactory.Options xOpts = null;
                if (width > 0 && height > 0) {
                    xOpts = new BitmapFactory.Options();
                    xOpts.inJustDecodeBounds = true;
                    // Reads bounds with decodeFile on the path, not through a descriptor as
                    // saveNewImage does.
                    BitmapFactory.decodeFile(tmpImgFile.getPath(), xOpts);
                    if ((float) xOpts.outWidth / xOpts.outHeight > 2.5 || (float) xOpts.outHeight / xOpts.outWidth > 2.5) {
                        xOpts.inSampleSize = 1;
                        scale = xOpts.outWidth + ":" + xOpts.outHeight;
                    } else {
                        xOpts.inSampleSize = computeSampleSize(xOpts, Math.min(width, height), width * height);
                        scale = xOpts.outWidth / xOpts.inSampleSize + ":" + xOpts.outHeight / xOpts.inSampleSize;
                    }

                    // 这里一定要将其设置回false，因为之前我们将其设置成了true
                    xOpts.inJustDecodeBounds = false;
                    xOpts.inInputShareable = true;
                    xOpts.inPurgeable = true;
                }
                // The swap happens before the decode, so the returned scale is settled before the
                // bitmap is created and saved.
                if (Utils.getBitmapDegree(tmpImgFile.getPath()) != 0) {
                    String[] scales = scale.split(":");
                    scale = scales[1] + ":" + scales[0];
                }
                // If decodeFile returns null and the source has a nonzero degree, reviewPicRotate
                // dereferences null; the exception is caught below and the method returns null.
                Bitmap xBitmap = reviewPicRotate(BitmapFactory.decodeFile(tmpImgFile.getPath(), xOpts), path);
                saveFile(xBitmap, scaleName);
                String newName = IMPathUtils.getChatImageDir() + scaleName;
                System.out.println(newName);
            } catch (Exception e) {
                System.out.println("保存失败");
                LogUtils.e(e);
                return null;
            }
        }
        return scale;
    }

    /**
     * 图片旋转
     */
    public static Bitmap reviewPicRotate(Bitmap xBitmap, String path) {
        // Returns the same instance untouched when the degree is 0; otherwise it returns a new
        // bitmap rotated by that degree with filtering, e.g. 90 turns 4000x3000 into 3000x4000.
        // The degree comes from Utils.getBitmapDegree on the same path the bitmap was decoded
        // from.
        int degree = Utils.getBitmapDegree(path);
        if (degree != 0) {
            Matrix xMatrix = new Matrix();
            int xWidth = xBitmap.getWidth();
            int xHeight = xBitmap.getHeight();
            xMatrix.setRotate(degree);
            xBitmap = Bitmap.createBitmap(xBitmap, 0, 0, xWidth, xHeight, xMatrix, true);
        }
        return xBitmap;
    }

    /**
     * 图片旋转
     */
    public static Bitmap reviewPicRotate(Bitmap xBitmap, Uri uri) {
        // Uri counterpart of the path version above; the degree is looked up through the uri
        // instead of a file path.
        int degree = Utils.getBitmapDegree(uri);
        if (degree != 0) {
            Matrix xMatrix = new Matrix();
            int xWidth = xBitmap.getWidth();
            int xHeight = xBitmap.getHeight();
            xMatrix.setRotate(degree);
            xBitmap = Bitmap.createBitmap(xBitmap, 0, 0, xWidth, xHeight, xMatrix, true);
        }
        return xBitmap;
    }

    /**
     * 获得图片尺寸
     */
    public static String getPicScale(String path) {
        // Reads only the bounds and stores outWidth:outHeight in the shared scale field, e.g.
        // "1920:1080". For a missing file scale is returned unchanged, so the caller may receive a
        // value left by an earlier call.
        File tmpImgFile = new File(path);
        if (tmpImgFile.exists()) {
            BitmapFactory.Options xOpts = new BitmapFactory.Options();
            xOpts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tmpImgFile.getPath(), xOpts);
            scale = xOpts.outWidth + ":" + xOpts.outHeight;
        }
        return scale;
    }

    /**
     * 保存图片
     *
     * @return file's absolute path
     */
    public static String saveFile(Bitmap bitmap, String scaleName) throws IOException {
        // The output path is a plain concatenation of the chat image directory, the name and
        // ".pic"; the directory is created if absent, and any earlier file with that name is
        // deleted first.
        File savePath = new File(IMPathUtils.getChatImageDir());
        if (!savePath.exists()) {
            savePath.mkdirs();
        }
        File file = new File(IMPathUtils.getChatImageDir() + scaleName + ".pic");
        if (file.exists()) {
            file.delete();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // JPEG at quality 85. A compress failure, including one caused by a null bitmap, shows
            // a toast, closes the stream and is rethrown as an IOException, so callers such as
            // getBitmapFromPath can fall back.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
        } catch (Exception e) {
            Toast.makeText(AppContext.getInstance(), "上传失败，请检查文件路径或类型", Toast.LENGTH_SHORT).show();
            LogUtils.e(e);
            bos.close();
            throw new IOException(e);
        }
        // Flushes before closing so the buffered JPEG bytes reach the file before its path is
        // returned.
        bos.flush();
        bos.close();
        System.out.println("保存成功");
        return file.getAbsolutePath();
    }

    /**
     * Writes the bitmap as PNG, which is lossless and ignores the quality argument, to bitName.png
     * in the picture save directory; every error is only logged, so the caller gets no signal of
     * failure.
     */
    public static void saveMyBitmap(Context context, String bitName, Bitmap bitmap) {
        File f = new File(IMPathUtils.getPictureSaveDir() + bitName + ".png");
        try {
            // A failed createNewFile is only logged; the FileOutputStream below still tries to
            // create or overwrite the file.
            f.createNewFile();
        } catch (IOException e) {
            Log.e("ImageUtil", "在保存图片时出错");
        }
        try (FileOutputStream fos = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String filePath) {
        // Returns the part after the last forward slash, e.g. "/a/b/c.jpg" gives "c.jpg" and
        // "dir/" gives an empty string; a path without any slash returns null rather than the
        // input.
        String headUrlImage = null;
        int lastSlashPos = filePath.lastIndexOf("/");
        if (lastSlashPos != -1) {
            headUrlImage = filePath.substring(lastSlashPos + 1);
            return headUrlImage;
        } else {
            return null;
        }
    }

    /**
     * 将图片加入系统图库
     *
     * @param fileName Given file name
     */
    public static void galleryAddPic(String fileName) {
        // Broadcasts a media-scanner request for the file URI so the gallery can pick up the
        // image; nothing waits for or confirms the scan.
        Uri uri = Uri.fromFile(new File(fileName));
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        AppContext.getInstance().sendBroadcast(intent);
    }

    /**
     * 获取视频缩略图
     */
    public static Bitmap getVideoThumbnail(String dir, String fileName) {
        // Joins the two parts with the platform separator and delegates to the single-path
        // overload.
        Bitmap videoBitmap = getVideoThumbnail(dir + File.separator + fileName);
        return videoBitmap;
    }

    /**
     * 获取本地Video缩略图
     */
    @Deprecated
    public static Bitmap getVideoThumbnail(String videoLocalPath) {

        // Returns the frame chosen by getFrameAtTime() with no time argument, or null when the
        // source cannot be opened or read; exceptions are logged, never thrown.
        Bitmap bitmap = null;
        // 获取视频的缩略图
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(videoLocalPath);

            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } catch (IllegalArgumentException ex) {

            LogUtils.e(ex);
        } catch (Exception ex) {

            LogUtils.e(ex);
        }
        return bitmap;
    }

    /**
     * Same as the path overload, but opens the Uri through the application context.
     */
    @Deprecated
    public static Bitmap getVideoThumbnail(Uri uri) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(AppContext.getInstance(), uri);
            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } catch (IllegalArgumentException ex) {

            LogUtils.e(ex);
        } catch (Exception ex) {

            LogUtils.e(ex);
        }
        return bitmap;
    }

    /**
     * 获取Video缩略图 本地videoPath or 服务器Url
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height) {
        // Any path starting with "http", which includes "https", is opened as a remote source with
        // an empty header map; other values are treated as local paths. A frame that is found is
        // then scaled and center-cropped to exactly width x height, and the full-size frame is
        // recycled.
        Bitmap bitmap = null;

        // 获取视频的缩略图
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            if (videoPath != null && (videoPath.startsWith("http") || videoPath.startsWith("https"))) {
                HashMap<String, String> headers = new HashMap<>();
                retriever.setDataSource(videoPath, headers);
                bitmap = retriever.getFrameAtTime();
            } else {
                retriever.setDataSource(videoPath);
                bitmap = retriever.getFrameAtTime();
            }
            retriever.release();
        } catch (IllegalArgumentException ex) {

            LogUtils.e(ex);
        } catch (Exception ex) {

            LogUtils.e(ex);
        }
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Opens the url with an empty header table and returns a frame from it, or null after printing
     * the stack trace of any failure.
     */
    public static Bitmap createVideoThumbnail(String url) {
        Bitmap bitmap = null;
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()){
            retriever.setDataSource(url, new Hashtable<String, String>());
            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same lookup as createVideoThumbnail, but releases the retriever in finally so it is released
     * even when setDataSource throws; a failed release is logged and the frame, if any, is still
     * returned.
     */
    private static Bitmap createBitmap(String url) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(url, new Hashtable<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            LogUtils.e(e);
            bitmap = null;
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    LogUtils.e(e);
                }
            }
        }
        return bitmap;
    }

    /**
     * Writes a JPEG at quality 50 to path/strFileName.pic, compressing into memory first and then
     * writing the bytes in one call; an existing file is overwritten, and IO errors are only
     * logged.
     */
    public static void saveBitmap(Bitmap b, String path, String strFileName) {
        String name = path + File.separator + strFileName + ".pic";
        File file = new File(name);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] byteArray = baos.toByteArray();
        try (FileOutputStream foutput = new FileOutputStream(file)) {
            foutput.write(byteArray);
            foutput.flush();
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Stores the bitmap in the cache_thumbnail cache under id; getCacheVideoThumbnail and
     * geCacheVideoThumbnailFile read it back with the same id.
     */
    public static void saveCacheVideoThumbnail(Bitmap bitmap, String id) {
        mACache.put(id, bitmap);
    }

    /**
     * Reads path/strFileName.pic, the naming saveBitmap produces, into a buffer sized to the file
     * length and decodes it. Returns null when the file is missing or unreadable or its bytes do
     * not decode, and the finally block closes the file whenever it was opened.
     */
    public static Bitmap getBitmap(String path, String strFileName) {
        RandomAccessFile xAccessFile = null;
        try {
            File xfile = new File(path, strFileName + ".pic");
            if (xfile.exists()) {
                xAccessFile = new RandomAccessFile(xfile, "r");
                byte[] bArrayTeam = new byte[(int) xAccessFile.length()];
                xAccessFile.read(bArrayTeam);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bArrayTeam, 0, bArrayTeam.length);
                return bitmap;
            }
        } catch (Exception e) {
            LogUtils.e(e);

        } finally {
            if (xAccessFile != null) {
                try {
                    xAccessFile.close();
                } catch (IOException ex) {
                    LogUtils.e(ex);

                }
            }
        }
        return null;
    }

    /**
     * Same as the two-argument overload, but takes the full path with no suffix added.
     */
    public static Bitmap getBitmap(String path) {
        RandomAccessFile xAccessFile = null;
        try {
            File xfile = new File(path);
            if (xfile.exists()) {
                xAccessFile = new RandomAccessFile(xfile, "r");
                byte[] bArrayTeam = new byte[(int) xAccessFile.length()];
                xAccessFile.read(bArrayTeam);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bArrayTeam, 0, bArrayTeam.length);
                return bitmap;
            }
        } catch (Exception e) {
            LogUtils.e(e);

        } finally {
            if (xAccessFile != null) {
                try {
                    xAccessFile.close();
                } catch (IOException ex) {
                    LogUtils.e(ex);

                }
            }
        }
        return null;
    }

    /**
     * Rotates by rotateDegree without filtering; createBitmap shifts the result so it starts at
     * the origin, e.g. 90 degrees turns 100x200 into 200x100.
     */
    public static Bitmap getRotateBitmap(Bitmap b, float rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        Bitmap rotaBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        return rotaBitmap;
    }

    /**
     * Returns whatever the cache holds as a bitmap for id, as stored by saveCacheVideoThumbnail.
     */
    public static Bitmap getCacheVideoThumbnail(String id) {
        return mACache.getAsBitmap(id);
    }

    /**
     * Returns the cache's backing file for id instead of decoding it.
     */
    public static File geCacheVideoThumbnailFile(String id) {
        return mACache.getFileFromCache(id);
    }

    /**
     * Reads four leading bytes and the final byte and compares them with fixed values; the file
     * counts as a GIF only if all five match. On Android Q and later, when the app also targets Q
     * or later, the file is opened through a content URI. Any exception, including a failed cast
     * of the resolver stream, yields false.
     */
    public static boolean isGifFile(File file) {
        boolean isGif = false;
        try {
            FileInputStream fis;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && AppContext.getInstance().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                Uri fileUri = AndroidQFileUtils.getFileUri(file.getAbsolutePath());
                fis = (FileInputStream) com.pf.utilcode.util.Utils.getApp().getContentResolver().openInputStream(fileUri);
            } else {
                fis = new FileInputStream(file);
            }
            int b0 = fis.read();
            int b1 = fis.read();
            int b2 = fis.read();
            int b3 = fis.read();
            // available() counts the bytes left after the four already read, so skipping one fewer
            // lands on the last byte: a 1000-byte file leaves 996, the skip is 995, and the next
            // read returns the byte at index 999.
            fis.skip(fis.available() - 1);
            int b4 = fis.read();// 读取倒数第一个字节
            int[] by = {b0, b1, b2, b3, b4};
            fis.close();
            if (by[0] == 71 && by[1] == 73 && by[2] == 70 && by[3] == 56 && by[4] == 59) {
                isGif = true;
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
        } catch (Exception e){
            LogUtils.e(e);
        }
        return isGif;
    }

    /**
     * Uri version of the check above; the stream is closed both by try-with-resources and
     * explicitly.
     */
    public static boolean isGifFile(Uri uri) {
        boolean isGif = false;
        try (FileInputStream fis = (FileInputStream) com.pf.utilcode.util.Utils.getApp().getContentResolver()
                .openInputStream(uri)){
            int b0 = fis.read();
            int b1 = fis.read();
            int b2 = fis.read();
            int b3 = fis.read();
            fis.skip(fis.available() - 1);
            int b4 = fis.read();// 读取倒数第一个字节
            int[] by = {b0, b1, b2, b3, b4};
            fis.close();
            if (by[0] == 71 && by[1] == 73 && by[2] == 70 && by[3] == 56 && by[4] == 59) {
                isGif = true;
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
        } catch (Exception e){
            LogUtils.e(e);
        }
        return isGif;
    }

    /**
     * Copies an image into the public Pictures collection and reports through mHandler: message 3
     * when a file of the target name already exists in the app's external Pictures directory, 1
     * when the copy succeeds, 2 when it fails. An http URL is downloaded with Glide first;
     * anything else is treated as a local path.
     */
    public static void saveNetWorkImage(String url, Handler mHandler) {
        File outDir = AppContext.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (JFStringUtil.isHttpUrl(url)) {
            // Both candidate names come from the cloud file id in the URL; the .gif name is used
            // only if the downloaded content passes isGifFile.
            String imageFileName = LandalinCloudUtil.getLandalinCloudFileId(url) + ".png";
            String gifFileName = LandalinCloudUtil.getLandalinCloudFileId(url) + ".gif";
            if (AndroidQFileUtils.isAndroidQFileExists(outDir + File.separator + imageFileName)
                    || AndroidQFileUtils.isAndroidQFileExists(outDir + File.separator + gifFileName)) {
                mHandler.sendEmptyMessage(3);
                return;
            }
            // The download runs asynchronously and its result is handled in onResourceReady, so
            // this method returns before any message for a URL is sent.
            Glide.with(ActivityUtils.getTopActivity()).asFile().load(url).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File resource, Transition<? super File> transition) {
                    String finalImageFileName = imageFileName;
                    if (isGifFile(resource)) {
                        finalImageFileName = gifFileName;
                    }
                    // Below Android R the storage permission is checked first; without it the
                    // permission is requested and, once granted, the whole method runs again from
                    // the start with a new Glide request.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (!EasyPermissionUtils.checkHasStoragePermission()) {
                            EasyPermissionUtils.requestStoragePermission(ActivityUtils.getTopActivity(), new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // 授权后重新保存
                                    ImageUtil.saveNetWorkImage(url,mHandler);
                                }
                            });
                            return;
                        }
                    }
                    if (AndroidQFileUtils.copyPrivateToPublic(resource.getAbsolutePath(), finalImageFileName, Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        mHandler.sendEmptyMessage(2);
                    }

                }
            });

        } else {
            File file = new File(url);
            if (!file.exists()) {
                file = new File(url.replace("file://", ""));
            }
            if (!file.exists()) {
                return;
            }
            // The local file keeps its own name in the Pictures collection.
            String imageFileName = file.getName();
            if (AndroidQFileUtils.isAndroidQFileExists(outDir + File.separator + imageFileName)) {
                mHandler.sendEmptyMessage(3);
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (!EasyPermissionUtils.checkHasStoragePermission()) {
                    EasyPermissionUtils.requestStoragePermission(ActivityUtils.getTopActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // 授权后重新保存
                            ImageUtil.saveNetWorkImage(url,mHandler);
                        }
                    });
                    return;
                }
            }
            if (AndroidQFileUtils.copyPrivateToPublic(file.getAbsolutePath(), imageFileName, Environment.DIRECTORY_PICTURES, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Copies srcFile over destFile, replacing any existing file because the listener returns true.
     * It then asks the media scanner to index destFile whether or not the copy succeeded, and
     * returns the copy result.
     */
    @Deprecated
    private static boolean copyAndSaveFile(File srcFile, File destFile) {
        boolean copy = FileUtils.copy(srcFile, destFile, new FileUtils.OnReplaceListener() {
            @Override
            public boolean onReplace(File srcFile, File destFile) {
                return true;
            }
        });
        galleryAddPic(destFile.getAbsolutePath());
        return copy;
    }

    /**
     * Delegates to ImageExt.saveToAlbum with the Pictures directory and quality 100; returns false
     * if it throws and true otherwise.
     */
    public static boolean addPictureToAlbum(Context context, Bitmap bitmap, String bitName) {
        try {
            ImageExt.saveToAlbum(bitmap, context, bitName, Environment.DIRECTORY_PICTURES, 100);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
