/*
 * Binds each bill task row of an approval list. It turns the row's task data into a JSON object,
 * then uses an XML layout config (the group's config when it exists, otherwise the common flow
 * config) to pick which fields fill the name, business code and organization labels and which rows
 * fill a nested header list. It also wires the retake, submit and back buttons. Rows checked for
 * batch actions are tracked in a position-keyed SparseBooleanArray that convert,
 * setStateCheckedMap, getCheckTastListBeanList, hasSelected and removeItem all read or rewrite.
 * Actions run nowhere in this class; they go to the PerformCallBack set by the host, usually after
 * a dialog, password fragment or request.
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

import com.alibaba.fastjson.JSON;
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
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.GsonUtils;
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
 * 单据流程列表adapter
 */
public class BillTaskFlowListAdapter extends BaseQuickAdapter<TaskListBean, BaseViewHolder> implements BillTaskListAdapterInterface<TaskListBean> {
    /**
     * List mode string. convert compares it with "mybill", "history", "pending" and "processed" to
     * show or hide the action bars and the checkbox.
     */
    private String billStatus;
    private Context mContext;
    /**
     * Default opinion text handed to showDialog when a submit skips the compliance check.
     */
    private String yijianString = "同意";
    private PerformCallBack performCallBack;
    /**
     * Stays null until setGroupID is called. convert reads it on every bind, so a new value only
     * affects rows bound after the call. An empty value, or one without an XML config, falls back
     * to the common config.
     */
    private String groupID;
    /**
     * One pool shared by every row's nested header RecyclerView, so header item views can be
     * reused across rows.
     */
    private RecyclerView.RecycledViewPool topViewPool;
    /**
     * Reassigned from the row's PFLOW_ID or FLOW_ID at the start of each bind. It therefore only
     * holds the current row's id until another row is bound.
     */
    private String flowId;
    /**
     * Maps adapter position to checked state. A position with no entry reads as false, so clearing
     * the map unchecks every row.
     */
    private SparseBooleanArray stateCheckedMap;
    private String product;
    /**
     * The list given to the constructor. getCheckTastListBeanList indexes it with the same
     * positions used as stateCheckedMap keys.
     */
    private List<TaskListBean> taskListBeanList;

    /**********************************无配置文件相关数据*************************************************/
    //默认显示条数
    private final int SHOW_NUM_DEFAULT = 4;
    //默认单据流程
    private final String taskFlowCommonId = "TASK_FLOW_COMMON";


    /**
     * The checked map must exist before setStateCheckedMap runs, because that method returns early
     * on null. With false it simply starts the map empty.
     */
    public BillTaskFlowListAdapter(List<TaskListBean> data, Context context, String billStatus, String product, String flowID) {
        super(R.layout.task_item_bill_list, data);
        this.flowId = flowID;
        this.billStatus = billStatus;
        this.mContext = context;
        // The size only sets the initial capacity; the map still starts with no entries.
        stateCheckedMap = new SparseBooleanArray(getData().size());
        setStateCheckedMap(false);
        this.product = product;
        topViewPool = new RecyclerView.RecycledViewPool();
        this.taskListBeanList = data;
    }


    @Override
    public void setPerformCallBack(PerformCallBack performCallBack) {
        this.performCallBack = performCallBack;
    }


    /**
     * Returns the live map, not a copy. Changes made through it show up in checkboxes the next
     * time rows are bound.
     */
    public SparseBooleanArray getStateCheckedMap() {
        return stateCheckedMap;
    }

    /**
     * Walks the constructor list by index and keeps each row whose position reads true. For
     * example, with 4 rows and checked entries {0:true, 2:true}, it returns rows 0 and 2.
     */
    public List<TaskListBean> getCheckTastListBeanList(){
        List<TaskListBean> tastListBeans = new ArrayList<>();
        for (int i = 0; i < taskListBeanList.size(); i++) {
            if(getStateCheckedMap().get(i)){
                tastListBeans.add(taskListBeanList.get(i));
            }
        }
        return tastListBeans;
    }

