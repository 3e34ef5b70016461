/*
 * Shows a form message as a card with a name, an info line, a subtitle, an image and an optional
 * state label, all read from the JSON body, and opens a form fragment when tapped. setIMStruct002
 * stores the message and its parsed JSON, and the click listener reads both fields. A tap before
 * any bind, or after a failed parse that set jsonObject to null, ends without opening anything.
 */
package com.ef.chat.item;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.frame.utils.EFFrameUtils;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.builder.base.json.JSONUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

/**
 * 表单消息的item
 *
 */
public class FormMessageItem extends LinearLayout implements IMessageItem {

    private Context mContext;
    /**
     * Parsed body of the last bound message; null after a failed parse, which makes the tap end
     * early.
     */
    private JSONObject jsonObject;
    private ImageView formImageView;
    private TextView formNameTV;
    private TextView formInfoTV;
    private TextView formNameSubTV;
    private TextView formStateView;
    /**
     * Last bound message; the click handler reads its body, recipient and id.
     */
    private IMStruct002 message;


    public FormMessageItem(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_form, this);
        formNameTV = findViewById(R.id.form_name);
        formInfoTV = findViewById(R.id.form_info);
        // The info text is capped at two thirds of the screen width.
        formInfoTV.setMaxWidth(DisplayUtil.getMobileWidth(context)*2/3);
        formNameSubTV = findViewById(R.id.form_name_sub);
        formImageView = findViewById(R.id.iv_formImage);
        formStateView = findViewById(R.id.tv_enter);
        //设置View显示的长度大小
        int width = DisplayUtil.getMobileWidth(context)*2/3 - 40;
        // The card is two thirds of the screen width minus 40 px, for example 720 px gives 480 -
        // 40 = 440 px, and it fills the parent's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
				// The body is parsed again for its "FormModel" and turned into a row set; any
				// failure is only logged, so the navigation below still runs.
				try {
                    String messageText = new String(message.getBody(), "UTF-8");
                    org.json.JSONObject messageJson = new org.json.JSONObject(messageText);
                    JSONUtil.JSON2RowSet(messageJson
                            .getString("FormModel"));
                    Log.i("", "---");
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                if (jsonObject == null) return;
                try {
                    //构造StubObject
                    final StubObject stubObject = new StubObject();
                    //获取自己的id
                    String chatUserId = EnvironmentVariable.getProperty("chatUserId");
                    // If the current user is the recipient, the form file name comes from
                    // "formID", otherwise from "localFormID"; either way ".xml" is appended, so
                    // "A1" becomes "A1.xml".
                    if(chatUserId.equals(""+message.getToUserId())) {
                        stubObject.setString("form", jsonObject.getString("formID") + ".xml");
                    }else {
                        String localFormID = jsonObject.getString("localFormID");
                        stubObject.setString("form", localFormID+".xml");
                    }
                    stubObject.setString("contentViewID", jsonObject.getString("contentViewID"));
                    // The message id goes along in the StubObject with the form name and content
                    // view id.
                    stubObject.setString("messageID", message.getMessageID());
                    //传递数据
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("stubObject", stubObject);
                    //标题
                    bundle.putString("titleName", jsonObject.getString("formName"));
                    //隐藏右边的按钮
                    bundle.putInt("right_visibility", View.INVISIBLE);
                    bundle.putInt("id", EFAppAccountUtils.getAppAccountID());
                    // The fragment class is loaded by name through reflection, and a missing class
                    // or a missing JSON key is only logged.
                    EFFrameUtils.pushFragment((Class) Class.forName("com.ef.chat.fragment.EFAppAccountFormFragment"), bundle);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });

    }

    @Override
    public boolean getIsInUse() {
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {
    }

    @Override
    public void prepareForReuse() {
    }

    /**
     * 给ItemView设置数据源
     * @param struct 传递过来的数据源
     */
    @Override
    public void setIMStruct002(IMStruct002 struct) {
        this.message = struct;
        try {

            // The body bytes are read as UTF-8 JSON. "formName" is required, since getString
            // throws when it is absent, and the catch below then blanks the card.
            String data = new String(struct.getBody(), "UTF-8");
            jsonObject = new JSONObject(data);
            formNameTV.setText(jsonObject.getString("formName"));
            if (jsonObject.has("formInfo")) {
                //如果消息中包含formInfo字段，则设置formInfo的内容为formInfo
                formInfoTV.setText(jsonObject.getString("formInfo"));
            }else{
                //否则设置formInfo为 点击查看formName
                formInfoTV.setText("点击查看" + jsonObject.getString("formName"));
            }

            // The subtitle falls back to the form name when "formNameSub" is missing.
            if (jsonObject.has("formNameSub")) {
                formNameSubTV.setText(jsonObject.getString("formNameSub"));
            } else {
                formNameSubTV.setText(jsonObject.getString("formName"));
            }

            // A missing or empty "formImage" shows the bundled form drawable; any other value is
            // loaded as an image URL through the Glide loader.
            if (jsonObject.has("formImage")) {
                String photoUrl = jsonObject.getString("formImage");
                if(photoUrl.equals("")){
                    formImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.message_item_form));
                } else {
                    GlideImageLoader.getInstance().displayImage(mContext, formImageView, photoUrl);
                }
            } else {
                formImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.message_item_form));
            }


            // The state label is shown only when "formState" is present and not empty.
            if (jsonObject.has("formState")) {
                String formState = jsonObject.getString("formState");
                if (!formState.equals("")) {
                    formStateView.setVisibility(View.VISIBLE);
                    formStateView.setText(formState);
                } else {
                    formStateView.setVisibility(View.GONE);
                }
            } else {
                formStateView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtils.e(e);
            // Clearing jsonObject makes later taps stop at the null check instead of using an
            // older message's data.
            jsonObject = null;
            formNameTV.setText("");
            formInfoTV.setText("");
            formNameSubTV.setText("");
            formImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.message_item_form));
            formStateView.setVisibility(View.GONE);
        }

    }

    /**
     * 返回自己 封装体
     */
    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }
}
