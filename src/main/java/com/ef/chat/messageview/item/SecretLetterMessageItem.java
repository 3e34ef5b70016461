/*
 * Shows a fixed card for a secret-letter message, inflated from its own layout, with no message
 * content drawn. The card is half the screen width minus 20 px, e.g. 520 px on a 1080 px screen.
 * setIMStruct002 stores the message and sets a click listener that posts it on the default
 * EventBus, leaving the handling to subscribers.
 */
package com.ef.chat.messageview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 秘密信件消息
 */
public class SecretLetterMessageItem extends LinearLayout implements IMessageItem {
    private Context mContext;
    private JSONObject mJSONObject;
    private IMStruct002 mIMStruct002;

    public SecretLetterMessageItem(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_message_secret_letter, this);
        int i = DisplayUtil.getMobileWidth(mContext) * 2 / 4 - 20;
        setLayoutParams(new LinearLayout.LayoutParams(i,
                LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setIMStruct002(IMStruct002 imStruct002) {
        this.mIMStruct002 = imStruct002;
        // The listener reads mIMStruct002 at tap time rather than capturing the argument, so after
        // rebinding it posts the newest message.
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

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
