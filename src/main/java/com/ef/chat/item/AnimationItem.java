/*
 * Shows a chat message that plays an animation. The first time a message is bound, the animation
 * plays automatically. The message JSON is then marked with isFirstPlay and saved to the database,
 * so later binds and recycled views do not replay it; tapping the image replays it on demand.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ef.chat.R;
import com.ef.chat.animation.AnimationFactory;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

/***
 * 露露语动画
 */
public class AnimationItem extends LinearLayout implements IMessageItem, View.OnClickListener {
    private static final String TAG = "AnimationItem";

    private LinearLayout parentLayout;

    private ImageView ivAnimView;
    private IMStruct002 imStruct002;

    private Context mContext;

    public AnimationItem(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context ctx) {
        this.parentLayout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.chat_item_anim, this);
        ivAnimView = (ImageView) this.parentLayout.findViewById(R.id.ivAnimView);
        ivAnimView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAnimView) {
            // Reads the message bound most recently; a tap before any bind passes null to the
            // factory.
            AnimationFactory.startAnimFromIMStruct(mContext, imStruct002);
        }
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {
        this.imStruct002 = struct;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(imStruct002.getMessage());
            //首次显示时自动播放一次,并记录已播放
            if (!jsonObject.has("isFirstPlay")) {
                AnimationFactory.startAnimFromIMStruct(mContext, imStruct002);
                jsonObject.put("isFirstPlay", 0);
                imStruct002.setMessage(jsonObject.toString());
                JFMessageManager.dbManager.update(imStruct002);
            }
        } catch (Exception e) {
            //不处理异常
            LogUtils.e(e);
        }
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
