/*
 * Shows a meeting invitation card, built from a JSON message body, with a title, time, meeting id,
 * role, system name and two images, and starts the conference activity named in the message when
 * tapped. setIMStruct002 parses the body into mJSONObject and fills each view only for keys that
 * are present. The click handler parses the body again for the target class but reads the meeting
 * data from mJSONObject, so it needs a prior bind.
 */
package com.ef.chat.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 展示会议相关信息
 */
public class MeetingMessageItem extends LinearLayout implements IMessageItem {


    private IMStruct002 message;
    private JSONObject mJSONObject;
    private Context mContext;
    private TextView tvMeetingName;
    private TextView tvMeetingTime;
    private TextView tvMeetingId;
    private TextView tvMeetingRole;
    private TextView tvMeetingOwner;
    private ImageView ivBigPic;
    private ImageView ivsSmallPic;
    public MeetingMessageItem(Context context) {
        super(context);
        this.mContext=context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_item_meeting, this);

        tvMeetingName = (TextView) findViewById(R.id.tv_meeting_name);
        tvMeetingTime = (TextView) findViewById(R.id.tv_meeting_time);
        tvMeetingId = (TextView) findViewById(R.id.tv_meeting_id);

        tvMeetingRole=(TextView)findViewById(R.id.tv_meeting_role) ;
        tvMeetingOwner=(TextView)findViewById(R.id.tv_meeting_owner);
        ivBigPic=(ImageView)findViewById(R.id.iv_meeting_big_pic);
        ivsSmallPic=(ImageView)findViewById(R.id.iv_meeting_small_pic);

        //item的宽度
        int imageWidth=DisplayUtil.getMobileWidth(mContext)*2/3-20;
        setLayoutParams(new LinearLayout.LayoutParams(imageWidth,LayoutParams.MATCH_PARENT));

        //打开应用跳转
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String jsonMessage = new String(message.getBody(), "UTF-8");
                    JSONObject msg = new JSONObject(jsonMessage);
                    String type = null;
                    // Without AndroidShow in the body, the tap does nothing.
                    if (msg.has("AndroidShow")) {
                        type = msg.getString("AndroidShow");
                    } else {
                        return;
                    }
                    String meetingId=null;
                    String host=null;
                    int groupId=0;
                    if (msg.has("data")) {
                        // Presence of data is checked on the freshly parsed body, but its contents
                        // come from mJSONObject. Each of meetingId, groupId and host must be
                        // there, or the tap ends with no action.
                        JSONObject data = mJSONObject.getJSONObject("data");
                        if (data.has("meetingId")) {
                            meetingId=data.getString("meetingId");
                        }else {
                            return;
                        }

                        if (data.has("groupId")) {
                            // groupId is stored as a string and parsed to an int. A non-numeric
                            // value throws NumberFormatException, which is logged.
                            groupId= Integer.parseInt(data.getString("groupId"));
                        }else {
                            return;
                        }

                        if (data.has("host")) {
                            host=data.getString("host");
                        }else {
                            return;
                        }

                        // Only this exact class name starts an activity, with the meeting id, host
                        // and group id as extras. Any other AndroidShow value ends the tap with no
                        // action.
                        if (type.equals("com.ef.conference.activity.ConferenceActivity")){
                            Intent intent=new Intent(mContext, Class.forName(type));
                            intent.putExtra("meetingId", meetingId);
                            intent.putExtra("host",host);
                            intent.putExtra("groupId", groupId);
                            mContext.startActivity(intent);

                        }

                    }


                } catch (Exception e) {
                    LogUtils.e(e);
                }

            }
        });

    }

    @Override
    public void setIMStruct002(IMStruct002 imStruct002Message) {
        this.message = imStruct002Message;
        //设置消息内容
        try {
            // Parsed once per bind and kept for the click handler. An absent key leaves its view
            // as the previous bind set it, because nothing is cleared.
            String jsonMessage = new String(message.getBody(), "UTF-8");
            mJSONObject = new JSONObject(jsonMessage);
            if (mJSONObject.has("image")) {
                String image = mJSONObject.getString("image");
                setNetPicture(image, ivBigPic);
            }
            if (mJSONObject.has("smallIcon")) {
                String smallIcon = mJSONObject.getString("smallIcon");
                setNetPicture(smallIcon, ivsSmallPic);
            }


            if (mJSONObject.has("title")) {
                String title = mJSONObject.getString("title");
                tvMeetingName.setText(title);
            }
            if (mJSONObject.has("time")) {
                // time is a string of epoch milliseconds. format receives it boxed as a Long,
                // which DateFormat accepts as a Number, and renders it in the device time zone as
                // year, month, day and hour:minute with Chinese date markers.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                long time = Long.parseLong(mJSONObject.getString("time"));
                tvMeetingTime.setText(sdf.format(time));
            }

            if (mJSONObject.has("systemName")) {
                String systemName = mJSONObject.getString("systemName");
                tvMeetingOwner.setText(systemName);
            }

            if (mJSONObject.has("content")) {
                String content = mJSONObject.getString("content");

                // Role codes 1, 2 and 3 show as the host, speaker and attendee labels. Any other
                // content is shown as it is.
                if (content.equals("1")){
                    tvMeetingRole.setText("主持人");
                }else if (content.equals("2")){
                    tvMeetingRole.setText("主讲人");

                }else if (content.equals("3")){
                    tvMeetingRole.setText("参会人");

                }else {
                    tvMeetingRole.setText(content);

                }
            }

            if (mJSONObject.has("data")) {
                JSONObject data = mJSONObject.getJSONObject("data");
                if (data.has("meetingId")) {
                    // The meeting id is only displayed here. The click handler reads it again from
                    // mJSONObject.
                    String meetingId =data.getString("meetingId");
                    tvMeetingId.setText(meetingId);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
    @Override
    public boolean getIsInUse() {
        // In use means currently shown on screen.
        return isShown();
    }

    /**
     * 加载网络图片
     *
     * @param url 图片网址
     */
    private void setNetPicture(String url, ImageView imageView) {
        // Images fade in when loaded and are cached on disk in both original and transformed form.
        Glide.with(mContext)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(imageView);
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
    public void prepareForReuse() {

    }

    @Override
    public void setIsInUse(boolean isInUse) {

    }
}
