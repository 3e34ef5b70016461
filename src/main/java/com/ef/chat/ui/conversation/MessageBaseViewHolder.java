/*
 * Keeps a static table from integer view types to message view classes and builds a RecyclerView
 * holder by reflectively constructing the class registered for a type. The table starts with types
 * 0 to 4 and is shared by all lookups, so a registration affects only holders created after it.
 */
package com.ef.chat.ui.conversation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.messageview.JFMessageBaseView;
import com.ef.chat.messageview.JFMessageHideView;
import com.ef.chat.messageview.JFMessageInComeingView;
import com.ef.chat.messageview.JFMessageOutgoingView;
import com.ef.chat.messageview.JFMessagePublicNumberView;
import com.ef.chat.messageview.JFMessageRecallView;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 描述： 历史记录布局
 */
public class MessageBaseViewHolder extends RecyclerView.ViewHolder {
    //自定义根布局
    private static HashMap<Integer, Class> messageViewMap = new HashMap<>();
    //根布局
    protected JFMessageBaseView messageBaseView;

    static {
        messageViewMap.put(1, JFMessageInComeingView.class);
        messageViewMap.put(0, JFMessageOutgoingView.class);
        messageViewMap.put(3, JFMessageRecallView.class);
        messageViewMap.put(4, JFMessageHideView.class);
        messageViewMap.put(2, JFMessagePublicNumberView.class);
    }

    /**
     * Overwrites any class already stored for the type; the class needs a constructor taking only
     * a Context and must extend JFMessageBaseView, otherwise creation for that type falls back to
     * the hide view.
     */
    public static void registerMessageView(int boxType, Class messageView) {
        messageViewMap.put(boxType, messageView);
    }

    public MessageBaseViewHolder(JFMessageBaseView itemView) {
        super(itemView);
        messageBaseView = itemView;
    }

    public JFMessageBaseView getMessageBaseView() {
        return messageBaseView;
    }

    public static MessageBaseViewHolder getMessageViewHolderByViewType(Context context, int viewType) {
        JFMessageBaseView messageBaseView;
        MessageBaseViewHolder holder;
        try {
            //调用constructor的newInstance()方法进行创建
            Constructor<?> constructor = messageViewMap.get(viewType).getDeclaredConstructor(Context.class);
            messageBaseView =  (JFMessageBaseView) constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
            //出现异常则展示隐藏的消息布局
            messageBaseView = new JFMessageHideView(context);
        }
        holder = new MessageBaseViewHolder(messageBaseView);
        return holder;
    }
}
