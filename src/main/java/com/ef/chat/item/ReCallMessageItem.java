/*
 * Shows a one-line notice that a message was recalled, naming a user whose nickname is looked up
 * from the message's user ids.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.frame.ViewSize;

public class ReCallMessageItem extends LinearLayout implements IMessageItem {
    private TextView textView;
    private Context mContext;
    public ReCallMessageItem(Context context) {
        super(context);
        mContext=context;
        setBackgroundResource(R.color.transparent);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(
                R.layout.chat_item_recallmessage, this);
        // Kept in a field because setIMStruct002 rewrites this text on every bind.
        textView = (TextView) viewGroup.findViewById(R.id.recallmessage);

    }

    @Override
    public void setIMStruct002(IMStruct002 message) {
        Integer pUserId = message.getPUserId();
        Integer fromUserId = message.getFromUserId();

        User user ;
        // When pUserId is 0, the lookup falls back to fromUserId; otherwise pUserId is used. For
        // example, pUserId 0 with fromUserId 42 queries user 42, while pUserId 7 queries user 7.
        if (pUserId == 0) {
            user = IMSDKManager.getIMUserManager().queryUserInfo(fromUserId.intValue());
        } else {
            user = IMSDKManager.getIMUserManager().queryUserInfo(pUserId.intValue());
        }
        // The nickname is passed as the format argument of the recall tip string resource.
        textView.setText( getResources().getString(R.string.wechatview_recallmessage_tip,user.getNickName()));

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
