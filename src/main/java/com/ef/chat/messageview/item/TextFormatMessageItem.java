/*
 * Renders a rich-text message, whose body is JSON, as a text bubble with an optional translation
 * line. The constructor sets the text size, link colours and padding. It caps the width at
 * two-thirds of the screen plus one measured character, and reads the logged-in chat user id. On
 * each bind, setIMStruct002 picks sent or received colours by sender. It then turns the message
 * into display text with TextFormatMessageUtil and SmileUtils, and shows the "translate" extra
 * when it is non-empty.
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
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.chat.widget.ChatTextLayout;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;

/**
 * 富文本消息
 * 富文本消息利用json格式 解析并加载
 */
public class TextFormatMessageItem extends ChatTextLayout implements IMessageItem {

    private Context mContext;
    private int loginUserId;

    public TextFormatMessageItem(Context context) {
        super(context);
        mContext = context;
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // getoneTextWidth needs mContext, which is why it is assigned just above. For example,
        // 1080 px gives 720 px plus the width of one character at 16dip.
        getTextView().setMaxWidth(DisplayUtil.getMobileWidth(context) * 2 / 3 + getoneTextWidth());
        getTranslateTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        getTranslateTextView().setMaxWidth(DisplayUtil.getMobileWidth(context) * 2 / 3 + getoneTextWidth());

        // Starts in the sent colour; setIMStruct002 overwrites it on every bind according to the
        // sender.
        getTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
        getTextView().setLinkTextColor(JfResourceUtil.getSkinColor(R.color.chat_link_text_color));
        getTranslateTextView().setLinkTextColor(JfResourceUtil.getSkinColor(R.color.chat_link_text_color));
        setPadding(15,11,15,11);

        // An empty "chatUserId" becomes "0", since Integer.valueOf on an empty string throws.
        String chatuserid  = EnvironmentVariable.getProperty("chatUserId", "0");
        if (chatuserid.equals("")){
            chatuserid ="0";
        }
        loginUserId = Integer.valueOf(chatuserid);

    }

    /**
     * Measures the tight bounds of one sample character using a Paint taken from a temporary 16dip
     * TextView, and returns their width in pixels.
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



    @Override
    public void setIMStruct002(IMStruct002 imStruct002) {
        // Colours are set before the text so that both text views match the sender even when no
        // translation is shown.
        if (imStruct002.getFromUserId().intValue() == loginUserId) {
            getTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
            getTranslateTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_send_message_text_color));
        } else {
            getTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_received_message_text_color));
            getTranslateTextView().setTextColor(JfResourceUtil.getSkinColor(R.color.wechat_received_message_text_color));
        }
        // The utility derives the display string from the message's JSON; smiley codes in it are
        // then replaced by SmileUtils.
        String text = TextFormatMessageUtil.disposeJsonTextMessage(imStruct002);
        getTextView().setText(SmileUtils.getSmiledText(getContext(),
                text));


        // A null or empty "translate" extra hides the translation view, so a reused item does not
        // keep an older translation.
        if(!TextUtils.isEmpty((CharSequence)imStruct002.getExtra("translate"))){
            showTranslateView();
            getTranslateTextView().setText((CharSequence)imStruct002.getExtra("translate"));
        }else {
            hideTranslateView();
        }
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
