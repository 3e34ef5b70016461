/*
 * Shows a chat video message as a center-cropped, round-cornered thumbnail with an upload progress
 * overlay, and opens PlayerActivity when tapped. setIMStruct002 stores the message and calls
 * dataChanged, which compares the sender with the "chatUserId" property to decide whether to read
 * the "progress" extra. showThumbnail has Glide load the local path or remote URL chosen by
 * getPathOrUrl. LoadBitmapAsyncTask builds a thumbnail or reads it from a disk cache, puts it in
 * the static BitmapPool keyed by message ID, and applies it only if the cover's tag still refers
 * to the bound message. Detaching the view from its window cancels a pending task.
 */
package com.ef.chat.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.activity.PlayerActivity;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.view.SendImgProgressView;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.ImageUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.JSONUtil;
import com.google.gson.JsonPrimitive;
import com.utilcode.util.JFStringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 视频消息条目
 * <p>VideoMessageItem</p>
 *
 */

public class VideoMessageItem extends RelativeLayout implements IMessageItem, View.OnClickListener {
    private static final String TAG = "VideoMessageItem";
    /**
     * Used to start the player, and cast to Activity in onPostExecute, so it must be an Activity
     * context there.
     */
    private Context mContext;
    private ImageView mVideoCover;
    private SendImgProgressView progressView;
    private ViewGroup video_item;
    private LinearLayout imgStartBgLl;
    /**
     * The message bound now; onPostExecute compares the cover's tag with it to tell whether the
     * item has been reused for another message.
     */
    private IMStruct002 imStruct002;
    /**
     * Cancelled and set back to null in onDetachedFromWindow.
     */
    private LoadBitmapAsyncTask loadBitmapAsyncTask;
    /**
     * Center-crops first, then rounds all corners with radius 10 and margin 0; both Glide loads in
     * this class apply it.
     */
    private MultiTransformation multi;

