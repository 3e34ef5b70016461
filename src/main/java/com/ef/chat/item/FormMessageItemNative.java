/*
 * Shows a form message card like the JSON form item, but a tap opens an Activity whose class name
 * comes from the message's "localFormID". The state label is also coloured by "stateLevel".
 * setIMStruct002 parses the body and fills the texts and image, then setupFormStateView styles the
 * label. It first restores the default style captured in the constructor, so a reused view does
 * not keep an earlier message's colours.
 */
package com.ef.chat.item;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表单消息的item
 *
 */
public class FormMessageItemNative extends LinearLayout implements IMessageItem {

    private Context mContext;
    private JSONObject jsonObject;
    private ImageView formImageView;
    private TextView formNameTV;
    private TextView formInfoTV;
    private TextView formNameSubTV;
    private TextView formStateView;
    /**
     * Background and text colours of the state label as inflated, captured once so each bind can
     * restore them.
     */
    private Drawable defaultStateBackground;
    private ColorStateList defaultStateTextColors;
    private IMStruct002 message;


    public FormMessageItemNative(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_form_native, this);
        formNameTV = findViewById(R.id.form_name);
        formInfoTV = findViewById(R.id.form_info);
        formInfoTV.setMaxWidth(DisplayUtil.getMobileWidth(context)*2/3);
        formNameSubTV = findViewById(R.id.form_name_sub);
        formImageView = findViewById(R.id.iv_formImage);
        formStateView = findViewById(R.id.tv_enter);
        // These must be read before any setupFormStateView call changes the label's style.
        defaultStateBackground = formStateView.getBackground();
        defaultStateTextColors = formStateView.getTextColors();
        //设置View显示的长度大小
        int width = DisplayUtil.getMobileWidth(context)*2/3 - 40;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
				// The tap reads the message text through getMessage, not the body bytes that
				// setIMStruct002 parses.
				String formMessage = message.getMessage();
                Log.i("formuser", "---formuser:" + formMessage);
                try {
                    org.json.JSONObject object = new org.json.JSONObject(formMessage);
                    String classNameA = object.getString("localFormID");
                    // "localFormID" must hold a fully qualified Activity class name; Class.forName
                    // resolves it, and an unknown name is caught and logged.
                    Intent intent = new Intent(getContext(),Class.forName(classNameA));
                    intent.putExtra("message",message);
                    // The position comes from the view tag, which must be an Integer; a null or
                    // other tag throws, and the catch only logs it.
                    intent.putExtra("position",(int)getTag());
                    getContext().startActivity(intent);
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

            // "formName" is required here as well; if it is absent, getString throws and the catch
            // below blanks the card.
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

            // A missing or empty "formImage" shows the bundled form drawable; otherwise the URL is
            // loaded through the Glide loader.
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

            // The label is styled in its own method, which catches its own JSONException, so a bad
            // state field does not blank the other fields.
            setupFormStateView(jsonObject);

        } catch (Exception e) {
            // On failure the texts are cleared and the label hidden, but jsonObject keeps its last
            // parsed value.
            LogUtils.e(e);
            formNameTV.setText("");
            formInfoTV.setText("");
            formNameSubTV.setText("");
            formImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.message_item_form));
            formStateView.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the label's visibility and text from "formState", then its colours from "stateLevel".
     */
    private void setupFormStateView(JSONObject jsonObject) {
        try {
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

            // Defaults are restored before applying a level, because a missing "stateLevel" or a
            // value outside "1" to "5" applies no style, and a reused view would keep the previous
            // colours.
            formStateView.setBackgroundDrawable(defaultStateBackground);
            formStateView.setTextColor(defaultStateTextColors);
            // getString also turns a JSON number such as 1 into "1", so both numeric and string
            // levels match the checks below.
            if (jsonObject.has("stateLevel")) {
                String stateLevel = jsonObject.getString("stateLevel");
                //{'1':'green','2':'blue','3':'yellow','4':'purple','5':'red'}
                if("1".equals(stateLevel)){
                    formStateView.setBackgroundResource(R.drawable.form_textviewboard_green);
                    formStateView.setTextColor(getResources().getColor(com.ef.mobilemanager.R.color.ef_green_dark));
                } else if("2".equals(stateLevel)){
                    formStateView.setBackgroundResource(R.drawable.form_textviewboard_blue);
                    formStateView.setTextColor(getResources().getColor(com.ef.mobilemanager.R.color.ef_blue));
                } else if("3".equals(stateLevel)){
                    formStateView.setBackgroundResource(R.drawable.form_textviewboard_yellow);
                    formStateView.setTextColor(getResources().getColor(com.ef.mobilemanager.R.color.ef_yellow));
                } else if("4".equals(stateLevel)){
                    formStateView.setBackgroundResource(R.drawable.form_textviewboard_purple);
                    formStateView.setTextColor(getResources().getColor(com.ef.mobilemanager.R.color.ef_purple));
                } else if("5".equals(stateLevel)){
                    formStateView.setBackgroundResource(R.drawable.form_textviewboard_red);
                    // Level 5 uses the red board with the common primary colour from another
                    // resource package, not a red colour value.
                    formStateView.setTextColor(getResources().getColor(com.ef.thirdpartycomps.R.color.common_primary_color));
                }
            }
        } catch (JSONException e) {
            LogUtils.e(e);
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
        // No fixed size is given for this item.
        return null;
    }
}
