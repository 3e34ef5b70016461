/*
 * Shows one bill's details during approval and runs its approve, return and retake actions.
 * loadBillInfoResult checks the detail response and copies the parts of its first task entry into
 * inherited fields. It then builds the page by adding one adapter per section to mDelegateAdapter,
 * so the call order sets the on-screen order, and last asks the view model for line items, which
 * loadBillFenluResult appends below. onClick sends the bottom buttons through dialogs into
 * submitTask, resetTask or quhuiTask. Each of these posts taskDataBean as JSON and, on success,
 * closes the screen with a needRefresh result. Every method after loadBillInfoResult reads fields
 * it sets, such as taskDataBean, product and billDataObject, so it has to run first.
 */
package com.jaltatec.taskcomps.mvvm.ui.billapproval;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ef.activity.BaseMainHomeWithChatActivity;
import com.ef.activity.CommImagePreviewActivity;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.util.EnvSupportManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.KKfileViewActivity;
import com.jaltatec.taskcomps.fragment.TaskListPasswordFragment;
import com.jaltatec.taskcomps.mvvm.adapter.BillAttatchmentAdpater;
import com.jaltatec.taskcomps.mvvm.adapter.BillFenLuAdpater;
import com.jaltatec.taskcomps.mvvm.adapter.BillHeaderAdpater;
import com.jaltatec.taskcomps.mvvm.adapter.BillHeaderMoreAdpater;
import com.jaltatec.taskcomps.mvvm.adapter.BillImageAdpater;
import com.jaltatec.taskcomps.mvvm.adapter.BillTaskHistoryAdpater;
import com.jaltatec.taskcomps.mvvm.adapter.BillUserAdpater;
import com.jaltatec.taskcomps.mvvm.bean.AffixDataBean;
import com.jaltatec.taskcomps.mvvm.bean.BillFenluResponse;
import com.jaltatec.taskcomps.mvvm.bean.HistoryTaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.ImageDataBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskApproveRspBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskBillDetailResponse;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.taskcomps.mvvm.utils.TaskFileUrlUtil;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.jaltatec.taskcomps.utils.TaskDownloadUtils;
import com.jaltatec.taskcomps.utils.TaskRequestUtils;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.jaltatec.taskcomps.utils.TaskStubObjectUtils;
import com.jaltatec.taskcomps.utils.TaskUserUtils;
import com.jaltatec.taskcomps.utils.TaskUtils;
import com.jaltatec.taskcomps.view.TaskPerformDialog;
import com.google.gson.Gson;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.xmlparse.FormatRow;
import com.pf.xmlparse.FormatTable;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import net.sf.json.JSONObject;

/***
 *     单据明细(审批态流程)
 */
public class BillDetailWithApprovalActivity extends BillDetailWithApprovalBaseActivity {

