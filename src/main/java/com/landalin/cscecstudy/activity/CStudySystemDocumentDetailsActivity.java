/*
 * Shows one document's details. start packs a category string and a list bean into the intent, and
 * initDataAndEvent copies both into the view model before asking it for the details. When the
 * details LiveData emits, the observer fills in the title, publisher, time and web view. A network
 * error instead puts the failure message into the empty view that covers the content container.
 * The title bar offers a back button and a share button that passes a fixed web share model to the
 * shared share helper.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import androidx.lifecycle.Observer;

import com.ef.common.component.share.UshareContentModel;
import com.ef.common.component.share.UshareHelperWrapper;
import com.ef.common.interfaces.share.UshareHelper;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.CStudyRuleDetailsBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.viewmodel.CStudySystemDocumentDetailsViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityFileDetailsBinding;

import java.util.regex.Matcher;

@Deprecated
public class CStudySystemDocumentDetailsActivity extends StudyMvvmBaseActivity<CStudySystemDocumentDetailsViewModel, CstudyActivityFileDetailsBinding> {

    /**
     * Launches the screen. The two extra keys written here are the ones initDataAndEvent reads
     * back, so renaming only one side leaves that field null.
     */
    public static void start(Context context, String M_MKFL, CStudyRulsBean docBean) {
        Intent intent = new Intent(context, CStudySystemDocumentDetailsActivity.class);
        intent.putExtra("M_MKFL", M_MKFL);
        intent.putExtra("docBean", docBean);
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // Both extras are stored in public view-model fields before getDocumentDetails is called.
        // docBean comes back through getSerializableExtra and a cast to the list bean type.
        mViewModel.M_MKFL = getIntent().getStringExtra("M_MKFL");
        mViewModel.docBean = (CStudyRulsBean) getIntent().getSerializableExtra("docBean");

        // Pairs the empty view with llContent so the later hideEmptyView and showEmptyView calls
        // have a target. It runs before the request is started.
        bindEmptyView(mBinding.emptyView, mBinding.llContent);
        mViewModel.getDocumentDetails();
        initData();
    }

    @Override
    public void initViewObservable() {

        mViewModel.docDetailsLiveData.observe(this, new Observer<CStudyRuleDetailsBean>() {
            @Override
            public void onChanged(CStudyRuleDetailsBean cStudyRuleDetailsBean) {
                // A null emission leaves the empty view in place and the fields untouched.
                if (cStudyRuleDetailsBean != null) {
                    hideEmptyView();
                    mBinding.tvTitle.setText(cStudyRuleDetailsBean.getDETAILS().getF_BT());
                    mBinding.tvPublisher.setText(cStudyRuleDetailsBean.getDETAILS().getF_FBDWJC());
                    mBinding.tvSendTime.setText(cStudyRuleDetailsBean.getDETAILS().getF_FBSJ());
                    mBinding.webView.loadDataWithBaseURL(null, cStudyRuleDetailsBean.getDETAILS().getF_ZW(), "text/html", "utf-8", null);
                    String url = cStudyRuleDetailsBean.getDETAILS().getF_ZW();
                    // matches() needs the whole body to be a web address. A bare address loads as
                    // a page, while an HTML fragment such as <p>...</p>, or an address with text
                    // around it, goes to the HTML branch.
                    Matcher matcher = Patterns.WEB_URL.matcher(url);
                    // 如果物证文件链接是url链接，直接在webView直接显示，若是html字符串，加载到动态webView中
                    if (matcher.matches()) {
                        mBinding.webView.loadUrl(url);
                    } else {
                        mBinding.webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                    }

                }

            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
        // The exception message becomes the empty-view text, with an empty second argument.
        showEmptyView(e.getMessage(), "");
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_file_details;
    }

    @Override
    protected Class onBindViewModel() {
        return CStudySystemDocumentDetailsViewModel.class;
    }



    /**
     * Set in initData to the shared INSTANCE and used only by share. The share button is wired in
     * the same method, so it cannot be tapped before this field is set.
     */
    protected UshareHelperWrapper ushareNewHelperWrapper;

    private void initData() {
        ushareNewHelperWrapper = UshareHelperWrapper.INSTANCE;
        mBinding.commonTitleBar.setCenterTextViewText("文件详情");

        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(view -> finish());

        mBinding.commonTitleBar.getRightImageView().setOnClickListener(view -> {
            share();

        });
        mBinding.webView.loadUrl("file:///android_asset/studyMock/falvfagui/fl1.html");
    }

    private void share() {
        // Builds a share of type web with a fixed title, address and description. Nothing from the
        // loaded document goes into it.
        UshareContentModel model = UshareContentModel.UshareContentModelBuilder.anUshareContentModel()
                .withShareType("web")
                .withShareTitle("您的好友向您分享了一个动态")
                .withUrl("http://www.baidu.com")
                .withDescreption("更精彩的圈子等你来")
                .build();
        ushareNewHelperWrapper.share(this, model, new UshareHelper.ShareListener() {
            @Override
            public void share(int code, String platform, String msg) {

            }
        });
    }
}
