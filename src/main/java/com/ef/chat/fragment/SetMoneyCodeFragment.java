/*
 * Shows the user's stored payment QR code for one of two kinds, and lets the user replace it. The
 * "type" argument picks the kind: "weixin" selects the weixin code, and any other value selects
 * the other code. On creation, getData fetches the user record and loads that kind's QR image URL
 * into ivCode. Tapping the image opens a picker for one picture, which is copied into private
 * storage, previewed and scanned for a QR code. Only when a code is found is the file uploaded
 * through LandalinCloudUtil. The returned URL is then sent to the server endpoint for the same
 * kind, and a loading indicator stays up across the scan, upload and server steps.
 */
package com.ef.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.utils.IdentifyQrCodeManager;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.http.OpenEthRequest;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imsdklib.message.model.User;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.model.event.LogoutEvent;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.LandalinCloudUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class SetMoneyCodeFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "SetMoneyCodeFragment";
    /**
     * Holds the "weixin" value or another kind; any other value, including null, takes the else
     * branch in initData, getData and uploadToServer.
     */
    private String type;
    private ImageView ivCode;
    private TextView tvText;
    /**
     * Created in initData and released in onDestroy; it serves every scan made while the fragment
     * lives.
     */
    private IdentifyQrCodeManager identifyQrCodeManager;
    /**
     * Built once and shared by both the fetched-URL load and the picked-picture preview, so both
     * images look the same.
     */
    private MultiTransformation multiTransformation;

    /**
     * initData reads the value back through getArguments(), so the fragment has to be created here
     * to have its arguments set.
     */
    public static SetMoneyCodeFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        SetMoneyCodeFragment fragment = new SetMoneyCodeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wechatview_fragment_setmoneycode, container, false);

        // initView has to run first because initData writes tvText and getData loads into ivCode.
        initView(view);
        initData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels outstanding OpenEthRequest work when the view goes, because the getData
        // callbacks write to ivCode and use getActivity().
        OpenEthRequest.cannelRequest();
    }

    private void initView(View view) {
        ivCode = view.findViewById(R.id.iv_code);
        tvText = view.findViewById(R.id.tv_text);

        ivCode.setOnClickListener(this);
    }

    private void initData() {

        type = getArguments().getString("type");
        identifyQrCodeManager = new IdentifyQrCodeManager();
        // Scales the image to fit inside the view, then rounds all four corners with a radius of
        // 20 pixels and no margin.
        multiTransformation  = new MultiTransformation(new CenterInside()
                , new RoundedCornersTransformation(20, 0,
                RoundedCornersTransformation.CornerType.ALL));
        // Fills the one format string with the display name of the selected kind.
        if ("weixin".equals(type)) {
            tvText.setText(getString(R.string.set_money_code, ResStringUtil.getString(R.string.chat_we_chat)));
        } else {
            tvText.setText(getString(R.string.set_money_code, ResStringUtil.getString(R.string.chat_pay_for)));
        }
        getData();

    }

    private void getData() {
        // The chat user id comes from a string property, so Integer.valueOf throws
        // NumberFormatException if it is missing or not numeric.
        OpenEthRequest.getUserEthByImUserId(getActivity(),
                Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")),
                new OpenEthRequest.EthUserRequestListener() {
                    @Override
                    public void onSuccess(User user) {
                        // Both branches use the same options and differ only in the URL. The
                        // add-code drawable is shown when the load fails, which also serves as the
                        // tap-to-set prompt.
                        if ("weixin".equals(type)) {
                            //微信
                            Glide.with(SetMoneyCodeFragment.this)
                                    .load(user.getWeixinQrUrl())
                                    .apply(new RequestOptions().
                                            transform(multiTransformation)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.drawable.wechatview_set_code_add)
                                    )
                                    .into(ivCode);

                        } else {
                            //支付宝
                            Glide.with(SetMoneyCodeFragment.this)
                                    .load(user.getZhifubaoQrUrl())
                                    .apply(new RequestOptions().
                                            transform(multiTransformation)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.drawable.wechatview_set_code_add)
                                    )
                                    .into(ivCode);
                        }

                    }

                    @Override
                    public void onSuccess(String ethAddress, String cyUserId, String appUserId) {

                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // On failure only a toast appears, and ivCode keeps whatever it already
                        // showed.
                        ToastUtil.showToast(getActivity(), ResStringUtil.getString(R.string.chat_get_info_fail));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // ivCode is the only view that registers this listener.
        if (v.getId() == R.id.iv_code) {
            selectPhoto();
        }
    }

    private void selectPhoto() {
        // Limits the picker to one picture. Request code 2897 must match the case in
        // onActivityResult, or the result is ignored.
        Intent intent = new Intent(getActivity(), JFPicturePickPhotoWallActivity.class);
        intent.putExtra("maxNum", 1);
        intent.putExtra("sendBtnName", getResources().getString(com.ef.thirdpartycomps.R.string.common_text_confirm));
        intent.putExtra("select_mode", 102);
        startActivityForResult(intent, 2897);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code falls through with nothing done.
        switch (requestCode) {
            case 2897:
                if (resultCode == Activity.RESULT_OK) {
                    //获取选择器返回的数据
                    ArrayList<UriFileBean> picPaths = (ArrayList) data.getExtras().get("mSelectedPics");
                    data.getExtras().getBoolean("isRawPic");
                    if (picPaths == null) {
                        return;
                    }
                    int size = picPaths.size();
                    if (size == 0) {
                        return;
                    }

                    // Only the first entry is used, in line with the picker's maxNum of 1.
                    UriFileBean uriFileBean = picPaths.get(0);

                    // Copies the picked content into a private image directory so the scanner and
                    // the uploader get a plain file path. A null result means the copy failed.
                    String newFilePath= SelectFileProcessor.copyPublicFileToPrivate(uriFileBean.getUri(),SelectFileProcessor.DIR_SELECT_IMAGE,uriFileBean.getFileName());

                    if (newFilePath == null){
                        ToastUtil.showToast( R.string.File_does_not_exist);
                        return;
                    }

                    // Shown here and dismissed in either scan callback; uploadToCloud shows it
                    // again for the upload.
                    LoadingDataUtilBlack.show(getActivity(), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_checking));
                    // The preview shows right away from the URI. If the scan fails, the preview
                    // stays on screen while nothing is uploaded.
                    Glide.with(getActivity())
                            .load(uriFileBean.getUri())
                            .apply(new RequestOptions().transform(multiTransformation))
                            .into(ivCode);

                    identifyQrCodeManager.scanImage(newFilePath, new IdentifyQrCodeManager.ScanCallBack() {
                        @Override
                        public void scanSuccess(String result, String type) {
                            LoadingDataUtilBlack.dismiss();
                            uploadToCloud(newFilePath);
                        }

                        @Override
                        public void scanFail() {
                            LoadingDataUtilBlack.dismiss();
                            showAlert();
                        }
                    });

                }
                break;
        }
    }

    /**
     * Tells the user no code was found; its single button only closes the dialog.
     */
    private void showAlert() {
        new AlertDialog.Builder(getActivity())
                .setTitle(com.ef.thirdpartycomps.R.string.common_text_hint)
                .setMessage(ResStringUtil.getString(R.string.chat_no_find_again))
                .setPositiveButton(R.string.chat_okay,null)
                .create()
                .show();
    }

    /**
     * On success the indicator stays up and the hosted URL goes to uploadToServer. On failure the
     * indicator is dismissed and a toast appears.
     */
    private void uploadToCloud(String pathPic) {
        LoadingDataUtilBlack.show(getActivity(), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_uploading));
        LandalinCloudUtil.getCloudRes(pathPic, new LandalinCloudUtil.UpLoadListener() {
            @Override
            public void getHttpUrl(Boolean isSuccess, String httpUrl) {
                if (isSuccess) {
                    uploadToServer(httpUrl);
                } else {
                    LoadingDataUtilBlack.dismiss();
                    ToastUtil.showToast(getActivity(), com.ef.thirdpartycomps.R.string.common_text_upload_fail);
                }
            }
        });
    }

    /**
     * memo is the hosted image URL returned by the cloud upload.
     */
    private void uploadToServer(String memo) {

        HashMap<String, String> map = new HashMap<>();
        LogUtils.i(memo);
        String method;
        if ("weixin".equals(type)) {
            //设置微信收款码
            map.put("weChatQRCode", memo);
            method = "updateUserWeChatQRCode";

        } else {
            //设置支付宝收款码
            map.put("aliPayQRCode", memo);
            method = "updateUserAliPayQRCode";

        }

        // For example, the weixin type gives TalkChainUrl +
        // "/tcserver/user/updateUserWeChatQRCode", with weChatQRCode and access_token sent as
        // request parameters.
        String establishGroupUrl = EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/user/" + method;
        map.put("access_token", EnvironmentVariable.getProperty("tc_access_token"));

        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, establishGroupUrl, map,
                new BaseRequestManager.ReqCodeCallBack<String>() {
                    @Override
                    public void onReqFailed(int errcode, String errmsg) {
                        LoadingDataUtilBlack.dismiss();
                        ToastUtil.showToast(getActivity(), R.string.chat_set_fail_abnormal);
                        //错误码：400 登录时间过期
                        if (errcode == 400 && EnvironmentVariable.getProperty("APPID"
                                , "").equals(AppContext.getInstance().getString(com.ef.mobilecomps.R.string.special_appid))) {
                            EventBus.getDefault().post(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                        }
                    }

                    @Override
                    public void onReqSuccess(String result) {
                        LoadingDataUtilBlack.dismiss();
                        JSONObject jsonObject = JSONObject.fromObject(result);
                        // Success requires "result" to equal "success"; a missing key becomes ""
                        // and shows the failure toast.
                        if (jsonObject.optString("result", "").equals("success")) {
                            ToastUtil.showToast(getActivity(), R.string.chat_set_success);
                        } else {
                            ToastUtil.showToast(getActivity(), R.string.chat_set_fail);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the scanner that initData created.
        identifyQrCodeManager.realease();
    }
}
