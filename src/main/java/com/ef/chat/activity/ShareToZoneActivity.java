/*
 * Lets the user compose a post for a zone feed from an incoming ShareContent and publish it.
 * onCreate reads the intent extras, maps the share type to mDynamicType (1 text and images, 2 web
 * article, 5 mall goods), and resetType then shows the matching preview panel. Tapping the send
 * button runs sendNewDynamic. For images it first compresses the files and uploads them to cloud
 * storage on a worker thread. Every path then builds a JSON content string and hands it to
 * sendPost, which submits it and, on a matching status, shows a dialog that posts a sticky
 * ShareToZoneRefreshEvent and closes the screen.
 */
package com.ef.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.chat.R;
import com.ef.chat.adapter.ShareToZoneImageAdapter;
import com.ef.chat.model.ShareCloudFile;
import com.ef.chat.model.ShareContent;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.utils.ThreadPoolUtils;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.model.event.ShareToZoneRefreshEvent;
import com.ef.util.HomeRouteUtil;
import com.ef.util.ImageUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.RoundFrameLayout;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享到空间
 */
public class ShareToZoneActivity extends BaseChatActivity implements View.OnClickListener {
    /**
     * Read once when the class loads; sendPost appends "shortposts" to it directly, with no
     * separator added.
     */
    public static final String BASE_URL = EnvironmentVariable.getProperty("OSPMZOneURL");

