package com.ef.chat.utils;

import android.text.Spanned;

import com.ef.chat.emoji.widget.EmoticonsEditText;
import com.ef.chat.struct.StructFactory;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text messages of child type 11. Their body is JSON: {"type":"text","content":...} for plain
 * text, or {"type":"at","content":...,"ID":[{"userId":n},...]} when the text mentions users.
 */
public class TextFormatMessageUtil {

    /** Whether the typed text holds a mention. */
    public static boolean editTextHasAt(CharSequence text) {
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), EmoticonsEditText.AtUserSpan.class).length > 0;
    }

    /** The message for typed text: an "at" message when it mentions users, else a text message. */
    public static IMStruct002 getSendTextImStruct(CharSequence content, byte chatType) {
        if (!editTextHasAt(content)) {
            return StructFactory.getInstance().createTextStruct(content.toString(), chatType);
        }
        Spanned spanned = (Spanned) content;
        JSONArray ids = new JSONArray();
        try {
            for (EmoticonsEditText.AtUserSpan span
                    : spanned.getSpans(0, spanned.length(), EmoticonsEditText.AtUserSpan.class)) {
                ids.put(new JSONObject().put("userId", span.getUserId()));
            }
            JSONObject body = new JSONObject();
            body.put("type", "at");
            body.put("content", content.toString());
            body.put("ID", ids);
            return StructFactory.getInstance().createJsonTextStruct(body.toString(), chatType);
        } catch (JSONException e) {
            return StructFactory.getInstance().createTextStruct(content.toString(), chatType);
        }
    }

    /** The text to show for a child type 11 message; a body that is not JSON is shown as is. */
    public static String disposeJsonTextMessage(IMStruct002 imStruct002) {
        String message = imStruct002.getMessage();
        try {
            JSONObject body = new JSONObject(message);
            return body.optString("content", message);
        } catch (JSONException e) {
            return message;
        }
    }

    /** Whether the message is an "at" message that mentions the logged-in user. */
    public static boolean checkHasAtMe(IMStruct002 imStruct002) {
        if (imStruct002.getMessageChildType() == null || imStruct002.getMessageChildType() != 11) {
            return false;
        }
        try {
            JSONObject body = new JSONObject(imStruct002.getMessage());
            if (!"at".equals(body.optString("type"))) {
                return false;
            }
            int me = Integer.parseInt(EnvironmentVariable.getProperty("chatUserId", "0"));
            JSONArray ids = body.getJSONArray("ID");
            for (int i = 0; i < ids.length(); i++) {
                if (ids.getJSONObject(i).optInt("userId", 0) == me) {
                    return true;
                }
            }
        } catch (JSONException | NumberFormatException e) {
            return false;
        }
        return false;
    }
}
