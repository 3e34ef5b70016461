/*
 * Shows bill approval tasks as RecyclerView rows. Each row has an avatar, three summary fields and
 * a nested header table built from the flow's XML format table, which can be expanded or
 * collapsed. Pending rows also get a checkbox and action buttons, and processed rows get a retake
 * button. Check state lives in stateCheckedMap, keyed by adapter position, and batch operations
 * read it through getCheckTastListBeanList and hasSelected. removeItem shifts those keys to keep
 * them aligned. The retake, submit and back actions end in PerformCallBack methods, which run only
 * if a callback was set with setPerformCallBack. The flowId field is shared and is rewritten on
 * every bind, in setStateCheckedMap and in the back handler.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.util.EnvSupportManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.CSNewWebviewActivity;
import com.jaltatec.taskcomps.fragment.TaskListPasswordFragment;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.taskcomps.mvvm.callback.BillTaskListAdapterInterface;
import com.jaltatec.taskcomps.mvvm.callback.PerformCallBack;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillBackChooseNodeActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillDetailWithApprovalActivity;
import com.jaltatec.taskcomps.mvvm.ui.billapproval.BillSelectNextApproverActivtiy;
import com.jaltatec.taskcomps.utils.ChatActivitySkipWrapperUtil;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.jaltatec.taskcomps.utils.TaskIconUtil;
import com.jaltatec.taskcomps.utils.TaskRequestUtils;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.jaltatec.taskcomps.utils.TaskStubObjectUtils;
import com.jaltatec.taskcomps.utils.TaskUtils;
import com.jaltatec.taskcomps.view.TaskPerformDialog;
import com.google.gson.Gson;
import com.lb.webcore.ui.CommonWebCoreFragment;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.xmlparse.FormatRow;
import com.pf.xmlparse.FormatTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * Binds TaskListBean rows to the task_item_bill_list layout and provides the selection, dialog and
 * list operations required by BillTaskListAdapterInterface.
 */
public class BillTaskListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> implements BillTaskListAdapterInterface<TaskListBean> {
    /**
     * Used to build views, dialogs and intents, and cast to Activity when the detail screen is
     * started for a result, so that path needs an Activity context.
     */
    private Context mContext;
    /**
     * Shared across rows: it holds whichever flow id was resolved last, not one row's id. Handlers
     * that need a row's own id either capture it at bind time or resolve it again.
     */
    private String flowId;
    /**
     * The values compared in convert are "mybill", "history", "pending" and "processed"; together
     * they decide which action areas and checkboxes show.
     */
    private String billStatus;
    /**
     * One pool shared by every row's nested header list, so header row views can be reused across
     * outer rows.
     */
    private RecyclerView.RecycledViewPool topViewPool;
    /**
     * Same list reference passed to the constructor; getCheckTastListBeanList indexes it by the
     * same positions used as keys in stateCheckedMap.
     */
    private List<TaskListBean> taskListBeanList;
    // 使用  SparseBooleanArray 保存条目的选中状态
    private SparseBooleanArray stateCheckedMap;
    /**
     * Every use is null-checked, so while no callback is set the retake, submit, back and batch
     * actions end silently after their dialogs.
     */
    private PerformCallBack performCallBack;
    //如果配置文件中没有配置defaultRowNum默认显示 SHOW_NUM_DEFAULT 条表头
    private final int SHOW_NUM_DEFAULT = 4;
    //每个表头的产品类型
    private String product;

    /**
     * The check map must exist before setStateCheckedMap is called, because that method returns
     * early when the map is null. product is forwarded to the detail screen and the next-approver
     * screen.
     */
    public BillTaskListAdapter(List<TaskListBean> dataList, Context context, String status, String product, String flowId) {
        super(R.layout.task_item_bill_list, dataList);
        this.flowId = flowId;
        this.billStatus = status;
        this.mContext = context;
        // The size only sets the initial capacity; the map starts with no entries.
        stateCheckedMap = new SparseBooleanArray(getData().size());
        this.setStateCheckedMap(false);
        this.product = product;
        topViewPool = new RecyclerView.RecycledViewPool();
        taskListBeanList = dataList;
    }


