package com.ef.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ef.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Compresses pictures before they are sent: each is scaled down by a power of two to about the
 * size a phone screen shows (the long side near 1280 px), turned upright and written as JPEG.
 * Pictures below ignoreBy KB, or that the filter refuses, are handed back as they are.
 */
public class Luban {

    private final Context context;
    private final List<Object> sources = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        sources.add(file);
        return this;
    }

    public Luban load(Uri uri) {
        sources.add(uri);
        return this;
    }

    public Luban load(List<Uri> uris) {
        sources.addAll(uris);
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setRenameListener(OnRenameListener renameListener) {
        this.renameListener = renameListener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    /**
     * Compresses every picture now, on this thread.
     */
    public List<File> get() throws IOException {
        List<File> result = new ArrayList<>();
        for (Object source : sources) {
            result.add(compress(source));
        }
        return result;
    }

    /**
     * Compresses every picture on a background thread and reports each to the listener.
     */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (Object source : sources) {
            new Thread(() -> {
                main.post(() -> {
                    if (compressListener != null) compressListener.onStart();
                });
                try {
                    File file = compress(source);
                    main.post(() -> {
                        if (compressListener != null) compressListener.onSuccess(file);
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> {
                        if (compressListener != null) compressListener.onError(e);
                    });
                }
            }).start();
        }
    }

    private String pathOf(Object source) {
        return source instanceof File ? ((File) source).getAbsolutePath() : ((Uri) source).toString();
    }

    private InputStream open(Object source) throws IOException {
        if (source instanceof File) {
            return new FileInputStream((File) source);
        }
        InputStream in = context.getContentResolver().openInputStream((Uri) source);
        if (in == null) {
            throw new IOException("Can't read " + source);
        }
        return in;
    }

    private long length(Object source) throws IOException {
        if (source instanceof File) {
            return ((File) source).length();
        }
        long total = 0;
        try (InputStream in = open(source)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) total += n;
        }
        return total;
    }

    /**
     * Luban's sample size: by how much (a power of two) the long side is divided.
     */
    static int computeSize(int width, int height) {
        int shortSide = Math.min(width, height) % 2 == 1 ? Math.min(width, height) + 1 : Math.min(width, height);
        int longSide = Math.max(width, height) % 2 == 1 ? Math.max(width, height) + 1 : Math.max(width, height);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    private File compress(Object source) throws IOException {
        String path = pathOf(source);
        boolean wanted = filter == null || filter.apply(path);
        if (!wanted || length(source) <= ignoreByKb * 1024L) {
            return source instanceof File ? (File) source : copy(source, path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap;
        try (InputStream in = open(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not a picture: " + path);
        }
        int degree = source instanceof File ? Utils.getBitmapDegree(path) : Utils.getBitmapDegree((Uri) source);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File target = target(path);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }

    private File copy(Object source, String path) throws IOException {
        File target = target(path);
        try (InputStream in = open(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return target;
    }

    private File target(String path) {
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        dir.mkdirs();
        String name = renameListener != null ? renameListener.rename(path) : null;
        if (name == null || name.isEmpty()) {
            name = System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        }
        return new File(dir, name);
    }
}