    /**
     * Three failure cases are checked in order: null response, non-zero error code, then an empty
     * task list. Each shows the empty view and returns before any field is set. The server-error
     * branch shows no toast; the other two do. Only the first entry of the task list is used.
     */
    @Override
    protected void loadBillInfoResult(TaskBillDetailResponse response) {
        if (response == null) {
            showEmptyView("", ResStringUtil.getString(R.string.task_no_bill_info));
            QMToastUtils.showQMUIToast(this, ResStringUtil.getString(R.string.task_no_bill_info), QMUITipDialog.Builder.ICON_TYPE_NOTHING);
            return;
        }
        //服务端错误，例如没有找到数据
        if (response.getErrorCode() != 0) {
            // The server's own error text is preferred; when it is empty the generic
            // server-failure text is shown.
            showEmptyView("", TextUtils.isEmpty(response.getErrorString()) ? ResStringUtil.getString(R.string.common_text_http_server_failed) : response.getErrorString());
            return;
        }
        //有返回数据，但是列表为空
        if (response.getTaskList() == null || response.getTaskList().size() == 0) {
            // Fallback chain for the message: errorString, then message, then the fixed
            // no-bill-info text. For example, an empty errorString with message "x" shows "x".
            String errorString = response.getErrorString();
            if (TextUtils.isEmpty(errorString)) {
                errorString = response.getMessage();
            }
            if (TextUtils.isEmpty(errorString)) {
                errorString = ResStringUtil.getString(R.string.task_no_bill_info);
            }
            showEmptyView("", errorString);
            QMToastUtils.showQMUIToast(this, errorString, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
            return;
        }
        //获取数据类
        taskListBean = response.getTaskList().get(0);
        // billDataObject holds the bill's field values keyed by qualified names such as tableName
        // + ".F_ZDRMC". The header, user and line-item lookups below all read it.
        billDataObject = taskListBean.getBillDataJsonObject();
        //TaskDataBean 服务端返回给的参数
        taskDataBean = taskListBean.getTaskData();
        //历史数据
        historyTaskDataBean = taskListBean.getHistoryTaskData();
        //审阅客户机
        showClientBean = taskListBean.getShowClient();
        //保存附件信息  浏览(下载)附件的时候使用
        affixDataBean = taskListBean.getAffixData();
        //保存图片信息
        imageDataBean = taskListBean.getImageData();
        //product
        product = taskDataBean.getFORM_SERVER();
        // A "mybill" formType sets billStatus directly and skips getBillStatus. Any other formType
        // derives the status from the task's own state fields.
        if (formType.equals("mybill")) {
            billStatus = "mybill";
        } else {
            billStatus = getBillStatus();
        }
        // Called before the section builders below. initHeaderUser, initBillHeader and
        // getBillItemData all read billHeadFormatTable and fall back or return early when it is
        // null.
        initXmlFormTableByBillData();

        //初始化对应的表头，设置adapt
        initHeaderUser();
        //初始化单据字段数据
        initBillHeader();
        //设置单据image数据
        initBillImage();
        //设置单据附件数据
        initBillAttachment();
        //设置单据流程历史
        initTaskHistory();
        //刷新
        mDelegateAdapter.notifyDataSetChanged();

        //右上角
        initTopRightButton();

        //底部操作按钮
        initBottomOperationButton();
        //分录数据
        getBillItemData();

    }

    /**
     * 根据任务状态获取单据状态，用来控制按钮的显示隐藏
     * "mybill"--我的单据
     * "processed"--已处理
     * 其余情况返回任务的 RESR_STATUS
     *
     * @return
     */
    private String getBillStatus() {
        // The first matching branch wins. RESR_STATUS "processing" or TASK_STATUS "end" gives
        // "mybill", even when RESR_STATUS is "processed". "processed" gives "processed". "pending"
        // at NODE_TAG "start" with an empty PFLOW_ID gives "mybill". Anything else returns
        // RESR_STATUS unchanged, so "pending" at a non-start node returns "pending".
        if ("processing".equals(taskDataBean.getRESR_STATUS())
                || "end".equals(taskDataBean.getTASK_STATUS())) {
            return "mybill";
        } else if ("processed".equals(taskDataBean.getRESR_STATUS())) {
            return "processed";
        } else if ("pending".equals(taskDataBean.getRESR_STATUS()) && "start".equals(taskDataBean.getNODE_TAG())
                && StringUtils.isEmpty(taskDataBean.getPFLOW_ID())) {
            return "mybill";
        } else {
            return taskDataBean.getRESR_STATUS();
        }

    }

    /**
     * Builds the line-item request from the header format table and the task fields. Without a
     * header format table no request is sent, and the line-item section never appears.
     */
    private void getBillItemData() {
        if (billHeadFormatTable == null) {
            return;
        }
        JSONObject paramObject = new JSONObject();
        // keyBm is read from the format table's field map. A value containing a dot is treated as
        // a field name and replaced by that field's value in billDataObject; for example "T.F_BM"
        // becomes the bill's F_BM value. A value without a dot is sent as it is.
        String key = billHeadFormatTable.getFieldMap().get("keyBm");
        if (key == null) {
            key = "";
        } else if (key.contains(".")) {
            key = billDataObject.optString(key);
        }
        // A missing keyBm, or a dotted name absent from the bill (optString then gives ""), leaves
        // out both KEYSET_BM and isLoadFKMC.
        if (!TextUtils.isEmpty(key)) {
            paramObject.put("KEYSET_BM", key);
            paramObject.put("isLoadFKMC", "1");
        }
        // These keys are always sent. Apart from the two fixed flags and the user id, they are
        // copied from taskDataBean, so a null getter result is put as whatever json-lib stores for
        // null.
        paramObject.put("StandardJSON", "1");
        paramObject.put("ENUM_TYPE", 1);
        paramObject.put("OBJ_GUID", taskDataBean.getOBJ_GUID());
        paramObject.put("Product", product);
        paramObject.put("MDL_ID", taskDataBean.getMDL_ID());
        paramObject.put("UserName", TaskUserUtils.getInstance().getTaskUserId());
        paramObject.put("FLOW_ID", taskDataBean.getFLOW_ID());
        paramObject.put("PFLOW_NODE_ID", taskDataBean.getPFLOW_NODE_ID());
        paramObject.put("CHILD_PNODE_ID", taskDataBean.getCHILD_PNODE_ID());
        paramObject.put("NODE_TAG", taskDataBean.getNODE_TAG());
        paramObject.put("BIZ_UNIT", taskDataBean.getBIZ_UNIT());
        paramObject.put("BIZ_DATE", taskDataBean.getBIZ_DATE());
        paramObject.put("EXT_STR06", taskDataBean.getEXT_STR06());

        // The parameters are string-encoded twice. paramObject becomes a JSON string under
        // "Param", and that wrapper becomes a JSON string stored under "RequestParam" in the form
        // map.
        JSONObject paramJson = new JSONObject();
        final HashMap<String, String> paramMap = new HashMap<>();
        paramJson.put("Param", paramObject.toString());
        paramMap.put("RequestParam", paramJson.toString());

        // The request goes through the view model together with product, the same value used for
        // the detail's FORM_SERVER.
        mViewModel.requestBillItemList(paramMap, product);
    }

    /**
     * A null response or a non-zero error code only shows a toast, leaving the rest of the page as
     * it is. Missing bill data returns silently. Otherwise the rows from filterFenluBilldata are
     * handed to initFenLuApdater.
     */
    @Override
    protected void loadBillFenluResult(BillFenluResponse response) {
        if (response == null) {
            QMToastUtils.showQMUIToast(this, ResStringUtil.getString(R.string.task_load_bill_item_fail), QMUITipDialog.Builder.ICON_TYPE_NOTHING);
            return;
        }
        //服务端错误，例如没有找到数据
        if (response.getErrorCode() != 0) {
            QMToastUtils.showQMUIToast(this, TextUtils.isEmpty(response.getErrorString()) ? ResStringUtil.getString(R.string.common_text_http_server_failed) : response.getErrorString(), QMUITipDialog.Builder.ICON_TYPE_NOTHING);
            return;
        }
        //有返回数据，但是分录数据为空
        if (response.getBillData() == null) {
            return;
        }
        initFenLuApdater(filterFenluBilldata());
    }


    /**
     * 初始化单据头部 用户信息
     */

    private void initHeaderUser() {
        //制单人的IM用户id
        opIMUserId = taskListBean.getTaskData().getOP_IMUSER();
        //多个id时取第一个
        try {
            // OP_IMUSER may hold several comma-separated ids, and only the first is kept. For
            // example "12,34" becomes "12", and an empty value becomes "0" so the parseInt below
            // gets a number.
            if (TextUtils.isEmpty(opIMUserId)) {
                opIMUserId = "0";
            } else {
                opIMUserId = opIMUserId.split(",")[0];
            }
        } catch (Exception e) {
            opIMUserId = "0";
            e.printStackTrace();
        }
        BillUserAdpater.BillUser billUser = new BillUserAdpater.BillUser();
        billUser.IMUserId = Integer.parseInt(opIMUserId);
        // The avatar is fetched from the IM user manager only when the environment supports IM. An
        // id of "0" still passes the empty check and is queried.
        if (!opIMUserId.trim().equals("") && opIMUserId != null && EnvSupportManager.isSupportIM()) {
            //从IM获取头像
            billUser.avatar = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(opIMUserId)).getAvatar();
        }
        // tableName prefixes the default field names, so with tableName "T" the user name is read
        // from "T.F_ZDRMC".
        String tableName = taskListBean.getBillDataJsonObject().optString("tableName");
        // When there is no header format table, or its DetailCol is the empty string, the three
        // fixed fields of the bill's table are used.
        if (billHeadFormatTable == null || "".equals(billHeadFormatTable.getDetailCol())) {
            //没有本地配置头部数据集字段
            billUser.userName = taskListBean.getBillDataJsonObject().optString(tableName + ".F_ZDRMC");
            billUser.companyName = taskListBean.getBillDataJsonObject().optString(tableName + ".F_ZZJGMC");
            billUser.deptName = taskListBean.getBillDataJsonObject().optString(tableName + ".F_BMMC");
        } else {
            // 单据界面头部展示
            String detailStr = billHeadFormatTable.getDetailCol();
            // DetailCol lists field names separated by semicolons, in the order user, company,
            // department. "A;B" fills user and company and leaves department unset. Entries after
            // the third are ignored. A value such as ";;" splits to zero entries and falls back to
            // the fixed fields.
            String[] arr = detailStr.split(";");
            if (arr.length > 2) {
                billUser.userName = taskListBean.getBillDataJsonObject().optString(arr[0]);
                billUser.companyName = taskListBean.getBillDataJsonObject().optString(arr[1]);
                billUser.deptName = taskListBean.getBillDataJsonObject().optString(arr[2]);
            } else if (arr.length == 2) {
                billUser.userName = taskListBean.getBillDataJsonObject().optString(arr[0]);
                billUser.companyName = taskListBean.getBillDataJsonObject().optString(arr[1]);
            } else if (arr.length == 1) {
                billUser.userName = taskListBean.getBillDataJsonObject().optString(arr[0]);
            } else {
                billUser.userName = taskListBean.getBillDataJsonObject().optString(tableName + ".F_ZDRMC");
                billUser.companyName = taskListBean.getBillDataJsonObject().optString(tableName + ".F_ZZJGMC");
                billUser.deptName = taskListBean.getBillDataJsonObject().optString(tableName + ".F_BMMC");
            }
        }

        // The user section always has exactly one row. It is added before the other sections, so
        // it is drawn first.
        List<BillUserAdpater.BillUser> userList = new ArrayList<>();
        userList.add(billUser);
        BillUserAdpater adpater = new BillUserAdpater(new LinearLayoutHelper(), userList);
        mDelegateAdapter.addAdapter(adpater);
    }

