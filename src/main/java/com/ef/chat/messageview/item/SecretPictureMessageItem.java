/*
 * Shows a placeholder card for a secret-picture message instead of the picture itself. The
 * constructor inflates the layout and sets the card width to half the screen minus 20 px. It then
 * loads a bundled background drawable via Glide, with centre-crop followed by 10 px rounded
 * corners. Binding only stores the message; a tap posts it on the default EventBus for subscribers
 * to act on.
 */
package com.ef.chat.messageview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 秘密图片消息
 */
public class SecretPictureMessageItem extends LinearLayout implements IMessageItem {
    private Context mContext;
    private ImageView ivSecretBg;
    private JSONObject mJSONObject;
    private MultiTransformation multi;
    private IMStruct002 mIMStruct002;

    public SecretPictureMessageItem(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_message_secret_picture, this);
        ivSecretBg = (ImageView) findViewById(R.id.iv_secret_pic_bg);
        // For example, a 1080 px wide screen gives 1080 * 2 / 4 - 20 = 520 px.
        int i = DisplayUtil.getMobileWidth(mContext) * 2 / 4 - 20;
        setLayoutParams(new LinearLayout.LayoutParams(i,
                LayoutParams.MATCH_PARENT));
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        // multi has to be built first, because showPic passes it to Glide as the transformation.
        showPic(R.drawable.wechatview_secret_pic_bg, ivSecretBg);
    }

    @Override
    public void setIMStruct002(IMStruct002 imStruct002) {
        this.mIMStruct002 = imStruct002;
        // Each bind installs a new listener on the whole card, and the field lookup makes the tap
        // post the latest message.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(mIMStruct002);
            }
        });
    }
    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean b) {

    }

    @Override
    public void prepareForReuse() {

    }

    /**
     * The same resource and transformation give the same cached result, because the disk cache
     * keeps both source and transformed data.
     */
    private void showPic(int resid,ImageView imageView) {
        Glide.with(mContext)
                .load(resid)
                .apply(new RequestOptions()
                        .transform(multi)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
