/*
 * Shows the user's "mine" hub: the avatar and nickname from the local IM user store, a points and
 * score summary from the view model, and entries that open sub-screens. initViewObservable only
 * starts getMineData; the result is handled by the mLiveData observer registered in
 * initBaseViewObservable. The exam entry and the rlLvzhilayout entry both open a web window
 * through WebWindowManager, with the title bar hidden and a custom status bar mode. The
 * rlLvzhilayout entry is hidden when the current user's F_SSXM is non-null and not exactly 10
 * characters long.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.window.WebWindowManager;
import com.landalin.cscecstudy.constants.StudyUrlConstants;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.cscecstudy.viewmodel.CsMineViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityMineBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 我的主页面
 */
public class CsMineActivity extends BaseMvvmActivity<CsMineViewModel, CstudyActivityMineBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, CsMineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_mine;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<CsMineViewModel> onBindViewModel() {
        return CsMineViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mBinding.title.setCenterTextViewText("我的");
        mBinding.title.getLeftImageView().setOnClickListener(view -> finish());
        mBinding.rlJifenlayout.setOnClickListener(view->CStudyPointsActivity.start(this));
        // 所属项目编码长度不为10时隐藏履职入口
        if (CSUserUtils.getInstance().getCurrentCSUser().getF_SSXM() != null && CSUserUtils.getInstance().getCurrentCSUser().getF_SSXM().length() != 10) {
            // A null F_SSXM skips this check, so the entry stays visible; an 8-character value
            // hides it.
            mBinding.rlLvzhilayout.setVisibility(View.GONE);
        }
        doClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the avatar and nickname are read again each time the
        // screen comes back to the foreground.
        loadLocalUserInfo();
    }

    /**
     * 从本地读取个人信息
     */
    private void loadLocalUserInfo() {
        // getUserID() goes through Integer.parseInt, so it must be a decimal int string or a
        // NumberFormatException is thrown.
        User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));
        LXGlideImageLoader.getInstance().showUserAvatar(this, mBinding.ivAvatar, user.getAvatar());
        mBinding.tvName.setText(user.getNickName());
    }

    /**
     * 点击事件
     */
    private void doClick() {
        //个人信息
        mBinding.qrlUserInfo.setOnClickListener(view->CsPersonInfoActivity.start(this));
        //学习任务
        mBinding.lrTask.setOnClickListener(view -> CsStudyTaskListActivity.start(this));
        //我的收藏
        mBinding.rlCollection.setOnClickListener(view->CsCollectionListActivity.start(this));
        //浏览记录
        mBinding.rlLiulan.setOnClickListener(view->CsBrowseRecordsListActivity.start(this));
        //我的订阅
        mBinding.rlSubsc.setOnClickListener(view->CStudySubscriptionListActivity.start(this));
        //我直播的课程
        mBinding.rlLiveBroadcast.setOnClickListener(view -> startActivity(new Intent(this, CSLiveBroadcastActivity.class)));
        //我的下载
        mBinding.rlMyDownload.setOnClickListener(view-> CStudyDownloadListActivity.start(this));
        //我的考试
        mBinding.rlMyExam.setOnClickListener(view -> {
            // The exam page opens at a fixed URL with no user-specific parts added here.
            String url = StudyUrlConstants.MY_EXAM_URL;
            WebViewParamBean webViewParam = new WebViewParamBean();
            //隐藏标题栏
            webViewParam.setShowTitleBar(false);
            webViewParam.setUrl(url);
            webViewParam.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
            WebWindowManager.getInstance().pushWindow(this, webViewParam);
        });
    }

    @Override
    public void initViewObservable() {
        // Only starts the request; the observer that receives the result is attached in
        // initBaseViewObservable.
        mViewModel.getMineData();
    }

    @Override
    protected void initBaseViewObservable() {
        super.initBaseViewObservable();
        mViewModel.mLiveData.observe(this, customizedCSEcStudyBean -> {
            // The cstudy_today_get_integration string resource is used as a format string with
            // today's points as its argument.
            mBinding.tvStudyFenToday.setText(getResources().getString(R.string.cstudy_today_get_integration, customizedCSEcStudyBean.getTodailyJifen()));
            mBinding.tvStudyFenShow.setText(customizedCSEcStudyBean.getAmountJIfen());
            //一周日期的显示
            mBinding.tvScoreDate.setText(CSDateUtil.transferDate(CSDateUtil.getPastDate(7, CSDateUtil.getMonday())) + " - " + CSDateUtil.transferDate(CSDateUtil.getPastDate(1, CSDateUtil.getMonday())));
            //履职分显示
            mBinding.tvLvzhiFenShow.setText(customizedCSEcStudyBean.getScore());
            // The click handler is set again on every emission, replacing the previous one; the
            // user is looked up at click time, not when the data arrives.
            mBinding.rlLvzhilayout.setOnClickListener(view -> {
                /**
                 * 考评信息
                 */
                User user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));
                // The URL is KHPJ_URL, then the encoded nickname, a slash and the encoded name.
                // URLEncoder uses form encoding, so a space becomes '+'.
                try {
                    // Both the nickname and getName are URL-encoded. UTF-8 is
                    // always supported by Java, so the catch is not expected to run.
                    String url = StudyUrlConstants.KHPJ_URL + URLEncoder.encode(user.getNickName(), "UTF-8") + "/" + URLEncoder.encode(user.getName(), "UTF-8");
                    WebViewParamBean webViewParam = new WebViewParamBean();
                    //隐藏标题栏
                    webViewParam.setShowTitleBar(false);
                    webViewParam.setUrl(url);
                    webViewParam.setStatusBarShowMode(WebViewParamBean.STATUSBAR_CUSTOM);
                    WebWindowManager.getInstance().pushWindow(CsMineActivity.this, webViewParam);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            });
        });
    }
}
