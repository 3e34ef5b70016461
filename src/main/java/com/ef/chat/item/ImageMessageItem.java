/*
 * Shows an image chat message as a center-cropped, rounded thumbnail sized from the W:H ratio in
 * the message's "scale" key, and opens a full-screen viewer over all image messages of the list
 * when tapped. setIMStruct002 chooses the source. Plain text is used as the path itself. For the
 * current user's JSON messages, the local "path" is used while that file exists, with upload
 * progress taken from the "progress" extra. For others' messages, "url" is loaded from the network
 * only on Wi-Fi and otherwise only from Glide's cache, with a cover the user taps to load it.
 * setMessageList must run before a tap, because onClick indexes the imageDatas and urls it builds.
 */
package com.ef.chat.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ef.chat.R;
import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.view.SendImgProgressView;
import com.ef.imageviewer.ImageViewerHelper;
import com.ef.imageviewer.core.viewer.MsgTransformer;
import com.ef.imageviewer.data.ImageViewerData;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.frame.ViewSize;
import com.jaltatec.util.JSONUtil;
import com.google.gson.JsonPrimitive;
import com.pf.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片消息类型为1的视图
 */


public class ImageMessageItem extends LinearLayout implements IMessageItem, View.OnClickListener {
    private LinearLayout messageItemLayout;
    private IMStruct002 iMStruct002;
    private Context mContext;

    private ImageView imageMessageView;
    private ProgressBar imageProgressBar;
    private TextView percentView;
    private TextView wifiCoverView;
    private SendImgProgressView progressView;
    private String path;
    /**
     * Holds the list given to the constructor or to setMessageList. Only setMessageList derives
     * imageDatas and urls from it.
     */
    private List<IMStruct002> datas;
    private int width;
    private int height;
    private boolean isInUse = false;
    private MultiTransformation multi;
    //区分图片点击事件
    private List<IMStruct002> imageDatas = new ArrayList<IMStruct002>();
    /**
     * Image sources in the same order as imageDatas, so a message's index there is the index of
     * its source here. Stays null until setMessageList runs.
     */
    private String[] urls;

    public ImageMessageItem(Context context, List<IMStruct002> imStruct002MessageList) {
        super(context);
        this.datas = imStruct002MessageList;
        this.mContext = context;
        // Every load reuses this transformation, which center-crops first and then rounds all
        // corners with radius 12 and no margin.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL));
        initView(context);
    }

