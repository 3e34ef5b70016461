/*
 * Shows a form row that lists file attachments and lets the user add and remove them through a
 * remote affix service. init reads the "stubObject" extra from the current activity's intent, and
 * without it nothing else is set up. initView wires the list, a title tap that opens a native file
 * picker, the delete callback and the icon. initData picks the service base URL and, in edit
 * status "2", fills the list from the "affixData" JSON. Picked files are copied to private
 * storage, images are recompressed, and affixUpload posts them as multipart. The shared mData list
 * gains an entry only after the server reports code 0.
 */
package com.landalin.tpformlib.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.OkHttpClientManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.imagepicker.AndroidFilePicker;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.SelectFileProcessor;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;
import com.jaltatec.util.ToastUtil;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.adapter.AffixAdapter;
import com.landalin.tpformlib.bean.AffixResultBean;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.utils.FileUtil;
import com.landalin.tpformlib.utils.FormConstantUtils;
import com.landalin.tpformlib.utils.FormStringUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.UriUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormAffixCell extends FormBaseCell {

    private RecyclerView rv_affix;
    /**
     * Passed as the tag argument of the delete request; it is the runtime simple class name, so a
     * subclass gets its own name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Backing list handed to mAdapter; the load, both delete paths and a successful upload change
     * this same instance and then call notifyDataSetChanged, so it must be mutated rather than
     * replaced.
     */
    private List<AffixResultBean> mData;
    private AffixAdapter mAdapter;
    private TextView tv_title;
    private LinearLayout ll_title;
    /**
     * Launch payload that supplies the service URL, bill GUID, module id, edit status and existing
     * attachments.
     */
    private StubObject stubObject;
    /**
     * Service root to which "/rest/affix/save" and "/rest/affix/delete" are appended; it is set in
     * initData.
     */
    private String baseURL;
    private RoundAngleImageView ivIcon;
    private final static int REQUEST_CODE = 1;

    public FormAffixCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.affix_show_cell;
    }

    @Override
    protected void init() {
        super.init();

        // The payload comes from whatever activity AppContext reports as current, not from this
        // view's own context; without it both initView and initData are skipped.
        stubObject = (StubObject) AppContext.getCurrentActivity().getIntent().getSerializableExtra("stubObject");
        if (stubObject == null) return;

        // initView must run first because initData calls notifyDataSetChanged on the adapter
        // created there.
        initView();
        initData();
    }

    private void initView() {
        this.ivIcon = (RoundAngleImageView) this.findViewById(R.id.iv_icon);
        rv_affix = (RecyclerView) findViewById(R.id.rv_affix);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_affix.setLayoutManager(linearLayoutManager);

        //设置标题
        String title = this.getFormItemDescriptor().getTitle();
        tv_title.setText(title);

        //设置适配器
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mAdapter = new AffixAdapter(mData);
        rv_affix.setAdapter(mAdapter);

        rv_affix.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemClickListener(new AffixAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View view, int userid) {

            }

            @Override
            public void onClickDelete(View view, int position) {
                // An entry already on the server needs a delete request and leaves the list only
                // when that request succeeds; an entry not yet uploaded is dropped locally at
                // once.
                if (mData.get(position).isUpLoad()) {
                    deleteAffix(position);
                } else {
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker reports a Uri, which is resolved to a name and copied into the app's
                // select-file directory; that private copy is what gets uploaded.
                AndroidFilePicker.getInstance().nativePickFile(AppContext.getCurrentActivity(), new AndroidFilePicker.OnNativeFilePickCompleteListener() {
                    @Override
                    public void onNativePickComplete(Uri uri) {
                        UriFileBean uriFileBean = UriFileProcessor.getUriFileBeanByUri(uri);
                        if (uriFileBean == null) {
                            ToastUtil.showToast("附件选择失败!");
                            return;
                        }
                        String filePath = SelectFileProcessor.copyPublicFileToPrivate(uri, SelectFileProcessor.DIR_SELECT_FILE, uriFileBean.getFileName());
                        if (filePath == null) {
                            ToastUtil.showToast("文件不存在!");
                            return;
                        }
                        try {
                            // The name is the last path segment of the copy, so "a/b/report.pdf"
                            // gives "report.pdf".
                            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());

                            // This is a case-sensitive match against the listed extensions: "jpg"
                            // and "jpeg" match, but "JPG" does not.
                            if (Arrays.asList("png", "jpg", "jpeg", "bmp").contains(FileUtils.getFileExtension(fileName))) {
                                uri = UriUtils.file2Uri(new File(filePath));
                                // The prefix makes the compressed copy's name unique per pick, so
                                // "photo.jpg" becomes the current milliseconds followed by
                                // "photo.jpg", and that prefixed name is also what gets uploaded.
                                fileName = System.currentTimeMillis() + fileName;
                                // The image is re-encoded into the image directory within 1960 by
                                // 1960, and filePath then points to the compressed copy instead of
                                // the plain one.
                                filePath = SelectFileProcessor.copyAndcompressUriImageFile(uri, SelectFileProcessor.DIR_SELECT_IMAGE, fileName, 1960, 1960, true);
                            }

                            File file = new File(filePath);
                            // A missing or non-regular file ends the pick silently, with no toast
                            // and no upload.
                            if (!file.exists() || !file.isFile()) return;

                            AffixResultBean bean = new AffixResultBean();
                            bean.setFileName(fileName);
                            bean.setFilePath(filePath);
                            bean.setFileSize(FileUtils.getSize(file));
                            // The payload's F_GUID and MDL_ID become the GUID and MDLID upload
                            // fields; absent keys give empty strings.
                            bean.setFileBillGuid(stubObject.getString("F_GUID", ""));
                            bean.setFileMDLId(stubObject.getString("MDL_ID", ""));

                            // The returned boolean is ignored; the list changes only inside the
                            // upload callback.
                            affixUpload(bean);

                        } catch (Exception e) {
                            // Any exception thrown while copying, compressing or building the
                            // upload is reported as a toast with its message.
                            ToastUtil.showToast(AppContext.getInstance(), "附件选择失败:" + e.getMessage());
                        }

                    }
                });
            }
        });

        if (ivIcon != null) {
            String mIcon = this.getRowDescriptor().getColumn().getIcon();
            if (TextUtils.isEmpty(mIcon)) {
                this.ivIcon.setVisibility(View.GONE);
                this.updateDividerViewWidth(20);
                // The return skips only icon loading, since this block is the last step of
                // initView.
                return;
            }

            if (!TextUtils.isEmpty(mIcon) && mIcon.startsWith("file://")) {
                String localIconPath = FormConstantUtils.getFormIconPath(mIcon);
                GlideImageLoader.getInstance().displayImage(ivIcon.getContext(), ivIcon, localIconPath, R.drawable.task_item_front_default_icon, 0, false);
            } else if (!TextUtils.isEmpty(mIcon)) {
                mIcon = FormStringUtil.getTaskIconUrl(mIcon);
                GlideImageLoader.getInstance().displayImage(getContext(), ivIcon, mIcon, R.drawable.task_item_front_default_icon, 0, false);
            } else {
                GlideImageLoader.getInstance().displayImage(ivIcon.getContext(), ivIcon, mIcon, R.drawable.task_item_front_default_icon);
            }
        }
    }

    private void initData() {

        // A serviceUrl in the payload takes priority; an empty or absent one falls back to the
        // csBZCreateBillServerUrl environment property.
        baseURL = stubObject.getString("serviceUrl", "");
        if (StringUtils.isEmpty(baseURL)) {
            baseURL = EnvironmentVariable.getProperty("csBZCreateBillServerUrl");
        }

        if (mData == null) {
            mData = new ArrayList<>();
        }

        // Existing attachments load only when formEditStatus is "2"; any other status starts with
        // an empty list.
        if (!stubObject.getString("formEditStatus", "").equals("2")) return;

        String data = stubObject.getString("affixData", "");
        if (StringUtil.isEmpty(data)) return;
        try {
            // The expected shape is
            // {"AffixList":[{"F_ORDE","F_GUID","F_NAME","downloadUrl","F_SIZE"}, ...]}, and a
            // missing or empty array leaves the list empty.
            JSONObject root = new JSONObject(data);
            JSONArray affixList = root.optJSONArray("AffixList");
            if (affixList == null || affixList.length() <= 0) return;

            for (int i = 0; i < affixList.length(); i++) {

                JSONObject affixObject = affixList.optJSONObject(i);
                AffixResultBean bean = new AffixResultBean();
                bean.setFileLoadOrde(affixObject.optString("F_ORDE"));
                // getString throws on a missing key and parseLong throws on a non-numeric F_SIZE;
                // either one stops the loop, keeping the entries added so far but skipping
                // notifyDataSetChanged.
                bean.setFileBillGuid(affixObject.getString("F_GUID"));
                bean.setFileName(affixObject.getString("F_NAME"));
                bean.setFileUrl(affixObject.getString("downloadUrl"));
                // F_SIZE is read as a long byte count and converted by FileUtil.GetFileSize before
                // it is stored on the bean.
                bean.setFileSize(FileUtil.GetFileSize(Long.parseLong(affixObject.getString("F_SIZE"))));
                // Marking the entry as uploaded routes a later delete through the server instead
                // of a local removal.
                bean.setUpLoad(true);
                mData.add(bean);
            }

            mAdapter.notifyDataSetChanged();

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void deleteAffix(int position) {

        // F_GUID and F_ORDE come from the bean, and F_ORDE was set either by the list load or by
        // the upload response; the storage type and the affix table are fixed values.
        final AffixResultBean bean = mData.get(position);
        final JSONObject root = new JSONObject();
        final JSONObject paramRoot = new JSONObject();
        final JSONObject envRoot = new JSONObject();

        String url = baseURL + "/rest/affix/delete";

        try {
            paramRoot.put("F_GUID", bean.getFileBillGuid());
            paramRoot.put("F_ORDE", bean.getFileLoadOrde());
            paramRoot.put("F_CCLX", "FASTDFS");
            paramRoot.put("affixTable", "SYS_MDL_AFFIX_MDBXYWSQ");
            paramRoot.put("F_NAME", bean.getFileName());
            paramRoot.put("F_PATH", "");
            paramRoot.put("F_WJLX", "");
            // The body is {"ParamRoot":{...},"EnvRoot":{}}; if a put throws, the partly filled
            // body is still sent.
            root.put("ParamRoot", paramRoot);
            root.put("EnvRoot", envRoot);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /**执行请求*/
        TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(TAG, url, root.toString(), new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                com.pf.utilcode.util.LogUtils.d("result", result);
                try {
                    net.sf.json.JSONObject root = net.sf.json.JSONObject.fromObject(result);
                    String code = root.optString("code");
                    // Only a string code of "0" counts as success; any other code leaves the list
                    // untouched and shows a failure toast.
                    if (code.equals("0")) {
                        ToastUtil.showToast(AppContext.getInstance(), "附件删除成功");
                        // This removes the entry captured when delete was tapped.
                        mData.remove(bean);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(AppContext.getInstance(), "附件删除失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(AppContext.getInstance(), "附件删除失败:" + e.getMessage());
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                ToastUtil.showToast(AppContext.getInstance(), "附件删除失败:" + errorMsg);
            }
        });

    }

    /**
     * Nothing is refreshed here; the list changes only through the load, pick, upload and delete
     * paths.
     */
    @Override
    protected void update() {

    }

    public RecyclerView getRecyclerView() {
        return rv_affix;
    }

    /**
     * Shows a loading dialog on the current EFActivity, then posts the file asynchronously; OkHttp
     * runs the callbacks off the main thread, so each UI step is posted to the top activity.
     */
    private boolean affixUpload(final AffixResultBean bean) {

        String url = this.baseURL + "/rest/affix/save";

        String path = bean.getFilePath();
        String fileName = bean.getFileName();

        ((EFActivity) AppContext.getCurrentActivity()).showLoading("附件上传中...");

        OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();

        // FILE carries the file bytes under the chosen name, and GUID, MDLID and FileName are sent
        // as plain form fields.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("FILE", fileName,
                        RequestBody.create(new File(path), MediaType.parse("multipart/form-data")))
                .addFormDataPart("GUID", bean.getFileBillGuid())
                .addFormDataPart("MDLID", bean.getFileMDLId())
                .addFormDataPart("FileName", fileName)
                .build();
        final Request request = new Request.Builder().url(url).post(requestBody).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                com.pf.utilcode.util.LogUtils.d(e.getMessage());
                ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                        ToastUtil.showToast(AppContext.getInstance(), "附件上传失败:" + e.getMessage());
                    }
                });


            }

            @Override
            public void onResponse(Call call1, final Response response) throws IOException {
                com.pf.utilcode.util.LogUtils.d(response.body().toString());
                try {
                    // The body is read and parsed on the background thread, since a response body
                    // can be consumed only once; only the parsed object crosses to the UI thread.
                    final JSONObject responseObj = new JSONObject(response.body().string());

                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();

                            // optInt returns -1 when "code" is missing or not numeric, and that
                            // takes the failure branch.
                            int code = responseObj.optInt("code", -1);
                            if (code == 0) {
                                try {
                                    // On success, message holds a JSON string whose F_ORDER
                                    // becomes the order that delete sends later; if it fails to
                                    // parse, the file is still listed as uploaded, with no order.
                                    JSONObject object = new JSONObject(responseObj.optString("message"));
                                    bean.setFileLoadOrde(object.optString("F_ORDER"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                bean.setUpLoad(true);
                                mData.add(bean);
                                mAdapter.notifyDataSetChanged();
                                ToastUtil.showToast(AppContext.getInstance(), "附件上传成功");
                            } else {
                                ToastUtil.showToast(AppContext.getInstance(), "附件上传失败");
                            }
                        }
                    });

                } catch (JSONException e) {
                    ((EFActivity) AppContext.getCurrentActivity()).dismissLoading();
                    e.printStackTrace();
                    ToastUtil.showToast(AppContext.getInstance(), "附件上传失败:" + e.getMessage());
                }
            }
        });

        return bean.isUpLoad();
    }

}
