/*
 * Shows a vertical list of news items inside a pull-to-refresh layout. onCreateView inflates the
 * layout and calls initView, which wires the RecyclerView, adapter, refresh settings and row
 * clicks. It then calls getData, which fills the shared list mNewsItemFragmentBeans with ten empty
 * beans and hands that list to the adapter. A pull-to-refresh resets pageIndex to 1 and calls
 * getData again with the refresh layout, so the spinner is stopped once the data is set. Tapping
 * any row opens a two-choice menu dialog.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.frame.baseui.BaseFragment;
import com.landalin.cscecstudy.bean.StudyNewsItemFragmentBean;
import com.landalin.cscecstudynews.adapter.StudyNewsItemAdapter;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class StudyNewsItemFragment extends BaseFragment implements OnRefreshListener {

    private View mView;
    /**
     * Created in initView; getData dereferences it, so initView has to run before the first
     * getData.
     */
    private StudyNewsItemAdapter mNewsItemFragmentAdapter = null;
    /**
     * The same list is given to the adapter in initView and again through setList, so both always
     * see the same rows.
     */
    private ArrayList<StudyNewsItemFragmentBean> mNewsItemFragmentBeans = new ArrayList<StudyNewsItemFragmentBean>();
    /**
     * A value of 1 means the first page; only onRefresh sets it, and it never changes anywhere
     * else here.
     */
    private int pageIndex = 1;

    /**
     * The index argument is not stored, so every instance starts with an empty arguments bundle.
     */
    public static StudyNewsItemFragment newInstance(int index) {
        StudyNewsItemFragment fragment = new StudyNewsItemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.study_fragment_sutdy_news_item, container, false);
        initView();
        // Null here marks the first load, when there is no refresh indicator to finish.
        getData(null);
        return mView;
    }

    private void getData(RefreshLayout refreshLayout) {
        // On page 1 the old rows are dropped first, so a refresh shows 10 rows instead of growing
        // to 20.
        if (pageIndex == 1) {
            mNewsItemFragmentBeans.clear();
        }
        // Each call appends ten placeholder beans with no data set on them.
        for (int i = 0; i < 10; i++) {
            mNewsItemFragmentBeans.add(new StudyNewsItemFragmentBean());
        }
        // Page 1 stops the pull-to-refresh indicator and later pages stop the load-more indicator.
        if (refreshLayout != null) {
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // The adapter gets the updated list, and then every visible row is redrawn.
        mNewsItemFragmentAdapter.setList(mNewsItemFragmentBeans);
        mNewsItemFragmentAdapter.notifyDataSetChanged();

    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        SmartRefreshLayout mStudyNewsItemRl = (SmartRefreshLayout) mView.findViewById(R.id.sr_study_news_layout);
        RecyclerView mStudyNewsItemRv = (RecyclerView) mView.findViewById(R.id.rv_study_news_item);
        mStudyNewsItemRv.setLayoutManager(linearLayoutManager);
        mNewsItemFragmentAdapter = new StudyNewsItemAdapter(R.layout.study_item_news_layout, mNewsItemFragmentBeans);
        mStudyNewsItemRv.setAdapter(mNewsItemFragmentAdapter);
        mStudyNewsItemRl.setEnableRefresh(true);
        // With load-more off, pageIndex stays at 1 and the finishLoadMore branch in getData is not
        // reached.
        mStudyNewsItemRl.setEnableLoadMore(false);
        // Pull gestures are handled in onRefresh below.
        mStudyNewsItemRl.setOnRefreshListener(this);

        dealClickListener();
    }

    private void dealClickListener() {
        mNewsItemFragmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not used, so every row shows the same menu.
                new QMUIDialog.MenuDialogBuilder(_mActivity)
                        .addItems(new String[]{"文字学习", "视频学习"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both choices only close the dialog.
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes getData clear the list and call finishRefresh.
        pageIndex = 1;
        getData(refreshLayout);
    }
}
