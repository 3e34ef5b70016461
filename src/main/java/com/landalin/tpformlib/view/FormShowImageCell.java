/*
 * Shows a titled grid of images attached to a form row and lets the user add or remove them
 * through an image server. On init it reads a StubObject from the current activity's intent, and
 * without one no views or data are set up. When the form is in edit status "2" and has stored
 * image data, it first loads the bill's existing images. Camera or album picks then go through
 * onPhotoResult, which copies and compresses the file before imageUpload posts it. Successful
 * uploads and server deletions change the shared cameraResultBeans list, refresh the adapter and
 * rewrite the row value as that list in JSON.
 */
package com.landalin.tpformlib.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.ef.frame.bean.CameraResultBean;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.imagepicker.bean.ImageItem;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.utils.EasyPermissionUtils;
import com.ef.utils.GsonUtil;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;
import com.jaltatec.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.adapter.FormShowImageAdapter;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import com.landalin.tpformlib.utils.FormConstantUtils;
import com.landalin.tpformlib.utils.FormStringUtil;
import com.pf.utilcode.util.FileIOUtils;
import com.pf.utilcode.util.LogUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormShowImageCell extends FormBaseCell {
    /**
     * Passed as the tag of every request this cell sends.
     */
    private String TAG = getClass().getSimpleName();
    public static final int PHOTO_REQUEST_TAKEPHOTO = 1;//拍照
    public static final int PHOTO_REQUEST_GALLERY = 2;//从相册中选择
    public static final int RESULTOK = 1;//返回
    private Uri uri;
    private String picturePath;
    /**
     * Backing list for the grid; the adapter is built on it, and each add or remove here is
     * followed by notifyDataSetChanged so the grid redraws.
     */
    private ArrayList<CameraResultBean> cameraResultBeans;
    private FormShowImageAdapter mImageAdapter;
    private RecyclerView rv_image;
    public static final String FILE_DATA = "file_data";

    private RoundAngleImageView ivIcon;
    private TextView tv_title;
    /**
     * Form context taken from the launching intent; it supplies the edit status, the stored image
     * data and the F_GUID bill id used for loading and upload.
     */
    private StubObject stubObject;

    public FormShowImageCell(Context context, RowDescriptor descriptor) {
        super(context, descriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.image_show_cell;
    }

    /**
     * Does nothing; the grid is refreshed from the request callbacks instead.
     */
    @Override
    protected void update() {

    }

    @Override
    protected void init() {
        super.init();
        // Takes the stubObject extra of whichever activity is current, not of this cell's context;
        // if it is absent, initView and initData are skipped and the grid, adapter and list stay
        // unset.
        stubObject = (StubObject) AppContext.getCurrentActivity().getIntent().getSerializableExtra("stubObject");
        if (stubObject == null)
            return;
        initView();
        initData();
    }

    private void initView() {
        rv_image = (RecyclerView) findViewById(R.id.rv_image);
        ivIcon = (RoundAngleImageView) findViewById(R.id.iv_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Four images per row.
        rv_image.setLayoutManager(new GridLayoutManager(getContext(), 4));
        String title = getFormItemDescriptor().getTitle();
        tv_title.setText(title);
        String strPic = (String) ((RowDescriptor) this.getFormItemDescriptor()).getValue().getValue();
        cameraResultBeans = new ArrayList<>();
        mImageAdapter = new FormShowImageAdapter(cameraResultBeans);
        mImageAdapter.setOnItemClickListener(new FormShowImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick(View v, int position) {
                // When camera permission is missing, the source sheet opens only from the grant
                // callback; nothing here handles a denial.
                if (EasyPermissionUtils.checkHasCameraPermission()) {
                    showSimpleBottomSheetList(true, false, false,
                            "请选择图片来源", 3, false, false);
                } else {
                    EasyPermissionUtils.requestCameraPermission(AppContext.getCurrentActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            showSimpleBottomSheetList(true, false, false,
                                    "请选择图片来源", 3, false, false);

                        }
                    });
                }
            }

            @Override
            public void onClickDelete(View v, int position) {
                // Uploaded images need a server delete and leave the list only when it succeeds;
                // others are removed by index at once.
                if (cameraResultBeans.get(position).isUpLoad()) {
                    deleteImage(position);
                } else {
                    cameraResultBeans.remove(position);
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        });
        rv_image.setAdapter(mImageAdapter);
        if (ivIcon != null) {
            String taskIcon = getRowDescriptor().getColumn().getIcon();
            if (TextUtils.isEmpty(taskIcon)) {
                ivIcon.setVisibility(GONE);
                //改变divider的宽度让它不延伸到icon下面
                updateDividerViewWidth(20);
            } else {
                if (!TextUtils.isEmpty(taskIcon) && taskIcon.startsWith("file://")) {
                    taskIcon = FormConstantUtils.getFormIconPath(taskIcon);
                    GlideImageLoader.getInstance().displayImage(ivIcon.getContext(), ivIcon, taskIcon, R.drawable.task_item_front_default_icon, 0, false);
                } else if (!TextUtils.isEmpty(taskIcon)) {
                    taskIcon = FormStringUtil.getTaskIconUrl(taskIcon);
                    GlideImageLoader.getInstance().displayImage(getContext(), ivIcon, taskIcon, 0, 0, false);
                } else {
                    GlideImageLoader.getInstance().displayImage(ivIcon.getContext(), ivIcon, taskIcon, R.drawable.task_item_front_default_icon);
                }
            }
        }
    }

    private void initData() {
        if (cameraResultBeans == null)
            cameraResultBeans = new ArrayList<>();
        // A load happens only for edit status "2" with non-empty stored imageData; for example,
        // status "1" or an empty imageData leaves the grid empty.
        String formEditStatus = stubObject.getString("formEditStatus", "");
        if (!formEditStatus.equals("2"))
            return;

        String imageData = stubObject.getString("imageData", "");
        if (StringUtil.isEmpty(imageData))
            return;
        try {
            String formId = stubObject.getString("F_GUID", "");
            this.getImageData(formId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return : String
     * @Title: getImageData
     * @Description: 获取单据影像文件
     * @param: @param billGuid
     */
    private String getImageData(String billGuid) {
        // The base address comes from the OSPTaskImage property; the body carries only F_DJGUID.
        String imageUrl = EnvironmentVariable.getProperty("OSPTaskImage") + "/rest/image/bill/loadData";
        JSONObject datas = new JSONObject();
        try {
            datas.put("F_DJGUID", billGuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is asynchronous, so the method returns "" before any result arrives; images
        // appear later, when the callback adds them.
        TCommonRequestManager.getInstance(AppContext.getInstance())
                .requestPostByAsyncWithJSON(TAG, imageUrl, datas.toString(), new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LogUtils.d("result", result);
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            String code = resultJson.optString("code");
                            if (code.equals("0")) {
                                JSONObject responseObject = resultJson.optJSONObject("data").optJSONObject("responseObject");
                                JSONArray rowSetArray = responseObject.optJSONArray("rowSetArray");
                                if (rowSetArray != null && rowSetArray.length() > 0) {
                                    // Replaces the stub's stored imageData with the server rows
                                    // when there are any.
                                    stubObject.setString("imageData", rowSetArray.toString());
                                }
                                // Each row with a dataMap becomes an uploaded bean: the name comes
                                // from F_MC, the thumbnail URL is base + "/" + imageThumbUrl (base
                                // B and t/1.jpg give B/t/1.jpg), the server id comes from F_ID and
                                // the bill id from F_DJGUID. Rows without a dataMap are skipped.
                                for (int i = 0; i < rowSetArray.length(); i++) {
                                    JSONObject dataMap = rowSetArray.optJSONObject(i).optJSONObject("dataMap");
                                    if (dataMap != null) {
                                        CameraResultBean cameraResultBean = new CameraResultBean();
                                        cameraResultBean.setFileName(dataMap.optString("F_MC"));
                                        cameraResultBean.setFileUrl(EnvironmentVariable.getProperty("OSPTaskImage")+"/"+dataMap.optString("imageThumbUrl"));
                                        cameraResultBean.setFileLoadedGuid(dataMap.optString("F_ID"));
                                        cameraResultBean.setFileBillGuid(dataMap.optString("F_DJGUID"));
                                        cameraResultBean.setUpLoad(true);
                                        cameraResultBeans.add(cameraResultBean);
                                    }
                                }
                                mImageAdapter.notifyDataSetChanged();
                            } else {
                                // Any code other than "0" leaves the grid as it was.
                                ToastUtil.showToast(AppContext.getInstance(),
                                        "影像加载失败");
                            }

                        } catch (Exception e) {
                            // A parse error is only logged, and any loading indicator of the
                            // current EFActivity is cleared.
                            e.printStackTrace();
                            ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                        ToastUtil.showToast(AppContext.getInstance(),
                                "影像加载失败:" + errorMsg);
                    }
                });
        return "";
    }

    /**
     * 底部弹出相机列表
     */
    private void showSimpleBottomSheetList(boolean gravityCenter, boolean addCancelBtn, boolean reserved, CharSequence skinAttr,
                                           int theme, boolean allowDrag, boolean withIcon) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        // gravityCenter, addCancelBtn, allowDrag and withIcon go straight to the builder, and
        // skinAttr becomes the sheet title.
        builder.setGravityCenter(gravityCenter)
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .setTitle(skinAttr)
                .setAddCancelBtn(addCancelBtn)
                .setAllowDrag(allowDrag)
                .setNeedRightMark(withIcon)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The sheet closes first, so the 取消 item at position 2, which matches no
                        // branch, just dismisses it.
                        dialog.dismiss();
                        /**拍照*/
                        if (position == 0) {
                            AndroidFilePicker.getInstance()
                                    .customCameraTake(
                                            AppContext.getCurrentActivity(),
                                            9,
                                            0,
                                            new AndroidFilePicker.OnImagePickCompleteListener() {
                                                @Override
                                                public void onImagePickComplete(List<ImageItem> images) {
                                                    // Each returned image whose file exists is handled
                                                    // on its own, so picking several images starts one
                                                    // upload per image.
                                                    for (ImageItem generateTempAlbum : images) {
                                                        File file = new File(generateTempAlbum.path);
                                                        if (file.exists()) {
                                                            Uri uri = Uri.fromFile(file);
                                                            //uri 为带file://+文件全名的全局Uri
                                                            onPhotoResult(uri);
                                                        }

                                                    }

                                                }
                                            });
                        } else if (position == 1) {
                            // An album pick returns a single Uri, which goes straight to
                            // onPhotoResult.
                            AndroidFilePicker.getInstance().nativePickPhoto(AppContext.getCurrentActivity(), new AndroidFilePicker.OnNativePickCompleteListener() {
                                @Override
                                public void onNativePickComplete(boolean isAndroidQ, Uri uri) {
                                    onPhotoResult(uri);
                                }
                            });
                        }
                    }
                });
        if (withIcon) {
            builder.setCheckedIndex(40);
        }
        // The order of items defines the positions checked in the click handler: 0 camera, 1
        // album, 2 cancel.
        builder.addItem("相机");
        builder.addItem("相册");
        builder.addItem("取消");
        builder.build().show();
    }

    /**
     * @return : void
     * @Title: deleteImage
     * @Description: 删除已上传的影像文件
     */
    private void deleteImage(int position) {
        // Keeps the bean itself so the success callback removes this object, not whatever sits at
        // that position by then.
        CameraResultBean item = cameraResultBeans.get(position);
        net.sf.json.JSONObject reqObj = new net.sf.json.JSONObject();
        net.sf.json.JSONObject reqParams = new net.sf.json.JSONObject();
        net.sf.json.JSONArray dataArray = new net.sf.json.JSONArray();
        // The request carries fixed params plus one data entry with the bill GUID and the server
        // id saved at load or upload.
        reqParams.put("CCLX", "FASTDFS");
        reqParams.put("SA_QYFP", "00");
        net.sf.json.JSONObject dataJson = new net.sf.json.JSONObject();
        dataJson.put("F_DJGUID", item.getFileBillGuid());
        dataJson.put("F_YXGUID", item.getFileLoadedGuid());
        dataArray.add(dataJson);
        reqObj.put("data", dataArray);
        reqObj.put("params", reqParams);
        String requestUrl = EnvironmentVariable.getProperty("OSPTaskImage") + "/rest/image/bill/delete";
        TCommonRequestManager.getInstance(AppContext.getInstance())
                .requestPostByAsyncWithJSON(TAG, requestUrl, reqObj.toString()
                        , new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                LogUtils.d("result", result);
                                try {
                                    net.sf.json.JSONObject resultObj = net.sf.json.JSONObject.fromObject(result);
                                    String code = resultObj.optString("code");
                                    // Only code "0" removes the image; any other code, a parse
                                    // error or a request failure keeps it and shows a failure
                                    // toast.
                                    if (code.equals("0")) {
                                        // The row value is rewritten here so that it holds the
                                        // remaining list.
                                        cameraResultBeans.remove(item);
                                        mImageAdapter.notifyDataSetChanged();
                                        getRowDescriptor().setValue(new Value<String>(GsonUtil.gsonString(cameraResultBeans)));
                                        ToastUtil.showToast(AppContext.getInstance(),
                                                "影像删除成功");
                                    } else {
                                        ToastUtil.showToast(AppContext.getInstance(),
                                                "影像删除失败");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast(AppContext.getInstance(),
                                            "影像删除失败");
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                ToastUtil.showToast(AppContext.getInstance(),
                                        "影像删除失败");
                            }
                        });

    }

    /**
     * Null until init has found a stubObject.
     */
    public RecyclerView getRecyclerView() {
        return this.rv_image;
    }

    /**
     * 拍照或相册选择得到图片后回到这里，复制压缩后上传
     */
    private void onPhotoResult(Uri uri) {
        // A Uri that the processor can't resolve stops here with a toast, and nothing is uploaded.
        UriFileBean uriFileBean1 = UriFileProcessor.getUriFileBeanByUri(uri);
        if (uriFileBean1 == null) {
            ToastUtil.showToast(AppContext.getInstance(), "获取影像失败!");
            return;
        }
        //重命名文件名称
        String newFileName = System.currentTimeMillis() + uriFileBean1.getFileName();
        //将图片复制并压缩到应用程序的文件目录下
        String filePath = SelectFileProcessor.copyAndcompressUriImageFile(uri, SelectFileProcessor.DIR_SELECT_IMAGE, newFileName, 1960, 1960, true);
        // Prefixing the millisecond clock keeps names apart, e.g. 1234 and a.jpg give 1234a.jpg; a
        // null path stops the upload with a toast.
        if (filePath == null) {
            ToastUtil.showToast(AppContext.getInstance(), "文件不存在!");
            return;
        }
        // The bean's bill GUID is the form's F_GUID, and imageUpload adds the bean to the list
        // only after the server accepts it.
        CameraResultBean cameraResultBean = new CameraResultBean(filePath, newFileName, UUID.randomUUID().toString(), false);
        String formId = stubObject.getString("F_GUID", "");
        cameraResultBean.setFileBillGuid(formId);
        imageUpload(cameraResultBean);
    }

    /**
     * @return : void
     * @Title: imageUpload
     * @Description: 上传影像文件
     */
    private void imageUpload(CameraResultBean cameraResultBean) {
        net.sf.json.JSONObject requestJson = new net.sf.json.JSONObject();
        net.sf.json.JSONObject imageJSON = new net.sf.json.JSONObject();
        net.sf.json.JSONObject params = new net.sf.json.JSONObject();
        net.sf.json.JSONArray imageArray = new net.sf.json.JSONArray();
        String filePath = cameraResultBean.getFilePath();
        String fileName = cameraResultBean.getFileName();
        String fileGuid = cameraResultBean.getFileGuid();
        net.sf.json.JSONObject imageArrayJSON = new net.sf.json.JSONObject();
        net.sf.json.JSONObject dataMapJSON = new net.sf.json.JSONObject();
        // A single rowSetArray entry describes the image: its source, name, bill GUID, local id
        // and image type.
        dataMapJSON.put("F_SOURCE", "local");
        dataMapJSON.put("F_MC", fileName);
        dataMapJSON.put("F_DJGUID", cameraResultBean.getFileBillGuid());
        dataMapJSON.put("F_ID", fileGuid);
        // 影像类型 QT 其他
        dataMapJSON.put("F_YXTYPE", "QT");
        // The whole file is inlined as a Base64 data URI labelled png whatever its real format,
        // and Base64.DEFAULT wraps the lines; if reading fails, imgBase64 is left out and the
        // request is still sent.
        try {
            byte[] byteArray = FileIOUtils.readFile2BytesByStream(filePath);
            String base64Str = "data:image/png;base64,"
                    + Base64.encodeToString(byteArray, Base64.DEFAULT);
            dataMapJSON.put("imgBase64", base64Str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageArrayJSON.put("dataMap", dataMapJSON);
        imageArray.add(imageArrayJSON);
        // params carries fixed storage values plus the current user's name and caption.
        params.put("CCLX", "FASTDFS");
        params.put("F_DJBH", "");
        params.put("SA_QYFP", "00");
        params.put("UserName", EnvironmentVariable.getUserName());
        params.put("UserCaption", EnvironmentVariable.getProperty("UserCaption"));
        imageJSON.put("rowSetArray", imageArray);
        requestJson.put("imageData", imageJSON);
        requestJson.put("params", params);
        String requestUrl = EnvironmentVariable.getProperty("OSPTaskImage") + "/rest/image/upload";
        ((EFActivity) AppContext.getCurrentActivity()).showLoading("影像上传中...");
        // The loading indicator shown just before this call is dismissed on every callback path.
        TCommonRequestManager.getInstance(AppContext.getInstance())
                .requestPostByAsyncWithJSON(TAG, requestUrl, requestJson.toString()
                        , new BaseRequestManager.ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                LogUtils.d("result", result);
                                ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                                try {
                                    net.sf.json.JSONObject resultObj = net.sf.json.JSONObject.fromObject(result);
                                    String code = resultObj.optString("code");
                                    // On code "0" the bean is marked uploaded and given the server
                                    // id from the first response row, then added; so only accepted
                                    // images enter the list and the row value.
                                    if (code.equals("0")) {
                                        net.sf.json.JSONObject dataJson = resultObj.optJSONObject("data");
                                        net.sf.json.JSONObject requestObject = dataJson.optJSONObject("responseObject");
                                        net.sf.json.JSONArray rowSetArray = requestObject.optJSONArray("rowSetArray");
                                        cameraResultBean.setUpLoad(true);
                                        String loadedGuid = rowSetArray.getJSONObject(0).optJSONObject("dataMap").getString("F_ID");
                                        cameraResultBean.setFileLoadedGuid(loadedGuid);
                                        cameraResultBeans.add(cameraResultBean);
                                        mImageAdapter.notifyDataSetChanged();
                                        getRowDescriptor().setValue(new Value<String>(GsonUtil.gsonString(cameraResultBeans)));
                                        ToastUtil.showToast(AppContext.getInstance(),
                                                "影像上传成功");
                                    } else {
                                        ToastUtil.showToast(AppContext.getInstance(),
                                                "影像上传失败");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                                    ToastUtil.showToast(AppContext.getInstance(),
                                            "影像上传失败");
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                                ToastUtil.showToast(AppContext.getInstance(),
                                        "影像上传失败");
                            }
                        });

    }
}
