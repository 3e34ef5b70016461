/*
 * Renders a general message card from a UTF-8 JSON body and routes taps to a target screen.
 * setIMStruct002 stores the message and maps JSON keys to view state: the title and optional
 * subtitle, the main icon, detail text, system name, small icon, time, and a state label with its
 * colors. A missing "title" or any other exception is logged, and the fields after that point keep
 * their earlier values. The click listener parses the stored body again, picks animations from
 * "tcms", copies the keys into a StubObject table and starts the screen through AbFragmentManager.
 * Navigation is skipped when a task-detail target names a flow that has no configured format
 * table.
 */
package com.ef.chat.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.util.AbFragmentManager;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;
import com.pf.xmlparse.FormatSet;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.Hashtable;

import org.json.JSONObject;

public class CommonMessageItem extends LinearLayout implements IMessageItem {

    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvDetail;
    private ImageView ivIcon;
    private ImageView icSmallIcon;
    private TextView tvSystemname;
    private TextView tvTime;
    private TextView tvState;
    /**
     * Recomputed on each setIMStruct002 call; it is true only when "systemName" equals the card
     * label, and it switches the icon placeholder to the default user avatar.
     */
    private Boolean isCard = false;

    private Context mContext;
    private AbFragmentManager abFragmentManager;
    private IMStruct002 message;
    private JSONObject jsonObject;


