/*
 * Shows the user's personal details together with a list loaded from the server. On every resume
 * the avatar and nickname are read from the local IM user store, and the company, department, job,
 * project and signature come from CSUserUtils' current user. initDataAndEvent builds the adapter,
 * then requests the personal data and getLicensedList(TAG). The list arrives through mListData and
 * is reloaded by pull-to-refresh; load-more is turned off. Network errors end the refresh
 * animation and show either a full-screen error or a toast.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;
import com.landalin.cscecstudy.adapter.CsPersonalInfoLicensedAdapter;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.cscecstudy.viewmodel.CsPersonalInfoViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityPersonInfoBinding;
import com.pf.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 个人信息详情页面
 */

public class CsPersonInfoActivity extends BaseMvvmActivity<CsPersonalInfoViewModel, CstudyActivityPersonInfoBinding> {

    /**
     * Created in initAdapter before any request is made, so the mListData observer and the error
     * handler can use it.
     */
    private CsPersonalInfoLicensedAdapter mAdapter = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, CsPersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_person_info;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<CsPersonalInfoViewModel> onBindViewModel() {
        return CsPersonalInfoViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mBinding.title.setCenterTextViewText("个人信息");
        mBinding.title.getLeftImageView().setOnClickListener(view -> finish());
        //初始化适配器
        initAdapter();
        // Both requests start here: the personal data result comes back through mLiveData and the
        // list through mListData.
        mViewModel.getPersonalData();
        mViewModel.getLicensedList(TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadLocalUserInfo();
    }

    /**
     * 从本地读取个人信息
     */
    private void loadLocalUserInfo() {
        User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));
        LXGlideImageLoader.getInstance().showUserAvatar(this, mBinding.ivAvatar, user.getAvatar());
        mBinding.tvName.setText(user.getNickName());

        // null2Length0 turns a null field into an empty string, so a missing value shows as a
        // blank instead of being passed to setText as null.
        mBinding.tvCompany.setText(StringUtils.null2Length0(CSUserUtils.getInstance().getCurrentCSUser().getF_SSZZJGMC()));

        //部门
        mBinding.tvDept.setText(StringUtils.null2Length0(CSUserUtils.getInstance().getCurrentCSUser().getF_SSBMMC()));

        // Lets a long job title scroll inside the TextView's own bounds rather than being cut off.
        mBinding.tvJob.setMovementMethod(ScrollingMovementMethod.getInstance());
        //职位
        mBinding.tvJob.setText(StringUtils.null2Length0(CSUserUtils.getInstance().getCurrentCSUser().getF_GWMC()));

        //项目
        mBinding.tvProject.setText(StringUtils.null2Length0(CSUserUtils.getInstance().getCurrentCSUser().getF_SSXMMC()));
        //个性签名
        mBinding.tvSign.setText(StringUtils.null2Length0(CSUserUtils.getInstance().getCurrentCSUser().getF_GXQM()));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

        bindEmptyView(mBinding.emptyView, mBinding.rv);

        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the whole list with the same TAG; there is no paging state to
                // reset.
                mViewModel.getLicensedList(TAG);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        mAdapter = new CsPersonalInfoLicensedAdapter(null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // With load-more off, the empty onLoadMore above is never triggered by a pull.
        mBinding.srl.setEnableLoadMore(false);
        mBinding.rv.setAdapter(mAdapter);
        //展示骨架
        showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.cstudy_item_licensed_skenton_layout);
        //点击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.mLiveData.observe(this, userInfoBean -> {
            mBinding.tvEidt.setOnClickListener(view -> {
            });
        });
        mViewModel.mListData.observe(this, licensedBeans -> {
            hideSkeleton();//隐藏骨架界面
            // A null or empty result shows the no-data view; the adapter still receives the same
            // value in setList below.
            if (licensedBeans != null && licensedBeans.size() > 0) {
                hideEmptyView();//先隐藏无数据页
            } else {//数据为空
                showNoDatas();
            }
            // Both animations are ended, whichever one started the load.
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            mAdapter.setList(licensedBeans);
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        // The full-screen error replaces the list only when nothing is shown; with rows present, a
        // toast keeps them visible.
        if (mAdapter.getData().size() == 0) {
            showNetError(throwable);
        } else {
            ApiNetworkError.toastError(CsPersonInfoActivity.this, throwable);
        }
    }
}
