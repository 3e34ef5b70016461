/*
 * Shows a full-screen dialog for picking an employee, who is then written into a form row. getData
 * posts a JSON search to a server endpoint, sending the organization from the "mineInfo" property,
 * F_YWLX from the stub object's table and the current search text. It fills mUserArray from the
 * reply, and the adapter renders that list in place. Tapping a row copies that row's data into the
 * row descriptor's column, runs the column's "selectComplete" scripts, sets the row value and
 * closes the dialog. setStubObject and setRowDescriptor must be called before the dialog starts
 * and before a row is tapped.
 */
package com.landalin.tpformlib.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.contacts.ClearEditText;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.form.application.util.FormAppUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.adapter.FormUserHelpAdapter;
import com.landalin.tpformlib.bean.UserHelpBean;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.model.FormTreeNodeBean;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : 用户帮助描述
 */
public class FormUserHelpFragment extends DialogFragment {

    /**
     * Set in onAttach by casting the host context, so a host that is not a FragmentActivity fails
     * there with ClassCastException.
     */
    private FragmentActivity _mActivity;
    private ClearEditText filter_edit;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSave;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private final List<FormTreeNodeBean> verticalBeans = new ArrayList<>();
    private FormUserHelpAdapter verticalAdapter;
    //关键字,是否搜索
    private String mSearchData;
    private boolean isSearch = false;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in place
     * and then notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<UserHelpBean.RowSetArray> mUserArray = new ArrayList<>();

    /**
     * Target form row for the chosen employee; a row tap dereferences it with no null check.
     */
    private RowDescriptor rowDescriptor;
    /**
     * Supplies F_YWLX for the request; while it is null, getData sends nothing.
     */
    private StubObject stubObject;
    private View titleView;

    /**
     * Raw search text sent as "Search". It stays null until the first edit, and Android's
     * JSONObject.put removes the key for a null value, so the first load sends no "Search" key.
     */
    private String filterSql;

    //是否加载更多
    private boolean isLoadMore = false;

    //最近一次请求的序号
    private int requestSeq = 0;

    public RowDescriptor getRowDescriptor() {
        return rowDescriptor;
    }

    public void setRowDescriptor(RowDescriptor rowDescriptor) {
        this.rowDescriptor = rowDescriptor;
    }
    public void setStubObject(StubObject stubObject) {
        this.stubObject = stubObject;
    }
    public StubObject getStubObject() {
        return stubObject;
    }


    /**
     * Loading dialog, set to null after dismissal so the next showLoading builds a fresh one.
     */
    private QMUITipDialog qmuiTipDialog;