    public CommonMessageItem(Context context) {
        super(context);
        mContext = context;
        abFragmentManager = new AbFragmentManager(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.wechatview_commonmessageitem_layout, this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        icSmallIcon = (ImageView) findViewById(R.id.ic_smallIcon);
        tvSystemname = (TextView) findViewById(R.id.tv_systemname);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvState = (TextView) findViewById(R.id.tv_state);

        int screenWidth = DisplayUtil.getMobileWidth(context);
        // On a 1080-pixel screen the card width is 1080 * 2 / 3 - 20 = 700 pixels, and its height
        // matches the parent.
        int width = screenWidth * 2 / 3 - 10 - 10;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each tap decodes the stored body again with net.sf.json; the org.json
                    // jsonObject field set in setIMStruct002 is not read here.
                    net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(new String(message.getBody(), "UTF-8"));
                    //默认动画
                    int in = com.ef.thirdpartycomps.R.anim.slide_in_from_right;
                    int out = com.ef.thirdpartycomps.R.anim.slide_out_to_left;
                    // Only "present" switches to the bottom-in and top-out animations; any other
                    // value, an empty string or a missing key keeps the slide defaults.
                    if (jsonObject.has("tcms")) {
                        String tcms = jsonObject.getString("tcms");
                        if (!tcms.equals("")) {
                            if (tcms.equals("present")) {
                                //底部弹出页
                                in = com.ef.mobilecomps.R.anim.push_bottom_in;
                                out = R.anim.push_top_out;
                            }
                        }
                    }

                    StubObject stubObject = new StubObject();
                    Hashtable data = new Hashtable();
                    stubObject.setStubTable(data);
                    for (Object item : jsonObject.keySet()) {
                        // Each top-level value is stored as its toString() text, and "imStruct002"
                        // is put afterwards, so it overrides a JSON key of that name.
                        data.put(item.toString(), jsonObject.get(item).toString());
                    }
                    data.put("imStruct002", message);
                    if (jsonObject.has("AndroidShow")) {
                        String className = jsonObject.getString("AndroidShow");
                        //检查该流程的表单资源文件是否已配置
                        if (className != null && className.equals("com.ef.RNTaskDetailActivity")) {
                            FormatSet formatSet = MobileFormatUtil.getInstance().getFormatSet();
                            String flowId = "";
                            net.sf.json.JSONObject taskDataObj = jsonObject.optJSONObject("TaskData");
                            if (taskDataObj != null) {
                                // PFLOW_ID is used when it is present and non-empty, and FLOW_ID
                                // otherwise, so {"PFLOW_ID":"","FLOW_ID":"F1"} checks F1. If both
                                // are empty or TaskData is absent, the check is skipped and the
                                // screen opens.
                                flowId = taskDataObj.optString("PFLOW_ID");
                                if (flowId == null || flowId.equals("")) {
                                    flowId = taskDataObj.optString("FLOW_ID");
                                }
                            }
                            if (flowId != null && !flowId.equals("")) {
                                // When no format table matches the flow id, a short toast is shown
                                // and the tap ends without navigating.
                                if (formatSet.getFormatTableById(flowId) == null) {
                                    Toast.makeText(CommonMessageItem.this.getContext(), "当前业务资源文件尚未配置，请联系管理员", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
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
        // The in-use state follows whether the view is shown in the window; setIsInUse ignores its
        // argument.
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
            // The local string shadows the message field, which keeps the struct for the click
            // listener.
            String message = new String(imStruct002.getBody(), "UTF-8");
            jsonObject = new JSONObject(message);
            tvTitle.setText(jsonObject.getString("title"));
            // The title is reset to two lines on every call, then forced to a single line when a
            // subtitle is present.
            tvTitle.setMaxLines(2);
            if (jsonObject.has("subtitle")) {
                tvSubtitle.setVisibility(VISIBLE);
                tvSubtitle.setText(jsonObject.getString("subtitle"));
                tvTitle.setSingleLine(true);
            } else {
                tvSubtitle.setVisibility(GONE);
            }
            // Reset before the check, so a reused view does not keep the card flag from an earlier
            // message.
            isCard = false;
            if (jsonObject.has("systemName")) {
                isCard = jsonObject.getString("systemName").equals("个人名片");
            }
            if (jsonObject.has("image")) {
                String image = jsonObject.getString("image");
                ivIcon.setVisibility(VISIBLE);
                // An empty "image" cancels any pending Glide load on ivIcon before setting the
                // placeholder, so a late earlier request cannot overwrite it. A non-empty URL
                // loads with radius 10 and uses the avatar or the generic placeholder, depending
                // on isCard.
                if (image.equals("")) {
                    Glide.with(mContext).clear(ivIcon);
                    if (isCard) {
                        ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_useravatar));
                    } else
                        ivIcon.setImageDrawable(mContext.getResources().getDrawable(com.ef.mobilemanager.R.drawable.unknow));
                } else if (isCard) {
                    LXGlideImageLoader.getInstance().displayRoundCornerImage(mContext, ivIcon, image,
                            R.drawable.default_useravatar, R.drawable.default_useravatar, 10);
                } else {
                    LXGlideImageLoader.getInstance().displayRoundCornerImage(mContext, ivIcon, image,
                            com.ef.mobilemanager.R.drawable.unknow, com.ef.mobilemanager.R.drawable.unknow, 10);
                }

            } else {
                // A missing "image" is handled like an empty one: the load is cancelled and the
                // placeholder for the card type is shown.
                Glide.with(mContext).clear(ivIcon);
                if (isCard) {
                    ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_useravatar));
                } else
                    ivIcon.setImageDrawable(mContext.getResources().getDrawable(com.ef.mobilemanager.R.drawable.unknow));
            }
            if (jsonObject.has("content")) {
                tvDetail.setText(jsonObject.getString("content"));
                tvDetail.setVisibility(VISIBLE);
            } else {
                tvDetail.setVisibility(GONE);
            }
            // "systemName" is shown as its raw text, so for card messages the card label itself
            // appears in this view.
            if (jsonObject.has("systemName")) {

                tvSystemname.setText(jsonObject.getString("systemName"));
                tvSystemname.setVisibility(VISIBLE);
            } else {
                tvSystemname.setVisibility(GONE);
            }

            if (jsonObject.has("smallIcon")) {
                String smallIcon = jsonObject.getString("smallIcon");
                // An empty or missing "smallIcon" shows the launcher icon; a URL is loaded with a
                // corner radius of 10.
                if (smallIcon.equals("")) {
                    icSmallIcon.setImageDrawable(mContext.getResources().getDrawable(com.ef.mobilecomps.R.drawable.wechat_icon_launcher));
                } else {
                    LXGlideImageLoader.getInstance().displayRoundCornerImage(mContext, icSmallIcon, smallIcon, com.ef.mobilemanager.R.drawable.unknow, com.ef.mobilemanager.R.drawable.unknow, 10);
                }
            } else {
                icSmallIcon.setImageDrawable(mContext.getResources().getDrawable(com.ef.mobilecomps.R.drawable.wechat_icon_launcher));
            }

            if (jsonObject.has("time")) {
                String message_time = jsonObject.getString("time");
                // An empty or missing time hides the view with GONE, freeing its space, while an
                // empty or missing state below uses INVISIBLE, which keeps its space in the
                // layout.
                if (!message_time.equals("")) {
                    tvTime.setVisibility(VISIBLE);
                    tvTime.setText(message_time);
                } else tvTime.setVisibility(GONE);
            } else tvTime.setVisibility(GONE);

            if (jsonObject.has("state")) {
                String message_state = jsonObject.getString("state");
                if (!message_state.equals("")) {
                    tvState.setVisibility(VISIBLE);
                    tvState.setText(message_state);
                } else tvState.setVisibility(INVISIBLE);
            } else tvState.setVisibility(INVISIBLE);

            if (jsonObject.has("stateColor")) {
                String stateColor = jsonObject.getString("stateColor");
                // Each of the four named colors sets both a bordered background and a matching
                // text color, and an unknown name changes neither. Without "stateColor", only the
                // text color is reset to the primary color, and the background stays as it was.
                if ("green".equals(stateColor)) {

                    tvState.setBackgroundResource(R.drawable.form_textviewboard_green);
                    tvState.setTextColor(Color.parseColor("#4db239"));
                } else if ("blue".equals(stateColor)) {

                    tvState.setBackgroundResource(R.drawable.form_textviewboard_blue);
                    tvState.setTextColor(Color.parseColor("#108ee9"));
                } else if ("yellow".equals(stateColor)) {

                    tvState.setBackgroundResource(R.drawable.form_textviewboard_yellow);
                    tvState.setTextColor(Color.parseColor("#fcaf0b"));
                } else if ("red".equals(stateColor)) {

                    tvState.setBackgroundResource(R.drawable.form_textviewboard_red);
                    tvState.setTextColor(Color.parseColor("#ff6666"));
                }

            } else
                tvState.setTextColor(ContextCompat.getColor(mContext, com.ef.thirdpartycomps.R.color.common_primary_color));


            if (jsonObject.has("titleColor")) {
                String titleColor = jsonObject.getString("titleColor");
                // An unknown titleColor name leaves the previous title color in place; only a
                // missing key restores the default title color.
                if ("green".equals(titleColor))
                    tvTitle.setTextColor(Color.parseColor("#4db239"));
                else if ("blue".equals(titleColor))
                    tvTitle.setTextColor(Color.parseColor("#108ee9"));
                else if ("yellow".equals(titleColor))
                    tvTitle.setTextColor(Color.parseColor("#fcaf0b"));
                else if ("red".equals(titleColor))
                    tvTitle.setTextColor(Color.parseColor("#ff6666"));
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.common_item_text_title));
            }


        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
