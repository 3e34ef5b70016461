/*
 * Loads chat decorations (avatar frames, bubbles, text-colour assets, emoji) from theme folders on
 * disk and turns each folder into a single Drawable. getAnimation maps a type name to a directory
 * and a cache key, then createAnimaTionDrawable lists the folder, decodes its images and reads an
 * optional JSON file for timing. The result is a static nine-patch or a frame animation. Results
 * are kept in the shared animMap, and later requests receive fresh copies made by getNewDrawable.
 */
package com.ef.chat.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.ef.frame.utils.GlobalAppPathManager;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class ChatStyleFactory {
    /**
     * Values for part: they choose whether createAnimaTionDrawable reads the theme folder itself
     * or its income or out subfolder.
     */
    public static final int DEFAULT_PATTERN = 0;
    public static final int DEFAULT_MESSAGE_INCOMEING = 1;
    public static final int DEFAULT_MESSAGE_OUT = 2;
    /**
     * Cache of created drawables, keyed by animation key
     */
    public static Map<String, Drawable> animMap = new HashMap<>();
    public static String avatarHangPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/common/.avatar";
    public static String bubblePath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/common/.bubble";
    public static String emojiPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/common/.emoji";
    public static String animationPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/common/.animation";

    public static Drawable getAnimation(String type, Object theme) {
        return getAnimation(type, theme, DEFAULT_PATTERN);
    }

    /**
     * Init Chat Drawables and Text Color Set
     */
    public static Drawable getAnimation(String type, Object theme, int part) {
        try {
            if ("avatarHang".equals(type)) {
                return createAnimaTionDrawable(avatarHangPath, theme, "avatar" + theme, part);
            } else if ("bubble".equals(type)) {
                return createAnimaTionDrawable(bubblePath, theme, "bubble" + theme, part);
            } else if ("incomeTextColor".equals(type)) {
                return createAnimaTionDrawable(bubblePath, theme, "income" + theme, part);
            } else if ("outTextColor".equals(type)) {
                return createAnimaTionDrawable(bubblePath, theme, "out" + theme, part);
            } else if ("emoji".equals(type)) {
                return createAnimaTionDrawable(emojiPath, theme, "emoji" + theme, part);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return null;
    }

    /**
     * Create Chat animation Drawable
     */
    private synchronized static Drawable createAnimaTionDrawable(String dirPath, Object theme, String animKey, int part) {
        // Cache hits go through getNewDrawable, so each caller gets its own instance built from
        // the cached drawable's constant state.
        if (animMap.containsKey(animKey)) {
            return getNewDrawable(animMap.get(animKey));
        }
        // For example, bubblePath with theme 3 and part DEFAULT_MESSAGE_INCOMEING reads bubblePath
        // + "/3/income".
        String themepath = dirPath + "/" + theme;
        if (part == DEFAULT_MESSAGE_INCOMEING) {
            themepath += "/income";
        } else if (part == DEFAULT_MESSAGE_OUT) {
            themepath += "/out";
        }
        List<File> files = FileUtils.listFilesInDir(themepath);
        List<Drawable> drawables = new ArrayList<>();
        JSONObject json = null;
        File jsonFile = null;
        if (files == null)
            return null;
        if (files.size() == 0)
            return null;
        for (int i = 0; i < files.size(); i++) {
            // Any entry whose name contains "json" is taken as the timing config; directories are
            // skipped.
            if (files.get(i).getName().contains("json")) {
                jsonFile = files.get(i);
            } else if (files.get(i).isFile()) {
                if (files.get(i).getName().contains(".9")) {
                    Bitmap bitmap = BitmapFactory.decodeFile(files.get(i).getAbsolutePath());
                    byte[] chunk = bitmap.getNinePatchChunk();
                    if (NinePatch.isNinePatchChunk(chunk))
                        drawables.add(new NinePatchDrawable(bitmap, chunk, new Rect(), null));
                } else
                    drawables.add(Drawable.createFromPath(files.get(i).getAbsolutePath()));
            }
        }
        // This guard also keeps the per-frame duration division below from dividing by zero.
        if (drawables.size() == 0) {
            return null;
        }
        if (jsonFile != null) {
            try {
                json = JSONObject.fromObject(readFile(jsonFile.getAbsolutePath()));
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // The JSON duration is a total in seconds, split evenly over the frames: with no JSON and
        // 3 frames, each frame lasts 500 ms; with "0.9" and 3 frames, each lasts 300 ms.
        int duration = 1500 / drawables.size();
        if (json != null && json.containsKey("duration")) {
            String t = json.getString("duration");
            if (!"".equals(t))
                duration = (int) (Double.valueOf(t) * 1000 / drawables.size());
        }
        // Only a repeat value of 1 makes the animation play once; the default -1 and every other
        // value loop.
        int repeat = -1;
        if (json != null && json.containsKey("repeat"))
            repeat = Integer.valueOf(json.getString("repeat"));
        // a nine-patch image is used as a static drawable, not as an animation
        for (int i = 0; i < files.size(); i++) {
            // If any listed file name contains ".9", the first decoded drawable is cached and
            // returned instead of an animation.
            if (files.get(i).getName().contains(".9")) {
                animMap.put(animKey, drawables.get(0));
                return drawables.get(0);
            }
        }
        AnimationDrawable anim = new AnimationDrawable();
        if (repeat == 1) {
            anim.setOneShot(true);
        } else {
            anim.setOneShot(false);
        }
        for (int i = 0; i < drawables.size(); i++)
            anim.addFrame(drawables.get(i), duration);
        animMap.put(animKey, anim);
        return anim;
    }

    public static String readFile(String path) throws IOException {
        StringBuffer sb = new StringBuffer();
        readToBuffer(sb, path);
        return sb.toString();
    }

    /**
     * Each line is appended with a trailing newline; read errors are printed instead of being
     * passed to the caller.
     */
    public static void readToBuffer(StringBuffer sb, String filePath) throws IOException {
        try (InputStream is = new FileInputStream(filePath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is));) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Drawable getNewDrawable(Drawable d) {
        return d.getConstantState().newDrawable();
    }

    /**
     * Flips the bitmap horizontally: the scale of -1 mirrors x, and translating by the width
     * shifts it back into view, so with width 100, x=0 maps to 100 and x=100 maps to 0.
     */
    public static Bitmap mirrorImage(Bitmap bitmap) {
        Bitmap img = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(img);
        Paint paint = new Paint();
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(bitmap.getWidth(), 0);
        canvas.drawBitmap(bitmap, matrix, paint);
        return img;
    }


    /**
     * After clearing, the next request for any key rebuilds its drawable from the files on disk.
     */
    public static void clear() {
        animMap.clear();
    }

}
