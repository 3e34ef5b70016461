/*
 * Shows a text chat message in a single styled text view and turns emoticon codes into images
 * through SmileUtils. setIMStruct002 decodes the message body as UTF-8. For child type 80 it first
 * tries to read the showMsg field of a JSON body. If the body is not JSON, it falls back to the
 * raw text. Any other failure is logged and leaves the previous text in place.
 */
package com.ef.chat.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.SmileUtils;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.JSONUtil;
import com.google.gson.JsonObject;
import com.pf.utilcode.util.LogUtils;

/**
 * 文本消息ItemView
 */

@Deprecated
public class TextMessageItem extends AppCompatTextView implements IMessageItem {


    public TextMessageItem(Context context) {
        super(context);

        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        int mobileWidth = DisplayUtil.getMobileWidth(context);

        // Long messages wrap at two thirds of the screen width; for example, a 1080 pixel screen
        // gives a 720 pixel limit.
        this.setMaxWidth(mobileWidth * 2/3);

        this.setTextColor(this.getResources().getColor(R.color.black_deep_chat));

        // These padding values are raw pixels, not density-scaled units.
        this.setPadding(12, 5, 12, 5);
    }

    @Override
    public void setIMStruct002(IMStruct002 struct) {

        byte[] body = struct.getBody();


        try {

            // Only child type 80 may carry a JSON wrapper; every other type shows the decoded body
            // as is.
            if (struct.getMessageChildType().shortValue() == 80) {

                try {
                    String s = new String(body, "utf-8");

                    JsonObject jsonObject = JSONUtil.parseJson(s);

                    // If showMsg is absent, get returns null and the call on it throws an
                    // exception the inner catch does not match. The outer handler then logs it, so
                    // the view keeps its previous text.
                    String showMsg = jsonObject.get("showMsg").getAsString();

                    this.setText(SmileUtils.getSmiledText(this.getContext(), showMsg));
                } catch (IllegalStateException e) {//非json字符串
                    String content = new String(body, "utf-8");
                    this.setText(SmileUtils.getSmiledText(this.getContext(), content));
                }

            } else {
                String content = new String(body, "utf-8");
                this.setText(SmileUtils.getSmiledText(this.getContext(), content));
            }


        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public void prepareForReuse() {

    }

    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }


}
