/*
 * Shows the details of one news item, either in a video fragment or in a news fragment. The item
 * can be fetched in two ways: by its F_GUID through the detail service, or by a bill (flow id plus
 * object guid) through the task-list service. onCreate picks one of them from the intent extras or
 * from a stubObject payload. Both requests end in disposeData, which keeps the fragment it creates
 * in a field and then removes the skeleton placeholder. onKeyDown later uses that field to route
 * the back key.
 */
package com.landalin.cscecstudynews.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.core.xml.StubObject;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.common.http.exception.RetrofitException;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.utils.GsonUtil;
import com.ef.view.EmptyImageView;
import com.ef.view.StatusPlaceholderView;
import com.jaltatec.constant.EnvironmentVariable;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudy.bean.CSBillInfoBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSUserUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.ui.fragment.CStudyNewsDetailsFragment;
import com.landalin.cscecstudynews.ui.fragment.CStudyVideoDetailsFragment;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CStudyNewsDetailsActivity extends StudyBaseActivity {


    /**
     * At most one of the two fragment fields is set by each disposeData call. onKeyDown checks the
     * video field first.
     */
    private CStudyVideoDetailsFragment videoDetailsFragment;
    private CStudyNewsDetailsFragment newsDetailsFragment;
    /**
     * Item type taken from the response. disposeData compares it against 1 and 2.
     */
    private int type = 0;
    private String F_GUID = "";

    private RelativeLayout title;
    private StatusPlaceholderView status_bar_view;
    private EmptyImageView emptyImageView;
    private ViewSkeletonScreen mSkeletonScreen;
    private CSBillInfoBean billInfoBean;
    private String product = "";
    private String RESR_STATUS = "";
    /**
     * Defaults to -1, both in the short start overload and when the extra is missing. It is passed
     * unchanged to either fragment.
     */
    private int position = -1;
    /**
     * Never changed, so both PAGING_START and YM are sent as "0".
     */
    private int currentPage = 0;

    public static void start(Context activity, String F_GUID, CSBillInfoBean billInfoBean, String product, String RESR_STATUS, int position) {
        Intent intent = new Intent(activity, CStudyNewsDetailsActivity.class);
        intent.putExtra("F_GUID", F_GUID);
        intent.putExtra("position", position);
        intent.putExtra("RESR_STATUS", RESR_STATUS);
        intent.putExtra("product", product);
        intent.putExtra("billInfoBean", billInfoBean);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen by guid alone, with no bill, an empty product and status, and position -1.
     * onCreate therefore takes the initData path.
     */
    public static void start(Context activity, String F_GUID) {
        start(activity, F_GUID, null, "", "", -1);
    }

    /**
     * The skeleton is shown before any request starts and is hidden by the success, failure or
     * empty branches. Launch data is read in this order: a supplied bill leads to the bill lookup;
     * otherwise a non-empty F_GUID leads to initData; otherwise the stubObject extra decides. If
     * it carries StudyMessageData, jsonData.F_GUID is used for initData. If it does not, TaskData
     * is parsed into a bill and opType becomes RESR_STATUS. When the JSON has no jsonData or fails
     * to parse, no request starts and the skeleton stays visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CSUserUtils.getInstance().requestCsUserInfo();
        setContentView(R.layout.study_activity_news_details);
        F_GUID = getIntent().getStringExtra("F_GUID");
        product = getIntent().getStringExtra("product");
        position = getIntent().getIntExtra("position", -1);
        RESR_STATUS = getIntent().getStringExtra("RESR_STATUS");
        billInfoBean = (CSBillInfoBean) getIntent().getSerializableExtra("billInfoBean");
        emptyImageView = findViewById(R.id.empt_view);
        mSkeletonScreen = Skeleton.bind(emptyImageView)
                .shimmer(true)
                .angle(0)
                .duration(1200)
                .load(R.layout.skeleton_news_details)
                .show();
        if (billInfoBean == null) {
            if (StringUtils.isEmpty(F_GUID)) {
                StubObject stubObject = (StubObject) getIntent().getExtras().get("stubObject");
                String StudyMessageData = stubObject.getString("StudyMessageData", "");
                if (!StringUtils.isEmpty(StudyMessageData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(StudyMessageData);
                        JSONObject jsonData = jsonObject.optJSONObject("jsonData");
                        if (jsonData != null) {
                            F_GUID = jsonData.optString("F_GUID");
                            initData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    String taskData = (String) stubObject.getStubTable().get("TaskData");
                    billInfoBean = GsonUtil.gsonToBean(taskData, CSBillInfoBean.class);
                    RESR_STATUS = (String) stubObject.getStubTable().get("opType");
                    // Product comes from the bill's FORM_SERVER field, as it does in the branch
                    // that receives the bill directly.
                    product = billInfoBean.getFORM_SERVER();
                    getDetailByBill();
                }
            } else {
                initData();
            }
        } else {
            product = billInfoBean.getFORM_SERVER();
            getDetailByBill();
        }
    }

    /**
     * 根据消息提醒获得后台返回数据查询新闻详情
     */
    private void getDetailByBill() {
        OSPRequestParamsBean requestBody = new OSPRequestParamsBean.Builder()
                .addParam("Product", product)
                .addParam("FLOW_ID", billInfoBean.getFLOW_ID())
                .addParam("IS_PAGING", "1")
                .addParam("isRemoveDuplicate", "1")
                .addParam("isLoadPendingTaskUserInfo", "1")
                .addParam("isLoadUserZZJGInfo", "0")
                .addParam("loadStartTask", "0")
                .addParam("LoadType", "USER2LIST")
                .addParam("isLoadFKMC", "1")
                .addParam("IS_LOADMONGO", "0")
                .addParam("RESR_STATUS", RESR_STATUS)
                .addParam("ADDWHERE", "WHERE")
                .addParam("GUID", billInfoBean.getOBJ_GUID())
                .addParam("UserName", EnvironmentVariable.getUserName())
                .addParam("PAGING_START", currentPage + "")
                .addParam("PAGING_SHOWNUM", "10")
                .addParam("YM", currentPage + "")
                .create();
        // Only the first entry of the returned list is used. The bill returned by the server
        // replaces the bill from the launch before disposeData passes it to the fragment.
        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit()
                .create(CStudyAPIService.class)
                .taskList(requestBody)
                .compose(RxHelper.io_main())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        AQ_XXQA_XWZX aq_xxqa_xwzx = response.getData().get(0).getXWZX();
                        billInfoBean = aq_xxqa_xwzx.getBILL();
                        disposeData(aq_xxqa_xwzx);
                    } else {
                        mSkeletonScreen.hide();
                        emptyImageView.show("未查找到数据", null);
                    }
                }, tThrowable -> {
                    mSkeletonScreen.hide();
                    RetrofitException.ResponeThrowable responeThrowable = ApiNetworkError.getResponeThrowable(tThrowable);
                    // When the request fails, the message shown depends on RESR_STATUS:
                    // "processed" selects one text and every other value, including an empty one,
                    // selects the other.
                    if ("processed".equals(RESR_STATUS)) {
                        emptyImageView.showNetError(responeThrowable.title, "该单据已办结");
                    } else {
                        emptyImageView.showNetError(responeThrowable.title, "该单据不是待办状态");
                    }
                }));
    }

    /**
     * Fetches the item by F_GUID with a fixed F_MKFL and the current user id. On failure it shows
     * the error title and message from the converted throwable.
     */
    private void initData() {
        OSPRequestParamsBean requestBody = new OSPRequestParamsBean.Builder()
                .addParam("F_GUID", F_GUID)
                .addParam("F_MKFL", "PC_JZCM")
                .addParam("F_OPUSER", CStudyUtils.getUserId())
                .create();
        addDisposable(CStudyRetrofitManager.getInstance().mCStudyAPIService
                .geXwzxDetail(requestBody)
                .compose(RxHelper.io_main())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        AQ_XXQA_XWZX aq_xxqa_xwzx = response.getData();
                        disposeData(aq_xxqa_xwzx);
                    } else {
                        mSkeletonScreen.hide();
                        emptyImageView.show("未查找到数据", null);
                    }
                }, tThrowable -> {
                    mSkeletonScreen.hide();
                    RetrofitException.ResponeThrowable responeThrowable = ApiNetworkError.getResponeThrowable(tThrowable);
                    emptyImageView.showNetError(responeThrowable.title, responeThrowable.message);
                }));
    }

    /**
     * Picks the fragment in this order: F_SHOWVIDEO equal to "1" always selects video. Otherwise
     * type 1 or 2, or F_MKFL "AQTT" or "AQQY", selects news. Anything else falls back to video.
     * For example, F_SHOWVIDEO "0", type 3 and F_MKFL "AQTT" give the news fragment with a dark
     * status-bar font. The video cases use a light font.
     */
    private void disposeData(AQ_XXQA_XWZX aq_xxqa_xwzx) {
        type = aq_xxqa_xwzx.getItemType();
        String F_MKFL = aq_xxqa_xwzx.getF_MKFL();
        if ("1".equals(aq_xxqa_xwzx.getF_SHOWVIDEO())) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            videoDetailsFragment = CStudyVideoDetailsFragment.newInstance(aq_xxqa_xwzx, billInfoBean, product, RESR_STATUS, position);
            loadRootFragment(R.id.fl_container, videoDetailsFragment);
        } else if (type == 1 || type == 2 || "AQTT".equals(F_MKFL) || "AQQY".equals(F_MKFL)) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            newsDetailsFragment = CStudyNewsDetailsFragment.newInstance(aq_xxqa_xwzx, billInfoBean, product, RESR_STATUS, position);
            loadRootFragment(R.id.fl_container, newsDetailsFragment);
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
            videoDetailsFragment = CStudyVideoDetailsFragment.newInstance(aq_xxqa_xwzx, billInfoBean, product, RESR_STATUS, position);
            loadRootFragment(R.id.fl_container, videoDetailsFragment);
        }
        View emptyView = findViewById(R.id.fl_empt);
        // Animating alpha from 1.0 to 1.0 leaves the placeholder fully opaque, so this works as a
        // 300 ms delay. Only after it ends are the skeleton and the placeholder removed, once the
        // fragment has been loaded.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(emptyView, "alpha", 1.0f, 1.0f);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mSkeletonScreen != null) {
                    mSkeletonScreen.hide();
                }
                findViewById(R.id.fl_empt).setVisibility(View.GONE);
            }
        });
        objectAnimator.start();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setStatusBarFontColor();
    }

    /**
     * Sets a transparent status bar with a dark font. disposeData sets the font again once the
     * fragment type is known.
     */
    @Override
    protected void setStatusBarFontColor() {
        super.setStatusBarFontColor();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For the back key with a video fragment, only full screen is handled: the fragment leaves
     * full screen and false is returned without calling the superclass. Otherwise the key falls
     * through to the superclass. The news fragment is consulted only when no video fragment
     * exists, and it consumes the key when its onBackPress returns true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoDetailsFragment != null) {
                if (videoDetailsFragment.isFullScreen()) {
                    videoDetailsFragment.changeScreenMode();
                    return false;
                }
            } else if (newsDetailsFragment != null) {
                boolean onBackPress = newsDetailsFragment.onBackPress();
                if (onBackPress) return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
