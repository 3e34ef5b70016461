/*
 * Lets the user pick the approver for the next workflow node from a list that comes in the
 * launching Intent, then submits the task with that user. The list can be narrowed by a search
 * box. The view model holds the shared state: the user bean, the task data, the list shown in the
 * RecyclerView and the selected index, where -1 means nothing is chosen. Confirming runs a
 * compliance request first. Its response opens a dialog, and the dialog's confirm callback
 * submits. When the view model reports a successful submit, the row position from the caller is
 * returned with RESULT_OK and the screen closes.
 */
package com.jaltatec.taskcomps.mvvm.ui.billapproval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.common.contacts.HanyuParser;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.databinding.TaskActivityBillSelectNextApproverBinding;
import com.jaltatec.taskcomps.mvvm.adapter.BillSelectNextApproverAdapter;
import com.jaltatec.taskcomps.bean.TaskListDataBean.TaskListBean.ShowClientBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.viewmodel.BillSelectNextApproverViewModel;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.jaltatec.taskcomps.utils.TaskRequestUtils;
import com.jaltatec.taskcomps.view.TaskPerformDialog;
import com.pf.utilcode.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择下一节点审批用户
 */
public class BillSelectNextApproverActivtiy extends BaseMvvmActivity<BillSelectNextApproverViewModel, TaskActivityBillSelectNextApproverBinding> {

    /**
     * Request code passed to startActivityForResult in start, so the caller can tell this result
     * apart from its other results.
     */
    public static final int SELECT_APPROVER_USER = 99;
    private BillSelectNextApproverAdapter billSelectNextApproverAdapter;

    /**
     * The extra keys written here must match those read in initIntent. The position is returned
     * unchanged in the result Intent after a successful submit.
     */
    public static void start(Activity activity, String product, ShowClientBean showClientBean, TaskDataBean taskData, int position) {
        Intent starter = new Intent(activity, BillSelectNextApproverActivtiy.class);
        starter.putExtra("product", product);
        starter.putExtra("taskdata", taskData);
        starter.putExtra("showClientBean", showClientBean);
        starter.putExtra("position", position);
        activity.startActivityForResult(starter, SELECT_APPROVER_USER);
    }

