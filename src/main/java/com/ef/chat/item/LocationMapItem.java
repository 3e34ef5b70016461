/*
 * Shows a location message as a rounded card with a map snapshot, a place name and an address, and
 * on tap opens the map detail screen with the stored coordinates. setIMStruct002 parses the body
 * as JSON into fields, picks the snapshot source, sizes the image and loads it with Glide. onClick
 * only reads those fields, so a tap before the first bind sends null values.
 */
package com.ef.chat.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.utils.ChatActivitySkipUtil;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.ui.util.DisplayUtil;
import com.ef.view.RoundFrameLayout;
import com.jaltatec.frame.ViewSize;
import com.pf.utilcode.util.LogUtils;

import java.io.File;

import net.sf.json.JSONObject;

/**
 * 地图消息的视图
 */

public class LocationMapItem extends RoundFrameLayout implements IMessageItem,View.OnClickListener {
    private static final String TAG = "LocationMapItem";
    private Context mContext;
    private LayoutInflater mInflater;
    private RoundFrameLayout contentRl;
    private ImageView mMapView;
    private TextView addressTv;
    private IMStruct002 iMStruct002;
    private String longitude, latitude, address;//地址的经纬度，地址
    private String details;  //地图信息
    private String name;  //名称
    private String picPath;
    private MultiTransformation multi;
    private TextView tvNameView;

    public LocationMapItem(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        initView();
        initListener();
    }

    private void initListener() {
        setOnClickListener(this);
    }

    /**
     * 加载内容视图
     */
    private void initView() {
        // 加载内容视图
        contentRl = (RoundFrameLayout) mInflater.inflate(R.layout.chat_item_location_map, this);
        RelativeLayout rllayout = (RelativeLayout) contentRl.findViewById(R.id.rllayout);

        mMapView = (ImageView) contentRl.findViewById(R.id.iv_map);
        addressTv=(TextView)contentRl.findViewById(R.id.tv_address);
        tvNameView=(TextView)contentRl.findViewById(R.id.tv_name);
        //整个区域的大小
        setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getMobileWidth(mContext) * 2 / 3+50, FrameLayout.LayoutParams.WRAP_CONTENT));
    }
    /**
     * 加载网络图片
     *
     */
    @SuppressLint("CheckResult")
    private void showPic() {
        // picPath is either a local file path or a URL. Glide loads both and caches the result on
        // disk.
        Glide.with(mContext)
                .load(picPath)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(mMapView);
    }

    /**
     * 根据布局宽度设置图片的高度
     */
    public void setUpImageViewParams(String scale) {
        // The map height is set to three fifths of the card's layout width, for example 462 px for
        // a 770 px card. A scale without a colon makes substring throw, and setIMStruct002 logs
        // the error.
        int width = Integer.valueOf(scale.substring(0, scale.indexOf(":")));
        int height = Integer.valueOf(scale.substring(scale.indexOf(":") + 1, scale.length()));
        // 计算图片预览宽高
        int width1 = getWidth();
        int height1 = getLayoutParams().width * 3/5;
        mMapView.getLayoutParams().height=height1;

    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("latitude",latitude);
        intent.putExtra("longitude",longitude);
        intent.putExtra("address", address);
        intent.putExtra("name", name);
        // All values go as strings, and keys missing from the message arrive as empty strings.
        ChatActivitySkipUtil.startViewMapDetailActivity(mContext,intent);
    }

    @Override
    public void setIMStruct002(IMStruct002 imStruct002Message) {
        iMStruct002 = imStruct002Message;
        // The body bytes are decoded with the platform default charset.
        details = new String(imStruct002Message.getBody());

        Log.i(TAG, "---details---" + details);
        try {
            // A parse or sizing failure is logged, and every step after it is skipped. If parsing
            // itself fails, the fields and views keep what the previous bind set.
            JSONObject jsonObject = JSONObject.fromObject(details);

            //获得图片和图片地址
            String url = jsonObject.optString("url", "");
            String localPath = jsonObject.optString("localPath", "");

            name = jsonObject.optString("name", "");
            address = jsonObject.optString("specific", "");
            latitude = jsonObject.optString("latitude", "");
            longitude = jsonObject.optString("longitude", "");
            picPath=url;
            //本地文件存在时使用本地路径
            if (new File(localPath).exists()) {
                picPath=localPath;
            }
            //根据图片比例设置图片框的大小
            setUpImageViewParams(jsonObject.optString("scale", "500:500"));
            //显示图片
            showPic();
                //设置地址名和地址信息
            tvNameView.setText(name);
            addressTv.setText(address);

        } catch (Exception e) {
            LogUtils.e(e);
        }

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
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {
        return null;
    }

}
