/*
 * Shows a fixed business-card layout that ignores the message content. It wraps its width, matches
 * its parent's height, and shows a short toast on every tap.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.frame.ViewSize;

/**
 * 名片消息条目，类似于电子名片
 */
public class CallingCardMessageItem extends LinearLayout implements IMessageItem {
    private Context mContext;

    public CallingCardMessageItem(Context context) {
        super(context);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout callingCardView = (LinearLayout) mInflater.inflate(R.layout.chat_item_callingcard, this);
        ViewGroup.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(layoutParams);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is the only reaction to a tap; no message data is read.
                Toast.makeText(mContext, R.string.wechatview_click_card, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {

    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }


    @Override
    public boolean getIsInUse() {
        return this.isShown();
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