    public VideoMessageItem(Context context) {
        super(context);
        mContext = context;
        initView(context);
        multi = new MultiTransformation<Bitmap>(new CenterCrop(), new  RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the layout inside this RelativeLayout and returns the
        // root, so video_item is this view itself.
        video_item = (ViewGroup) inflater.inflate(R.layout.activity_pl_video_view, this);
        imgStartBgLl = video_item.findViewById(R.id.video_cover_start);
        mVideoCover = video_item.findViewById(R.id.video_cover_1);
        progressView = video_item.findViewById(R.id.progressView);
        // The whole item is the click target, not just the cover image.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // An http URL is sent as "videoPath" with a file name, and anything else as
        // "localFilePath". For example, a sent message whose local file still exists yields that
        // path and takes the else branch.
        String url = getPathOrUrl(imStruct002);
        String videoName = getVideoName(imStruct002);
        if (JFStringUtil.isHttpUrl(url)) {
            intent = new Intent(getContext(), PlayerActivity.class);
            intent.putExtra("videoPath", url);
            intent.putExtra("videoName", videoName);
        } else {
            intent = new Intent(getContext(), PlayerActivity.class);
            intent.putExtra("localFilePath", url);
        }
        mContext.startActivity(intent);
    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public boolean getIsInUse() {
        // isShown is true only when this view and all its ancestors are visible and attached to a
        // window.
        return isShown();
    }

    @Override
    public void setIMStruct002(IMStruct002 iMStruct002) {
        this.imStruct002 = iMStruct002;
        dataChanged(iMStruct002);
    }

    @Override
    public void prepareForReuse() {
        // Hides the progress bar and clears the background drawable that setThumbnail set. The
        // image that Glide put in mVideoCover is left in place.
        progressView.setVisibility(GONE);
        setThumbnail(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel(true) may interrupt the worker thread, and a cancelled AsyncTask does not call
        // onPostExecute, so no bitmap reaches a detached view.
        if (loadBitmapAsyncTask != null) {
            loadBitmapAsyncTask.cancel(true);
            loadBitmapAsyncTask = null;
        }
    }

    /**
     * Static state, so every VideoMessageItem in the process shares one pool and one running-flag
     * map.
     */
    public static class BitmapPool {
        private final static int MAX_SIZE = 20;
        /**
         * A LinkedHashMap built this way keeps insertion order, so the first key is the oldest
         * inserted. Putting an existing key again does not move it.
         */
        private static LinkedHashMap<String, Bitmap> bitmapPool
                = new LinkedHashMap<>(MAX_SIZE);
        private static Map<String, Boolean> isCreateThumbnailThreadRunningMap = new HashMap<>();

        private static synchronized void putBitmapInPool(String messageID, Bitmap bitmap) {
            // At 20 entries the oldest is removed before the put. Adding a 21st message ID drops
            // the first one added.
            if (bitmapPool.size() >= MAX_SIZE) {
                String key = bitmapPool.keySet().iterator().next();
                bitmapPool.remove(key);
            }
            bitmapPool.put(messageID, bitmap);
        }

        private static Bitmap get(String messageID) {
            return bitmapPool.get(messageID);
        }

        private static boolean isCreateThumbnailThreadRunning(String messageID) {
            Boolean isRunning = isCreateThumbnailThreadRunningMap.get(messageID);
            // A message ID that has never been recorded counts as not running.
            if (isRunning == null) {
                return false;
            }
            return isRunning.booleanValue();
        }

        private static void setIsCreateThumbnailThreadRunning(String messageID, boolean isRunning) {
            isCreateThumbnailThreadRunningMap.put(messageID, isRunning);
        }

        /**
         * 释放内存
         */
        public static void release() {
            // Drops the references in both maps. The bitmaps themselves are not recycled here.
            bitmapPool.clear();
            isCreateThumbnailThreadRunningMap.clear();
        }
    }

    /**
     * 显示
     *
     * @param iMStruct002
     */
    private void dataChanged(IMStruct002 iMStruct002) {
        // The message is treated as sent by the local user when its sender ID equals the
        // "chatUserId" property. A missing or non-numeric property makes Integer.valueOf throw
        // NumberFormatException.
        if (iMStruct002.getFromUserId().intValue()
                == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
            // A message without a "progress" extra gets only the thumbnail, with no change to the
            // overlays.
            if (iMStruct002.getExtra("progress") == null) {
                showThumbnail(iMStruct002);
            } else {
                mVideoCover.setVisibility(VISIBLE);
                imgStartBgLl.setVisibility(VISIBLE);
                showThumbnail(iMStruct002);
                Object obj = iMStruct002.getExtra("progress");
                // Progress can arrive as a Gson JsonPrimitive, for example when parsed from JSON,
                // or as a boxed Integer; isInt only means the first of these.
                boolean isInt = obj instanceof JsonPrimitive;
                // A value of -1 from either form means no progress bar.
                if ((isInt && ((JsonPrimitive) obj).getAsInt() == -1)
                        || (obj instanceof Integer && (Integer) obj == -1)) {
                    //隐藏进度条
                    progressView.setVisibility(GONE);
                } else {
                    //显示进度条
                    progressView.setVisibility(VISIBLE);
                    int progress;
                    if (isInt) {
                        progress = ((JsonPrimitive) obj).getAsInt();
                    } else {
                        // Any value that is neither a JsonPrimitive nor an Integer throws
                        // ClassCastException here.
                        progress = (int) obj;
                    }
                    // With 40, the bar shows 40 and stays visible. With 100, the bar is set and
                    // then hidden, and the start overlay is shown.
                    progressView.setProgress(progress);
                    //100的时候显示progress消失
                    if (progress == 100) {
                        progressView.setVisibility(GONE);
                        imgStartBgLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            showThumbnail(iMStruct002);
        }
    }

    private String getPathOrUrl(IMStruct002 iMStruct002) {
        // A message containing the text "url" is parsed as JSON. Any other message is used as the
        // path or URL itself.
        if (iMStruct002.getMessage().contains("url")) {
            if (iMStruct002.getFromUserId().intValue()
                    == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                // For the local user's own message, the local "path" is preferred if the file
                // still exists, and "url" is used otherwise. For example, a deleted local file
                // falls back to the remote URL.
                String path = JSONUtil.parseJson(iMStruct002.getMessage()).get("path").getAsString();
                if (new File(path).exists()) {
                    return path;
                } else {
                    return JSONUtil.parseJson(iMStruct002.getMessage()).get("url").getAsString();
                }
            } else {
                return JSONUtil.parseJson(iMStruct002.getMessage()).get("url").getAsString();
            }
        } else {
            return iMStruct002.getMessage();
        }
    }

    private String getVideoName(IMStruct002 iMStruct002) {
        String path;
        if (iMStruct002.getMessage().contains("url")
                && JSONUtil.parseJson(iMStruct002.getMessage()).has("path")) {
            path = JSONUtil.parseJson(iMStruct002.getMessage()).get("path").getAsString();
        } else {
            path = getPathOrUrl(iMStruct002);
        }
        // Text after the last '/', e.g. "/a/b/v.mp4" gives "v.mp4"; with no '/' the whole path is
        // returned. Without a "path" field the path or URL of the message is used.
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        return fileName;
    }

    /**
     * 显示缩略图
     *
     * @param iMStruct002
     */
    public void showThumbnail(IMStruct002 iMStruct002) {
        // The string can be a file path or a URL. DiskCacheStrategy.ALL caches both the source and
        // the transformed result.
        Glide.with(getContext()).
                load(getPathOrUrl(iMStruct002))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).transform(multi))
                .into(mVideoCover);
    }

    private void setThumbnail(Bitmap bitmap) {
        // Works on the background drawable, not the image, so it sits behind whatever Glide loads
        // into mVideoCover.
        if (bitmap == null) {
            mVideoCover.setBackgroundDrawable(null);
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setDither(true);
            mVideoCover.setBackgroundDrawable(bitmapDrawable);
        }
    }

    private class LoadBitmapAsyncTask extends AsyncTask<String, Integer, Bitmap> {
        /**
         * This is the message given when the task was created. After reuse it may differ from the
         * outer imStruct002.
         */
        private IMStruct002 imStruct002;
        private ImageView iv;

        public LoadBitmapAsyncTask(ImageView iv, IMStruct002 imStruct002) {
            this.imStruct002 = imStruct002;
            this.iv = iv;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String cacheDirPath = AppContext.getInstance().getCacheDir().getAbsolutePath();
            String videoName = getVideoName(imStruct002);
            // The file name without its extension, so "v.mp4" becomes "v". A name with no '.'
            // gives lastIndexOf -1, and substring throws StringIndexOutOfBoundsException.
            String fileUniqueCode = videoName.substring(0, videoName.lastIndexOf("."));
            // Only the existence of this file, named by the hashCode of the code, is checked here.
            // Loading and saving go through ImageUtil using the code itself.
            File thumbnailCacheFile = new File(cacheDirPath + File.separator + "cache_thumbnail/"
                    + fileUniqueCode.hashCode());
            Bitmap videoThumbnail;
            if (thumbnailCacheFile.exists()) {
                //如果已经存在则直接加载
                videoThumbnail = ImageUtil.getCacheVideoThumbnail(fileUniqueCode);
            } else {
                videoThumbnail = ImageUtil.getVideoThumbnail(getPathOrUrl(imStruct002), 500, 300);
                //同步缓存到磁盘
                if (videoThumbnail != null) {
                    ImageUtil.saveCacheVideoThumbnail(videoThumbnail, fileUniqueCode);
                }
            }
            return videoThumbnail;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The result is pooled under the task's own message ID even when it is null.
            BitmapPool.putBitmapInPool(imStruct002.getMessageID(), bitmap);
            Object object = mVideoCover.getTag(R.id.glide_imageview_id);
            //只在条目仍显示同一条消息时加载
            if (object == VideoMessageItem.this.imStruct002 && bitmap != null) {
                if (mContext == null) {
                    return;
                }
                // isDestroyed is checked so that Glide is not started for a destroyed Activity.
                if(((Activity) mContext).isDestroyed()){
                    return;
                }
                Glide.with(mContext).
                        load(bitmap)
                        .apply(new RequestOptions().transform(multi)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(iv);
            }
            // The running flag for the task's message is cleared whether or not the bitmap was
            // applied.
            BitmapPool.setIsCreateThumbnailThreadRunning(imStruct002.getMessageID(), false);
        }
    }
}
