package com.ef.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A disk cache of pictures in a folder of the app's cache, one file per key.
 */
public class ACache {

    private static final Map<String, ACache> CACHES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        ACache cache = CACHES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            CACHES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            fileOf(key).delete();
        }
    }

    public Bitmap getAsBitmap(String key) {
        File file = fileOf(key);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /**
     * The cached file of the key, or null when nothing is cached under it.
     */
    public File getFileFromCache(String key) {
        File file = fileOf(key);
        return file.exists() ? file : null;
    }
}
