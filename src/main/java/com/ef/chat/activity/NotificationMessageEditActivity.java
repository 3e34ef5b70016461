/*
 * Composes a notification-style chat message made of a picture, a title, a web link and a link
 * subtitle, then sends it to the recipient named in the launch extras. onCreate reads the
 * recipient id and chat type, and initView wires the views, filling the link field from the
 * clipboard when it holds an HTTP URL. Tapping the picture opens a single-choice picker, and
 * onActivityResult copies the chosen file into private storage, recording its path in
 * localImagePath. Either send control runs checkMessage, which validates all four inputs,
 * compresses non-GIF pictures and uploads the picture; the upload callback calls sendMessage,
 * which packs the cloud URL and texts into a JSON body and hands it to JFMessageManager.
 */
package com.ef.chat.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.R;
import com.ef.chat.fragment.ChatSenderFragment;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.util.ImageUtil;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.utilcode.util.JFStringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

/**
 * system message
 * 创建消息界面
 */
public class NotificationMessageEditActivity extends BaseChatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle, tvSend;

    private StubObject mStubObject;
    private Bundle mBundle;
    private Hashtable mHashtable;
    /**
     * Kept as strings from the stub table; sendMessage parses them with Integer.parseInt and
     * Byte.valueOf, so a non-numeric value throws there and lands in its catch block.
     */
    private String mToUserId;
    private String chatType;

    private ImageView ivTopIcon;
    private TextView tvImageSelectTip;
    private EditText etTopTitle, etBottomTitle, etWebUrl;
    private Button butEnter;
    /**
     * 本地图片路径
     */
    private String localImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_notification_message);
        // Requires a launch bundle carrying a StubObject under "stubObject", whose table supplies
        // toUserId and chatType.
        mBundle = getIntent().getExtras();
        mStubObject = (StubObject) mBundle.getSerializable("stubObject");
        mHashtable = mStubObject.getStubTable();
        mToUserId = (String) mHashtable.get("toUserId");
        chatType = (String) mHashtable.get("chatType");
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        // This id belongs to another module's R class, and onClick compares against that same
        // class.
        tvSend = findViewById(com.ef.mobilecomps.R.id.tv_save);
        tvTitle.setText(ResStringUtil.getString(R.string.wrchatview_notice));

        tvImageSelectTip = findViewById(R.id.tv_image_select_tip);
        ivTopIcon = findViewById(R.id.iv_top_icon);
        etTopTitle = findViewById(R.id.tv_top_title);
        etBottomTitle = findViewById(R.id.tv_bottom_title);
        etWebUrl = findViewById(R.id.et_web_url);
        butEnter = findViewById(R.id.but_enter);


        ivTopIcon.setOnClickListener(this);
        butEnter.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvSend.setOnClickListener(this);


        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = null;
        // Only clipboard text that passes isHttpUrl is copied into the link field, with a toast;
        // other text is ignored.
        if ((cmb.getText() != null)) {
            text = cmb.getText().toString();
            if (JFStringUtil.isHttpUrl(text.toString())) {
                ToastUtil.showToast(NotificationMessageEditActivity.this, ResStringUtil.getString(R.string.wrchatview_read_url));
                etWebUrl.setText(text.toString());
            }
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == com.ef.mobilecomps.R.id.tv_save) {
            checkMessage();
        } else if (viewId == R.id.but_enter) {
            checkMessage();
        } else if (viewId == R.id.iv_top_icon) {
            // 启动相册
            Intent intent = new Intent(this, JFPicturePickPhotoWallActivity.class);
            // Limits the picker to one picture, so onActivityResult only reads the first entry;
            // request code 40 must match the check there.
            intent.putExtra("maxNum", 1);
            intent.putExtra("showRawPic", false);
            startActivityForResult(intent, 40);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code leaves any earlier localImagePath untouched.
        if (requestCode == 40 && resultCode == RESULT_OK) {
            //获取图片uri
            ArrayList<UriFileBean> mSelectPics = (ArrayList<UriFileBean>) data.getExtras().get("mSelectedPics");
            if (mSelectPics.size() == 0) {
                return;
            }

            String loadLocalPicPath = SelectFileProcessor.DIR_SELECT_IMAGE;
            // A null return overwrites any earlier path, so checkMessage will reject the send
            // until a picture is copied successfully.
            localImagePath = SelectFileProcessor.copyPublicFileToPrivate(mSelectPics.get(0).getUri(), loadLocalPicPath, mSelectPics.get(0).getFileName());
            if (localImagePath == null) {
                ToastUtil.showToast(R.string.File_does_not_exist);
                return;
            }
            tvImageSelectTip.setVisibility(View.GONE);

            // The preview is loaded from the picked URI, not from the private copy.
            LXGlideImageLoader.getInstance().displayImage(this, ivTopIcon, mSelectPics.get(0).getUri());
        }
    }


    /**
     * 校验图片，标题，链接，链接子标题
     */
    private void checkMessage() {
        // Read once and held in finals so the upload callback sends exactly what was validated.
        final String iamgeTitle = etTopTitle.getText().toString();
        final String webUrl = etWebUrl.getText().toString();
        final String webTitle = etBottomTitle.getText().toString();

        //标题不能为空
        if ("".equals(iamgeTitle.trim())) {
            ToastUtil.showToast(this, ResStringUtil.getString(R.string.wrchatview_image_title_not_null));
            return;
        }
        //文件不能为空
        if (localImagePath == null || "".equals(localImagePath)) {
            ToastUtil.showToast(this, ResStringUtil.getString(R.string.wrchatview_image_not_null));
            return;
        }

        //链接子标题不能为空
        if ("".equals(webTitle.trim())) {
            ToastUtil.showToast(this, ResStringUtil.getString(R.string.wrchatview_url_title_not_null));
            return;
        }

        //链接不能为空
        if ("".equals(webUrl.trim())) {
            ToastUtil.showToast(this, ResStringUtil.getString(R.string.wrchatview_url_not_null));
            return;
        }

        //链接不是合法的url时，给出提示并且return
        if (!JFStringUtil.isHttpUrl(webUrl)) {
            ToastUtil.showToast(this, ResStringUtil.getString(R.string.wrchatview_please_enter_legitimate_url));
            return;
        }

        //gif图片不压缩，直接上传原文件
        String localImagePathTemp = localImagePath;
        // GIFs upload from localImagePath as is; any other picture uploads from chatpath plus the
        // name returned by ImageUtil.getFileName plus ".pic".
        if (!ImageUtil.isGifFile(new File(localImagePath))) {
            //压缩
            ImageUtil.saveNewImage(localImagePath, 1280, 1280);
            //使用图片名称更换cache文件内localImagePath,图片路径不变，但是可以根据localImagePath从cache文件夹读取图片
            localImagePathTemp = ChatSenderFragment.chatpath + ImageUtil.getFileName(localImagePath) + ".pic";
        }


        // The loading dialog stays up until the upload fails or sendMessage dismisses it.
        LoadingDataUtilBlack.show(this, ResStringUtil.getString(R.string.wrchatview_sending));
        //上传图片到云端
        LandalinCloudUtil.getCloudRes(localImagePathTemp, new LandalinCloudUtil.UpLoadListener() {
            @Override
            public void getHttpUrl(Boolean isSuccess, String url) {
                if (isSuccess) {
                    //判断Activity 生命周期，确定不是已经销毁
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // url is the uploaded picture's cloud address and becomes the imageUrl field
                    // of the body.
                    sendMessage(url, iamgeTitle, webUrl, webTitle);
                } else {
                    LoadingDataUtilBlack.dismiss();
                    ToastUtil.showToast(NotificationMessageEditActivity.this, ResStringUtil.getString(R.string.wrchatview_image_upload_fail));
                }
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMessage(String url, String title, String weburl, String weititle) {
        // The body carries four keys; the receiver reads imageUrl, imageTitle, webUrl and webTitle
        // by these names.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imageUrl", url);
            jsonObject.put("imageTitle", title);
            jsonObject.put("webUrl", weburl);
            jsonObject.put("webTitle", weititle);

            IMStruct002 struct = new IMStruct002();
            // The JSON is sent as UTF-8 bytes so the Chinese titles keep their encoding.
            struct.setBody(jsonObject.toString().getBytes("UTF-8"));
            struct.setTime(System.currentTimeMillis());
            // Sender id comes from the global chatUserId property and must parse as an int.
            struct.setFromUserId(Integer.parseInt(EnvironmentVariable.getProperty("chatUserId")));
            struct.setToUserType(Byte.valueOf(chatType));
            struct.setToUserId(Integer.parseInt(mToUserId));

            //消息子类型
            struct.setMessageChildType((short) 23);

            // Once the message is handed off, the keyboard is hidden, the dialog dismissed and the
            // screen closed.
            JFMessageManager.getInstance().sendMessage(struct);

            //隐藏当前界面的软键盘
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the link subtitle field's window token to dismiss the keyboard for this window.
            inputManager.hideSoftInputFromWindow(etBottomTitle.getWindowToken(), 0);

            LoadingDataUtilBlack.dismiss();

            finish();

        } catch (Exception e) {
            // A parse or JSON failure only dismisses the dialog and logs, leaving the screen open
            // with its inputs so the user can try again.
            LoadingDataUtilBlack.dismiss();
            LogUtils.e(e);
        }

    }

}