    private ConstraintLayout clWebLayout;
    private GridView gridView;
    private ImageView webImage;
    private TextView webSubject;
    private TextView webTitle;
    private EditText etInput;
    private LinearLayout llPhoto;
    /**
     * Set true at the start of sendNewDynamic and cleared on a validation failure, on an upload
     * failure, or right after sendPost has been called; onClick refuses a new send while it is
     * set.
     */
    private boolean isSending;//是否正在发送中
    private RoundFrameLayout rflShareWebLayout;
    private TextView tvGoodText;
    private ImageView ivGoodImage;
    private TextView tvGoodProduce;
    private TextView tvGoodCome;
    private ImageView ivShopIcon;
    private String deviceModel;
    private ShareToZoneImageAdapter adapter;
    /**
     * A ShareContent of type 0 is folded into 1 in onCreate, so this stays 0 only when no
     * shareContent extra arrived; sendNewDynamic then treats it as a text and image share.
     */
    private int mDynamicType = 0; //0 未设置类型 1 图文混排 2 分享文章 5-商城分享 此处只用到了1，2，5
    private ShareContent shareContent;
    private TextView etUrl;
    /**
     * Decides which success dialog sendPost opens: showLocalSuccessAlert when true,
     * showAlertDialog otherwise.
     */
    private boolean isLocalShare = false;  //是否本地分享
    private boolean imageMinorCompress = false; //为true时图片最大尺寸为2560，否则为1280
    /**
     * Raw selected files taken from ShareContent; each one is wrapped into mPictureList, which is
     * the list the rest of the class works on.
     */
    private ArrayList<UriFileBean> imgUrlList = new ArrayList<>();
    /**
     * Backs the grid adapter. Upload callbacks update progress by index, and the multi-image path
     * replaces each cloud path with the path of its compressed copy.
     */
    private ArrayList<ShareCloudFile> mPictureList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_zone);

        initView();
        // State is set up only when extras exist and contain shareContent; otherwise the panels
        // keep their layout defaults, mDynamicType stays 0 and deviceModel stays null.
        if (getIntent().getExtras()!=null&&getIntent().getSerializableExtra("shareContent")!=null){
            if(getIntent().hasExtra("isLocalShare")){
                isLocalShare = getIntent().getBooleanExtra("isLocalShare",false);
            }
            if(getIntent().hasExtra("imageMinorCompress")){
                imageMinorCompress = getIntent().getBooleanExtra("imageMinorCompress",false);
            }
            shareContent = (ShareContent) getIntent().getSerializableExtra("shareContent");
            // Type mapping: 2 becomes 2; 0 or 1 becomes 1; any other value, for example 3 or 5,
            // falls through to 5, a mall share.
            if (shareContent.getType() == 2) {  //分享页面型文章
                mDynamicType = 2;
            }  else if (shareContent.getType() == 1||shareContent.getType() == 0) {  //普通的文字图片分享
                // A null file list leaves mPictureList empty, so only text can be sent.
                if (shareContent != null && shareContent.getUriFileBeanList() != null) {
                    imgUrlList.addAll(shareContent.getUriFileBeanList());
                }
                if (imgUrlList.size() > 0) {
                    // The cloud path starts out as the local file path, and setData keeps the
                    // original bean so it can be compressed later at send time.
                    for (UriFileBean item : imgUrlList) {
                        ShareCloudFile cloudFile = new ShareCloudFile();
                        cloudFile.setCloudFilePath(item.getFilePath());
                        cloudFile.setData(item);
                        mPictureList.add(cloudFile);
                    }
                }
                mDynamicType = 1;
            } else { //商城分享
                mDynamicType = 5;
            }

            String editText = shareContent.getText();
            // Pre-fills the input with the shared text and puts the caret after the last
            // character.
            if (editText != null && !editText.equals("")) {
                etInput.setText(editText);
                etInput.setSelection(editText.length());
            }
            // Captured once and sent as the "device" form field with every post.
            deviceModel = DeviceUtils.getModel();
            isSending = false;
            // Must run after mDynamicType and shareContent are set, because resetType reads both.
            resetType();
        }

    }

    /**
     * Hides the back arrow in favour of a close icon, and reuses the shared title bar's tv_save
     * view as the send button, relabelled with the share string.
     */
    private void initView() {
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setVisibility(View.VISIBLE);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.share_to_zone));
        TextView tvSave = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setOnClickListener(this);
        etInput = (EditText) findViewById(R.id.et_input);
        llPhoto = (LinearLayout) findViewById(R.id.ll_photo);
        clWebLayout = (ConstraintLayout) findViewById(R.id.cl_webLayout);
        webImage = (ImageView) findViewById(R.id.imageview);
        webSubject = (TextView) findViewById(R.id.tvTitle);
        webTitle = (TextView) findViewById(R.id.tvMessage);
        tvGoodText = findViewById(R.id.tv_good_text);
        ivGoodImage = findViewById(R.id.iv_good_image);
        tvGoodProduce = findViewById(R.id.tv_good_produce);
        tvGoodCome = findViewById(R.id.tv_good_come);
        ivShopIcon = findViewById(R.id.iv_shop_icon);
        gridView = (GridView) findViewById(R.id.gridview);
        tvSave.setText(R.string.chat_share);

        rflShareWebLayout = findViewById(R.id.mobile_zone_content_mall_detail);

    }

    /**
     * Makes exactly one of the three panels visible. For type 1 it also creates the adapter that
     * the upload progress callbacks later refresh.
     */
    private void resetType() {
        if (mDynamicType == 1) {
            clWebLayout.setVisibility(View.GONE);
            llPhoto.setVisibility(View.VISIBLE);
            rflShareWebLayout.setVisibility(View.GONE);
            adapter = new ShareToZoneImageAdapter(this, mPictureList);
            gridView.setAdapter(adapter);
        } else if (mDynamicType == 2) {
            llPhoto.setVisibility(View.GONE);
            rflShareWebLayout.setVisibility(View.GONE);
            clWebLayout.setVisibility(View.VISIBLE);
            webSubject.setText(shareContent.getSubject());
            webTitle.setText(shareContent.getText());
            LXGlideImageLoader.getInstance().displayImage(this, webImage, shareContent.getImgUrl(), R.drawable.share_web);
        } else if (mDynamicType == 5) {  //商城分享
            llPhoto.setVisibility(View.GONE);
            clWebLayout.setVisibility(View.GONE);
            rflShareWebLayout.setVisibility(View.VISIBLE);
            // Despite its name, this holds a JSON string with title, price, from, goodCover and
            // shopIcon fields. Malformed JSON is logged and leaves the panel partly filled.
            // createMallShareContent parses the same string again when sending.
            String goodJson = shareContent.getGoodUrl();
            try {
                JSONObject jsonObject = new JSONObject(goodJson);
                tvGoodText.setText(jsonObject.optString("title"));
                tvGoodProduce.setText(jsonObject.optString("price"));
                tvGoodCome.setText(jsonObject.optString("from"));
                LXGlideImageLoader.getInstance().displayRoundCornerImage(ShareToZoneActivity.this,ivGoodImage,jsonObject.optString("goodCover"),0,0,6);
                LXGlideImageLoader.getInstance().displayRoundCornerImage(ShareToZoneActivity.this,ivShopIcon,jsonObject.optString("shopIcon"),0,0,6);
            } catch (JSONException e) {
                LogUtils.e(e);
            }


        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.ef.mobilecomps.R.id.tv_save) {
            // A second tap while a send is in progress only shows a toast.
            if (!isSending) {
                String contentText = etInput.getText().toString();
                sendNewDynamic(contentText);
            } else {
                com.jaltatec.util.ToastUtil.showToast(ShareToZoneActivity.this, R.string.chat_sending);
            }
        }

    }

    private void sendNewDynamic(String contentText) {
        isSending = true;
        // Type 0 is handled the same way as type 1.
        if (mDynamicType == 1 || mDynamicType == 0) {//文字图片分享
            // Only the exact empty string is rejected, so whitespace-only text with no pictures
            // still gets sent.
            if ("".equals(contentText) && mPictureList.size() == 0) {
                com.jaltatec.util.ToastUtil.showToast(ShareToZoneActivity.this, R.string.chat_content_empty);
                isSending = false;
            } else {
                // Compression is file work, so it runs on the thread pool while a loading dialog
                // covers the screen.
                if (mPictureList.size() > 0) {
                    LoadingDataUtilBlack.show(ShareToZoneActivity.this, ResStringUtil.getString(R.string.chat_ready_upload));
                    ThreadPoolUtils.execute(new ThreadPoolUtils.Task() {
                        @Override
                        protected void work() {
                            // Longest side is capped at 1280 by default and at 2560 when
                            // imageMinorCompress is set.
                            int maxWidth = 1280;
                            int maxHeight = 1280;
                            if(imageMinorCompress){
                                maxWidth = 2560;
                                maxHeight = 2560;
                            }  //最大尺寸调整为2560
                            // A single image is compressed, measured and uploaded alone, so its
                            // post carries width and height. With two or more images, each item is
                            // compressed, its progress reset to 0, and the whole list uploaded in
                            // one batch.
                            if (mPictureList.size() == 1) {
                                String file = mPictureList.get(0).getCloudFilePath();
                                //压缩后复制
                                file = SelectFileProcessor.copyAndcompressUriImageFile(mPictureList.get(0).getData(), SelectFileProcessor.DIR_SELECT_IMAGE, maxWidth, maxHeight, true);

                                // Returns a "width:height" string, which uploadOneImage splits on
                                // the colon.
                                String wh = ImageUtil.getPicScale(file);  //获取图片的宽、高

                                uploadOneImage(file, wh);
                            } else {
                                List<ShareCloudFile> syncMultiFileUppload = new ArrayList<>();
                                for (ShareCloudFile item : mPictureList
                                ) {
                                    item.setCloudProgress(0);
                                    item.setCloudFilePath(SelectFileProcessor.copyAndcompressUriImageFile(item.getData(), SelectFileProcessor.DIR_SELECT_IMAGE, maxWidth,maxHeight, true));
                                    syncMultiFileUppload.add(item);
                                }
                                // Each callback returns early once the activity is finishing or
                                // destroyed, before touching views. position indexes mPictureList
                                // directly, because the upload list was built from it in the same
                                // order.
                                LandalinCloudUtil.syncMultiFileUpload(syncMultiFileUppload, new LandalinCloudUtil.MultiUpLoadListener() {
                                    @Override
                                    public void uploadProgress(int position, int progressNum, LandalinCloudUtil.CloudFile cloudFile) {
                                        if (isFinishing() || isDestroyed()) {
                                            return;
                                        }
                                        Log.d("SendPost", position + "---" + progressNum);
                                        mPictureList.get(position).setCloudProgress(progressNum);
                                        adapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void upLoadFinish(List<String> cloudFilePaths, List<? extends LandalinCloudUtil.CloudFile> files) {
                                        if (isFinishing() || isDestroyed()) {
                                            return;
                                        }
                                        // The uploaded paths become a type 2 post through
                                        // createCommonContent.
                                        sendImg(cloudFilePaths);
                                    }

                                    @Override
                                    public void uploadFail(Object object) {
                                        LoadingDataUtilBlack.dismiss();
                                        com.jaltatec.util.ToastUtil.showToast(ShareToZoneActivity.this, R.string.chat_send_error_retry);
                                        isSending = false;

                                    }
                                });
                            }
                        }
                    });


                } else {
                    // No pictures: the typed text is posted directly with an empty image list.
                    sendOnlyText();
                }
            }
        } else if (mDynamicType == 2) {//分享page链接
            // Only the exact empty string is treated as a missing URL.
            if ("".equals(shareContent.getUrl())) {
                com.jaltatec.util.ToastUtil.showToast(ShareToZoneActivity.this, R.string.chat_web_empty);
                isSending = false;
            } else {
                sendUrl();
            }
        } else if (mDynamicType == 5) {//商城分享
            sendMallShare();
        }

    }

    /**
     * Example: a wh of "1080:1920" gives strWidth "1080" and strHeight "1920", which are parsed
     * with Integer.valueOf inside the success callback. On success the single URL is wrapped in a
     * type 2 post carrying width and height; on failure the loading dialog is dismissed and a
     * retry toast shown.
     */
    private void uploadOneImage(String file, String wh) {
        String[] strings = wh.split(":");
        String strWidth = strings[0];
        String strHeight = strings[1];
        // Captured by the callback; it holds the one returned URL.
        List<String> imglist = new ArrayList<>();
        LandalinCloudUtil.cloudUploadWithProgress(file, new LandalinCloudUtil.UpLoadListener() {
            @Override
            public void getHttpUrl(Boolean isSuccess, String resultUrl) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (isSuccess) {
                    Log.i(TAG, "---头像在云盘服务器上的路径:" + resultUrl);
                    imglist.add(resultUrl);
                    String contentText = etInput.getText().toString();
                    String imageContent = createSingleImageContent(contentText, imglist, Integer.valueOf(strWidth), Integer.valueOf(strHeight));
                    sendPost(imageContent);
                    isSending = false;
                } else {
                    isSending = false;
                    LoadingDataUtilBlack.dismiss();
                    com.jaltatec.util.ToastUtil.showToast(ShareToZoneActivity.this, R.string.chat_send_error_retry);
                }
            }
        }, new LandalinCloudUtil.ProgressListener() {
            @Override
            public void progress(String cloudFilePath, int progress) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Index 0, because this path runs only when mPictureList has exactly one item.
                mPictureList.get(0).setCloudProgress(progress);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void sendOnlyText() {
        String contentText = etInput.getText().toString();
        // An empty list makes createCommonContent emit type 1, a text-only post.
        String contentJson = createCommonContent(contentText, new ArrayList<>());
        sendPost(contentJson);
        isSending = false;
    }

    private void sendImg(List<String> cloudFilePaths) {
        String contentText = etInput.getText().toString();
        String contentJson = createCommonContent(contentText, cloudFilePaths);
        sendPost(contentJson);
        isSending = false;
    }

    private void sendUrl() {
        String contentText = etInput.getText().toString();
        String contentJson = createWebContent(contentText, shareContent.getUrl());
        sendPost(contentJson);
        isSending = false;
    }

    /**
     * An empty string from createMallShareContent signals that goodUrl could not be parsed; the
     * share then stops with a toast and isSending is cleared.
     */
    private void sendMallShare() {
        String contentText = etInput.getText().toString();
        String contentJson = createMallShareContent(contentText, shareContent.getGoodUrl());
        if ("".equals(contentJson)) {
            ToastUtils.showShort(com.ef.thirdpartycomps.R.string.mall_share_error_retry);
            isSending = false;
            return;
        }
        sendPost(contentJson);
        isSending = false;
    }


    /**
     * Example result: {"images":["u"],"text":"hi","type":2,"width":1080,"height":1920}. Key order
     * follows the HashMap and is not fixed, and formatting with "%s" returns the JSON text
     * unchanged.
     */
    private String createSingleImageContent(String text, List<String> images, int imgWidth, int imgHeight) {
        Map<String, Object> JsonMap = new HashMap<>();
        JSONArray imagesArray = new JSONArray(images);
        JsonMap.put("images", imagesArray);
        JsonMap.put("text", text);
        JsonMap.put("type", 2);
        JsonMap.put("width", imgWidth);
        JsonMap.put("height", imgHeight);
        JSONObject jsonObject = new JSONObject(JsonMap);
        return String.format("%s", jsonObject.toString());
    }

    private String createCommonContent(String text, List<String> images) {
        Map<String, Object> JsonMap = new HashMap<>();
        JSONArray imagesArray = new JSONArray(images);
        JsonMap.put("images", imagesArray);
        JsonMap.put("text", text);
        // Example: no images gives type 1, while one or more cloud paths give type 2.
        JsonMap.put("type", images.size() == 0 ? 1 : 2);//image.size==0为单纯文字
        JSONObject jsonObject = new JSONObject(JsonMap);
        return String.format("%s", jsonObject.toString());
    }

    /**
     * Builds a type 4 post whose nested "web" object holds the URL and a fixed height of 300.
     */
    private String createWebContent(String text, String url) {
        Map<String, Object> JsonMap = new HashMap<>();
        JsonMap.put("text", text);
        JsonMap.put("type", 4);//为网页链接
        Map<String, Object> webObject = new HashMap<>();
        webObject.put("url", url);
        webObject.put("height", 300);
        JsonMap.put("web", new JSONObject(webObject));
        JSONObject jsonObject = new JSONObject(JsonMap);
        return String.format("%s", jsonObject.toString());
    }

    /**
     * Builds a type 5 post whose "goods" object is parsed from goodUrl. Any exception, including
     * malformed JSON, is logged and yields "".
     */
    private String createMallShareContent(String text, String goodUrl) {
        try {
            Map<String, Object> JsonMap = new HashMap<>();
            JsonMap.put("text", text);
            JsonMap.put("type", 5);//为商城分享
            JsonMap.put("goods", new JSONObject(goodUrl));
            JSONObject jsonObject = new JSONObject(JsonMap);
            return String.format("%s", jsonObject.toString());
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return "";
    }

    /**
     * Shows a loading dialog, then posts form fields asynchronously: userid and password from
     * environment properties, plus device and content. The response JSON's status is compared with
     * the string "101000"; a match opens a success dialog, while any other status or a parse error
     * shows a failure toast.
     */
    private void sendPost(String content) {
        LoadingDataUtilBlack.show(ShareToZoneActivity.this, ResStringUtil.getString(R.string.chat_launching));
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", EnvironmentVariable.getProperty("chatUserId"));
        params.put("password", EnvironmentVariable.getProperty("chatPassword"));
        params.put("device", deviceModel);
        params.put("content", content);
        String url = BASE_URL + "shortposts";
        TCommonRequestManager manager = TCommonRequestManager.getInstance();
        manager.requestPostByAsyn(TAG, url, params, new BaseRequestManager.ReqFullCallBack<String>() {
            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqFailedWithError(int errorCode, Throwable error, String errorMsg) {
                // Error path: hides the loading dialog and shows a share-failed toast.
                LoadingDataUtilBlack.dismiss();
                ToastUtils.showShort(R.string.chat_share_fail);
            }

            @Override
            public void onReqSuccess(String result) {
                LoadingDataUtilBlack.dismiss();
                // A null result only dismisses the loading dialog, with no message shown.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        if ("101000".equals(status)) {
                            if (isLocalShare) {
                                showLocalSuccessAlert();
                            } else {
                                showAlertDialog(true, ResStringUtil.getString(R.string.chat_share_success));
                            }
                        } else {
                            ToastUtils.showShort(R.string.chat_share_fail);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                        ToastUtils.showShort(R.string.chat_share_fail);
                    }
                }
            }
        });
    }

    /**
     * 本地分享成功提示对话框
     */
    private void showLocalSuccessAlert() {
        // Non-cancelable, so the confirm button is the only way out. The refresh event is posted
        // sticky so that a subscriber registering later still receives it, and then the activity
        // finishes.
        new AlertDialog.Builder(this)
                .setTitle(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_hint))
                .setMessage(ResStringUtil.getString(R.string.chat_publish_ss_success))
                .setCancelable(false)
                .setPositiveButton(com.ef.thirdpartycomps.R.string.common_text_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                EventBus.getDefault().postSticky(new ShareToZoneRefreshEvent());
                                finish();
                            }
                        }).create().show();
    }

    /**
     * 分享结果对话框
     *
     * @param senerror
     * @param msg
     */
    public void showAlertDialog(boolean senerror, String msg) {
        // The negative button posts the sticky refresh event and finishes the activity. The
        // positive button, which returns to the app home screen, is added only when senerror is
        // true, and the dialog is shown only in that case; sendPost always passes true.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_hint))
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_back,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                EventBus.getDefault().postSticky(new ShareToZoneRefreshEvent());
                                finish();
                            }
                        }).create();
        if (senerror) {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, ResStringUtil.getString(R.string.chat_stay_in) + getString(com.ef.mobilecomps.R.string.app_name),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            try {
                                // Resolves the home screen class at runtime and marks the launch
                                // with the shareToZone extra. Any exception is logged, and the
                                // activity then stays open.
                                Class homeActivity = HomeRouteUtil.getHomeActivityClass();
                                Intent intent = new Intent(ShareToZoneActivity.this, homeActivity);
                                intent.putExtra("shareToZone", true);
                                startActivity(intent);
                                EventBus.getDefault().postSticky(new ShareToZoneRefreshEvent());
                                finish();
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        }
                    });
            alertDialog.show();
        }
    }
}