    /**
     * 初始化图片视图
     *
     * @param context
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout and returns this item itself, which
        // is why the result can be cast to LinearLayout.
        messageItemLayout = (LinearLayout) inflater.inflate(R.layout.chat_item_message_image, this);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        imageMessageView = (ImageView) messageItemLayout.findViewById(R.id.iv_sendPicture);
        imageProgressBar = (ProgressBar) messageItemLayout.findViewById(R.id.progressBar);
        percentView = (TextView) messageItemLayout.findViewById(R.id.percentage);
        progressView = (SendImgProgressView) messageItemLayout.findViewById(R.id.progressView);
        wifiCoverView = (TextView) messageItemLayout.findViewById(R.id.tv_wifi);
        wifiCoverView.setOnClickListener(this);

        // The Wi-Fi cover and the item share one onClick, which tells them apart by view id.
        this.setOnClickListener(this);


    }

    /**
     * 设置消息数据
     *
     * @param imStruct002Message
     */
    @Override
    public void setIMStruct002(IMStruct002 imStruct002Message) {
        // Any exception while binding is logged, and the item keeps whatever it showed before.
        // Examples are an unparsable JSON body or a non-numeric user id.
        this.iMStruct002 = imStruct002Message;
        //设置数据源
        try {
            dataChanged(imStruct002Message);
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    @SuppressLint("CheckResult")
    private void dataChanged(IMStruct002 imStruct002Message) {
        // Sizing runs first and reads "scale" from the body. If that throws, the error is logged
        // and the rest of the binding, including the image load, still runs.
        try {
            setUpImageViewParams(imStruct002Message);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        //如果不包含url
        if (!imStruct002Message.getMessage().contains("url")) {
            path = imStruct002Message.getMessage().trim();
            showRevImg();
        } else {
            //自己发送的
            if (imStruct002Message.getFromUserId().intValue() == (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")))) {
                wifiCoverView.setVisibility(GONE);
                //本地文件存在就显示本地图片
                path = JSONUtil.parseJson(imStruct002Message.getMessage()).get("path").getAsString();
                //如果本地文件存在,发送状态
                if (new File(path).exists()) {
                    // The progress extra arrives either as a Gson JsonPrimitive or as an Integer.
                    // When it is absent, the image is loaded as a finished one with the spinner.
                    Object extra = imStruct002Message.getExtra("progress");
                    //没有进度时直接显示原图
                    if (extra == null) {
                        showRevImg();
                    } else {
                        imageProgressBar.setVisibility(GONE);
                        percentView.setVisibility(GONE);

                        Glide.with(mContext)
                                .load(path)
                                .apply(new RequestOptions().error(R.drawable.loading_image_background).transform(multi).diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageMessageView);
                        // A value of -1 hides the bar. Any other value is shown, and 100 hides it
                        // again, so 40 shows a 40 percent bar while 100 and -1 both end with it
                        // gone. An extra of some other type fails the unboxing cast, and
                        // setIMStruct002 logs the error.
                        int progressType = -1;
                        if ((extra instanceof JsonPrimitive && ((JsonPrimitive) extra).getAsInt() == progressType) || (extra instanceof Integer && ((Integer) extra == progressType))) {
                            progressView.setVisibility(View.GONE);
                        } else {
                            progressView.setVisibility(VISIBLE);
                            int progress = (extra instanceof JsonPrimitive) ? ((JsonPrimitive) extra).getAsInt() : (int) extra;
                            progressView.setProgress(progress);
                            if (progress == 100) {
                                progressView.setVisibility(GONE);
                            }
                        }
                    }

                } else {
                    //本地文件不存在就显示远程图片
                    path = JSONUtil.parseJson(imStruct002Message.getMessage()).get("url").getAsString();
                    progressView.setVisibility(GONE);
                    showRevImg();
                }
            } else {
                //他人发送的
                path = JSONUtil.parseJson(imStruct002Message.getMessage()).get("url").getAsString();
                //wifi下加载图片, 否则只从缓存加载
                if (!isWifiConnected(mContext)) {
                    // Off Wi-Fi, the image is read only from Glide's cache. A miss shows the Wi-Fi
                    // cover, and tapping it loads from the network through showRevImg. Both
                    // listeners return false so Glide still applies its result to the view.
                    imageProgressBar.setVisibility(GONE);

                    // mContext must be an Activity here and in showRevImg, and a FragmentActivity
                    // for the viewer in onClick.
                    Glide.with((Activity) mContext)
                            .load(path)
                            .apply(new RequestOptions()
                                    .onlyRetrieveFromCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(multi)
                            ).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            wifiCoverView.setVisibility(VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            wifiCoverView.setVisibility(GONE);
                            return false;
                        }
                    }).into(imageMessageView);

                } else {

                    // On Wi-Fi, the cover and the upload progress are hidden and the image is
                    // fetched normally.
                    progressView.setVisibility(GONE);
                    wifiCoverView.setVisibility(GONE);

                    showRevImg();
                }

            }
        }
    }

    /**
     * 根据图片的长宽比例设置图片的长度
     */
    public void setUpImageViewParams(IMStruct002 imStruct002Message) {
        //图片显示的适配
        String scale = JSONUtil.parseJson(imStruct002Message.getMessage()).get("scale").getAsString();
        // The two parts of scale are compared as pixels. A value without a colon makes substring
        // throw StringIndexOutOfBoundsException, which dataChanged logs before carrying on.
        width = Integer.valueOf(scale.substring(0, scale.indexOf(":")));
        height = Integer.valueOf(scale.substring(scale.indexOf(":") + 1, scale.length()));
        Log.i("ImageMessageItem: ", "width=" + width + " height=" + height);
        // 计算图片预览宽高
        int reSizeWidth = 0;
        int reSizeHeight = 0;
        //宽超过100dp
        if (width > dp2px(100) && height > width) {
            reSizeWidth = dp2px(100);
            reSizeHeight = (int) (height * ((float) reSizeWidth / (float) width));
        } else if (width > dp2px(150) && width >= height) {
            reSizeWidth = dp2px(150);
            reSizeHeight = (int) (height * ((float) reSizeWidth / (float) width));
        } else if (width < dp2px(80)) {
            reSizeWidth = dp2px(80);
            reSizeHeight = (int) (height * ((float) reSizeWidth / (float) width));
        } else {
            reSizeWidth = width;
            reSizeHeight = height;
        }
        // A scaled height that truncates to 0 leaves the sizes from the previous bind in place.
        // For example, 1000:1 at density 2 gives 1 × 0.3, which truncates to 0.
        if (reSizeHeight != 0) {
            // 防止一些很特别的图片长宽比过大
            int maxHeight = 1500;
            // Only the height is capped, at 1500 px, while the width is kept, so CenterCrop crops
            // very tall images instead of narrowing them. A width of 0 gives an infinite factor,
            // whose int cast is clamped here to 1500.
            if (reSizeHeight > maxHeight) {
                reSizeHeight = maxHeight;
            }

            // The item, the image and the Wi-Fi cover all get the same size so the three match.
            getLayoutParams().height = reSizeHeight;
            getLayoutParams().width = reSizeWidth;

            imageMessageView.getLayoutParams().height = reSizeHeight;
            imageMessageView.getLayoutParams().width = reSizeWidth;

            wifiCoverView.getLayoutParams().height = reSizeHeight;
            wifiCoverView.getLayoutParams().width = reSizeWidth;

        }
        Log.i("ImageMessageItem: ", "reSizeWidth=" + reSizeWidth + " reSizeHeight=" + reSizeHeight);
    }

    @Override
    public void onClick(View view) {
        // Tapping the cover loads the image from the network whatever the connection.
        if (view.getId() == R.id.tv_wifi) {
            wifiCoverView.setVisibility(GONE);
            showRevImg();

        } else {
            // indexOf matches by equals, so the bound message must be one of those passed to
            // setMessageList. Its index picks both the start page and its URL.
            int currentPosition = imageDatas.indexOf(iMStruct002);
            List<ImageViewerData> imageViewerData = new ArrayList<>();
            // Every collected image becomes a viewer page whose position is its index in urls.
            for (int i = 0; i < urls.length; i++) {
                ImageViewerData imageViewerDatum = new ImageViewerData(i, urls[i],
                        false, "", 1);
                imageViewerData.add(imageViewerDatum);
            }

            ImageViewerData currentImageviewdata = new ImageViewerData(
                    currentPosition, urls[currentPosition],
                    false, "", 1);
            // Opens the viewer on the tapped image among all images of the list, passing this
            // thumbnail view to MsgTransformer.
            ImageViewerHelper.INSTANCE.provideImageViewerBuilder((FragmentActivity) mContext,
                    currentImageviewdata,
                    imageViewerData,
                    "page_main",
                    new MsgTransformer(imageMessageView))
                    .show();
        }

    }

    /**
     * 加载图片
     */

    @SuppressLint("CheckResult")
    private void showRevImg() {

        // The spinner stays until Glide reports success or failure. Returning false from both
        // callbacks lets Glide still put the image, or the error drawable, into the view.
        imageProgressBar.setVisibility(VISIBLE);

        Glide.with((Activity) mContext)
                .load(path)
                .apply(new RequestOptions()
                        .error(R.drawable.loading_image_background)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(multi)
                ).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                imageProgressBar.setVisibility(GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageProgressBar.setVisibility(GONE);
                return false;
            }
        }).into(imageMessageView);

    }


