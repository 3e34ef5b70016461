/*
 * Floating view that shows a fixed launcher icon image and is itself the view it returns. It keeps
 * x and y offsets as plain fields and always reports the slide move type.
 */
package com.ef.common.floatwindow;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ef.mobilecomps.R;

/**
 * 描述：图片悬浮框<br>
 */
public class ImageFloatView extends AppCompatImageView implements IFloatView {
    private Context mContext;
    private int xOffset;
    private int yOffset;

    /**
     * Has the single Context constructor that reflective creation with an activity needs.
     */
    public ImageFloatView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    private void initView() {
        setImageDrawable(getResources().getDrawable(R.drawable.wechat_icon_launcher));

    }

    @Override
    public int getXoffset() {
        return xOffset;
    }

    @Override
    public int getYoffset() {
        return yOffset;
    }

    @Override
    public void setXoffset(int xOffset) {
        this.xOffset = xOffset;
    }

    @Override
    public void setYoffset(int yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    public int getMoveType() {
        // Slide means the view can be moved and keeps sliding by inertia, as described in
        // MoveType.
        return MoveType.slide;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The listener is not stored, so this view never triggers a close on its own.
     */
    @Override
    public void setCloseFloatListener(ClostFloatListener closeFloatListener) {

    }

}