    //是否调用了onSaveInstanceState方法
    private boolean mStateSaved =false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this._mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the full-screen theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Form_Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_fragment_help_layout, container, false);

        // initView must come first: initListener attaches to the views and adapter it creates.
        initView(view);
        initListener();
        ImmersionBar.with(this).init();
        return view;
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        //垂直滚动组件
        recyclerView = view.findViewById(R.id.recycler);
        //设置垂直排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter receives mUserArray itself, so later in-place edits plus
        // notifyDataSetChanged are what it draws.
        verticalAdapter = new FormUserHelpAdapter(mUserArray);
        recyclerView.setAdapter(verticalAdapter);
        ivBack = view.findViewById(R.id.iv_back);
        //设置点击事件
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvTitle = view.findViewById(R.id.tv_title);

        // Header row above the list, labelled employee number, employee name and employee
        // department.
        titleView = view.findViewById(R.id.layout_title);
        titleView.setVisibility(View.VISIBLE);
        TextView tvTitle1 = titleView.findViewById(R.id.tv_title1);
        TextView tvTitle2 = titleView.findViewById(R.id.tv_title2);
        TextView tvTitle3 = titleView.findViewById(R.id.tv_title3);
        tvTitle1.setText("职工编号");
        tvTitle2.setText("职工名称");
        tvTitle3.setText("职工部门");

        tvSave = view.findViewById(R.id.tv_save);
        filter_edit = view.findViewById(R.id.filter_edit);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window animation is reapplied on every start, once the dialog exists.
            dialog.getWindow().setWindowAnimations(R.style.FromHelpDialogAnimatin);
        }
        // Every onStart reloads with the current filter, so returning to the dialog refreshes the
        // list.
        getData();
    }

    private void initListener() {

        //搜索数据
        filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit fires a new request. Emptying the box clears the filter and isSearch,
                // so the next load shows the loading dialog again.
                mSearchData = filter_edit.getText().toString();
                if (StringUtils.isEmpty(mSearchData)) {
                    isSearch = false;
                    filterSql = "";
                }else {
                    isSearch = true;
                    filterSql = mSearchData;
                }
                getData();
            }
        });
        // Load-more is disabled and onLoadMore only closes its indicator, so pull-to-refresh is
        // the only gesture that reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        //表格点击事件
        verticalAdapter.setOnItemClickListener(new FormUserHelpAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // Ignores taps while the list is empty, for example just after getData cleared it
                // for a new request.
                if (mUserArray.size() == 0) {
                    return;
                }
                UserHelpBean.UserDataMap dataMap = mUserArray.get(position).getDataMap();
                // The Gson map is serialized and reparsed into a JSONObject that becomes the
                // column's data object. A parse failure is only logged, and the scripts and value
                // below still run.
                try {
                    getRowDescriptor().getColumn()
                            .setDataJsonObj(new JSONObject(GsonUtils.toJson(dataMap)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the data object is set, so the scripts can read the selected row.
                FormAppUtil.executeCompScripts(getRowDescriptor().getColumn(),
                        getRowDescriptor().getColumn()
                                .getScriptContext(), "selectComplete", null);
                //设置职工信息
                getRowDescriptor().setValueObjectValue(dataMap.getF_ZGMC(), dataMap.getF_ZGBH());
                dismiss();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        try {
            // Old rows are cleared before the request so they don't stay visible while loading;
            // this happens even when stubObject is null and no request follows.
            if (mUserArray.size() > 0) {
                mUserArray.clear();
                verticalAdapter.notifyDataSetChanged();
            }
            JSONObject paramJson = new JSONObject();
            if(stubObject == null){
                return;
            }
            // A missing or non-JSON "mineInfo" throws here; the outer catch then resets the
            // refresh state and sends no request.
            JSONObject mineJson = new JSONObject(EnvironmentVariable.getProperty("mineInfo"));
            paramJson.put("F_ZZJG", mineJson.optString("F_ZZJG"));
            paramJson.put("F_YWLX", stubObject.getStubTable().get("F_YWLX"));
            paramJson.put("Search", filterSql);
            String url = EnvironmentVariable.getProperty("csBZCreateBillServerUrl")+"/rest/search/searchZGZD";
            // The blocking dialog appears only for a plain load, not while typing or pulling to
            // refresh.
            if (!isSearch && !isLoadMore){
                showLoading("加载中");
            }
            final int requestId = ++requestSeq;
            TCommonRequestManager.getInstance(getActivity())
                    .requestPostByAsyncWithJSON(getTag(), url, paramJson.toString(),
                            new BaseRequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    // Indicators and isLoadMore are reset before the staleness
                                    // check, so even discarded responses stop the spinners.
                                    dismissLoading();
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    isLoadMore = false;
                                    if (requestId != requestSeq) {
                                        return;
                                    }
                                    try {
                                        // Clearing again ensures the list holds only this
                                        // response's rows.
                                        mUserArray.clear();
                                        UserHelpBean helpBean = GsonUtils.fromJson(result, UserHelpBean.class);
                                        // Code "0" means success. Rows with an empty employee
                                        // number are dropped; any other code shows the server's
                                        // message instead.
                                        if(helpBean != null && "0".equals(helpBean.getCode())){
                                            List<UserHelpBean.RowSetArray> rowSetArray = helpBean.getData().getRowSetArray();
                                            for (UserHelpBean.RowSetArray array : rowSetArray) {
                                                //职工编号为空的数据，不要添加进集合
                                                if(StringUtils.isEmpty(array.getDataMap().getF_ZGBH())){
                                                    continue;
                                                }
                                                mUserArray.add(array);
                                            }
                                        }else{
                                            ToastUtils.showShort(helpBean.getMessage());
                                        }
                                        verticalAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        // Reached on a parse error or a missing nested field; a
                                        // generic failure toast is shown and the list stays as
                                        // already cleared.
                                        ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_http_request_data_fail);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    dismissLoading();
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    isLoadMore = false;
                                    // Network failure: the same state reset as on success, plus an
                                    // error toast, and no staleness check.
                                    ToastUtils.showShort(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_http_request_fail_abnormal));
                                }
                            });
        } catch (Exception e) {
            // Catches synchronous failures before the request is sent, such as bad "mineInfo"
            // JSON, and resets the same UI state the callbacks do.
            dismissLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            isLoadMore = false;
            e.printStackTrace();
        }
    }

    /**
     * 得到默认的 日志拦截器
     *
     * @return
     */
    protected HttpLoggingInterceptor getDefaultLogInterceptor() {
        // Builds an OkHttp interceptor at BODY level, which logs request and response headers and
        // bodies through Log.d under a fixed tag.
        HttpLoggingInterceptor interceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d("网络请求打印", message);
                    }
                });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public void showLoading(final String loadingText) {
        // A new dialog is built only when none is showing, so repeated calls never stack spinners.
        if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
            qmuiTipDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(loadingText)
                    .create();
            qmuiTipDialog.show();
        }
    }

    public void dismissLoading() {
        // Skips dismissal once the activity is destroyed; the reference is cleared only when the
        // dialog is actually dismissed.
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing() && !getActivity().isDestroyed()) {
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment closes the spinner so it cannot outlive the visible dialog.
        dismissLoading();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Recorded before calling super so showAllowingStateLoss can refuse to show this instance
        // afterwards.
        mStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Returns silently instead of calling show once the manager's or this fragment's state has
        // been saved, because show would then throw IllegalStateException. Below API 26 only the
        // mStateSaved flag is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isStateSaved()) {
            return;
        }
        if(mStateSaved){
            return;
        }
        show(manager,tag);
    }
}