    @Override
    public boolean getIsInUse() {
        // Reports whether the item is currently shown on screen.
        return isShown();
    }

    @Override
    public void setIsInUse(boolean isInUse) {
        this.isInUse = isInUse;
    }

    @Override
    public void prepareForReuse() {

        // Only the upload progress bar is reset here. The other views keep their state until the
        // next bind changes them.
        progressView.setVisibility(View.GONE);

    }

    @Override
    public View messageView() {
        return this;
    }

    @Override
    public ViewSize messageViewSize() {

        return null;
    }

    private int dp2px(int dp) {
        // Converts using the display density and truncates. For example, 100dp at density 2.75 is
        // 275 px, and 33dp is 90 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * WIFI是否已连接
     *
     * @return
     */
    public boolean isWifiConnected(Context context) {
        // A null context, or a device with no Wi-Fi network info, counts as not on Wi-Fi. Any
        // other connection, such as mobile data, also returns false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Rebuilds imageDatas and urls from the messages of child type 1, in list order. Each source
     * is resolved with the same rules as dataChanged: raw text, the sender's own local path while
     * the file exists, otherwise url. A null list is treated as empty.
     */
    public void setMessageList(List<IMStruct002> imStruct002MessageList) {
        datas = imStruct002MessageList;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        imageDatas.clear();
        List<String> imageUrls = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (1 == datas.get(i).getMessageChildType().shortValue()) {
                IMStruct002 imageMessage = datas.get(i);
                String imageUrl = null;
                //图片地址
                if (!datas.get(i).getMessage().contains("url")) {
                    imageUrl = datas.get(i).getMessage().trim();
                } else {
                    try {
                        if (datas.get(i).getFromUserId().intValue() == (Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")))) {
                            imageUrl = JSONUtil.parseJson(datas.get(i).getMessage()).get("path").getAsString();
                            if (!new File(imageUrl).exists()) {
                                imageUrl = JSONUtil.parseJson(datas.get(i).getMessage()).get("url").getAsString();
                            }
                        } else {
                            imageUrl = JSONUtil.parseJson(datas.get(i).getMessage()).get("url").getAsString();
                        }
                    } catch (Exception e) {
                        // A parse failure is logged and leaves a null source. The message still
                        // gets its slot, so urls and imageDatas stay aligned.
                        LogUtils.e(e);
                    }
                }
                // k always equals the current size of imageUrls, so this appends.
                imageUrls.add(k, imageUrl);
                //下一步所处的是第几项
                k++;
                imageDatas.add(imageMessage);
            }
        }

        // Copied into the array that onClick indexes.
        urls = new String[imageUrls.size()];
        for (int i = 0; i < imageUrls.size(); i++) {
            urls[i] = imageUrls.get(i);
        }

    }

}