    /**
     * 初始化单据头部
     */
    private void initBillHeader() {
        if (billHeadFormatTable == null) {
            return;
        }
        //格式化数据
        final List<FormatRow> rowList = TaskUtils.formatDataSource(billHeadFormatTable.getFormatRowList(), billDataObject);

        //默认列表的显示行数 中包含了字段列表
        final BillHeaderAdpater billHeaderAdpater = new BillHeaderAdpater(rowList, billDataObject);
        // The adapter is registered with the full list. In the collapsed case its list is swapped
        // right after, which is why it is held in a final local for the click handler.
        mDelegateAdapter.addAdapter(billHeaderAdpater);
        //列表长度大于给定可以显示的列表长度的时候，会出现“显示更多”
        if (rowList != null) {
            final List<FormatRow> temList = new ArrayList<>();
            // When the row count is at most billHeadShowRowCount, no toggle is added and every row
            // shows.
            if (rowList.size() > billHeadShowRowCount) {
                for (int i = 0; i < billHeadShowRowCount; i++) {
                    temList.add(rowList.get(i));
                }
                //设置显示的内容
                billHeaderAdpater.setList(temList);
                final BillHeaderMoreAdpater headerMoreAdpater = new BillHeaderMoreAdpater(ResStringUtil.getString(R.string.task_show_show_more));
                mDelegateAdapter.addAdapter(headerMoreAdpater);

                headerMoreAdpater.setOnItemClickListener(new BaseVlayoutAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseVlayoutAdapter adapter, View view, int position) {
                        // The current list size tells the two states apart. A collapse only
                        // happens when rowList is longer than billHeadShowRowCount, so a size
                        // equal to that count means the section is collapsed.
                        if (billHeaderAdpater.getData().size() == billHeadShowRowCount) {
                            headerMoreAdpater.setList(Collections.singletonList(ResStringUtil.getString(R.string.task_hide_show_more)));
                            headerMoreAdpater.notifyDataSetChanged();
                            billHeaderAdpater.setList(rowList);
                            billHeaderAdpater.notifyDataSetChanged();
                        } else {
                            headerMoreAdpater.setList(Collections.singletonList(ResStringUtil.getString(R.string.task_show_show_more)));
                            headerMoreAdpater.notifyDataSetChanged();
                            billHeaderAdpater.setList(temList);
                            billHeaderAdpater.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }


    /***
     * 初始化单据图片界面
     */
     private void initBillImage() {
        if (imageDataBean != null && imageDataBean.getImageListBeans().size() > 0) {
            //设置图片的下载地址
            for (int i = 0; i < imageDataBean.getImageListBeans().size(); i++) {
                ImageDataBean.ImageListItemBean item = imageDataBean.getImageListBeans().get(i);
                item.setDownloadUrl(TaskFileUrlUtil.getImageDownloadUrl(item));
            }
            final BillImageAdpater adpater = new BillImageAdpater(Collections.singletonList(imageDataBean));
            adpater.setCallBack(new BillImageAdpater.OnImageItemClickListener() {
                @Override
                public void onclick(int clickPosition) {
                    // The file type comes from the extension of F_MC, with null turned into "".
                    // Only "pdf" and "PDF" count as PDF here.
                    String extensionName = StringUtils.null2Length0(FileUtils.getFileExtension(imageDataBean.getImageListBeans().get(clickPosition).getF_MC()));
                    if ("pdf".equals(extensionName) || "PDF".equals(extensionName)) {
                        Intent intent = new Intent(BillDetailWithApprovalActivity.this, KKfileViewActivity.class);
                        intent.putExtra("title", imageDataBean.getImageListBeans().get(clickPosition).getF_MC());
                        String url = imageDataBean.getImageListBeans().get(clickPosition).getDownloadUrl();
                        // When the URL has no "fullfilename", one is added as an extra "&"
                        // parameter: a random UUID followed by the file name, for example
                        // "&fullfilename=<uuid>a.pdf".
                        if (!url.contains("fullfilename")) {
                            url += "&fullfilename=" + UUID.randomUUID().toString() + imageDataBean.getImageListBeans().get(clickPosition).getF_MC();
                        }
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        //弹窗图片预览
                        //把所有图片的地址传递到图片预览界面
                        final int clickedIndex = clickPosition;
                        List<String> urlList = new ArrayList<>();
                        for (int i = 0; i < imageDataBean.getImageListBeans().size(); i++) {
                            ImageDataBean.ImageListItemBean imageFileBean = imageDataBean.getImageListBeans().get(i);
                            //不是图片格式 计算 需要显示位置的修正数据
                            String exName = StringUtils.null2Length0(FileUtils.getFileExtension(TaskStringUtil.null2Length0(imageFileBean.getF_MC())));

                            // Items with no extension, or a pdf/PDF extension, are left out of the
                            // preview list. Each one that comes before the tapped item lowers
                            // clickPosition by one so the index points into urlList. Example:
                            // [a.pdf, b.jpg, c, d.png] with a tap on 3 drops a and c, giving urls
                            // [b, d] and position 1, which is d.
                            if ("".equals(exName) || "pdf".equals(exName) || "PDF".equals(exName)) {
                                if (clickedIndex > i) {
                                    clickPosition -= 1;
                                }
                            } else {
                                //图片的完整下载路径
                                urlList.add(imageFileBean.getDownloadUrl());
                            }
                        }
                        Intent intent = new Intent(BillDetailWithApprovalActivity.this, CommImagePreviewActivity.class);
                        String[] urls = new String[urlList.size()];
                        urlList.toArray(urls);
                        intent.putExtra("urls", urls);
                        intent.putExtra("position", clickPosition);
                        startActivity(intent);
                    }

                }
            });
            mDelegateAdapter.addAdapter(adpater);
        }
    }

    /**
     * 显示单据附件
     */
    private void initBillAttachment() {
        try {
            if (affixDataBean != null && affixDataBean.getAffixList().size() > 0) {
                //设置单据下载附件的地址
                for (int i = 0; i < affixDataBean.getAffixList().size(); i++) {
                    AffixDataBean.AffixListItemBean item = affixDataBean.getAffixList().get(i);
                    //F_URL有值时直接作为下载地址
                    if (!StringUtils.isEmpty(item.getF_URL())) {
                        item.setDownloadUrl(item.getF_URL());
                    } else {
                        item.setDownloadUrl(TaskFileUrlUtil.getAffixDownloadUrl(product, item, taskDataBean.getMDL_ID()));
                    }
                }
                final BillAttatchmentAdpater adpater = new BillAttatchmentAdpater(Collections.singletonList(affixDataBean));
                adpater.setOnItemClickLitener(new BillAttatchmentAdpater.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The picture check runs on the download URL. Pictures are downloaded
                        // through taskDownloadUtils and reported to downloadFileCallback. Every
                        // other file opens in KKfileViewActivity, with a fullfilename parameter
                        // added the same way as for PDF images.
                        if (TaskDownloadUtils.isPicture(affixDataBean.getAffixList().get(position).getDownloadUrl())) {
                            taskDownloadUtils.downloadFile(affixDataBean.getAffixList().get(position).getDownloadUrl()
                                    , "", affixDataBean.getAffixList().get(position).getF_NAME(), downloadFileCallback);
                        } else {
                            Intent intent = new Intent(BillDetailWithApprovalActivity.this, KKfileViewActivity.class);
                            intent.putExtra("title", affixDataBean.getAffixList().get(position).getF_NAME());
                            String url = affixDataBean.getAffixList().get(position).getDownloadUrl();
                            if (!url.contains("fullfilename")) {
                                url += "&fullfilename=" + UUID.randomUUID().toString() + affixDataBean.getAffixList().get(position).getF_NAME();
                            }
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    }
                });
                mDelegateAdapter.addAdapter(adpater);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史任务流程信息数据，和对应的列表展示
     */
    private void initTaskHistory() {
        if(EnvironmentVariable.getProperty("historyListIsNormole", "0").equals("1")){
            historyTaskDataBean = exchangeList(historyTaskDataBean);
        }

        if (historyTaskDataBean == null || historyTaskDataBean.getHistoryTaskList() == null) {
            return;
        }
        final BillTaskHistoryAdpater adpater = new BillTaskHistoryAdpater(Collections.singletonList(historyTaskDataBean));
        mDelegateAdapter.addAdapter(adpater);
    }

    /**
     * Without line-item format rows this only logs a warning and adds nothing. Otherwise the items
     * are filtered against the rows, and the new adapter is appended as the last section and
     * notified. The notify is needed because this runs after the notify in loadBillInfoResult.
     */
    private void initFenLuApdater(List<com.alibaba.fastjson.JSONObject> items) {
        if (billFenluFormatTable == null || billFenluFormatTable.getFormatRowList() == null) {
            LogUtils.w("billFenluFormatTable=null,本地未配置分录信息");
        } else {
            //判断控制的字段,过滤掉数据
           items =  BillFenLuAdpater.getFilterItemList(items,billFenluFormatTable.getFormatRowList());
            BillFenLuAdpater adpater = new BillFenLuAdpater(this,items,billFenluFormatTable.getFormatRowList());
            mDelegateAdapter.addAdapter(adpater);
            mDelegateAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each bottom button is told apart by view id. Confirm first reloads the review-client data. A
     * result of "1" opens the next-approver screen. Any other result opens the password fragment
     * when hasSPQX is true, and otherwise fetches the node's opinion text and shows it in the
     * approve dialog. The failure callbacks of both requests do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mBinding.tvConfirm.getId()) {
            //先加载审阅客户机的数据，再进行审批
            TaskRequestUtils.loadShowClientInfo(taskDataBean, taskListBean, new TaskRequestUtils.ProgressCallback() {
                @Override
                public void onSuccess(String data) {
                    if (data != null && data.equals("1")) {
                        //启动选择审批人界面
                        BillSelectNextApproverActivtiy.start(ActivityUtils.getTopActivity(), product, taskListBean.getShowClient(), taskDataBean,currentPositionInList);
                    } else {
                        //关于处理意见显示处理

                        if (hasSPQX()) {
                            showDialog("submit", "同意");
                        } else {
                            //调用专门获取处理意见显示的接口,并弹出处理意见弹窗---审批界面
                            TaskRequestUtils.loadNodeCompliance(taskDataBean, new TaskRequestUtils.ProgressCallback() {
                                @Override
                                public void onSuccess(String data) {
                                    showApproveTipDialog(TaskPerformDialog.CONFORM, data);
                                }

                                @Override
                                public void onFail(String msg) {

                                }

                                @Override
                                public void onDataError(String msg) {

                                }
                            });

                        }

                    }

                }

                @Override
                public void onFail(String msg) {

                }

                @Override
                public void onDataError(String msg) {

                }
            });

        } else if (v.getId() == mBinding.tvBack.getId()) {//退回
            //配置了 returnTaskChooseNode 时跳转到选择退回节点界面
            FormatTable billMasterDetailImageFormatTable = TaskStubObjectUtils.getFormatTableByXML(flowId, billDataObject);
            if(billMasterDetailImageFormatTable == null
                    || billMasterDetailImageFormatTable.getFieldMap() == null
                    || !Boolean.parseBoolean(billMasterDetailImageFormatTable.getFieldMap().get("returnTaskChooseNode"))){
                //直接退回
                try {
                    showApproveTipDialog(TaskPerformDialog.BACK, "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                BillBackChooseNodeActivity.start(this, taskDataBean, flowId,currentPositionInList);

            }
        } else if (v.getId() == mBinding.tvRetake.getId()) {//取回
            // Retake always goes straight to the dialog, with data "0".
            showApproveTipDialog(TaskPerformDialog.RETAKE,"0");
        }

    }

    /**
     * type selects the dialog's mode. Its three callbacks map confirm to submitTask, backBill to
     * resetTask and retake to quhuiTask, passing the entered remark through as the password
     * argument.
     */
    private void showApproveTipDialog(int type,String data) {
        new TaskPerformDialog(this, R.style.dialog_style, type, data,new TaskPerformDialog.CallBack() {
            @Override
            public void confirm(String qNRemark) {
                submitTask(qNRemark);
            }

            @Override
            public void backBill(String qNRemark) {
                resetTask(qNRemark);
            }

            @Override
            public void retake(String qNRemark) {
                quhuiTask(qNRemark);
            }
        }).show();

    }

    /**
     * Splits the gnqx property on ';' and looks for an entry exactly equal to "YD1002". "A;YD1002"
     * gives true and "YD10021" gives false. The default "" splits to [""], which gives false.
     */
    public boolean hasSPQX() {
        String gnqx = EnvironmentVariable.getProperty("gnqx", "");
        if (gnqx != null) {
            String[] gnqxList = gnqx.split(";");
            for (int i = 0; i < gnqxList.length; i++) {
                if (gnqxList[i].equals("YD1002")) {//免签
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The fragment reports a callType. "submit", "back" and "retake" go to submitTask, resetTask
     * and quhuiTask; any other value does nothing. The fragment is shown on the top activity's
     * framework fragment manager, not necessarily on this activity's.
     */
    public void showDialog(String type, String edit) {
        TaskListPasswordFragment taskPassAction = new TaskListPasswordFragment(type, edit, new TaskListPasswordFragment.SignCallBack() {
            @Override
            public void signCallBack(String callType, String password) {
                switch (callType) {
                    case "submit":
                        submitTask(password);
                        break;
                    case "back":
                        resetTask(password);
                        break;
                    case "retake":
                        quhuiTask(password);
                }
            }
        });
        taskPassAction.show(ActivityUtils.getTopActivity().getFragmentManager(), "TaskListPasswordFragment");
    }

    //取回待办
    public void quhuiTask(String password) {
        // taskDataBean goes through Gson to a JSON string and then into a json-lib JSONObject, so
        // every bean field is sent as a request parameter.
        JSONObject paramObject = JSONObject.fromObject(new Gson().toJson(this.taskDataBean));
        TaskRequestUtils.retakeTask(TAG, paramObject, password, product, new TaskRequestUtils.ProgressCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // A parse failure, or a missing error list that makes size() throw, lands in
                    // the catch and shows the retake-failed toast.
                    TaskApproveRspBean bean = GsonUtils.fromJson(data, TaskApproveRspBean.class);
                    // Any server error shows only the first error's text, and the screen stays
                    // open.
                    if (bean.getErrorList().size() > 0) {
                        new androidx.appcompat.app.AlertDialog.Builder(BillDetailWithApprovalActivity.this).setCancelable(false)
                                .setMessage(bean.getErrorList().get(0).getErrorString())
                                .setTitle(ResStringUtil.getString(R.string.common_text_hint)).setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                                .setTipWord(ResStringUtil.getString(R.string.task_list_retake_success)).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .create();
                        qmuiTipDialog.show();
                        // java.util.Timer runs its task on its own thread after 1000 ms. The task
                        // dismisses the tip, returns RESULT_CANCELED with needRefresh and the list
                        // position, finishes, and cancels the timer so its thread ends.
                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                qmuiTipDialog.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("needRefresh", true);
                                intent.putExtra("position",currentPositionInList);
                                setResult(RESULT_CANCELED, intent);
                                finish();
                                t.cancel();
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, ResStringUtil.getString(R.string.task_list_retake_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL);
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(String msg) {
                QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, ResStringUtil.getString(R.string.task_list_retake_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL);

            }

            @Override
            public void onDataError(String msg) {
                QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, "数据解析错误" + msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);

            }
        });
    }

    //提交待办
    public void submitTask(String password) {

        // Sends the whole task bean the same way as quhuiTask, and its reply handling follows the
        // same steps.
        JSONObject paramObject = JSONObject.fromObject(new Gson().toJson(this.taskDataBean));
        TaskRequestUtils.submitTask(TAG, paramObject, password, product, new TaskRequestUtils.ProgressCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    TaskApproveRspBean bean = GsonUtils.fromJson(data, TaskApproveRspBean.class);
                    if (bean.getErrorList().size() > 0) {
                        new androidx.appcompat.app.AlertDialog.Builder(BillDetailWithApprovalActivity.this).setCancelable(false)
                                .setMessage(bean.getErrorList().get(0).getErrorString())
                                .setTitle(ResStringUtil.getString(R.string.common_text_hint)).setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else if (openType == 3) {
                        new androidx.appcompat.app.AlertDialog.Builder(BillDetailWithApprovalActivity.this).setCancelable(false)
                                .setMessage(ResStringUtil.getString(R.string.task_list_submit_success) + "," + ResStringUtil.getString(R.string.task_weather_stay_this_app))
                                .setTitle(ResStringUtil.getString(R.string.common_text_hint)).setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(BillDetailWithApprovalActivity.this, BaseMainHomeWithChatActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }).setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
                    } else {
                        QMToastUtils.showQMUIToast(ActivityUtils.getTopActivity(), ResStringUtil.getString(R.string.task_list_submit_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                        // The delayed close runs on the base class's handler. It sets the refresh
                        // result only if the activity is still alive, so a screen closed during
                        // the 1000 ms wait is left alone.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityUtils.isActivityAlive(BillDetailWithApprovalActivity.this)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("needRefresh", true);
                                    intent.putExtra("position",currentPositionInList);
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, ResStringUtil.getString(R.string.task_list_submit_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, ResStringUtil.getString(R.string.task_list_submit_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL);

            }

            @Override
            public void onDataError(String msg) {
                QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, "数据解析错误" + msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
            }
        });
    }

    //退回待办
    public void resetTask(String password) {

        // Return uses the same serialization and reply handling as submitTask, but the delayed
        // step runs on a Timer thread.
        JSONObject paramObject = JSONObject.fromObject(new Gson().toJson(this.taskDataBean));
        TaskRequestUtils.backTask(TAG, paramObject, password, product, new TaskRequestUtils.ProgressCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    TaskApproveRspBean bean = GsonUtils.fromJson(data, TaskApproveRspBean.class);
                    if (bean.getErrorList().size() > 0) {
                        new androidx.appcompat.app.AlertDialog.Builder(BillDetailWithApprovalActivity.this).setCancelable(false)
                                .setMessage(bean.getErrorList().get(0).getErrorString())
                                .setTitle(ResStringUtil.getString(R.string.common_text_hint)).setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(ActivityUtils.getTopActivity())
                                .setTipWord(ResStringUtil.getString(R.string.task_list_back_success)).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .create();
                        qmuiTipDialog.show();
                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                qmuiTipDialog.dismiss();
                                // The Timer task runs off the main thread, so for openType 3 the
                                // stay-or-leave dialog is built inside runOnUiThread. The timer is
                                // cancelled right after posting, and the dialog still shows.
                                if (openType == 3) {
                                    //弹窗需要在主线程创建
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new androidx.appcompat.app.AlertDialog.Builder(BillDetailWithApprovalActivity.this).setCancelable(false)
                                                    .setMessage(ResStringUtil.getString(R.string.task_list_back_success) + "," + ResStringUtil.getString(R.string.task_weather_stay_this_app))
                                                    .setTitle(ResStringUtil.getString(R.string.common_text_hint))
                                                    .setCancelable(false)
                                                    .setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            Intent intent = new Intent(BillDetailWithApprovalActivity.this, BaseMainHomeWithChatActivity.class);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    }).setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }).show();
                                        }
                                    });
                                    t.cancel();
                                } else {
                                    // This success path sets needRefresh but, unlike submit and
                                    // retake, puts no "position" extra.
                                    Intent intent = new Intent();
                                    intent.putExtra("needRefresh", true);
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                    t.cancel();
                                }
                            }
                        }, 1000);
                    }
                } catch (Exception e) {
                    QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, ResStringUtil.getString(R.string.task_list_back_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL);
                    e.printStackTrace();
                }


            }

            @Override
            public void onFail(String msg) {
                QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, ResStringUtil.getString(R.string.task_list_back_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL);

            }

            @Override
            public void onDataError(String msg) {
                QMToastUtils.showQMUIToast(BillDetailWithApprovalActivity.this, "数据解析错误" + msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);

            }
        });
    }

    /**
     * Left empty: this screen observes nothing beyond what the base class handles.
     */
    @Override
    protected void initViewObservable() {

    }

    //将历史任务列表倒序
    private HistoryTaskDataBean exchangeList(HistoryTaskDataBean historyTaskDataBean) {
        try {
            if(historyTaskDataBean != null && historyTaskDataBean.getHistoryTaskList().size() > 0){
                Collections.reverse(historyTaskDataBean.getHistoryTaskList());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return historyTaskDataBean;
    }

}
