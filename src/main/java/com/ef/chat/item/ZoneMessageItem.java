/*
 * Shows a chat bubble previewing a shared post. It parses the message body as JSON and builds
 * preview text, an optional picture and a formatted time from the nested post object. Tapping it
 * opens the post's detail screen. setIMStruct002 fills the fields and views, and prepareForReuse
 * blanks the picture, text and time so a recycled item starts empty. The detail screen is started
 * by reflection, using the postId from the latest binding.
 */
package com.ef.chat.item;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.RoundFrameLayout;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.TimeUtils;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ZoneMessageItem extends RoundFrameLayout implements IMessageItem, View.OnClickListener {
    private static final String TAG = "ZoneMessageItem";
    private Context mContext;
    private LayoutInflater mInflater;
    private RoundFrameLayout contentRl;
    private ImageView mMapView;
    private TextView addressTv;
    private TextView tvNameView;
    private TextView tvTime;
    private IMStruct002 iMStruct002;
    private String details;
    /**
     * Read from the top-level "objId" key, not from "obj". It is 0 when no "obj" is present, and
     * it is passed to the detail screen on click.
     */
    private int postId;
    private MultiTransformation multi;
    /**
     * These keep the last parsed values between bindings. An empty picPath means no picture is
     * shown.
     */
    private String picPath = "";
    private String contentText = "";
    private String postTime = "";

    public ZoneMessageItem(Context context) {
        super(context);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        initView();
        initListener();
    }

    private void initListener() {
        setOnClickListener(this);
    }

    private void initView() {
        contentRl = (RoundFrameLayout) mInflater.inflate(R.layout.chat_item_zone_message, this);
        LinearLayout llContent = contentRl.findViewById(R.id.rllayout);
        mMapView = contentRl.findViewById(R.id.iv_map);
        mMapView.setVisibility(View.GONE);
        addressTv = contentRl.findViewById(R.id.tv_address);
        tvNameView = contentRl.findViewById(R.id.tv_name);
        tvTime = contentRl.findViewById(R.id.tv_time);
        // Width is two thirds of the screen width plus 50 pixels. For example, 1080 px gives 720 +
        // 50 = 770.
        setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getMobileWidth(mContext) * 2 / 3 + 50, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showPic() {
        // The image view is hidden for an empty path. With DiskCacheStrategy.ALL, Glide caches
        // both the source data and the decoded image on disk.
        if (picPath.equals("")) {
            mMapView.setVisibility(View.GONE);
        } else {
            mMapView.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(picPath)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mMapView);
    }

    @Override
    public void onClick(View v) {
        // The detail activity is looked up by class name, and its static start method is called
        // with the context and postId.
        ReflectUtils.reflect("com.ef.zone.activity.MobileZoneDetailActivity")
                .method("start", mContext, postId);
    }


    @Override
    public void setIMStruct002(IMStruct002 iMStruct002) {
        this.iMStruct002 = iMStruct002;
        // Decodes the body bytes with the platform default charset.
        details = new String(iMStruct002.getBody());
        Log.i(TAG, "---details---" + details);
        // Reset on every binding, so a message without "obj" never opens the previous post.
        postId = 0;
        try {
            JSONObject jsonObject = JSONObject.fromObject(details);
            String showMsg = jsonObject.optString("showMsg", "");
            // Without "obj", only showMsg is updated and postId is cleared. Picture, text and time
            // keep their current values until prepareForReuse clears them.
            if (jsonObject.containsKey("obj")) {
                JSONObject jobj = jsonObject.optJSONObject("obj");
                postId = jsonObject.optInt("objId");
                int transmitStatus = jobj.optInt("transmitStatus");
                String postContent = jobj.optString("postContent");
                try {
                    // postContent is itself a JSON string. Any parse or lookup failure inside this
                    // block sets the text to a fixed resource string and leaves picPath unchanged.
                    JSONObject jobjPostContent = JSONObject.fromObject(postContent);
                    int type = jobjPostContent.optInt("type");//2：照片/图文，3：视频，4：网页，5:商品
                    contentText = jobjPostContent.optString("text");
                    // For type 2, the picture is the first image URL and the text view is hidden
                    // when there is no text. optJSONArray returns null when "images" is missing,
                    // and size() then throws into the catch.
                    if (type == 2) {
                        if (contentText.equals("")) {
                            tvNameView.setVisibility(GONE);
                        } else {
                            tvNameView.setVisibility(View.VISIBLE);
                        }
                        JSONArray jsonArray = jobjPostContent.optJSONArray("images");
                        if (jsonArray.size() > 0) {
                            picPath = jsonArray.getString(0);
                        } else {
                            picPath = "";
                        }
                    } else {
                        // Other types clear the picture and prefix the text with a resource label.
                        // Type 5 then takes its picture from goods.goodCover, and getString throws
                        // into the catch if that key is missing.
                        picPath = "";
                        if (type == 3) {
                            contentText = ResStringUtil.getString(R.string.wechatview_video_dynamics_kh) + contentText;
                        } else if (type == 4) {
                            //网页
                            if (!contentText.equals("")) {
                                contentText = ResStringUtil.getString(R.string.wechatview_web_dynamics_kh) + contentText;
                            } else {
                                // A web post with empty text falls back to showing web.url after
                                // the label.
                                JSONObject jobjWeb = jobjPostContent.optJSONObject("web");
                                contentText = ResStringUtil.getString(R.string.wechatview_web_dynamics_kh) + jobjWeb.optString("url");
                            }
                        } else if (type == 5) {
                            contentText = ResStringUtil.getString(R.string.wechatview_good_share_kh) + contentText;
                            JSONObject jobjGoads = jobjPostContent.optJSONObject("goods");
                            picPath = jobjGoads.getString("goodCover");
                        }
                    }
                } catch (Exception e) {
                    contentText = ResStringUtil.getString(R.string.wechatview_forword_dynamics_kh);
                    LogUtils.e(e);
                }

                try {
                    String createTime = jobj.optString("postCreatetime");
                    // Fourteen digits are read as yyyyMMddHHmmss and regrouped to yyyy-MM-dd
                    // HH:mm:ss. Thirteen digits are read as epoch milliseconds and formatted by
                    // TimeUtils. Any other length leaves postTime unchanged.
                    if (createTime.length() == 14) {
                        postTime = createTime.substring(0, 4) + "-"
                                + createTime.substring(4, 6) + "-"
                                + createTime.substring(6, 8) + " "
                                + createTime.substring(8, 10) + ":"
                                + createTime.substring(10, 12) + ":"
                                + createTime.substring(12, 14);
                    } else if (createTime.length() == 13) {
                        postTime = TimeUtils.millis2String(Long.valueOf(createTime));
                    }
                } catch (Exception e) {
                    // Reached when the 13-digit value is not numeric, which clears the time.
                    LogUtils.e(e);
                    postTime = "";
                }
            }
            // Runs whether or not "obj" was present, so showMsg is always refreshed.
            showPic();
            tvNameView.setText(contentText);
            addressTv.setText(showMsg);
            tvTime.setText(postTime);
        } catch (Exception e) {
            // If the body is not valid JSON, the error is logged and every view keeps its previous
            // content.
            LogUtils.e(e);
        }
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
        // Shows the name view again, since a type 2 post with no text hides it. postId is not
        // cleared here, because setIMStruct002 resets it.
        mMapView.setVisibility(View.GONE);
        picPath = "";
        contentText = "";
        postTime = "";
        tvNameView.setVisibility(View.VISIBLE);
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
