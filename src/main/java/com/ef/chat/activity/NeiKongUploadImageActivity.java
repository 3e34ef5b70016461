/*
 * Lets the user attach images to a bill passed in as JSON, shows the points the upload would earn,
 * and posts the images as Base64 inside a JSON payload to a server. onCreate parses the intent's
 * "json" extra into jsonObject and binds the views. initData then fires two async requests: one
 * fetches the user's point total, the other looks for a PC session and sets pcIsOnline and the
 * per-image rate ITEM_AMOUNT. Pictures from the camera callback or from the photo-wall result
 * collect in mPictureList, which the grid adapter displays. The upload button checks the list and
 * network type, then uploadFile compresses each picture on an IO thread and updateToServer posts
 * them from the main thread.
 */
package com.ef.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.chat.adapter.NeiKongSelectImageAdapter;
import com.ef.chat.model.ShareCloudFile;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.http.NeikongUploadImgRequest;
import com.ef.common.photo.JFPicturePickPhotoWallActivity;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.model.event.LogoutEvent;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.CommonDecimalFormat;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sun.misc.BASE64Encoder;

/**
 *
 * 云端图片上传
 */

public class NeiKongUploadImageActivity extends BaseChatActivity implements
        View.OnClickListener  {

    private static final String TAG = "NeiKongUploadImageActivity";
    /**
     * Caps the picture count in two places: the grid's add cell refuses more, and the photo wall
     * receives it as "maxNum".
     */
    private static final int MAX_PIC = 20;

    /**
     * Static and not final. isPCAccountOnline sets it to 100 when a PC session is found and to 50
     * otherwise, and the value stays in place for later instances until the next check.
     */
    private static int ITEM_AMOUNT=50;   // 每传一张图片，增加的积分

    private static final int AMOUNT=1000;

    /**
     * Stays false until the session check finds a "pc" device; it is sent to the server as the
     * "pcOnline" flag "1" or "0".
     */
    boolean pcIsOnline=false;

    int points;
    /**
     * Holds the int default 0 until getIntegral's callback parses the real total.
     */
    int totPoints;

    private TextView tvTitle;
    private TextView tvTotalPoints;
    private TextView tvPoints;
    private TextView tvBillNumber;
    private TextView tvSend;
    private GridView gridView;
    private boolean isSending;
    /**
     * The grid adapter is built on this same list instance, so every add, remove or clear shows on
     * screen once notifyDataSetChanged runs.
     */
    private ArrayList<ShareCloudFile> mPictureList = new ArrayList<>();
    private NeiKongSelectImageAdapter adapter;

    private ArrayList<String> imgUrlList = new ArrayList<String>();//上传到服务器的图片列表

    /**
     * Read again on every upload click, so a network change between clicks is picked up.
     */
    private NetworkUtils.NetworkType networkType;

    /**
     * Bill data parsed from the intent; it stays null when the extra is not valid JSON, because
     * the parse error is only logged.
     */
    JSONObject jsonObject;

    /**
     * The string must be a JSON object, because onCreate parses it with JSONObject under the same
     * "json" key.
     */
    public static void start(Context context, String billDataStr) {
        Intent starter = new Intent(context, NeiKongUploadImageActivity.class);
        starter.putExtra("json", billDataStr);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up views, and initView must run before
        // initData, which writes into those views.
        setContentView(com.ef.chat.R.layout.activity_uploadimage);

        try {
            jsonObject=new JSONObject(getIntent().getExtras().getString("json"));

        }catch (JSONException e){
            LogUtils.e(e);
        }
        initView();
        initData();

    }

    public  void initData(){

        // 增加相机支持
        AndroidFilePicker.getInstance().injectFragment(this);

        tvSend.setText(com.ef.thirdpartycomps.R.string.common_text_upload);
        tvTitle.setText(getResources().getString(com.ef.chat.R.string.NeiKongUploadImageActivity_title));

        // 当前积分
        tvTotalPoints.setText(formatPoints(totPoints));
        try {
            // getString throws when key "a" is absent; the catch then also skips setting "+0".
            tvBillNumber.setText(getResources().getString(com.ef.chat.R.string.NeiKongUploadImageActivity_billNumber,
                    jsonObject.getString("a")));
            tvPoints.setText("+0");
        }catch (JSONException e){
            LogUtils.e(e);
        }

        // getIntegral opens the loading dialog, but only isPCAccountOnline's callbacks dismiss it,
        // so both requests are started here.
        getIntegral();

        // 判断pc是否在线
        isPCAccountOnline();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     *  取积分数值
     */

    private void getIntegral(){

        // Not dismissed in this method; the session check's success or status failure closes it.
        LoadingDataUtilBlack.show(this, ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));

        HashMap<String,String> reqParams=new HashMap<>();
        // The access token comes from the shared environment properties, like every request in
        // this class.
        reqParams.put("access_token",EnvironmentVariable.getProperty("tc_access_token"));
        NeikongUploadImgRequest.neikongCommonRequest("NeiKongUploadImageActivity",
                "integral/integralTotal",
               reqParams,
                new NeikongUploadImgRequest.NeikongUploadImgRequestCallback() {

                    @Override
                    public void onSuccess(String response) {

                        try {

                            JSONObject jsonObject=new JSONObject(response);

                            // Any result other than "success" leaves the shown total unchanged.
                            if(jsonObject.optString("result").equals("success")){

                                // optString returns an empty string for a missing key, and
                                // parseInt then throws NumberFormatException, which the catch
                                // below logs, keeping the previous total.
                                totPoints=Integer.parseInt(jsonObject.optString("integralTotal"));

                                tvTotalPoints.setText(formatPoints(totPoints));
                            }

                        }catch (Exception e){
                            LogUtils.e(e);
                        }
                    }

                    // A failed request is ignored; the total stays at its last value, 0 before any
                    // success.
                    @Override
                    public void onFail(String errorMsg) {

                    }
                });

    }

    /**
     * 重设“积分+XXX”
     */

    private void updateReduceJiFen(){
        // Points equal the rate times the picture count, for example 3 pictures with a PC online
        // give 100 × 3 = 300, shown as "+300"; with no pictures it reads "+0".
        tvPoints.setText("+"+formatPoints(ITEM_AMOUNT *mPictureList.size()));
    }

    /**
     * 判断PC是否在线
     */

    public void isPCAccountOnline(){

        HashMap<String,String> reqParams=new HashMap<>();

        // The chat credentials go as query parameters of a GET to IMBaseUrl followed by
        // "/IMServer/user/getSessionContextList".
        reqParams.put("userId", EnvironmentVariable.getProperty("chatUserId"));
        reqParams.put("passWord",EnvironmentVariable.getProperty("chatPassword"));

        TCommonRequestManager.getInstance().requestGetByAsyn(
                "NeiKongUploadImageActivity",
                String.format("%s/%s",EnvironmentVariable.getProperty("IMBaseUrl"),"IMServer/user/getSessionContextList"),
                reqParams, new BaseRequestManager.ReqCodeCallBack<String>() {
                    @Override
                    public void onReqSuccess(String response) {

                        // Closes the loading dialog opened by getIntegral before the response is
                        // checked.
                        LoadingDataUtilBlack.dismiss();
                        try {
                            if(response!=null){

                                JSONObject resObjece=new JSONObject(response);

                                if(resObjece.optString("result").equals("success")){

                                    // optJSONArray returns null when the list is missing; the
                                    // length call below then throws and the catch shows the
                                    // failure alert.
                                    JSONArray resArr=resObjece.optJSONArray("sessionContextList");

                                    // Reset before scanning, so a repeated check cannot keep a
                                    // stale true.
                                    pcIsOnline=false;   // 先预置PC不在线

                                    if(resArr.length()>0){
                                        for (int i=0;i<resArr.length();i++){
                                            // Any entry whose deviceClass is exactly "pc" sets the
                                            // flag; the loop does not stop, and later entries
                                            // cannot clear it.
                                            if("pc".equals(resArr.optJSONObject(i).optString("deviceClass"))){
                                                pcIsOnline=true;
                                                ITEM_AMOUNT=100;
                                            }
                                        }
                                    }
                                    // With no PC session the rate drops to 50 and a tip offers
                                    // continue or cancel.
                                    if(!pcIsOnline){
                                        ITEM_AMOUNT=50;
                                        // PC不在线，提示，但用户可以继续
                                        showTip();

                                    }
                                }
                            }
                        }catch (Exception e){
                            LogUtils.e(e);
                            // showAlert finishes the activity when its button is pressed, so a
                            // failed check closes the screen.
                            showAlert(getResources().getString(com.ef.chat.R.string.NeiKongUploadImageActivity_PCRequestFaild));
                        }

                    }

                    @Override
                    public void onReqFailed(int status, String errorMsg) {
                        LoadingDataUtilBlack.dismiss();
                        // A request failure with a status code also ends in the closing alert.
                        showAlert(getResources().getString(com.ef.chat.R.string.NeiKongUploadImageActivity_PCRequestFaild));
                    }

                    // This overload does nothing, and the loading dialog is not dismissed here.
                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });

    }

    private void showTip(){
        // Not cancelable, so the user must choose: the positive button has no listener and only
        // closes the dialog, while the negative one finishes the activity.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_hint))
                .setMessage(com.ef.chat.R.string.NeiKongUploadImageActivity_PCIsOutline1)
                .setPositiveButton(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_continue),null)
                .setNegativeButton(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).setCancelable(false)
                .create().show();
    }

    /**
     * Receives the camera result started from the grid's add dialog.
     */
    protected AndroidFilePicker.OnNativePickCompleteListener onNativePickCompleteListener
            = new AndroidFilePicker.OnNativePickCompleteListener() {
        @Override
        public void onNativePickComplete(boolean success, Uri uri) {
            Log.i(TAG, "onNativePickComplete:uri=" + uri.toString());
            //返回的Uri,是file://...或者是content://...类型的,可以使用File协助类转换成文件对象
            String filePath = SelectFileProcessor.copyPublicFileToPrivate(uri, SelectFileProcessor.DIR_SELECT_IMAGE
                    , System.currentTimeMillis() + ".png");


            ShareCloudFile shareFile = new ShareCloudFile();
            shareFile.setCloudFilePath(filePath);
            // The UriFileBean stored as data is later cast back to UriFileBean for the photo wall
            // and passed to compression on upload.
            shareFile.setData(UriFileProcessor.getUriFileBeanByUri(uri));
            mPictureList.add(shareFile);
        }
    };

    public void initView(){

        tvTitle=(TextView)findViewById(com.ef.chat.R.id.tv_title);
        tvSend = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        gridView=(GridView)findViewById(com.ef.chat.R.id.gridview);
        tvTotalPoints=(TextView)findViewById(com.ef.chat.R.id.tv_total_points);
        tvPoints=(TextView)findViewById(com.ef.chat.R.id.tv_points);
        tvBillNumber=(TextView)findViewById(com.ef.chat.R.id.tv_billnumber);

        // The shared title-bar save view is reused as the upload button and made visible here.
        tvSend.setVisibility(View.VISIBLE);
        tvSend.setOnClickListener(this);

        initGridListener();

        // 初始化adapter
        adapter = new NeiKongSelectImageAdapter(NeiKongUploadImageActivity.this, mPictureList);

        adapter.setOnImgRemovedListener(new NeiKongSelectImageAdapter.OnImgRemovedListener() {
            @Override
            public void onImgRemoved(int position) {


                // 如果会话正在发送中禁止删除图片
                if (isSending) {
                    ToastUtils.showShort(getResources().getString(com.ef.chat.R.string.NeiKongUploadImageActivity_uploading));
                    return;
                }
                // Removes by the adapter's position, then recomputes the earned points from the
                // new size before the grid is refreshed.
                mPictureList.remove(position);

                // 更新积分
                updateReduceJiFen();
                adapter.notifyDataSetChanged();
            }
        });

        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        // Only the upload button is handled; other views are ignored.
        if (v.getId() == com.ef.mobilecomps.R.id.tv_save) {

            networkType = NetworkUtils.getNetworkType();
            // An empty list stops with a toast before any network check.
            if (mPictureList.size() == 0) {
                ToastUtil.showToast(AppContext.getInstance(), com.ef.chat.R.string.wechatview_please_add_pic);
                return;
            }

            // Wi-Fi uploads at once; 2G, 3G, 4G and unknown ask for confirmation first; no network
            // shows an alert whose only button does nothing. Enum values not listed do nothing.
            switch (networkType) {
                case NETWORK_WIFI:
                    uploadFile();
                    break;
                case NETWORK_2G:
                    showNetAlert(ResStringUtil.getString(com.ef.chat.R.string.wechatview_upload_network_2g));
                    break;
                case NETWORK_3G:
                    showNetAlert(ResStringUtil.getString(com.ef.chat.R.string.wechatview_upload_network_3g));
                    break;
                case NETWORK_4G:
                    showNetAlert(ResStringUtil.getString(com.ef.chat.R.string.wechatview_upload_network_4g));
                    break;
                case NETWORK_NO:
                    showNoNetAlert(ResStringUtil.getString(com.ef.chat.R.string.wechatview_upload_network_no));
                    break;
                case NETWORK_UNKNOWN:
                    showNetAlert(ResStringUtil.getString(com.ef.chat.R.string.wechatview_upload_network_unknown));
                    break;
            }

        }
    }

    /**
     * 点击加号弹出对话框事件
     */
    private void initGridListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a click at the position equal to the picture count acts, the cell just past
                // the last picture; clicks on pictures do nothing here.
                if (position == mPictureList.size()) {
                    // At MAX_PIC pictures the add cell shows a toast instead of the chooser.
                    if (mPictureList.size() >= MAX_PIC) {//一次性最多选择
                        ToastUtil.showToast(AppContext.getInstance(), com.ef.chat.R.string.wechatview_no_choose_more_pic);
                        return;
                    }

                    // Index 0 of this array is the camera and index 1 the album, matching the
                    // check on i below.
                    String[] ity = new String[]{ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_take_picture), ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_photo_album)};
                    new AlertDialog.Builder(NeiKongUploadImageActivity.this)
                            .setTitle(com.ef.chat.R.string.wechatview_title_choose_pic)
                            .setItems(ity, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == 0) {
                                        // The photo is delivered to onNativePickCompleteListener,
                                        // not to onActivityResult.
                                        AndroidFilePicker.getInstance().natvieTakePicture(NeiKongUploadImageActivity.this, true, 100, onNativePickCompleteListener);
                                    } else {
                                        Intent intent = new Intent(NeiKongUploadImageActivity.this, JFPicturePickPhotoWallActivity.class);
                                        //设置参数
                                        ArrayList<UriFileBean> beforeList=new ArrayList<>();

                                        // 上次已经选择的文件
                                        for (int j=0;j<mPictureList.size();j++){

                                            beforeList.add((UriFileBean)(mPictureList.get(j).getData()));
                                        }

                                        intent.putExtra("keyBeforeSelecetedUriFiles",beforeList);
                                        intent.putExtra("maxNum",MAX_PIC);
                                        intent.putExtra("showRawPic", false);
                                        intent.putExtra("sendBtnName", getResources().getString(com.ef.thirdpartycomps.R.string.common_text_confirm));
                                        intent.putExtra("select_mode", 102 );
                                        // Request code 2897 is matched again in onActivityResult.
                                        startActivityForResult(intent, 2897);
                                    }
                                }
                            }).create().show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Points and grid are refreshed for any OK result, whatever the request code.
        if(Activity.RESULT_OK==resultCode){

            if(requestCode==2897){
                ArrayList<ShareCloudFile> mUriList = new ArrayList<>();
                ArrayList<UriFileBean> uriFileList = (ArrayList<UriFileBean>) data.getExtras().get("mSelectedPics");
                // An empty selection keeps the current pictures; a non-empty one replaces the list
                // instead of adding to it.
                if (uriFileList.size() > 0) {
                    mPictureList.clear();
                }

                // 超过最多张数
                if (uriFileList.size()>MAX_PIC){
                    ToastUtil.showToast(AppContext.getInstance(),com.ef.chat.R.string.wechatview_no_choose_more_pic);
                    uriFileList = (ArrayList<UriFileBean>) uriFileList.subList(0, 9);
                }
                // Each returned bean becomes a ShareCloudFile holding the bean's file path and the
                // bean itself, as the camera path does.
                for (int i = 0; i < uriFileList.size(); i++) {
                    ShareCloudFile shareCloudFile = new ShareCloudFile();
                    shareCloudFile.setCloudFilePath(uriFileList.get(i).getFilePath());
                    shareCloudFile.setData(uriFileList.get(i));
                    mUriList.add(shareCloudFile);
                }
                mPictureList.addAll(mUriList);
            }
            // 更新积分
            updateReduceJiFen();
            adapter.notifyDataSetChanged();
        }

    }

    public static String formatPoints(int points){

        // Wraps the int in a BigDecimal and formats it with the grouping pattern ",###,###"; used
        // both for the total and for the earned points.
        java.math.BigDecimal bigDecimal=new BigDecimal(points);
        return new CommonDecimalFormat(",###,###").format(bigDecimal);
    }

    /**
     * 错误弹框提示
     */

    private void showAlert(String alertMsg){

        // Network callbacks can arrive after the user has left, and showing a dialog on a
        // finishing or destroyed activity would throw, so the alert is dropped then.
        if(NeiKongUploadImageActivity.this.isFinishing()||NeiKongUploadImageActivity.this.isDestroyed()){
            return;
        }

        new AlertDialog.Builder(this).setTitle(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_hint))
                .setMessage(alertMsg)
                .setPositiveButton(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Confirming always closes the screen; this alert is used for both the
                        // session-check failure and the upload-success message.
                        NeiKongUploadImageActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .create().show();

    }

    /**
     * 无网络的时候提示，没有继续操作按钮
     */

    private void showNoNetAlert(String alertMsg){

        // The confirm button only closes the dialog; the user stays on the screen with the
        // pictures kept.
        new AlertDialog.Builder(this).setTitle(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_hint))
                .setMessage(alertMsg)
                .setPositiveButton(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create().show();

    }

    /**
     * 移动网络提示
     */

    private void showNetAlert(String alertMsg){

        // Confirm goes on with uploadFile despite the mobile or unknown network; cancel only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_hint))
                .setMessage(alertMsg)
                .setPositiveButton(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        uploadFile();

                    }
                })
                .setNegativeButton(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false)
                .create().show();

    }

    /**
     * 上传图片
     */
    private void uploadFile() {
        // The loading view stays up until the compression error handler or one of updateToServer's
        // callbacks dismisses it.
        showLoading(com.ef.thirdpartycomps.R.string.common_text_uploading);

        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<String>> subscriber) throws Exception {
                // Paths are collected in the same order as mPictureList, one per picture, and
                // emitted together as a single list.
                List<String> resultUriList = new ArrayList<>();
                for (int i = 0; i < mPictureList.size(); i++) {
                    // Each picture's data is copied and compressed into the select-image directory
                    // with limits 1280 and 1280; any exception here reaches the error consumer.
                    String path = SelectFileProcessor.copyAndcompressUriImageFile(mPictureList.get(i).getData(),
                            SelectFileProcessor.DIR_SELECT_IMAGE,
                            1280,1280,true);

                    resultUriList.add(path);
                }
                subscriber.onNext(resultUriList);
                subscriber.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> strings) throws Exception {
                        updateToServer(strings);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A copy or compression failure ends the upload with a retry toast;
                        // nothing is sent to the server.
                        LogUtils.e(throwable);
                        dismissLoading();
                        ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
                    }
                });
    }

    /**
     * 向服务器上传图片
     */
    private void updateToServer(List<String> strings) {


            // Uses the net.sf.json types for the payload, unlike the org.json objects used
            // elsewhere in this class.
            net.sf.json.JSONObject uploadInfo = new net.sf.json.JSONObject();
            net.sf.json.JSONArray fileArray = new net.sf.json.JSONArray();

            for (String path : strings) { //遍历图片
                    net.sf.json.JSONObject file = new net.sf.json.JSONObject();

                    File f = new File(path);
                    // A path whose file is missing is skipped, so the payload can hold fewer
                    // entries than pictures; with none left, an empty "data" array is still
                    // posted.
                    if (!f.exists()) {
                        continue;
                    }

                    // Strips ".pic" and takes the text after the last slash, found in the original
                    // path; for "/x/dir/a.jpg.pic" the slash is at 6, giving "a.jpg". Both indexes
                    // agree as long as ".pic" occurs only after that slash.
                    String filePath=path.replace(".pic","");
                    String fileName = filePath.substring(path.lastIndexOf("/") + 1, filePath.length());

                    // Bill id and type come from keys "a" and "b" of the intent JSON, and the size
                    // is the byte length of the compressed file.
                    file.put("F_BILL_ID",jsonObject.optString("a"));
                    file.put("F_ATT_TITLE",fileName);
                    file.put("F_ATT_SIZE",f.length());
                    file.put("F_BILL_TYPE",jsonObject.optString("b"));
                    file.put("F_ATT_TYPE","1");     // 暂时写死
                    // The image bytes are embedded as Base64; a read failure gives null here.
                    file.put("image",fileToBase64(f));

                fileArray.add(file);
            }

            // The request body field is one JSON object of the form {"data":[...]} carrying every
            // entry.
            uploadInfo.put("data",fileArray);

            HashMap<String, String> params = new HashMap<>();

            params.put("access_token", EnvironmentVariable.getProperty("tc_access_token"));
            params.put("imageData",uploadInfo.toString());
            // Tells the server whether a PC session was found during the earlier check.
            params.put("pcOnline",pcIsOnline?"1":"0");

            // Posted to TalkChainUrl followed by "/tcserver/pf/accessories".
            String url = EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver/pf/accessories";

            TCommonRequestManager.getInstance().requestPostByAsyn("NeiKongUploadImageActivity",
                    url, params, new BaseRequestManager.ReqCodeCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {

                            try{

                                // A non-JSON reply throws here and takes the catch branch, which
                                // shows the retry toast.
                                net.sf.json.JSONObject jsonObject= net.sf.json.JSONObject.fromObject(result);

                                if(jsonObject.optString("result","").equals("success")){

                                    dismissLoading();
                                    // Success ends with the alert whose button finishes the
                                    // activity.
                                    showAlert(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_upload_success));
                                }else {
                                    dismissLoading();
                                    ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
                                }

                            }catch (Exception e){
                                LogUtils.e(e);
                                dismissLoading();
                                ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
                            }
                        }

                        @Override
                        public void onReqFailed(int status, String errorMsg) {

                            dismissLoading();
                            ToastUtil.showToast(AppContext.getInstance(), com.ef.thirdpartycomps.R.string.common_text_upload_fail_again);
                            // A 400 status, when the app id equals the special_appid resource,
                            // also posts a login-expired LogoutEvent on the default EventBus for
                            // its subscribers.
                            if (status == 400
                                    && EnvironmentVariable.getProperty("APPID", "").equals(AppContext.getInstance().getString(com.ef.mobilecomps.R.string.special_appid))) {
                                EventBus.getDefault().post(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                            }
                        }

                        // This overload does nothing, and the loading view is not dismissed here.
                        @Override
                        public void onReqFailed(String errorMsg) {

                        }
                    });


    }


    /**
     * Reads the file into a buffer sized by the stream's available count and Base64-encodes it;
     * try-with-resources closes the stream, and any exception is logged and yields null.
     */
    public  String fileToBase64(File file){
        String base64=null;
        try (InputStream in =new FileInputStream(file)) {

            byte[] bytes=new byte[in.available()];

            while (in.read(bytes)>0){
                base64=new BASE64Encoder().encode(bytes);
            }

        }catch (Exception e){
            LogUtils.e(e);
        }
        return base64;
    }

}