    @Override
    public void setPerformCallBack(PerformCallBack performCallBack) {
        this.performCallBack = performCallBack;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect the checkboxes
     * the next time rows are bound.
     */
    public SparseBooleanArray getStateCheckedMap() {
        return stateCheckedMap;
    }

    /**
     * Walks every position of the list and keeps the items whose key is true; a missing key reads
     * as false. Example: 4 items with map {1:true, 3:false} returns only item 1.
     */
    @Override
    public List<TaskListBean> getCheckTastListBeanList() {
        List<TaskListBean> data = new ArrayList<>();
        for (int i = 0; i < taskListBeanList.size(); i++) {
            if (getStateCheckedMap().get(i)) {
                data.add(taskListBeanList.get(i));
            }
        }
        return data;
    }


    /**
     * Binds one row in this order: resolve flowId, record the position, prepare bill data, load
     * the avatar, then branch on whether a format XML exists for the flow.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskListBean taskItemData) {
        final TaskListBean taskListBean = taskItemData;
        final TaskDataBean taskData = taskListBean.getTaskData();

        // Without task data nothing in the row is bound; a toast is shown on each such bind.
        if (taskData == null) {
            ToastUtils.showShort("未获取到单据信息");
            return;
        }

        // 优先使用父流程ID
        if (!StringUtils.isEmpty(taskData.getPFLOW_ID())) {
            flowId = taskData.getPFLOW_ID();
        } else {
            flowId = taskData.getFLOW_ID();
        }
        //设置ItemData中存储点击位置
        taskListBean.setCurrentPosition(helper.getAdapterPosition());

        // bizData为空的情况下也要为billJsonobject进行初始化
        JSONObject billJsonobject = taskListBean.getBillDataJsonObject();
        // With an empty object, the optString lookups below return empty strings, so the summary
        // fields bind as blank instead of failing.
        if (billJsonobject == null || billJsonobject.isEmpty()) {
            billJsonobject = new JSONObject();
            ToastUtils.showShort("返回结果中未获取到单据信息");
        }

        // Captured for the back handler, which rereads the format table with the same bill data
        // when clicked.
        final Map finalBillData = billJsonobject;
        // Field keys are built as tableName plus "." plus the field name. If tableName is absent,
        // optString gives "" and the key becomes ".F_ZDRMC".
        String tableName = billJsonobject.optString("tableName");
        String finalOpImuserid = taskData.getOP_IMUSER();

        RecyclerView lvTop = helper.getView(R.id.lv_top);
        CheckBox cbBox = helper.getView(R.id.cb_box);
        ImageView ivFace = helper.getView(R.id.iv_tx);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvZzjg = helper.getView(R.id.tv_zzjg);
        TextView tvYwbm = helper.getView(R.id.tv_ywbm);
        ImageView iv_status_icon = helper.getView(R.id.iv_status_icon);


        LinearLayout llShowMore = helper.getView(R.id.ll_show_more);
        TextView tvShowMore = helper.getView(R.id.tv_show_more);
        // The inner list must not scroll by itself inside the outer list, so nested scrolling is
        // turned off.
        lvTop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lvTop.setRecycledViewPool(topViewPool);
        lvTop.setNestedScrollingEnabled(false);
        // 设置人员头像

        if (!TextUtils.isEmpty(finalOpImuserid) && TextUtils.isDigitsOnly(finalOpImuserid)) {
            User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(finalOpImuserid));
            GlideImageLoader.getInstance().displayRoundCornerImage(mContext,ivFace,user.getAvatar(),
                    R.drawable.default_useravatar,
                    R.drawable.default_useravatar,8);
        } else {
            GlideImageLoader.getInstance().displayRoundCornerImage(mContext,ivFace,null,
                    R.drawable.default_useravatar,
                    R.drawable.default_useravatar,8);
        }
        //对xml文件进行判断，存在的话就显示审批菜单，不存在就不显示，并在中间的区域给出提示信息
        boolean existXML = checkXml(flowId);
        if (existXML) {
            //判断状态是我的单据还是处理单据
            if ("mybill".equals(billStatus) || "history".equals(billStatus)) {
                helper.getView(R.id.rl_pending).setVisibility(View.GONE);
                helper.getView(R.id.ll_retake).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_pending).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_retake).setVisibility(View.VISIBLE);
            }
            // The tag holds the bound position; the show-more handlers read it back only for
            // logging.
            llShowMore.setTag(helper.getAdapterPosition());
            //根据状态显示不同的view
            if ("pending".equals(billStatus)) {
                helper.getView(R.id.rl_pending).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_retake).setVisibility(View.GONE);
            } else if (billStatus.equals("processed")) {
                helper.getView(R.id.rl_pending).setVisibility(View.GONE);
                helper.getView(R.id.ll_retake).setVisibility(View.VISIBLE);
            }
            // Checkboxes exist only on pending rows, and only rows that canProcessTask accepts can
            // be ticked.
            if ("pending".equals(billStatus)) {
                cbBox.setVisibility(View.VISIBLE);
                if (canProcessTask(taskData)) {
                    cbBox.setEnabled(true);
                    // setChecked runs before the new listener is attached. A recycled view still
                    // has its old listener, but that listener belongs to this holder and reads its
                    // current position, so it writes back the same value just read.
                    cbBox.setChecked(stateCheckedMap.get(helper.getAdapterPosition()));
                    // Keys are the adapter position at the moment of the click, which is why
                    // removeItem must shift keys after a removal.
                    cbBox.setOnCheckedChangeListener((buttonView, isChecked) -> stateCheckedMap.put(helper.getAdapterPosition(), isChecked));
                } else {
                    cbBox.setEnabled(false);
                }

            } else {
                cbBox.setVisibility(View.GONE);
            }

            // Any exception while building the header is printed and swallowed, so the click
            // listeners below are still attached.
            try {
                // 获取表头的配置文件
                FormatTable formatTable = TaskStubObjectUtils.getFormatTableByXML(flowId, billJsonobject);
                // 配置文件存在，则读取
                if (formatTable != null && !"".equals(formatTable.getDetailCol())) {
                    String detailCol = formatTable.getDetailCol();
                    LogUtils.d("detailCol", detailCol);
                    String[] splitText = detailCol.split(";");
                    // split drops trailing empty strings, so the length is 0 only when detailCol
                    // contains nothing but semicolons, such as ";;". Only then is the else branch
                    // with the default keys used.
                    if (splitText.length > 0) {
                        tvName.setText(TaskStringUtil.null2Length0(billJsonobject.optString(splitText[0])));
                        if (splitText.length > 1)
                            tvYwbm.setText(TaskStringUtil.null2Length0(billJsonobject.optString(splitText[1])));
                        if (splitText.length > 2)
                            tvZzjg.setText(TaskStringUtil.null2Length0(billJsonobject.optString(splitText[2])));
                    } else {
                        tvName.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_ZDRMC")));
                        tvZzjg.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_YWBMMC")));
                        tvYwbm.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_ZZJGMC")));
                    }
                } else {
                    tvName.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_ZDRMC")));
                    tvZzjg.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_YWBMMC")));
                    tvYwbm.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_ZZJGMC")));
                }

                // An empty organization line is hidden so the row collapses around it.
                if ("".equals(tvZzjg.getText().toString())) {
                    tvZzjg.setVisibility(View.GONE);
                } else {
                    tvZzjg.setVisibility(View.VISIBLE);
                }

                // 仅当配置中设置了 status 和 statusIcons 时才显示状态图标
                if(formatTable != null && formatTable.getFieldMap() != null){
                    Map<String,String>  fieldMap = formatTable.getFieldMap();

                    if(fieldMap.containsKey("status") && fieldMap.containsKey("statusIcons")) {
                        String status = fieldMap.get("status");
                        String statusIcons = fieldMap.get("statusIcons");
                        if (!"".equals(status) && !"".equals(statusIcons) && status != null && statusIcons != null) {
                            String statusCondition = (String)(billJsonobject.get(tableName+"."+status));
                            // "[;]" is a regex character class, so this splits on a literal
                            // semicolon.
                            String[] statusIconsArr = statusIcons.split("[;]");
                            if(statusIconsArr.length>0){
                                for (int i=0;i<statusIconsArr.length;i++){
                                    // Element 0 of each pair is compared with the bill value, and
                                    // element 1 is the icon name passed to
                                    // TaskIconUtil.getFlowIconPath.
                                    if(statusCondition !=null && statusCondition.equals(statusIconsArr[i].split("[,]")[0])) {
                                        String fallowIconName = statusIconsArr[i].split("[,]")[1];
                                        GlideImageLoader.getInstance().displayImage(mContext,iv_status_icon,TaskIconUtil.getFlowIconPath(fallowIconName));
                                        iv_status_icon.setVisibility(View.VISIBLE);
                                        break;
                                    }else {
                                        iv_status_icon.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }else {
                        // Without both keys the icon is hidden. If the field map itself is null,
                        // the icon's visibility is not changed at all.
                        iv_status_icon.setVisibility(View.GONE);
                    }
                }

                if(formatTable != null) {
                    // 根据dataSource构建表头
                    List<FormatRow> formatRowList = TaskUtils.formatDataSource(formatTable.getFormatRowList(), billJsonobject);

                    List<FormatRow> showList = new ArrayList<>();
                    // Starts at 4 and is replaced only when defaultRowNum parses. Example: "6"
                    // gives 6, while "abc" throws, the exception is caught and 4 is kept. A null
                    // field map is also caught here.
                    int defaultRowNum = SHOW_NUM_DEFAULT;
                    try {
                        if (formatTable.getFieldMap().get("defaultRowNum") != null) {
                            defaultRowNum = Integer.parseInt(formatTable.getFieldMap().get("defaultRowNum"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    BillHeaderNewAdapter hearderAdapter;
                    try {
                        int position = (int) llShowMore.getTag();
                        boolean isShowMore = taskListBean.isShowMore();
                        LogUtils.d(position + ":" + isShowMore);
                        // The expanded state is stored on the bean, so it survives view recycling.
                        // Example: 7 rows with a default of 4 shows rows 0 to 3 when collapsed and
                        // all 7 when expanded. With 4 rows or fewer, every row is shown and the
                        // button is hidden.
                        if (formatRowList.size() > defaultRowNum) {
                            llShowMore.setVisibility(View.VISIBLE);
                            if (isShowMore) {
                                showList.clear();
                                tvShowMore.setText(ResStringUtil.getString(R.string.task_hide_show_more));
                                showList.addAll(formatRowList);
                            } else {
                                tvShowMore.setText(ResStringUtil.getString(R.string.task_show_show_more));
                                showList.clear();
                                for (int i = 0; i < defaultRowNum; i++) {
                                    showList.add(formatRowList.get(i));
                                }
                            }
                        } else {
                            // 不足默认展示列，则全部显示，并去掉更多按钮
                            showList.clear();
                            showList.addAll(formatRowList);
                            llShowMore.setVisibility(View.GONE);
                        }
                        // 根据字段类型构建表头结构
                        hearderAdapter = new BillHeaderNewAdapter(showList, billJsonobject);
                        lvTop.setAdapter(hearderAdapter);
                        // A tap on the inner table is forwarded to the row's rl_item click, so it
                        // opens the detail screen just like tapping the row.
                        hearderAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                helper.getView(R.id.rl_item).callOnClick();
                            }
                        });
                        //右下角展开/收起更多
                        int finalDefaultRowNum = defaultRowNum;
                        TextView finalTvShowMore = tvShowMore;
                        // Flips the bean's showMore flag, rebuilds showList from formatRowList as
                        // in the bind above, and refreshes only the nested list.
                        llShowMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = 0;
                                boolean isShowMore = false;
                                try {
                                    position = (int) llShowMore.getTag();
                                    isShowMore = taskListBean.isShowMore();
                                    if (formatRowList.size() > finalDefaultRowNum) {
                                        isShowMore = !isShowMore;
                                        taskListBean.setShowMore(isShowMore);
                                        if (isShowMore) {
                                            showList.clear();
                                            finalTvShowMore.setText(ResStringUtil.getString(R.string.task_hide_show_more));
                                            showList.addAll(formatRowList);
                                            hearderAdapter.notifyDataSetChanged();
                                        } else {
                                            finalTvShowMore.setText(ResStringUtil.getString(R.string.task_show_show_more));
                                            showList.clear();
                                            for (int i = 0; i < finalDefaultRowNum; i++) {
                                                showList.add(formatRowList.get(i));
                                            }
                                            hearderAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // 不足默认展示列，则全部显示，并去掉更多按钮
                                        showList.clear();
                                        showList.addAll(formatRowList);
                                        llShowMore.setVisibility(View.GONE);
                                    }
                                    LogUtils.d(position + ":" + !isShowMore);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any failure while toggling hides the expand button.
                                    llShowMore.setVisibility(View.GONE);
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }else {
                    //null 的情况下把表格设置为空
                    lvTop.setAdapter(new BillHeaderNewAdapter(new ArrayList<>(),billJsonobject));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 点击跳转至表单界面时传入的参数
            final org.json.JSONObject object = new org.json.JSONObject();
            try {
                object.put("flowId", flowId);
                object.put("status", billStatus);
                object.put("product", product);
                Gson gson = new Gson();
                String taskDataStr = gson.toJson(taskData);
                object.put("TaskData", new org.json.JSONObject(taskDataStr));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback is notified first, then navigation happens.
            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (performCallBack != null) {
                        performCallBack.toDetalisCallBack(helper.getAdapterPosition());
                    }
                    // 判断是否是协同走的表单,如果是则引导到协同平台，否则执行本地审批界面
                    if (!StringUtils.isEmpty(taskData.getFORM_SERVER()) && taskData.getFORM_SERVER().equals("YSXT")) {
                        toWebBillList(taskData.getPHONE_PROCESS_FORM());
                    } else {
                        Intent intent = new Intent(mContext, BillDetailWithApprovalActivity.class);
                        intent.putExtra("params", object.toString());
                        intent.putExtra("position", helper.getAdapterPosition());
                        ((Activity) mContext).startActivityForResult(intent, 100);
                    }
                }
            });

            // Retake opens a RETAKE dialog; only its retake callback acts, passing the entered
            // text to retakeCallBack.
            helper.getView(R.id.tv_quhui).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // canProcessTask is checked again against the bean's task data at click time,
                    // not the value captured at bind.
                    if (!canProcessTask(taskListBean.getTaskData())) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
                        return;
                    }
                    new TaskPerformDialog(mContext, R.style.dialog_style, TaskPerformDialog.RETAKE, "0", new TaskPerformDialog.CallBack() {
                        @Override
                        public void retake(String content) {
                            if (performCallBack != null) {
                                performCallBack.retakeCallBack(taskListBean, content);
                            }
                        }

                        @Override
                        public void backBill(String content) {
                        }

                        @Override
                        public void confirm(String content) {
                        }
                    }).show();

                }
            });

            // Submit asks the server for showClient first. "1" sends the user to pick the next
            // approver. Otherwise, users for whom hasSPQX is true get the signing dialog, and
            // everyone else gets a compliance-text confirm dialog.
            helper.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!canProcessTask(taskListBean.getTaskData())) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
                        return;
                    }
                    TaskRequestUtils.loadShowClientInfo(taskListBean.getTaskData(), taskListBean, new TaskRequestUtils.ProgressCallback() {
                        @Override
                        public void onSuccess(String showClient) {
                            // 判断是否存在下一个节点，如果存在下一个节点且缺少审批人，则选择审批人
                            if (showClient != null && showClient.equals("1")) {
                                // 存在下一个节点，跳转到选择人员页面
                                BillSelectNextApproverActivtiy.start(ActivityUtils.getTopActivity(), product, taskListBean.getShowClient(), taskListBean.getTaskData(), helper.getAdapterPosition());
                            } else {
                                // 判断是否有审批权限
                                if (hasSPQX()) {
                                    // Passes the fixed opinion text held in yijianString together
                                    // with action type "submit".
                                    showDialog(taskListBean, "submit", yijianString);
                                } else {
                                    // The compliance result becomes the dialog text; confirming
                                    // submits the entered content with two empty extra arguments.
                                    // Data errors and failures leave no message.
                                    TaskRequestUtils.loadNodeCompliance(taskListBean.getTaskData(), new TaskRequestUtils.ProgressCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                            new TaskPerformDialog(mContext, R.style.dialog_style, TaskPerformDialog.CONFORM, result, new TaskPerformDialog.CallBack() {
                                                @Override
                                                public void confirm(String content) {
                                                    if (performCallBack != null) {
                                                        performCallBack.submitCallBack(taskListBean, content, "", "");
                                                    }
                                                }

                                                @Override
                                                public void backBill(String content) {

                                                }

                                                @Override
                                                public void retake(String content) {

                                                }
                                            }).show();
                                        }

                                        @Override
                                        public void onDataError(String msg) {
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                        }
                                    });

                                }
                            }
                        }

                        @Override
                        public void onDataError(String msg) {
                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });

                }
            });

            // Back either opens node selection or a BACK dialog, depending on the flow's format
            // table.
            helper.getView(R.id.tv_tuihui).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!canProcessTask(taskListBean.getTaskData())) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
                        return;
                    }
                    // 优先使用父流程ID
                    if (!StringUtils.isEmpty(taskData.getPFLOW_ID())) {
                        flowId = taskData.getPFLOW_ID();
                    } else {
                        flowId = taskData.getFLOW_ID();
                    }
                    FormatTable retakeTable = TaskStubObjectUtils.getFormatTableByXML(flowId, finalBillData);
                    // Boolean.parseBoolean is true only for "true" in any letter case; a missing
                    // key gives null, which reads as false.
                    if (retakeTable != null && retakeTable.getFieldMap() != null && Boolean.parseBoolean(retakeTable.getFieldMap().get("returnTaskChooseNode"))) {
                        BillBackChooseNodeActivity.start(mContext, taskData, flowId, helper.getAdapterPosition());
                    } else {
                        // Any exception while creating the dialog shows a configuration-error
                        // toast instead.
                        try {
                            new TaskPerformDialog(mContext, R.style.dialog_style, TaskPerformDialog.BACK, "0", new TaskPerformDialog.CallBack() {
                                @Override
                                public void confirm(String content) {
                                }

                                @Override
                                public void backBill(String content) {
                                    if (performCallBack != null) {
                                        performCallBack.resetCallBack(taskListBean, content);
                                    }
                                }

                                @Override
                                public void retake(String content) {
                                }
                            }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("配置文件出现错误，请联系管理人员");
                        }
                    }

                }
            });

        } else {
            //不存在就不显示
            helper.getView(R.id.rl_item).setOnClickListener(null);
            // Without a format XML, the row gets no click action, action areas or checkbox; only
            // the summary fields and a two-line table are shown.
            helper.getView(R.id.rl_pending).setVisibility(View.GONE);
            helper.getView(R.id.ll_retake).setVisibility(View.GONE);
            cbBox.setVisibility(View.GONE);


            tvName.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_ZDRMC")));
            tvZzjg.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_YWBMMC")));
            tvYwbm.setText(TaskStringUtil.null2Length0(billJsonobject.optString(tableName + ".F_ZZJGMC")));
            if ("".equals(tvZzjg.getText().toString())) {
                tvZzjg.setVisibility(View.GONE);
            } else {
                tvZzjg.setVisibility(View.VISIBLE);
            }

            // The expand area now only carries a message. Its listener is cleared, but its
            // visibility is left as it was.
            tvShowMore.setText("当前流程未添加配置文件");
            llShowMore.setOnClickListener(null);
            // 没有配置文件时只显示单据编号和流程编号
            List<String[]> records = new ArrayList<>();
            // The fallback table has two key/value rows: the bill number and the flow id resolved
            // for this bind.
            String[] record1 = new String[]{"单据编号", taskData.getBIZ_DJBH()};
            records.add(record1);
            String[] record2 = new String[]{"流程编号", flowId};
            records.add(record2);
            // An inline adapter that puts element 0 of each record into tv_key and element 1 into
            // tv_value.
            lvTop.setAdapter(new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.task_item_bill_header, records) {

                @Override
                protected void convert(BaseViewHolder helper, String[] item) {
                    helper.setText(R.id.tv_key, item[0]);
                    helper.setText(R.id.tv_value, item[1]);
                }
            });
        }

        // 点击头像进入聊天
        String finalOp_imuserid2 = finalOpImuserid;
        // The tap does nothing when the id is empty, when the current user id is null, or when the
        // id is the user's own. Chat opens only when IM support is on, and exceptions such as a
        // failed parse are swallowed.
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(finalOp_imuserid2)) {
                    return;
                }
                if (EnvironmentVariable.getUserID() == null || EnvironmentVariable.getUserID().equals(finalOp_imuserid2)) {
                    return;
                }
                try {
                    if (EnvSupportManager.isSupportIM()) {
                        ChatActivitySkipWrapperUtil.startChatActivity(Integer.parseInt(finalOp_imuserid2));
                    }
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    public void setGroupID(String groupID) {

    }

    /**
     * This only updates the map; checkboxes on screen change when rows are bound again, since
     * convert reads them from the map. With true, keys for rows that fail the checks keep their
     * previous values.
     */
    @Override
    public void setStateCheckedMap(boolean isChecked) {
        if(stateCheckedMap == null)return;
        // false clears every entry. true marks only rows that pass canProcessTask and have a
        // config XML. Rows with null task data are skipped.
        // This loop also overwrites the flowId field.
        if (!isChecked) {
            stateCheckedMap.clear();
        } else {
            TaskListBean taskListBean;
            TaskDataBean taskData;
            for (int i = 0; i < getData().size(); i++) {
                taskListBean = getData().get(i);
                taskData = taskListBean.getTaskData();
                if(taskData==null){
                    continue;
                }
                // 优先使用父流程ID
                if (!StringUtils.isEmpty(taskData.getPFLOW_ID())) {
                    flowId = taskData.getPFLOW_ID();
                } else {
                    flowId = taskData.getFLOW_ID();
                }

                if (canProcessTask(taskData) && checkXml(flowId)) {
                    stateCheckedMap.put(i, isChecked);
                }
            }
        }
    }

    /**
     * Returns true at the first entry whose value is true. Example: {0:false, 2:true} returns
     * true. An empty or all-false map shows a "please select" toast and returns false, so calling
     * it has that side effect.
     */
    @Override
    public boolean hasSelected() {
        for (int i = 0; i < stateCheckedMap.size(); i++) {
            int key = stateCheckedMap.keyAt(i);
            if (stateCheckedMap.get(key)) {
                return true;
            }
        }
        QMToastUtils.showQMUIToast(mContext, ResStringUtil.getString(R.string.task_list_please_selected), 3);
        return false;
    }

    /**
     * Fixed opinion text passed to the signing dialog on single submit.
     */
    private String yijianString = "同意";

    /**
     * 弹出窗口输入密码
     */
    @Override
    public void showDialog(TaskListBean taskListBean, final String actionType, String yjText) {
        // The fragment returns the action type it was created with together with the signature,
        // and the switch sends it to the matching callback. The batch cases ignore taskListBean
        // and pass only the signature, and unknown types are dropped. The fragment is shown on the
        // top activity's FragmentManager.
        new TaskListPasswordFragment(actionType, yjText, new TaskListPasswordFragment.SignCallBack() {
            @Override
            public void signCallBack(String actionType, String sign) {
                switch (actionType) {
                    case "retake":
                        if (performCallBack != null) {
                            performCallBack.retakeCallBack(taskListBean, sign);
                        }
                        break;
                    case "submit":
                        if (performCallBack != null) {
                            performCallBack.submitCallBack(taskListBean, sign, "", "");
                        }
                        break;
                    case "back":
                        if (performCallBack != null) {
                            performCallBack.resetCallBack(taskListBean, sign);
                        }
                        break;
                    case "batchSubmit":
                        if (performCallBack != null) {
                            performCallBack.batchSubmitCallBack(sign);
                        }
                        break;
                    case "batchBack":
                        if (performCallBack != null) {
                            performCallBack.batchResetCallBack(sign);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).show(ActivityUtils.getTopActivity().getFragmentManager(), "TaskListPasswordFragment");

    }

    /**
     * Precondition: taskData is non-null. Only TASK_TYPE "6" is refused; any other value,
     * including null, can be processed.
     */
    private boolean canProcessTask(TaskDataBean taskData) {
        if ("6".equals(taskData.getTASK_TYPE())) {
            return false;
        }
        return true;
    }

    /**
     * 是否有审批权限
     */
    @Override
    public boolean hasSPQX() {
        // Reads the "gnqx" property (default empty) as a ";"-separated list and needs an exact
        // element "YD1002". Example: "A;YD1002" gives true, while "YD10021" gives false.
        String spqx = EnvironmentVariable.getProperty("gnqx", "");
        if (spqx != null) {
            String[] spqxArr = spqx.split(";");
            for (int i = 0; i < spqxArr.length; i++) {
                if ("YD1002".equals(spqxArr[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 显示协同网页
     */
    private void toWebBillList(String bjurl) {
        // Opens the URL full-screen, with no title bar and custom status-bar mode, via
        // startActivity, so no result comes back.
        WebViewParamBean webViewBean = new WebViewParamBean();
        webViewBean.setUrl(bjurl);
        webViewBean.setShowTitleBar(false);
        webViewBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
        Intent intent = new Intent(mContext, CSNewWebviewActivity.class);
        intent.putExtra(CommonWebCoreFragment.PARAM_DATA, webViewBean);
        mContext.startActivity(intent);
    }

    private boolean checkXml(String flowId) {
        return TaskStubObjectUtils.isXmlExist(flowId);
    }

    @Override
    public ArrayList<TaskListBean> getAdapterData() {
        // The cast requires the adapter's data list to be an ArrayList; any other List type fails
        // here with ClassCastException.
        return (ArrayList<TaskListBean>) getData();
    }

    @Override
    public TaskListBean getItemData(int i) {
        return getItem(i);
    }

    @Override
    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Removes the item from the adapter's data; the keys of the check map are then moved to
        // match the new positions.
        remove(position);
        // Keys are rebuilt in a separate map because shifting them in place would overwrite
        // entries not yet read. Example: checked keys {1, 3, 5} with position 3 removed become {1,
        // 4}.
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < stateCheckedMap.size(); i++) {
            int key = stateCheckedMap.keyAt(i);
            if (key != position) {
                shifted.put(key > position ? key - 1 : key, stateCheckedMap.valueAt(i));
            }
        }
        stateCheckedMap.clear();
        for (int i = 0; i < shifted.size(); i++) {
            stateCheckedMap.put(shifted.keyAt(i), shifted.valueAt(i));
        }
    }
}
