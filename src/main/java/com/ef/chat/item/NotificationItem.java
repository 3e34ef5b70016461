/*
 * Renders a chat notification card with an image, a title above it and a second title below, all
 * taken from a JSON message body. Tapping the card opens a web window. The constructor inflates
 * and sizes the layout. setIMStruct002 then fills the views and stores webUrl, which onClick
 * reads. Until setIMStruct002 has run, webUrl is null and a tap only logs an error.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.view.RoundFrameLayout;
import com.jaltatec.frame.ViewSize;
import com.lb.webcore.window.WebWindowManager;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.Utils;

import net.sf.json.JSONObject;

public class NotificationItem extends RoundFrameLayout  implements IMessageItem, View.OnClickListener {
    private static final String TAG = "TempItem";
    private ImageView ivTopIcon;
    private TextView tvTopTitle;
    private TextView tvBottomTitle;
    private RoundFrameLayout roundFragmeLayout;
    private IMStruct002 imStruct002;
    private String webUrl;
    private Context mContext;
    private LayoutInflater mInflater;

    public NotificationItem(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initView();
        initListener();
    }
    private void initListener() {
        setOnClickListener(this);
    }

    // 初始化控件
    private void initView() {
        // Inflating with this as root attaches the layout to this view and returns this view
        // itself, which is why the cast to RoundFrameLayout holds.
        roundFragmeLayout = (RoundFrameLayout) mInflater.inflate(R.layout.wechatview_message_item_notification, this);
        // Width is two thirds of the screen width plus 80 pixels, using integer division: a
        // 1080-wide screen gives 720 + 80 = 800.
        setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getMobileWidth(mContext) * 2 / 3 + 80, FrameLayout.LayoutParams.WRAP_CONTENT));
        ivTopIcon = (ImageView) findViewById(R.id.iv_top_icon);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        tvBottomTitle = (TextView) findViewById(R.id.tv_bottom_title);
    }

    //  当点击消息item时调用的方法
    @Override
    public void onClick(View v) {
        // An empty string counts as missing, just like null. setIMStruct002 stores an empty string
        // when the body has no webUrl key.
        if (webUrl != null && !"".equals(webUrl))
            WebWindowManager.getInstance().pushWindow(mContext, webUrl);
        else
            LogUtils.e(Utils.getApp().getString(R.string.wechatview_get_url_fail));

    }

    // 设置数据
    @Override
    public void setIMStruct002(IMStruct002 im) {
        imStruct002 = im;
        JSONObject jsonObject = null;
        String imgUrl = null;
        String imgTitle = null;
        String webTitle = null;
        try {
            jsonObject = JSONObject.fromObject(im.getMessage());
            imgUrl = jsonObject.optString("imageUrl", "");
            imgTitle = jsonObject.optString("imageTitle", "");
            webUrl = jsonObject.optString("webUrl", "");
            webTitle = jsonObject.optString("webTitle", "");
        } catch (Exception e) {
            // Clearing webUrl on a parse failure keeps a tap from opening a URL left over from an
            // earlier message. The titles and image URL stay null and are passed on as null.
            webUrl = null;
            LogUtils.e(e);
        }

        tvTopTitle.setText(imgTitle);
        tvBottomTitle.setText(webTitle);
        LXGlideImageLoader.getInstance().displayImage(mContext, ivTopIcon, imgUrl);
    }

    @Override
    public boolean getIsInUse() {
        return this.isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public void prepareForReuse() {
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
