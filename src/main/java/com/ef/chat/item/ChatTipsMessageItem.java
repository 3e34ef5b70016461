/*
 * Shows centered tip lines in a chat, such as notifications and file-received notes, on a
 * transparent row with 100 px side margins. getNotificationText is static, so other code can build
 * the same text from a message without a view. It reads the message JSON type and picks the text.
 * A "notification" type shows its content field, and a "receivedFile" type shows one of two
 * file-received strings. Any other type shows the raw message.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;

import net.sf.json.JSONObject;

public class ChatTipsMessageItem extends LinearLayout implements IMessageItem {

    public static final String TYPE_NOTIFY = "notification";
    public static final String TYPE_NOTIFY_RECEIVED_FILE = "receivedFile";
    private Context mContext;
    private TextView textView;

    public ChatTipsMessageItem(Context context) {
        super(context);
        mContext = context;
        this.setBackgroundResource(R.color.transparent);
        LayoutParams rp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rp.setMargins(100, 0, 100, 0);
        this.setLayoutParams(rp);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout topView = (LinearLayout) mInflater.inflate(R.layout.wechatview_chat_item_chat_tips, this);
        textView = (TextView) topView.findViewById(R.id.tv_content);
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {
        String message = struct.getMessage();
        // A non-JSON message or a non-numeric chatUserId throws and is only logged, so the
        // previous text stays on a reused view.
        try {
            String notificationText = getNotificationText(struct);
            textView.setText(notificationText);
        } catch (Exception e) {
            LogUtils.e(e);

        }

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


    /**
     * 获取[通知]内容
     */
    public static String getNotificationText(IMStruct002 imStruct002) {
        String str = imStruct002.getMessage();
        JSONObject jsonObject = JSONObject.fromObject(str);
        // optString with a "" default means a missing type, content or fileName reads as an empty
        // string rather than throwing.
        String mType = jsonObject.optString("type", "");
        if (TYPE_NOTIFY.equals(mType)) {
            String content = jsonObject.optString("content", "");
            return content;
        } else if (TYPE_NOTIFY_RECEIVED_FILE.equals(mType)) {
            // The sender decides the wording: if the sender id equals chatUserId (for example 1001
            // == 1001), the first string is used with the file name, otherwise the second.
            if (imStruct002.getFromUserId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) {
                return AppContext.getInstance().getResources().getString(R.string.wechatview_file_received_1, jsonObject.optString("fileName", ""));
            } else {
                return AppContext.getInstance().getResources().getString(R.string.wechatview_file_received_2, jsonObject.optString("fileName", ""));
            }
        } else {
            // Unknown types fall back to the raw message text, JSON included.
            return str;
        }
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
