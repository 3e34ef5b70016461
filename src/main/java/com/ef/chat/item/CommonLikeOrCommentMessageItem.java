/*
 * Renders a like-or-comment notification card and opens a detail screen when it is tapped.
 * setIMStruct002 decodes the message body as UTF-8 JSON to fill the title, the content and the
 * first image, and it keeps the message. Later, the click listener reads that stored message's
 * getMessage() string with net.sf.json. It copies every key into a StubObject table, adds the
 * message itself under "imStruct002", and hands the table to AbFragmentManager with slide
 * animations. A tap therefore depends on setIMStruct002 having run first.
 */
package com.ef.chat.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.util.AbFragmentManager;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonLikeOrCommentMessageItem extends LinearLayout implements IMessageItem {

    private ImageView ivLikeorcommentPic;
    private TextView tvLikeorcommentTitle;
    private TextView tvLikeorcommentContent;

    private Context mContext;
    private AbFragmentManager abFragmentManager;
    /**
     * Set by setIMStruct002 and read by the click listener; if it is still null, the tap throws
     * inside the try block and the exception is only logged.
     */
    private IMStruct002 message;
    private JSONObject jsonObject;


    public CommonLikeOrCommentMessageItem(Context context) {
        super(context);
        mContext = context;
        abFragmentManager = new AbFragmentManager(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.wechatview_common_likeorcomment_layout, this);

        tvLikeorcommentTitle = (TextView) findViewById(R.id.tv_likeorcomment_title);
        tvLikeorcommentContent = (TextView) findViewById(R.id.tv_likeorcomment_content);
        ivLikeorcommentPic = (ImageView) findViewById(R.id.iv_likeorcomment_pic);

        int screenWidth = DisplayUtil.getMobileWidth(context);
        // The card width is two thirds of the screen minus 10 + 10 pixels, so on a 1080-pixel
        // screen it is 720 - 20 = 700.
        int width = screenWidth * 2 / 3 - 10 - 10;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    net.sf.json.JSONObject jsonObject;
                    int in = com.ef.thirdpartycomps.R.anim.slide_in_from_right;
                    int out = com.ef.thirdpartycomps.R.anim.slide_out_to_left;

                    jsonObject = net.sf.json.JSONObject.fromObject(message.getMessage());
                    StubObject stubObject = new StubObject();
                    Hashtable data = new Hashtable();
                    stubObject.setStubTable(data);
                    // Each top-level JSON value is stored as its toString() form, so nested
                    // objects and arrays arrive in the table as JSON text.
                    for (Object item : jsonObject.keySet()) {
                        data.put(item.toString(), jsonObject.get(item).toString());
                    }
                    // This is put after the copy loop, so it replaces any JSON key of the same
                    // name with the message object itself.
                    data.put("imStruct002", message);
                    if (jsonObject.has("AndroidShow")) {
                        jsonObject.getString("AndroidShow");
                    }

                    abFragmentManager.startActivity(stubObject, in, out);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }

    @Override
    public boolean getIsInUse() {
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
        message = imStruct002;
        try {
            // The body bytes are decoded as UTF-8; this local string shadows the message field,
            // which already holds the struct.
            String message = new String(imStruct002.getBody(), "UTF-8");
            jsonObject = new JSONObject(message);
            tvLikeorcommentTitle.setText(jsonObject.optString("title", ""));
            tvLikeorcommentContent.setText(jsonObject.optString("content", ""));
            JSONArray jsonArray = jsonObject.optJSONArray("images");
            // Only the first entry of "images" is shown, with a corner radius of 20, and an absent
            // or empty array hides the picture; a missing title or content falls back to empty
            // text.
            if (jsonArray != null && jsonArray.length() > 0) {
                String image = jsonArray.optString(0);
                ivLikeorcommentPic.setVisibility(VISIBLE);
                LXGlideImageLoader.getInstance().displayRoundCornerImage(mContext, ivLikeorcommentPic, image, com.ef.mobilemanager.R.drawable.unknow, com.ef.mobilemanager.R.drawable.unknow, 20);
            } else {
                ivLikeorcommentPic.setVisibility(GONE);
            }
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }
}
