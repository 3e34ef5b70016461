/*
 * Shows a command chat message as one 16sp text view in the ef_gray_dark color, at most two thirds
 * of the screen wide, filled from the "text" field of the message's JSON string.
 */
package com.ef.chat.item;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.mobilemanager.R;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandMessageItem extends TextView implements IMessageItem {


    public CommandMessageItem(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int screenWidth = DisplayUtil.getMobileWidth(context);
        // On a 1080-pixel-wide screen, 1080 * 2 / 3 gives a maximum width of 720.
        setMaxWidth(screenWidth * 2 / 3);
        setTextColor(getResources().getColor(R.color.ef_gray_dark));
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public boolean getIsInUse() {
        // The in-use state follows whether the view is shown in the window, because setIsInUse
        // does not store its flag.
        return isShown();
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

    @Override
    public void setIMStruct002(IMStruct002 imStruct002) {
        String message = imStruct002.getMessage();
        // If the string is not valid JSON or has no "text" key, the exception is logged and the
        // previously set text stays.
        try {
            JSONObject jsonObject = new JSONObject(message);
            setText(jsonObject.getString("text"));
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
}