    /**
     * Resets every view of a possibly recycled holder for this row. Each branch below sets
     * visibility, text and listeners so nothing is kept from the row the holder showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskListBean taskItemData) {

        //从每一条列表item中拿到数据
        TaskDataBean taskData = taskItemData.getTaskData();
        // A row without task data shows a short toast and stops here, so none of the views below
        // are touched for it.
        if (null == taskData) {
            ToastUtils.showShort("未获取到单据信息");
            return;
        }

        // PFLOW_ID wins when present; FLOW_ID is used only when PFLOW_ID is empty.
        if (!StringUtils.isEmpty(taskData.getPFLOW_ID())) {//判断pFlowId是否为空
            flowId = taskData.getPFLOW_ID();
        } else {
            flowId = taskData.getFLOW_ID();
        }
        // Stores the row's current adapter position on the bean itself.
        taskItemData.setCurrentPosition(helper.getAdapterPosition());
        /**
         * 创建一个JSONObject是为了便于解析（JSONObject有对应方法可以直接根据key取值）
         */
        JSONObject obj = JSONObject.fromObject(JSON.parseObject(GsonUtils.toJson(taskData)));
        //iMuserId 点击头像时所用到的iMuserId
        String op_IMUSER = taskData.getOP_IMUSER();
        // The JSONObject built above lets config-driven field names be looked up as keys with
        // optString, which yields an empty string for missing keys.
        RecyclerView recyclerView = helper.getView(R.id.lv_top);
        CheckBox checkBox = helper.getView(R.id.cb_box);
        ImageView imageView = helper.getView(R.id.iv_tx);
        //姓名
        TextView name = helper.getView(R.id.tv_name);
        //组织机构
        TextView zzjg = helper.getView(R.id.tv_zzjg);
        //业务编码
        TextView ywbm = helper.getView(R.id.tv_ywbm);
        ImageView ivStatusIcon = helper.getView(R.id.iv_status_icon);
        //显示更多的线性布局
        LinearLayout llshowmore = helper.getView(R.id.ll_show_more);
        //显示更多文本
        TextView tvShowMore = helper.getView(R.id.tv_show_more);
        //在单据列表组件的onBindViewHolder()方法中声明对应数据的 Adapter ，并设置 RecyclerView 的 RecycledViewPool
        recyclerView.setRecycledViewPool(topViewPool);
        //不使用嵌套滑动（列表适配器单个条目往下滑动页面滚动冲突，原因在外层嵌套了底层滑动）
        recyclerView.setNestedScrollingEnabled(false);
        /**
         * recyclerView的LayoutManager一定要设置layoutManager否则没有数据显示
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Only a non-empty, digits-only IM id is parsed to an int for the user lookup. Any other
        // id loads a null URL, so the default avatar resource is shown.
        if (!TextUtils.isEmpty(op_IMUSER) && TextUtils.isDigitsOnly(op_IMUSER)) {//判断字符串是否不为空且为数字
            User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(op_IMUSER));
            GlideImageLoader.getInstance().displayRoundCornerImage(mContext, imageView, user.getAvatar(),
                    R.drawable.default_useravatar, R.drawable.default_useravatar, 8);
        } else {
            GlideImageLoader.getInstance().displayRoundCornerImage(mContext, imageView, null,
                    R.drawable.default_useravatar, R.drawable.default_useravatar, 8);
        }

        // Config gate: the group's XML is used when the group id is set and its file exists,
        // otherwise the common flow XML. If neither exists, the else branch at the end shows a
        // fixed fallback row.
        if ((!StringUtils.isEmpty(groupID) && checkXml(groupID)) || checkXml(taskFlowCommonId)) {
            //判断当前单据的状态,若当前单据是我的单据或者历史单据,则不显示同意按钮和退回按钮.
            if ("mybill".equals(billStatus) || "history".equals(billStatus)) {
                // In "mybill" and "history" modes neither the approve bar nor the retake bar is
                // shown.
                helper.getView(R.id.rl_pending).setVisibility(View.GONE);
                helper.getView(R.id.ll_retake).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_pending).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_retake).setVisibility(View.VISIBLE);
            }
            // The tag holds this bind's position and is only read back for logging.
            llshowmore.setTag(helper.getAdapterPosition());
            // These two modes override the visibility set just above: pending shows only the
            // approve bar, processed shows only the retake bar. Any other mode keeps both bars
            // visible.
            if ("pending".equals(billStatus)) {
                helper.getView(R.id.rl_pending).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_retake).setVisibility(View.GONE);
            } else if (billStatus.equals("processed")) {
                helper.getView(R.id.rl_pending).setVisibility(View.GONE);
                helper.getView(R.id.ll_retake).setVisibility(View.VISIBLE);
            }
            //用户是否可以处理任务
            if ("pending".equals(billStatus)) {
                // The checkbox appears only in pending mode. It is enabled only for rows that
                // canProcessTask accepts.
                checkBox.setVisibility(View.VISIBLE);
                if (canProcessTask(taskData)) {
                    checkBox.setEnabled(true);
                    // A recycled holder's old listener is still attached while setChecked fires.
                    // It writes the same holder's current position with the value just read, so
                    // the map is not changed.
                    checkBox.setChecked(stateCheckedMap.get(helper.getAdapterPosition()));
                    // The position is read when the box is toggled, not when it is bound, so the
                    // entry matches where the row sits at that moment.
                    checkBox.setOnCheckedChangeListener(((buttonView, isChecked) -> stateCheckedMap.put(helper.getAdapterPosition(), isChecked)));
                } else {
                    // A row whose TASK_TYPE is "6" still shows its checkbox, but the box is
                    // disabled.
                    checkBox.setEnabled(false);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }
            try {
                //根据XML加载formatTable
                FormatTable formatTable = !StringUtils.isEmpty(groupID) && checkXml(groupID) ? TaskStubObjectUtils
                        .getFormatTableByXML(groupID, obj) : TaskStubObjectUtils.getFormatTableByXML(taskFlowCommonId, obj);
                // With no table or an empty detailCol, the labels fall back to OP_SUBMIT_NAME,
                // TASK_UNIT_NAME and EXT_STR01.
                if (formatTable == null || "".equals(formatTable.getDetailCol())) {
                    name.setText(TaskStringUtil.null2Length0(obj.optString("OP_SUBMIT_NAME")));
                    zzjg.setText(TaskStringUtil.null2Length0(obj.optString("TASK_UNIT_NAME")));
                    ywbm.setText(TaskStringUtil.null2Length0(obj.optString("EXT_STR01")));
                } else {
                    String detailCol = formatTable.getDetailCol();
                    LogUtils.d("detailCol", detailCol);
                    // detailCol is split on semicolons into name, business code and organization
                    // keys. For example, "A;B;C" sets name from obj A, ywbm from obj B and zzjg
                    // from obj C. Keys after the third are ignored.
                    String featureDataKey[] = detailCol.split(";");
                    if (featureDataKey.length > 0) {//设置姓名
                        name.setText(TaskStringUtil.null2Length0(obj.optString(featureDataKey[0])));
                        //第一个数据就是姓名，第二个数据是业务编码，第三个数据是组织机构
                        if (featureDataKey.length > 1) {//设置业务编码
                            //obj.optString 是 net.sf.json 取值
                            ywbm.setText(TaskStringUtil.null2Length0(obj.optString(featureDataKey[1])));
                        }
                        // With only two keys, the organization label keeps whatever text it had
                        // before.
                        if (featureDataKey.length > 2) {//设置组织结构
                            zzjg.setText(TaskStringUtil.null2Length0(obj.optString(featureDataKey[2])));
                        }
                    } else {//如果没有设置这三个数值就取默认字段
                        // Reached when detailCol holds only separators: ";;".split(";") yields an
                        // empty array.
                        name.setText(TaskStringUtil.null2Length0(obj.optString("OP_SUBMIT_NAME")));
                        zzjg.setText(TaskStringUtil.null2Length0(obj.optString("TASK_UNIT_NAME")));
                        ywbm.setText(TaskStringUtil.null2Length0(obj.optString("EXT_STR01")));
                    }
                }
                // The organization label is hidden whenever its text ended up empty, whichever
                // branch filled it.
                if ("".equals(zzjg.getText().toString())) {//如果为空就隐藏
                    zzjg.setVisibility(View.GONE);
                } else {
                    zzjg.setVisibility(View.VISIBLE);
                }
                //获取单据状态.
                if (formatTable != null && formatTable.getFieldMap() != null) {
                    // The status icon needs both the "status" and "statusIcons" entries in the
                    // config field list.
                    Map<String, String> fieldMap = formatTable.getFieldMap();
                    //fieldmap是formatTable进行xml解析的内容，对应到xml文档中的标签名为field_list,我们对标签名里面的内容进行判断
                    if (fieldMap.containsKey("status") && fieldMap.containsKey("statusIcons")) {
                        String statusItemName = fieldMap.get("status");
                        String statusIconValue = fieldMap.get("statusIcons");
                        if (!"".equals(statusItemName) && !"".equals(statusIconValue) && statusItemName != null && statusIconValue != null) {
                            // The value is read from the row's JSON using the field name the
                            // config gives under "status".
                            String status = (String) obj.get(statusItemName);
                            //statusIcons格式：状态值,图标;状态值,图标
                            String statusIcons[] = statusIconValue.split("[;]");
                            // statusIcons pairs are "value,icon;value,icon". For example, with
                            // "1,a.png;2,b.png" and status "2", the first pair hides the icon and
                            // the second shows b.png and stops. If no pair matches, the last pass
                            // leaves the icon hidden.
                            if (statusIcons.length > 0) {
                                for (int j = 0; j < statusIcons.length; j++) {
                                    String pair[] = statusIcons[j].split("[,]");
                                    if (status != null && status.equals(pair[0])) {
                                        GlideImageLoader.getInstance().displayImage(mContext,
                                                ivStatusIcon, TaskIconUtil.getFlowIconPath(pair[1]));
                                        ivStatusIcon.setVisibility(View.VISIBLE);
                                        break;
                                    } else {
                                        ivStatusIcon.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } else {
                        // Missing status keys hide the icon.
                        ivStatusIcon.setVisibility(View.GONE);
                    }
                }

                /**
                 * 利用formatTable封装的数据进行更新
                 */
                if (formatTable != null) {
                    //格式化后的行数据
                    List<FormatRow> formatRowList = TaskUtils.formatDataSource(formatTable.getFormatRowList(), obj);
                    //实际展示的行数据
                    final List<FormatRow> formatRowShowList = new ArrayList<>();
                    // Defaults to 4 visible rows. A "defaultRowNum" entry in the config overrides
                    // it; a value that fails to parse is logged and the default is kept.
                    int defaultShowNum = SHOW_NUM_DEFAULT;
                    try {
                        if (formatTable.getFieldMap().get("defaultRowNum") != null) {
                            defaultShowNum = Integer.parseInt(formatTable.getFieldMap().get("defaultRowNum"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Read only for the log line below; the expanded state comes from the bean.
                    int tag = (Integer) llshowmore.getTag();
                    /**
                     * 展开状态记录在taskItemData中，而不是依赖tag记录的位置，避免删除条目后错位
                     */
                    boolean showMore = taskItemData.isShowMore();
                    LogUtils.d(tag + ":" + showMore);
                    // For example, with 7 formatted rows and a limit of 4, the collapsed view
                    // shows 4 rows with the expand text and the expanded view shows all 7. With 4
                    // or fewer rows, all are shown and the toggle is hidden.
                    if (formatRowList.size() > defaultShowNum) {
                        llshowmore.setVisibility(View.VISIBLE);
                        //如果当前展示更多是展开状态
                        if (showMore) {
                            formatRowShowList.clear();
                            tvShowMore.setText(ResStringUtil.getString(R.string.task_hide_show_more));
                            formatRowShowList.addAll(formatRowList);
                        } else {
                            //数据足够大，只展示默认条数
                            tvShowMore.setText(ResStringUtil.getString(R.string.task_show_show_more));
                            formatRowShowList.clear();
                            // This index loop cannot run past the end, because this branch
                            // requires more rows than the limit.
                            for (int i = 0; i < defaultShowNum; i++) {
                                formatRowShowList.add(formatRowList.get(i));
                            }
                        }
                    } else {//数据较小
                        formatRowShowList.clear();
                        //如果展示数据较小，展示所有
                        formatRowShowList.addAll(formatRowList);
                        //数据太小直接隐藏展示更多的条目
                        llshowmore.setVisibility(View.GONE);
                    }

                    // A new header adapter is created on every bind over formatRowShowList. The
                    // toggle listener below edits that same list and notifies this adapter.
                    final BillHeaderNewAdapter hearderAdapter = new BillHeaderNewAdapter(formatRowShowList, obj);
                    //加载数据
                    recyclerView.setAdapter(hearderAdapter);
                    //recycleView条目点击监听
                    hearderAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A tap on a header row is forwarded to the row's own click handler,
                            // so the header area opens the bill just like the rest of the item.
                            helper.getView(R.id.rl_item).callOnClick();
                        }
                    });

                    // Final copies so the anonymous listener can capture this bind's views and
                    // limit.
                    final LinearLayout ll_show_more = llshowmore;
                    final TextView tv_show_more = tvShowMore;
                    final int finalShowNum = defaultShowNum;
                    /**
                     * 每次绑定都重新设置点击监听，保证点击时处理的是当前这一条数据
                     */
                    llshowmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flipping taskItemData's flag keeps the expanded state with the bean,
                            // so it survives rebinding and moves with the row when rows are
                            // removed.
                            try {
                                int tag = (Integer) ll_show_more.getTag();
                                //展开状态记录在条目数据中，避免数据的重复与错乱
                                boolean showMore = taskItemData.isShowMore();
                                if (formatRowList.size() > finalShowNum) {
                                    showMore = !showMore;
                                    taskItemData.setShowMore(showMore);
                                    // Both branches rebuild the shared list in place and notify
                                    // the header adapter instead of creating a new one.
                                    if (showMore) {
                                        formatRowShowList.clear();
                                        tv_show_more.setText(ResStringUtil.getString(R.string.task_hide_show_more));
                                        formatRowShowList.addAll(formatRowList);
                                        hearderAdapter.notifyDataSetChanged();
                                    } else {
                                        tv_show_more.setText(ResStringUtil.getString(R.string.task_show_show_more));
                                        formatRowShowList.clear();
                                        for (int i = 0; i < finalShowNum; i++) {
                                            formatRowShowList.add(formatRowList.get(i));
                                        }
                                        hearderAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    //数据不多于默认显示条数，展示所有并隐藏按钮
                                    formatRowShowList.clear();
                                    formatRowShowList.addAll(formatRowList);
                                    ll_show_more.setVisibility(View.GONE);
                                }
                                LogUtils.d(tag + ":" + !showMore);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any error while toggling hides the toggle.
                                ll_show_more.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    //formatTable为空，设置一个空列表的adapter
                    recyclerView.setAdapter(new BillHeaderNewAdapter(new ArrayList<>(), obj));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //条目点击事件
            JSONObject params = new JSONObject();
            try {
                // Bundle handed to the detail screen as a JSON string. The task data is serialized
                // again with Gson and embedded under "TaskData".
                params.put("flowId", flowId);
                params.put("status", billStatus);
                params.put("product", product);
                params.put("TaskData", JSONObject.fromObject(new Gson().toJson(taskData)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Built once per bind, so the listener captures this row's params, taskData and
            // holder.
            helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (performCallBack != null) {
                        // The host callback is told the position before any navigation starts.
                        performCallBack.toDetalisCallBack(helper.getAdapterPosition());
                    }
                    //FORM_SERVER为YSXT时以网页打开审批页面，否则进入单据详情
                    if (StringUtils.isEmpty(taskData.getFORM_SERVER()) || !taskData.getFORM_SERVER().equals("YSXT")) {
                        // Unless FORM_SERVER is "YSXT", the bill opens in the detail screen with
                        // request code 100. The cast requires mContext to be an Activity.
                        Intent intent = new Intent(mContext, BillDetailWithApprovalActivity.class);
                        intent.putExtra("params", params.toString());
                        intent.putExtra("position", helper.getAdapterPosition());
                        ((Activity) mContext).startActivityForResult(intent, 100);
                    } else {
                        // For "YSXT" the PHONE_PROCESS_FORM value is opened as a URL in a web
                        // page.
                        toWebBillList(taskData.getPHONE_PROCESS_FORM());
                    }

                }
            });

            /**
             * 撤回
             */
            helper.getView(R.id.tv_quhui).setOnClickListener(new View.OnClickListener() {
                // Retake opens a RETAKE dialog; only its retake callback forwards the entered
                // value to the host with this row's bean.
                @Override
                public void onClick(View v) {
                    if (!canProcessTask(taskItemData.getTaskData())) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
                        return;
                    }
                    new TaskPerformDialog(mContext, R.style.dialog_style, TaskPerformDialog.RETAKE,
                            "0", new TaskPerformDialog.CallBack() {
                        @Override
                        public void confirm(String value) {
                        }

                        @Override
                        public void retake(String value) {
                            if (performCallBack != null) {
                                performCallBack.retakeCallBack(taskItemData, value);
                            }
                        }

                        @Override
                        public void backBill(String value) {
                        }
                    }).show();
                }
            });

            /**
             * 提交（同意）
             */
            helper.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                // Submit first asks loadShowClientInfo whether a next approver must be picked. A
                // result of "1" opens the approver screen. Otherwise, users with approval rights
                // go straight to the password fragment, and others go through a node compliance
                // request and a confirm dialog.
                @Override
                public void onClick(View v) {
                    if (!canProcessTask(taskItemData.getTaskData())) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
                        return;
                    }
                    TaskRequestUtils.loadShowClientInfo(taskItemData.getTaskData(), taskItemData, new TaskRequestUtils.ProgressCallback() {
                        @Override
                        public void onSuccess(String result) {
                            // Any result other than "1", including an empty one, skips the
                            // next-approver screen.
                            if (StringUtils.isNotEmpty(result)&&result.equals("1")) {
                                BillSelectNextApproverActivtiy.start(ActivityUtils.getTopActivity(), product,
                                        taskItemData.getShowClient(), taskItemData.getTaskData(), helper.getAdapterPosition());
                            } else {
                                /**
                                 * 有审批权限时直接跳过提交节点合规校验
                                 */
                                if (hasSPQX()) {
                                    // The password fragment calls back with type "submit", which
                                    // showDialog routes to submitCallBack.
                                    showDialog(taskItemData, "submit", yijianString);
                                } else {
                                    //提交节点合规校验
                                    TaskRequestUtils.loadNodeCompliance(taskItemData.getTaskData(), new TaskRequestUtils.ProgressCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // The compliance result string is passed to the
                                            // CONFORM dialog. Confirming sends the entered value
                                            // to submitCallBack with two empty extra arguments.
                                            // Data errors and failures of either request end the
                                            // flow with no further action here.
                                            new TaskPerformDialog(mContext, R.style.dialog_style, TaskPerformDialog.CONFORM, result,
                                                    new TaskPerformDialog.CallBack() {
                                                        @Override
                                                        public void confirm(String value) {
                                                            if (performCallBack != null) {
                                                                performCallBack.submitCallBack(taskItemData, value, "", "");
                                                            }
                                                        }

                                                        @Override
                                                        public void retake(String value) {
                                                        }

                                                        @Override
                                                        public void backBill(String value) {
                                                        }

                                                    }
                                            ).show();
                                        }

                                        @Override
                                        public void onDataError(String errorMessage) {

                                        }

                                        @Override
                                        public void onFail(String errorMessage) {

                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onDataError(String errorMessage) {

                        }

                        @Override
                        public void onFail(String errorMessage) {

                        }
                    });
                }
            });

            /**
             * 退回
             */
            helper.getView(R.id.tv_tuihui).setOnClickListener(new View.OnClickListener() {
                // Back opens a node-choice screen or a simple back dialog, depending on the row's
                // config.
                @Override
                public void onClick(View v) {
                    if (!canProcessTask(taskItemData.getTaskData())) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_cannotapprove));
                        return;
                    }
                    // flowId is recomputed because binding other rows may have overwritten the
                    // field since this row was bound.
                    if (!StringUtils.isEmpty(taskData.getPFLOW_ID())) {
                        flowId = taskData.getPFLOW_ID();
                    } else {
                        flowId = taskData.getFLOW_ID();
                    }
                    //根据XML加载formatTable
                    FormatTable formatTable = !StringUtils.isEmpty(groupID) && checkXml(groupID) ?
                            TaskStubObjectUtils.getFormatTableByXML(groupID, obj) :
                            TaskStubObjectUtils.getFormatTableByXML(taskFlowCommonId, obj);
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so a
                    // missing or null entry means a simple back.
                    boolean returnTaskChooseNode = false;
                    //获得formatTable的返回内容
                    if (formatTable != null && formatTable.getFieldMap() != null) {
                        Map<String, String> fieldMap = formatTable.getFieldMap();
                        String value = fieldMap.get("returnTaskChooseNode");
                        if (Boolean.parseBoolean(value)) {
                            returnTaskChooseNode = true;
                        }
                    }
                    //根据returnTaskChooseNode的值选择退回节点或直接退回
                    if (returnTaskChooseNode) {
                        // Passes the row's position so the chosen-node screen can report back for
                        // this row.
                        BillBackChooseNodeActivity.start(mContext, taskData, flowId, helper.getAdapterPosition());
                    } else {
                        //简易流程的退回
                        try {
                            // The simple back dialog forwards only backBill to resetCallBack. Any
                            // exception while building it shows a config error toast.
                            new TaskPerformDialog(mContext, R.style.dialog_style, TaskPerformDialog.BACK,
                                    "0", new TaskPerformDialog.CallBack() {
                                @Override
                                public void confirm(String value) {
                                }

                                @Override
                                public void retake(String value) {
                                }

                                @Override
                                public void backBill(String value) {
                                    if (performCallBack != null) {
                                        performCallBack.resetCallBack(taskItemData, value);
                                    }
                                }
                            }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("配置文件出现错误，请联系管理人员");
                        }
                    }

                }
            });
        } else{
            //########################  当未配置XML文件时进来 ########################
            helper.getView(R.id.rl_item).setOnClickListener(null);
            // Without any config, both action bars and the checkbox are hidden, and the item's
            // click listener has been cleared.
            helper.getView(R.id.rl_pending).setVisibility(View.GONE);
            helper.getView(R.id.ll_retake).setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            name.setText(TaskStringUtil.null2Length0(obj.optString("OP_SUBMIT_NAME")));
            zzjg.setText(TaskStringUtil.null2Length0(obj.optString("TASK_UNIT_NAME")));
            ywbm.setText(TaskStringUtil.null2Length0(obj.optString("EXT_STR01")));
            if ("".equals(zzjg.getText().toString())) {//如果为空就隐藏
                zzjg.setVisibility(View.GONE);
            } else {
                zzjg.setVisibility(View.VISIBLE);
            }
            // The expand text is reused as a notice that this flow has no config, and its click is
            // cleared.
            tvShowMore.setText("当前流程未添加配置文件");
            llshowmore.setOnClickListener(null);
            // The fallback header shows two fixed rows: the bill number and the flow id resolved
            // for this row.
            List<String[]> list = new ArrayList<>();
            list.add(new String[]{"单据编号", taskData.getBIZ_DJBH()});
            list.add(new String[]{"流程编号", flowId});
            // An inline adapter binds each String pair as key and value.
            recyclerView.setAdapter(new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.task_item_bill_header, list) {
                @Override
                protected void convert(BaseViewHolder helper, String[] item) {
                    helper.setText(R.id.tv_key, item[0]);
                    helper.setText(R.id.tv_value, item[1]);
                }
            });
        }