    @Override
    public void initViewObservable() {
        mViewModel.errorStringLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {


                // Any error text posted by the view model is shown as a toast.
                QMToastUtils.showQMUIToast(BillSelectNextApproverActivtiy.this, s, 3);

            }
        });
        mViewModel.isSuccessSubmit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // The result is only set on a true value, so a false post leaves the screen open
                // with no result set.
                if (isSuccess) {
                    Intent intent = new Intent();
                    intent.putExtra("position", mViewModel.positionInTaskList);
                    setResult(RESULT_OK, intent);

                    finish();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // The order matters. initAdapter creates searchResultList before initIntent fills it, and
        // initEvent attaches the click listener to the adapter that initAdapter builds. initData
        // runs last because it reads the showClientBean that initIntent stores.
        initSearchView();
        initAdapter();
        initEvent();
        initIntent();
        initData();
    }


    private void initData() {

        // Bolds the two column headers above the list: user code and user name.
        TextView tvTitle = mBinding.layoutTitle.tvTitle;
        TextView tvName = mBinding.layoutTitle.tvName;
        tvTitle.setText("人员编号");
        tvName.setText("人员名称");
        tvTitle.getPaint().setFakeBoldText(true);
        tvName.getPaint().setFakeBoldText(true);
        mBinding.commonTitleBar.getCenterTextView().setText(mViewModel.showClientBean.getNodeName());

        // A null bean, a null user list or an empty user list all show the empty-state message
        // instead of filling the adapter.
        if (mViewModel.showClientBean == null || mViewModel.showClientBean.getUserMask() == null || mViewModel.showClientBean.getUserMask().size() == 0) {
            showNoDatas("暂无数据,请检查流程审批配置或联系工作人员");
        } else {
            billSelectNextApproverAdapter.setList(mViewModel.showClientBean.getUserMask());
        }


    }

    private void initEvent() {

        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvSearchButton.setOnClickListener(new View.OnClickListener() {//搜索按钮
            @Override
            public void onClick(View v) {
                try {
                    // The selection is cleared before the list is replaced, because selectPos
                    // indexes rows of the list shown now. An old index would point at a different
                    // user after filtering.
                    clearSelection();
                    mBinding.searchView.clearFocus();
                    String nameSearch = mBinding.searchView.getQuery().toString();
                    List<ShowClientBean.UserMaskBean> datas = null;
                    // An empty query skips filtering, so datas stays null and the full user list
                    // from showClientBean is shown again.
                    if (!"".equals(nameSearch) && nameSearch != null) {
                        datas = mViewModel.queryData(nameSearch);
                    }
                    if (datas == null) {
                        billSelectNextApproverAdapter.setList(mViewModel.showClientBean.getUserMask());
                    } else {
                        billSelectNextApproverAdapter.setList(datas);
                    }
                } catch (Exception e) {
                    // On any failure while filtering, the selection is dropped and the full list
                    // is restored, so the screen is left in a consistent state.
                    mViewModel.selectPos = -1;
                    billSelectNextApproverAdapter.setList(mViewModel.showClientBean.getUserMask());
                    e.printStackTrace();
                }
            }

        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no row is selected, so the user is only told to choose someone and no
                // request is made.
                if (mViewModel.selectPos == -1) {
                    //请选择人员
                    ToastUtils.showShort(ResStringUtil.getString(R.string.task_please_select_user));
                } else {
                    // The compliance check runs before submitting, and its response text is passed
                    // to the dialog. The data-error and fail callbacks are empty, so in those
                    // cases nothing is shown.
                    TaskRequestUtils.loadNodeCompliance(mViewModel.taskData, new TaskRequestUtils.ProgressCallback() {
                        @Override
                        public void onSuccess(String resp) {
                            //合规性校验
                            TaskPerformDialog taskPerformDialog = new TaskPerformDialog(BillSelectNextApproverActivtiy.this, R.style.dialog_style, TaskPerformDialog.CONFORM, resp, new TaskPerformDialog.CallBack() {


                                @Override
                                public void confirm(String comment) {
                                    // The chosen user's code and name are read from
                                    // searchResultList at selectPos, the same index the item-click
                                    // listener keeps.
                                    mViewModel.submitTask(mViewModel.taskData, comment, mViewModel.searchResultList.get(mViewModel.selectPos).getUserCode(), mViewModel.searchResultList.get(mViewModel.selectPos).getUserName());
                                }

                                @Override
                                public void backBill(String comment) {

                                }

                                @Override
                                public void retake(String comment) {

                                }
                            });
                            taskPerformDialog.show();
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
        });
        // Tapping a row toggles single selection. For example, with selectPos 2, tapping row 2
        // clears it and sets selectPos to -1. Tapping row 5 instead clears row 2 and then marks
        // row 5, setting selectPos to 5.
        billSelectNextApproverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    if (mViewModel.selectPos != -1) {
                        mViewModel.searchResultList.get(mViewModel.selectPos).setSelect(false);

                        if (mViewModel.selectPos == position) {
                            mViewModel.selectPos = -1;
                            adapter.notifyDataSetChanged();
                            return;
                        }

                    }
                    mViewModel.selectPos = position;
                    mViewModel.searchResultList.get(mViewModel.selectPos).setSelect(true);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // If indexing fails, every row is unmarked and selectPos is reset. The refresh
                    // only happens when the list has rows.
                    if (mViewModel.searchResultList != null && mViewModel.searchResultList.size() > 0) {
                        for (int i = 0; i < mViewModel.searchResultList.size(); i++) {
                            mViewModel.searchResultList.get(i).setSelect(false);
                        }
                        mViewModel.selectPos = -1;
                        adapter.notifyDataSetChanged();
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unmarks every row and resets selectPos. This is called before each re-filter so no stale
     * index or highlight is carried into the new list.
     */
    private void clearSelection() {
        for (int i = 0; i < mViewModel.searchResultList.size(); i++) {
            mViewModel.searchResultList.get(i).setSelect(false);
        }
        mViewModel.selectPos = -1;
    }

    private void initAdapter() {
        // The adapter is built on this same list object, so the view model and the adapter start
        // with shared data. Later setList or setNewData calls hand the adapter other lists.
        mViewModel.searchResultList = new ArrayList<>();
        billSelectNextApproverAdapter = new BillSelectNextApproverAdapter(mViewModel.searchResultList);
        mBinding.rvNode.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvNode.setAdapter(billSelectNextApproverAdapter);
        // Lets the base activity switch between the empty view and the RecyclerView.
        bindEmptyView(mBinding.emptyView, mBinding.rvNode);
    }


    private void initIntent() {
        try {
            Intent intent = getIntent();
            mViewModel.showClientBean = (ShowClientBean) intent.getSerializableExtra("showClientBean");
            // Fills the shared list with every candidate user. It throws if the bean or its user
            // list is null, and the catch then replaces the bean with an empty one.
            mViewModel.searchResultList.addAll(mViewModel.showClientBean.getUserMask());
            mViewModel.product = intent.getStringExtra("product");
            mViewModel.taskData = (TaskDataBean) intent.getSerializableExtra("taskdata");
            // When no position was passed, the result Intent carries -1.
            mViewModel.positionInTaskList = intent.getIntExtra("position", -1);
        } catch (Exception e) {
            e.printStackTrace();
            mViewModel.showClientBean = new ShowClientBean();
        }
    }


    @Override
    protected int onBindVariableId() {
        // 0 is returned for the binding variable id.
        return 0;
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.task_activity_bill_select_next_approver;
    }

    @Override
    protected Class<BillSelectNextApproverViewModel> onBindViewModel() {
        return BillSelectNextApproverViewModel.class;
    }

    private void initSearchView() {

        new HanyuParser();
        SearchView.SearchAutoComplete textView = mBinding.searchView.findViewById(R.id.search_src_text);
        textView.setHintTextColor(getResources().getColor(android.R.color.darker_gray));
        textView.setTextColor(getResources().getColor(android.R.color.background_dark));
        textView.setTextSize(14);
        // A threshold of 0 lets suggestions appear with no typed characters.
        textView.setThreshold(0); //自动完成提示的字符阈值设为 0
        // Expanding the view and turning off iconified mode keeps the text field open at all times
        // instead of collapsing it to a search icon.
        mBinding.searchView.onActionViewExpanded();// 当展开无输入内容的时候，没有关闭的图标
        // 保持展开状态
        mBinding.searchView.setIconified(false);
        // 默认不收起为图标
        mBinding.searchView.setIconifiedByDefault(false);
        // This looks up the same search_src_text view as above, typed as EditText, to attach the
        // key and text listeners.
        EditText search_src_text = mBinding.searchView.findViewById(R.id.search_src_text);
        search_src_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key reuses the search button's click handler. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击键盘上的搜索按钮
                    mBinding.tvSearchButton.callOnClick();
                }
                return false;
            }
        });
        search_src_text.addTextChangedListener(new TextWatcher() {//编辑框实时搜索
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is repeated on every text change, with the same rules as the search
                // button. Here setNewData is used instead of setList, and there is no try/catch.
                clearSelection();
                String nameSearch = mBinding.searchView.getQuery().toString(); // 得到搜索框内容
                List<ShowClientBean.UserMaskBean> datas = null;
                if (!"".equals(nameSearch) && nameSearch != null) {
                    datas = mViewModel.queryData(nameSearch); // 根据搜索框内容, 进行过滤
                }
                if (datas == null) {
                    billSelectNextApproverAdapter.setNewData(mViewModel.showClientBean.getUserMask());
                } else {
                    billSelectNextApproverAdapter.setNewData(datas);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        //更改默认搜索框样式
        try {
            // Reads SearchView's private mSearchPlate field by reflection to replace its
            // background. If the field is missing or cannot be accessed, the exception is caught
            // and the default background stays.
            Field field = mBinding.searchView.getClass().getDeclaredField("mSearchPlate"); //获取搜索框底板控件
            field.setAccessible(true);
            View mView = (View) field.get(mBinding.searchView);
            mView.setBackgroundResource(R.drawable.task_search_shape_search_view);  // 替换默认背景
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView mCloseButton = mBinding.searchView.findViewById(R.id.search_close_btn);
        ImageView starBtn = mBinding.searchView.findViewById(R.id.search_button);
        WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Tints the clear button's icon grey.
        mCloseButton.setImageDrawable(JfResourceUtil.getTintDrawableByColorInt(this, getResources().getDrawable(R.mipmap.delete), Color.parseColor("#999999")));

        LinearLayout searchEditFrame = mBinding.searchView.findViewById(R.id.search_edit_frame);
        // Removes the edit frame's side margins so the text field fills the width of the search
        // view.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) searchEditFrame.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        searchEditFrame.setLayoutParams(layoutParams);
        mBinding.tvSearchButton.setText(ResStringUtil.getString(R.string.search));
        mBinding.searchView.setQueryHint(ResStringUtil.getString(R.string.task_search_user_tip));
    }


}
