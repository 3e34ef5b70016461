package com.ef.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ef.chat.R;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.util.IMPathUtils;
import com.groupimageview.NineGridImageView;
import com.groupimageview.NineGridImageViewAdapter;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Composes a group avatar from the avatars of its members (creator first, up to nine) and saves it
 * as a picture file, which becomes the group's avatar.
 */
public class GroupAvatarHelper {
    private static final int AVATAR_SIZE = 180;

    public interface LoadImageListener {
        void loadImageComplete(NineGridImageView nineGridImageView);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GroupAvatarHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the avatars off the main thread, lays them out in a grid and hands the grid (tagged
     * with the group) to the listener on the main thread.
     */
    public void getAvatar(final Group group, final List<String> avatarList, final LoadImageListener listener) {
        new Thread(() -> {
            final List<Bitmap> bitmaps = new ArrayList<>();
            for (String avatar : avatarList.subList(0, Math.min(9, avatarList.size()))) {
                bitmaps.add(loadBitmap(avatar));
            }
            mainHandler.post(() -> {
                NineGridImageView<Bitmap> gridView = new NineGridImageView<>(context);
                gridView.setTag(group.getGroupId());
                gridView.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
                gridView.setAdapter(new NineGridImageViewAdapter<Bitmap>() {
                    @Override
                    protected void onDisplayImage(Context ctx, ImageView imageView, Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
                gridView.setImagesData(bitmaps);
                int spec = View.MeasureSpec.makeMeasureSpec(AVATAR_SIZE, View.MeasureSpec.EXACTLY);
                gridView.measure(spec, spec);
                gridView.layout(0, 0, AVATAR_SIZE, AVATAR_SIZE);
                listener.loadImageComplete(gridView);
            });
        }).start();
    }

    private Bitmap loadBitmap(String avatar) {
        try {
            if (!TextUtils.isEmpty(avatar)) {
                return Glide.with(context).asBitmap().load(avatar).submit(AVATAR_SIZE, AVATAR_SIZE).get();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_useravatar);
    }

    /** Draws the composed grid into a PNG file and returns its path ("" when it can't be saved). */
    public String getAvatarPath(NineGridImageView nineGridImageView) {
        Bitmap bitmap = Bitmap.createBitmap(AVATAR_SIZE, AVATAR_SIZE, Bitmap.Config.ARGB_8888);
        nineGridImageView.draw(new Canvas(bitmap));
        File file = new File(IMPathUtils.getChatImageDir(), "group_avatar_" + nineGridImageView.getTag() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e(e);
            return "";
        }
    }

    /** Composes the avatar of a (new) group from its stored members and saves it with the group. */
    public void createNewGroupAvatar(int groupId) {
        final Group group = IMSDKManager.getIMGroupManager().queryGroupWithUser(groupId);
        if (group == null || GroupAvatarUtil.isServerAvatar(group.getAvatar())) {
            return;
        }
        List<String> avatars = new ArrayList<>();
        for (User user : group.getUsers()) {
            if (group.getCreateId() != null && user.getId().intValue() == group.getCreateId().intValue()) {
                avatars.add(0, user.getAvatar());
            } else {
                avatars.add(user.getAvatar());
            }
        }
        getAvatar(group, avatars, gridView -> {
            String path = getAvatarPath(gridView);
            if (!path.isEmpty()) {
                group.setAvatar(path);
                IMSDKManager.getIMGroupManager().insertOrUpdateGroup(group);
            }
        });
    }
}
