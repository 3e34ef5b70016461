/*
 * Renders a plain text chat message as a bubble, with an optional translation line beneath it. The
 * constructor fixes the text size, maximum width, link colours and padding, and reads the
 * logged-in chat user id once. setIMStruct002 then fills in the message text, choosing the body
 * from a JSON "showMsg" field for child type 80. It picks sent or received colours by comparing
 * the sender with that id, and shows or hides the translation from the "translate" extra. Click
 * and long-click listeners are routed to the inner text view.
 */
package com.ef.chat.messageview.item;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.SmileUtils;
import com.ef.chat.widget.ChatTextLayout;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.JSONUtil;
import com.google.gson.JsonObject;
import com.pf.utilcode.util.LogUtils;

/**
 * 文本消息item view
 */
public class JFTextMessageItem extends ChatTextLayout implements IMessageItem {

    private Context mContext;
    /**
     * Logged-in chat user id, read at construction and compared with each bound message's sender
     * to choose text colours.
     */
    private int loginUserId;

    public JFTextMessageItem(Context context) {
        super(context);
        mContext = context;
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Integer arithmetic caps lines at two-thirds of the screen, e.g. a 1080 px wide screen
        // gives 720 px.
        getTextView().setMaxWidth(DisplayUtil.getMobileWidth(context) * 2 / 3);
        getTranslateTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        getTranslateTextView().setMaxWidth(DisplayUtil.getMobileWidth(context) * 2 / 3);

        getTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_received_message_text_color));
        getTextView().setLinkTextColor(JfResourceUtil.getSkinColor(R.color.chat_link_text_color));
        getTranslateTextView().setLinkTextColor(JfResourceUtil.getSkinColor(R.color.chat_link_text_color));
        setPadding(15,11,15,11);

        // An empty property is turned into "0" because Integer.valueOf("") throws
        // NumberFormatException.
        String chatuserid  = EnvironmentVariable.getProperty("chatUserId", "0");
        if (chatuserid.equals("")){
            chatuserid ="0";
        }
        loginUserId = Integer.valueOf(chatuserid);

    }

    /**
     * Builds a throwaway TextView at the same 16dip size only to get a matching Paint, then
     * returns the pixel width of the tight bounding box of one sample character.
     */
    public int getoneTextWidth(){
        //得到一个TextView
        TextView textview = new TextView(mContext);
        //为TextView设置字体的大小
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        //获得设置好文字大小的TextView的画笔
        Paint paint = textview.getPaint();
        //定义一个矩形
        Rect rect = new Rect();
        /**
         * 测量文字边界,第一个参数为文字,第二、三个参数为起止位置
         * 第四个参数为接收结果的矩形
         */
        paint.getTextBounds("序", 0,
                1, rect);
        return rect.width();
    }

    /**
     * Overridden so a listener set on this item is attached to the inner text view, where taps on
     * the bubble text arrive.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        getTextView().setOnClickListener(onClickListener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        getTextView().setOnLongClickListener(onLongClickListener);
    }

    @Override
    public void setIMStruct002(IMStruct002 imStruct002) {
        String text = imStruct002.getMessage();
        try{
            // Child type 80 carries a JSON body; a parse failure or a missing "showMsg" key lands
            // in the inner catch, which shows the raw message instead.
            if(imStruct002.getMessageChildType().shortValue() == 80) {
                try{
                    JsonObject jsonObject = JSONUtil.parseJson(text);
                    String showMsg = jsonObject.get("showMsg").getAsString();
                    getTextView().setText(SmileUtils.getSmiledText(getContext(),
                            showMsg));
                }catch (Exception e){
                    getTextView().setText(SmileUtils.getSmiledText(getContext(),
                            text));
                }
                // The translation is hidden here, but the "translate" check below runs afterwards
                // and can show it again.
                hideTranslateView();
            }else {
                getTextView().setText(SmileUtils.getSmiledText(getContext(),
                        text));

            }
        }catch (Exception e){
            LogUtils.e(e);
        }
        // Both branches set both text views, so colours from an earlier binding are always
        // overwritten.
        if (imStruct002.getFromUserId().intValue() == loginUserId) {
            getTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
            getTranslateTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
        } else {
            getTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_received_message_text_color));
            getTranslateTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_received_message_text_color));
        }
        // TextUtils.isEmpty is true for null or "", so a message without a "translate" extra hides
        // the translation view.
        if(!TextUtils.isEmpty((CharSequence)imStruct002.getExtra("translate"))){
            showTranslateView();
            getTranslateTextView().setText((CharSequence)imStruct002.getExtra("translate"));
        }else {
            hideTranslateView();
        }
    }

    @Override
    public boolean getIsInUse() {
        // isShown is true only when this view and all its ancestors are visible and attached to a
        // window.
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
