package com.ef.chat.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.adapter.ChatVoicePlayClickListener;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.JSONUtil;
import com.pf.utilcode.util.LogUtils;

/**
 * One row holds both a send and a receive bubble; binding shows exactly one, chosen by the sender.
 */
public class VoiceItem extends LinearLayout implements IMessageItem {

    private Context mContext;
    private LinearLayout voiceLayout;
    private RelativeLayout recVoiceRelativeLayout;
    private TextView recVoiceLengthView;
    private ImageView recAnimImageView;//动画
    private ImageView sendAnimImageView;//动画

    private RelativeLayout sendVoiceRelativeLayout;
    private TextView sendVoiceLengthView;
    private LayoutInflater inflate;

    private IMStruct002 iMStruct002;
    private Activity activity;
    private int loginUserId = 0;//当前登陆人的Id

    BaseAdapter baseAdapter;

    private ImageView unreadVoice;//未听消息

    public VoiceItem(Context context) {
        super(context);
        mContext = context;
        // The context must be an Activity, or this cast throws.
        activity = (Activity) context;
        initView(context);
        String useId = EnvironmentVariable.getProperty("chatUserId", "0");
        // A missing or empty chatUserId falls back to 0.
        loginUserId = Integer.valueOf("".equals(useId) ? "0" : useId);
    }

    public VoiceItem(Context context, BaseAdapter baseAdapter) {
        super(context);
        mContext = context;
        activity = (Activity) context;
        this.baseAdapter = baseAdapter;
    }

    private void initView(Context context) {
        inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        voiceLayout = (LinearLayout) inflate.inflate(R.layout.chat_item_voice, this);
        sendVoiceRelativeLayout = voiceLayout.findViewById(R.id.chat_item_send_voice);
        recVoiceRelativeLayout = voiceLayout.findViewById(R.id.chat_item_receive_voice);
        recAnimImageView = recVoiceRelativeLayout.findViewById(R.id.iv_receive_voice);
        sendAnimImageView = sendVoiceRelativeLayout.findViewById(R.id.iv_send_voice);
        recVoiceLengthView = recVoiceRelativeLayout.findViewById(R.id.tv_receive_length);
        sendVoiceLengthView = sendVoiceRelativeLayout.findViewById(R.id.tv_send_length);
        unreadVoice = recVoiceRelativeLayout.findViewById(R.id.iv_unread_voice);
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
        return isShown();
    }

    @Override
    public void setIMStruct002(IMStruct002 iMStruct002) {
        this.iMStruct002 = iMStruct002;
        iMStruct002.getToUserType().byteValue();
        // Own messages use the send bubble with no unread marker (null), so only received voice
        // shows one.
        if (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()
                == iMStruct002.getFromUserId().intValue()) {//自己
            recVoiceRelativeLayout.setVisibility(GONE);
            sendVoiceRelativeLayout.setVisibility(VISIBLE);
            dataChanged(iMStruct002, sendAnimImageView, null, sendVoiceLengthView);
        } else {
            recVoiceRelativeLayout.setVisibility(VISIBLE);
            sendVoiceRelativeLayout.setVisibility(GONE);
            dataChanged(iMStruct002, recAnimImageView, unreadVoice, recVoiceLengthView);
        }
    }

    /**
     * The message JSON needs "time", shown as e.g. 12". If any step throws, it is logged and the
     * rest of the binding is skipped.
     */
    private void dataChanged(final IMStruct002 iMStruct002, final ImageView animView, ImageView unreadView, final TextView sizeView) {
        try {
            sizeView.setText(JSONUtil.parseJson(iMStruct002.getMessage()).get("time").getAsString() + "\"");
            animView.setVisibility(VISIBLE);//设置动画为可见
            sizeView.setVisibility(VISIBLE);
            //通知处理播放语音
            this.setOnClickListener(new ChatVoicePlayClickListener(iMStruct002, animView, unreadView, mContext));
            // The Integer is unboxed here, so this compares values against loginUserId.
            if (iMStruct002.getFromUserId() == loginUserId) {
                sizeView.setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
            } else {
                sizeView.setTextColor(JfResourceUtil.getSkinColor(com.ef.mobilecomps.R.color.gray));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void prepareForReuse() {
        //重置语音图片
        sendAnimImageView.setImageDrawable(getResources().getDrawable(R.drawable.chatto_voice_playing));
        recAnimImageView.setImageDrawable(getResources().getDrawable(R.drawable.chatfrom_voice_playing));
    }
}
