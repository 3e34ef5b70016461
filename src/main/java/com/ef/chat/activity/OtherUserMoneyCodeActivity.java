/*
 * Shows another user's payment QR code, picked by the payMode extra, and lets the viewer save it
 * or scan it. onCreate binds the views, then initData reads the "stubObject" extra, resolves the
 * other user and the title, and requestData fetches that user's QR URLs into the shared url field.
 * showImage loads that URL into the view, or offers to remind the user when it is empty. The scan
 * and save buttons both go through saveOrScanQrCode, which reads url. url stays null until the
 * request succeeds.
 */
package com.ef.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.utils.IdentifyQrCodeManager;
import com.ef.common.http.OpenEthRequest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.User;
import com.ef.util.ImageUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.sf.json.JSONObject;

/**
 * 查看其他用户的收款码
 */
public class OtherUserMoneyCodeActivity extends BaseChatActivity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivCode;
    private TextView tvScan;
    private TextView tvSaveCode;
    private String url;
    private String chatToUserId;
    /**
     * Only the exact value "weixin" selects the first code; any other value, including the ""
     * default, selects the other one.
     */
    private String payMode;//付款方式 微信/支付宝
    private User otherUser;
    /**
     * Created at the start of initData, before the extra is checked, so onDestroy can release it
     * even when initData returns early.
     */
    private IdentifyQrCodeManager identifyQrCodeManager;
    /**
     * Holds whichever dialog was shown last, either the missing-code prompt or the scan result, so
     * showAlert can dismiss a visible one before replacing it.
     */
    private AlertDialog alertDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_other_money_code);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner created in initData.
        identifyQrCodeManager.realease();
    }

    private void initView() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivCode = (ImageView) findViewById(R.id.iv_code);
        tvScan = (TextView) findViewById(R.id.tv_scan);


        tvSaveCode = (TextView) findViewById(R.id.tv_save_code);

        tvScan.setOnClickListener(this);
        tvSaveCode.setOnClickListener(this);

    }

    /**
     * With no "stubObject" extra, the method returns after creating the scanner, so the title
     * stays unset and no request is made.
     */
    private void initData() {
        identifyQrCodeManager = new IdentifyQrCodeManager();
        StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
        if (stubObject == null) {
            return;
        }

        chatToUserId = stubObject.getString("toUserId", "");
        payMode = stubObject.getString("payMode", "");
        // A friend record with getExist() true supplies the remark as the display name. Otherwise
        // the general user record is queried and its nickname is used.
        otherUser = IMSDKManager.getIMUserManager().queryFriendInfo(Integer.valueOf(chatToUserId));
        String userName = null;
        if (otherUser.getExist()) {
            userName = otherUser.getReMark();
        } else {
            otherUser = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(chatToUserId));
            userName = otherUser.getNickName();
        }
        // The title is the user name, then the possessive string for the chosen payment kind, then
        // the collection-code string, joined without separators.
        String title = userName + ResStringUtil.getString(payMode.equals("weixin") ? R.string.wrchatview_de_wx : R.string.wrchatview_de_zfb) + ResStringUtil.getString(R.string.wrchatview_collection_code);
        tvTitle.setText(title);

        requestData();


    }


    private void requestData() {
        // The server lookup is keyed by the resolved user's id, and its result sets url before
        // showImage runs.
        OpenEthRequest.getUserEthByImUserId(this, otherUser.getId(), new OpenEthRequest.EthUserRequestListener() {
            @Override
            public void onSuccess(User user) {
                // Picks the URL that matches payMode. An empty or null result makes showImage show
                // the reminder prompt instead of an image.
                if ("weixin".equals(payMode)) {
                    url = user.getWeixinQrUrl();
                } else {
                    url = user.getZhifubaoQrUrl();
                }
                showImage(url);
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(ResStringUtil.getString(R.string.chat_get_info_fail));
            }

            // Only the User overload of the listener is acted on here.
            @Override
            public void onSuccess(String s, String s1, String s2) {
            }
        });
    }

    /**
     * Both buttons pass the current url, which is still null if the request has not finished or
     * has failed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_scan) {
            saveOrScanQrCode(true, url);
        } else if (id == R.id.tv_save_code) {
            saveOrScanQrCode(false, url);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Cancel closes the activity,
     * and the reminder button sends a message, which also closes it.
     */
    private void showAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Dismissing any showing dialog first keeps the previous one from staying on screen once
        // the field no longer refers to it.
        alertDialog =
                new AlertDialog.Builder(this)
                        .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                        .setCancelable(false)
                        .setMessage(ResStringUtil.getString(R.string.wrchatview_not_set_code))
                        .setNegativeButton(
                                com.ef.thirdpartycomps.R.string.common_text_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                })
                        .setPositiveButton(
                                ResStringUtil.getString(R.string.wrchatview_remind_him),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        sendToFriend();
                                    }
                                })
                        .create();
        alertDialog.show();
    }

    /**
     * Sends the other user a message that asks them to set their collection code. The message body
     * is a JSON map with title, icons, time, text and the screen to open, encoded as UTF-8. The
     * activity closes after sending.
     */
    private void sendToFriend() {

        Map<String, String> map = new HashMap<>();
        map.put("title", ResStringUtil.getString(R.string.wrchatview_collection_code_remind));
        map.put("image", "https://files.example/files/ca324340-0409-4c82-8b22-2cb0a911f742/download");
        map.put("smallIcon", "https://files.example/files/ca324340-0409-4c82-8b22-2cb0a911f742/download");
        map.put("time", TimeUtils.getNowString());
        map.put("content", ResStringUtil.getString(R.string.wrchatview_remind_you_set));
        map.put("systemName", ResStringUtil.getString(R.string.wrchatview_collection_code_remind));
        // The receiving Android client is pointed at this activity class name to open the set-code
        // screen.
        map.put("AndroidShow", "com.ef.chat.activity.SetMyReceiveMoneyCodeActivity");
        map.put("show", "JFPaymenCodePageController");
        map.put("viewType", "display");

        JSONObject jsonObject = JSONObject.fromObject(map);

        IMStruct002 struct = new IMStruct002();
        // UTF-8 is always supported, so the catch only logs. If it were reached, the message would
        // be sent without a body.
        try {
            byte[] bytebody = jsonObject.toString()
                    .getBytes("UTF-8");
            struct.setBody(bytebody);
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(e);
        }
        struct.setTime(System.currentTimeMillis());
        // The sender id comes from the stored "chatUserId" property, and the recipient id from the
        // toUserId extra.
        struct.setFromUserId(Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")));
        struct.setMessageChildType((short) 62);
        struct.setToUserType((byte) 0);
        struct.setToUserId(Integer.valueOf(chatToUserId));


        JFMessageManager.getInstance().sendMessage(struct);

        finish();
    }

    /**
     * Null and empty URLs are both treated as "no code set".
     */
    private void showImage(String url) {
        if (url == null || "".equals(url)) {
            showAlert();
            return;
        }

        // The loading indicator is dismissed in both listener callbacks, so it closes on success
        // and on failure alike. Returning false lets Glide go on to set the image or apply its own
        // failure handling.
        LoadingDataUtilBlack.show(this);
        Glide.with(this).load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LoadingDataUtilBlack.dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        LoadingDataUtilBlack.dismiss();
                        return false;
                    }
                })
                .into(ivCode);
    }

    /**
     * Glide fetches the image as a local file, reusing its cache where possible. isScan chooses
     * between copying that file into the public Pictures folder and decoding the QR code in it.
     */
    private void saveOrScanQrCode(boolean isScan, String url) {
        Glide.with(this).asFile().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!sdCardDir.exists()) {
                    sdCardDir.mkdirs();
                }
                // The saved name is the cloud file id taken from the URL plus ".png", whatever the
                // real format is. It is corrected to ".gif" below when needed.
                String fileName = LandalinCloudUtil.getLandalinCloudFileId(url) + ".png";
                File file = new File(sdCardDir.getAbsolutePath(), fileName);//图片名字
                if (!isScan) {
                    // When the destination already exists, the listener shows a toast and returns
                    // false, so the existing file is kept and not overwritten.
                    FileUtils.copy(resource, file, new FileUtils.OnReplaceListener() {
                        @Override
                        public boolean onReplace(File srcFile, File destFile) {
                            ToastUtil.showToast(OtherUserMoneyCodeActivity.this, ResStringUtil.getString(R.string.wrchatview_save_suc) + file.getAbsolutePath());
                            return false;//不覆盖
                        }
                    });


                    String savedPath = file.getAbsolutePath();
                    // For a GIF, the ".png" suffix is swapped for ".gif", so
                    // ".../Pictures/abc.png" becomes ".../Pictures/abc.gif". savedPath changes
                    // only if the rename succeeds.
                    if (ImageUtil.isGifFile(file)) {
                        String destPath = file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf("."));
                        File gifFile = new File(destPath + ".gif");
                        if (file.renameTo(gifFile)) {
                            savedPath = gifFile.getAbsolutePath();
                        }
                        ImageUtil.galleryAddPic(gifFile.getAbsolutePath());
                    } else {
                        ImageUtil.galleryAddPic(file.getAbsolutePath());
                    }
                    ToastUtil.showToast(OtherUserMoneyCodeActivity.this, ResStringUtil.getString(R.string.wrchatview_save_suc) + savedPath);

                } else {
                    LoadingDataUtilBlack.show(OtherUserMoneyCodeActivity.this, ResStringUtil.getString(R.string.wrchatview_identification));
                    // The scan reads Glide's downloaded file directly, so nothing is written to
                    // Pictures on this path.
                    identifyQrCodeManager.scanImage(resource.getAbsolutePath(), new IdentifyQrCodeManager.ScanCallBack() {
                        @Override
                        public void scanSuccess(String fatPayResultCode, String scanCode) {
                            LoadingDataUtilBlack.dismiss();

                            // Reuses the alertDialog field, so a later showAlert call dismisses
                            // this result dialog if it is still showing.
                            alertDialog = new AlertDialog.Builder(OtherUserMoneyCodeActivity.this)
                                    .setTitle(ResStringUtil.getString(com.ef.mobilecomps.R.string.wrchatview_recognition_result))
                                    .setMessage(scanCode)
                                    .setPositiveButton(ResStringUtil.getString(R.string.wrchatview_copy), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                            // The app's package name is used as the clip label,
                                            // and the decoded text is the clip content.
                                            ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), scanCode);
                                            clipboardManager.setPrimaryClip(clipData);
                                            ToastUtil.showToast(getApplicationContext(), ResStringUtil.getString(R.string.chat_copy_to_clipboard));
                                        }
                                    }).setNegativeButton(com.ef.thirdpartycomps.R.string.common_text_cancel, null)
                                    .create();
                            alertDialog.show();
                        }

                        @Override
                        public void scanFail() {
                            LoadingDataUtilBlack.dismiss();
                            ToastUtil.showToast(OtherUserMoneyCodeActivity.this, ResStringUtil.getString(R.string.wrchatview_identify_fail));
                        }
                    });

                }
            }
        });

    }
}