        /**
         * 点击头像发起聊天
         */
        final String finalOpImuserid = op_IMUSER;
        // Opens a chat with the submitter. It does nothing for an empty id, when no user is logged
        // in, or when the id is the current user's own. It runs only when IM is supported, and
        // parse or launch errors are swallowed.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(finalOpImuserid)) return;
                if (EnvironmentVariable.getUserID() == null) return;
                if (EnvironmentVariable.getUserID().equals(finalOpImuserid)) return;
                try {
                    if (EnvSupportManager.isSupportIM()) {
                        ChatActivitySkipWrapperUtil.startChatActivity(Integer.parseInt(finalOpImuserid));
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * false clears every entry. true marks only rows that have task data, pass canProcessTask and
     * have a config, the same conditions under which convert enables the checkbox. Nothing is
     * notified here, so checkboxes change on screen only when rows are rebound.
     */
    @Override
    public void setStateCheckedMap(boolean isSelectAll) {
        if (stateCheckedMap == null) return;
        if (!isSelectAll) {
            stateCheckedMap.clear();
        } else {
            for (int i = 0; i < getData().size(); i++) {
                //遍历列表的所有数据
                TaskListBean taskListBean = getData().get(i);
                TaskDataBean taskData = taskListBean.getTaskData();
                // Rows without task data are skipped.
                if (null == taskData) {
                    continue;
                }
                //添加 可处理条件
                if (canProcessTask(taskData) && ((!StringUtils.isEmpty(groupID) && checkXml(groupID)) || checkXml(taskFlowCommonId))) {
                    stateCheckedMap.put(i, isSelectAll);
                }
            }
        }
    }

    /**
     * Returns true at the first true entry. Otherwise it shows a "please select" toast and returns
     * false, so callers get the prompt as a side effect.
     */
    @Override
    public boolean hasSelected() {
        for (int i = 0; i < stateCheckedMap.size(); i++) {
            // key指的是索引，value指的是选中状态true？false
            int key = stateCheckedMap.keyAt(i);
            if (stateCheckedMap.get(key)) {
                return true;
            }
        }
        QMToastUtils.showQMUIToast(mContext, ResStringUtil.getString(R.string.task_list_please_selected), 3);
        return false;
    }

    /**
     * Opens the password fragment from the top activity. The type the fragment returns selects the
     * host callback; the batch types ignore taskListBean, and an unknown type does nothing.
     */
    @Override
    public void showDialog(TaskListBean taskListBean, String type, String opinion) {
        new TaskListPasswordFragment(type, opinion, new TaskListPasswordFragment.SignCallBack() {
            @Override
            public void signCallBack(String type, String password) {
                switch (type) {
                    case "batchSubmit":
                        if (performCallBack != null) {
                            performCallBack.batchSubmitCallBack(password);
                        }
                        break;
                    case "batchBack":
                        if (performCallBack != null) {
                            performCallBack.batchResetCallBack(password);
                        }
                        break;
                    case "retake":
                        if (performCallBack != null) {
                            performCallBack.retakeCallBack(taskListBean, password);
                        }
                        break;
                    case "submit":
                        if (performCallBack != null) {
                            performCallBack.submitCallBack(taskListBean, password, "", "");
                        }
                        break;
                    case "back":
                        if (performCallBack != null) {
                            performCallBack.resetCallBack(taskListBean, password);
                        }
                        break;
                }
            }
        }).show(ActivityUtils.getTopActivity().getFragmentManager(), "TaskListPasswordFragment");
    }

    /**
     * @param taskData 单据详情
     * @return TASK_TYPE不为6时可处理
     */
    private boolean canProcessTask(TaskDataBean taskData) {
        // Comparing on the literal makes a null TASK_TYPE count as processable.
        return !("6".equals(taskData.getTASK_TYPE()));
    }

    /**
     * 是否有审批权限
     */
    @Override
    public boolean hasSPQX() {
        // Reads the "gnqx" property as a semicolon list and returns true if any entry equals
        // "YD1002". For example, "A;YD1002" gives true, and "" gives false.
        String gnjh = EnvironmentVariable.getProperty("gnqx", "");
        if (null != gnjh) {
            String gns[] = gnjh.split(";");
            for (int i = 0; i < gns.length; i++) {
                if ("YD1002".equals(gns[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 以网页打开单据
     *
     * @param url 网页地址
     */
    private void toWebBillList(String url) {
        // The page opens without a title bar and with the custom status bar mode.
        WebViewParamBean webViewParamBean = new WebViewParamBean();
        webViewParamBean.setUrl(url);
        webViewParamBean.setShowTitleBar(false);
        webViewParamBean.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
        CommonWebCoreActivity.starter(mContext, webViewParamBean);
    }


    private boolean checkXml(String type) {
        // Called on every bind and for each row during select-all.
        return TaskStubObjectUtils.isXmlExist(type);
    }

    @Override
    public void setGroupID(String gruopID) {
        // Only rows bound after this call use the new group's config.
        this.groupID = gruopID;
    }

    @Override
    public ArrayList<TaskListBean> getAdapterData() {
        // The cast depends on the adapter's list being an ArrayList at run time.
        return (ArrayList<TaskListBean>) getData();
    }

    @Override
    public TaskListBean getItemData(int position) {
        return getItem(position);
    }

    @Override
    public void notifyAdapterDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Checked state stays keyed by position, so entries after the removed row shift up by one.
        SparseBooleanArray oldState = stateCheckedMap.clone();
        stateCheckedMap.clear();
        for (int i = 0; i < oldState.size(); i++) {
            int key = oldState.keyAt(i);
            if (key != position) {
                stateCheckedMap.put(key > position ? key - 1 : key, oldState.valueAt(i));
            }
        }
        // The map is remapped before the row is removed, so later rebinds read the shifted
        // positions.
        remove(position);
    }
}
