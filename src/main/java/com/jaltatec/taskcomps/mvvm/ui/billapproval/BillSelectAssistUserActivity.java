/*
 * Shows a paged, searchable list of users, lets the user pick exactly one, and after confirmation
 * in a dialog submits the task through the view model before closing with RESULT_OK. A
 * pull-to-refresh layout drives loading: refresh and search request the first page, load-more
 * requests the next, and every result or error arrives through LiveData observed in
 * initViewObservable. The activity and its view model share the selected index (selectPos), the
 * search text and the task data taken from the launching intent. Setup order matters, because the
 * event wiring uses the adapter built just before it.
 */
package com.jaltatec.taskcomps.mvvm.ui.billapproval;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.jaltatec.taskcomps.bean.SelectAssistUserBean;
import com.jaltatec.taskcomps.databinding.TaskActivityBillSelectAssistUserBinding;
import com.jaltatec.taskcomps.mvvm.adapter.BillSelectAssistAdapter;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.viewmodel.BillSelectAssistViewModel;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.jaltatec.taskcomps.view.TaskPerformDialog;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：协助选人
 */
public class BillSelectAssistUserActivity extends BaseMvvmActivity<BillSelectAssistViewModel, TaskActivityBillSelectAssistUserBinding> {
    /**
     * Backing list handed to the adapter. The page observer edits it in place, so the adapter sees
     * the changes without being given a new list.
     */
    private List<SelectAssistUserBean.USERLISTBean> userLists;
    private BillSelectAssistAdapter billSelectAssistAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.task_activity_bill_select_assist_user;
    }

    @Override
    protected Class<BillSelectAssistViewModel> onBindViewModel() {
        return BillSelectAssistViewModel.class;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mBinding.commonTitleBar.getCenterTextView().setText(ResStringUtil.getString(R.string.task_list_common_text_jq));
        initSearchView();
        initAdapter();
        initEvent();
        initIntent();
        initData();
    }

    @Override
    public void initViewObservable() {
        // Page results: when the view model reports page 0 the list is replaced, and for any other
        // page the results are appended. A null result counts as an empty page, so a refresh that
        // returns null shows the empty view, while an empty later page keeps the rows already
        // shown.
        mViewModel.userListBeans.observe(this, new Observer<List<SelectAssistUserBean.USERLISTBean>>() {
            @Override
            public void onChanged(List<SelectAssistUserBean.USERLISTBean> userListBeans) {
                finishLoadAndRefresh();
                if (mViewModel.page == 0) {
                    userLists.clear();
                }
                if (userListBeans == null) {
                    userListBeans = new ArrayList<>();
                }
                userLists.addAll(userListBeans);
                billSelectAssistAdapter.notifyDataSetChanged();
                if (userLists.size() == 0) {
                    showNoDatas();
                } else {
                    hideEmptyView();
                }

            }
        });
        // On a failed request the spinners stop, the error view shows the message and a toast
        // repeats it.
        mViewModel.errorStringLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finishLoadAndRefresh();
                showNetError(s);
                QMToastUtils.showQMUIToast(BillSelectAssistUserActivity.this,s,3);
            }
        });
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only a true value closes the screen. The returned intent carries no extras, so the
        // caller learns of success from RESULT_OK alone.
        mViewModel.isSuccessSubmit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    Intent mIntent = new Intent();
                    // 设置结果，并进行传送
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
            }
        });
    }
    /**
     * Stops both the refresh and load-more animations and any loading dialog, whichever of them
     * started the request, so every response path can call this one method.
     */
    private void finishLoadAndRefresh() {
        dismissLoading();
        mBinding.smartrefreshLayout.finishRefresh();
        mBinding.smartrefreshLayout.finishLoadMore();
    }
    private void initAdapter() {
        userLists = new ArrayList<>();
        billSelectAssistAdapter = new BillSelectAssistAdapter(userLists);
        mBinding.rvNode.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvNode.setAdapter(billSelectAssistAdapter);
        // Binds the empty view to the list, so showNoDatas and hideEmptyView switch between the
        // two.
        bindEmptyView(mBinding.emptyView, mBinding.rvNode);
    }

    private void initIntent() {
        try {
            Intent intent = getIntent();
            // A missing extra leaves taskData null. A value of another type throws
            // ClassCastException, which is caught and logged, so the screen still opens with
            // taskData unchanged.
            mViewModel.taskData = (TaskDataBean) intent.getSerializableExtra("taskdata");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Starts the refresh animation and fires onRefresh, which loads the first page.
        mBinding.smartrefreshLayout.autoRefresh();
    }

    private void initEvent() {
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A selectPos of -1 means no user is selected. Confirming then only shows a
                    // toast and opens no dialog.
                    if (mViewModel.selectPos == -1) {
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_please_select_user));
                        return;
                    }
                    // Of the dialog's three callbacks only confirm acts: it passes the text
                    // entered in the dialog to submitTask. The other two do nothing.
                    new TaskPerformDialog(BillSelectAssistUserActivity.this, R.style.dialog_style,TaskPerformDialog.CONFORM,"0", new TaskPerformDialog.CallBack() {
                        @Override
                        public void confirm(String message) {
                            mViewModel.submitTask(message);
                        }
                        @Override
                        public void backBill(String message) {
                        }

                        @Override
                        public void retake(String message) {
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mBinding.smartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                hideEmptyView();
                // Passing false asks the view model for the next page under the current search
                // text.
                mViewModel.getUserList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                hideEmptyView();
                // Passing true restarts from the first page, which makes the observer clear the
                // old rows.
                mViewModel.getUserList(true);
            }
        });
        mBinding.tvSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(ResStringUtil.getString(R.string.common_text_please_wait));
                mBinding.searchView.clearFocus();
                // The query is stored on the view model before the reload, so later load-more
                // calls page through the same search.
                mViewModel.searchText = mBinding.searchView.getQuery().toString();
                mViewModel.getUserList(true);
            }
        });

        billSelectAssistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Clears the flag on the previous row first, so only one row is marked at a
                    // time. For example, tapping row 2 and then row 5 leaves only row 5 selected
                    // and selectPos at 5.
                    if (mViewModel.selectPos != -1) {
                        (billSelectAssistAdapter.getData().get(mViewModel.selectPos)).setSelect(false);
                    }
                    mViewModel.selectPos = position;
                    (billSelectAssistAdapter.getData().get(position)).setSelect(true);
                    // The whole list is redrawn because two rows changed: the old selection and
                    // the new one.
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 初始化SearchView
    private void initSearchView() {
        HanyuParser pareser = new HanyuParser();
        // 获取搜索框
        SearchView.SearchAutoComplete textView = mBinding.searchView.findViewById(R.id.search_src_text);
        //设置文字颜色
        textView.setHintTextColor(getResources().getColor(android.R.color.darker_gray));
        textView.setTextColor(getResources().getColor(android.R.color.background_dark));
        //设置字体大小
        textView.setTextSize(14);
        // 0就是一个字符就弹出提示符
        textView.setThreshold(0);
        // Expanding the view and turning off iconified mode keeps the text field always open
        // instead of collapsing to an icon.
        mBinding.searchView.onActionViewExpanded();
        mBinding.searchView.setIconified(false);
        mBinding.searchView.setIconifiedByDefault(false);
        EditText editText = mBinding.searchView.findViewById(R.id.search_src_text);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key does the same as the search button. Returning false
                // leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mBinding.tvSearchButton.callOnClick();
                }
                return false;
            }
        });
        //修改背景
        try {
            // Reads the search view's private plate field by reflection to replace its background.
            // If the field is absent or cannot be accessed, the exception is caught and the
            // default background stays.
            Field field = mBinding.searchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view = (View) field.get(mBinding.searchView);
            view.setBackgroundResource(R.drawable.task_search_shape_search_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView close = mBinding.searchView.findViewById(R.id.search_close_btn);
        ImageView search_button = mBinding.searchView.findViewById(R.id.search_button);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 给图标 染色
        close.setImageDrawable(JfResourceUtil.getTintDrawableByColorInt(this, getResources().getDrawable(R.mipmap.delete)
                , Color.parseColor("#999999")));
        // Removes the edit frame's side margins so the text field fills the width of the search
        // box.
        LinearLayout linearLayout = mBinding.searchView.findViewById(R.id.search_edit_frame);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
        params1.leftMargin = 0;
        params1.rightMargin = 0;
        linearLayout.setLayoutParams(params1);
        mBinding.tvSearchButton.setText(ResStringUtil.getString(R.string.search));
        //设置输入框的提示词
        mBinding.searchView.setQueryHint(ResStringUtil.getString(R.string.task_search_user_tip));
    }
}
