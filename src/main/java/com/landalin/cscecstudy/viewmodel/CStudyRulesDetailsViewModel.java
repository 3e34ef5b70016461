/*
 * Backs a rule or standard detail screen. It loads the detail for ruleBean, downloads attachments
 * to the download directory while recording each download, and passes like and collect actions to
 * the base view model. The caller must set ruleBean and M_MKFL before any call, since the methods
 * read them. getRuleDetails fills ruleDetailsLiveData, and getDySc and collection do nothing until
 * that value is present. M_MKFL decides whether the FGMK sub-category drives the request
 * parameters, the collect id and the download label.
 */
package com.landalin.cscecstudy.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.http.retrofit.RxHelper;
import com.ef.model.LoadingViewState;
import com.landalin.cscecstudy.bean.CStudyRuleDetailsBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.http.CStudyAPIService;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CStudyOspBaseResponse;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.cscecstudynews.utils.StoreUtil;
import com.landalin.cscecstudynews.viewmodel.CStudyBaseViewModel;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 安全课堂法标准用Model
 */
public class CStudyRulesDetailsViewModel extends CStudyBaseViewModel {

    public MutableLiveData<CStudyRuleDetailsBean> ruleDetailsLiveData  = new MutableLiveData<>();
    public MutableLiveData<Throwable> errorMsgLiveData  = new MutableLiveData<>();
    public List<AFFIXBean> affixBeanList  = new ArrayList<>();//附件列表数据
    /**
     * Receives the downloaded File only after the task record is stored and the loading view is
     * dismissed.
     */
    public MutableLiveData<File> fileLiveData  = new MutableLiveData<>();

    /**
     * Must be set before getRuleDetails, getDySc or collection; its GUID and FGMK feed the detail
     * request and the collect id.
     */
    public CStudyRulsBean ruleBean;
    /**
     * getRuleDetails, getDySc and collection call equals on this, so it must be non-null there.
     * The value "M_FGBZ" turns on the FGMK handling.
     */
    public String M_MKFL;//栏目类型
    /**
     * 下载文件并记录下载任务
     * @param taskId
     * @param url
     * @param filename
     * @param tag
     * @param context
     */
    public void downLoad(String taskId, String url, String filename, String tag,Context context) {
        // Both the success and the failure callback dismiss this loading view, so either outcome
        // closes it.
        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.show("正在下载..."));

        TCommonRequestManager.getInstance().downLoadFileNew(taskId, url, filename, DownloadUtil.getCsDownLoadFileDir(), new BaseRequestManager.ReqProgressCallBack<File>() {
            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onReqSuccess(File result) {
                CStudyDownloadBean mDownloadBean = new CStudyDownloadBean();
                mDownloadBean.setUrl(url);
                // The category label depends on the column: a fixed label for M_ZDWJ, or a label
                // derived from the rule's FGMK for M_FGBZ. Any other column leaves F_MKFL unset on
                // the record.
                if ("M_ZDWJ".equals(M_MKFL) ) {
                    mDownloadBean.setF_MKFL("制度文件");
                }else if ("M_FGBZ".equals(M_MKFL) ) {
                    mDownloadBean.setF_MKFL( CStudyUtils.getRuleFileType(ruleBean.getFGMK()));
                }
                mDownloadBean.setF_NAME(filename);
                // The stored name is the one the download saved the file under.
                mDownloadBean.setFileName(result.getName());
                mDownloadBean.setType("file");
                mDownloadBean.setStatus("9");//下载完成
                // The record is stored before the file is posted, so the task is already recorded
                // when observers of fileLiveData react.
                StoreUtil.insertDownloadTask(mDownloadBean);
                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                fileLiveData.postValue(result);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                LogUtils.e("onReqFailed--->"+errorMsg);
                // On failure only a toast is shown: fileLiveData is not posted and no task record
                // is written.
                ToastUtils.showShort(com.landalin.mobilestudy.R.string.common_text_download_failed);
            }
        });
    }

    public void getRuleDetails(){
        OSPRequestParamsBean.Builder builder = new OSPRequestParamsBean.Builder().addParam("M_MKFL", M_MKFL)
                .addParam("F_GUID", ruleBean.getF_GUID());

        // FGMK is sent only for the M_FGBZ column; for other columns the request carries just
        // M_MKFL and F_GUID.
        if(M_MKFL.equals("M_FGBZ")){
            builder.addParam("FGMK", ruleBean.getFGMK());
        }

        OSPRequestParamsBean ospRequestParamsBean  = builder.create();

        addDisposable(CStudyRetrofitManager.getInstance().getRetrofit().create(CStudyAPIService.class)
                .regulationsStandardDetails(ospRequestParamsBean)
                .compose(RxHelper.io_main())
                .subscribe(new Consumer<CStudyOspBaseResponse<CStudyRuleDetailsBean>>() {
                    @Override
                    public void accept(CStudyOspBaseResponse<CStudyRuleDetailsBean> ruleOspBaseResponse ) throws Exception {
                        // A business failure becomes a Throwable carrying the server message on
                        // errorMsgLiveData, while request errors go to the network error event, so
                        // the screen has to observe both.
                        if(ruleOspBaseResponse.isSuccess() ){
                            ruleDetailsLiveData.postValue( ruleOspBaseResponse.getData());
                        }else {
                            errorMsgLiveData.postValue(new Throwable(ruleOspBaseResponse.getMessage()) );
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);
                    }
                }));
    }


    /**
     * 点赞/取消点赞
     */
    public void getDySc(){
        // Reads the last detail value that has reached the LiveData; until getRuleDetails has
        // delivered one, the call does nothing.
        CStudyRuleDetailsBean ruleDetailsBean = ruleDetailsLiveData.getValue();
        if(ruleDetailsBean != null){
            String MKID;
            // For M_FGBZ the id comes from the rule's FGMK; for any other column it comes from the
            // column itself, so M_ZDWJ, for example, is passed straight to getCollectMKID.
            if(M_MKFL.equals("M_FGBZ")){
                MKID = CStudyUtils.getCollectMKID(ruleBean.getFGMK());
            }else {
                MKID = CStudyUtils.getCollectMKID(M_MKFL);
            }

            // Passes the detail's F_WHRDW and F_GUID, with the derived id, to the three-argument
            // getDySc overload.
            getDySc(ruleDetailsBean.getDETAILS().getF_WHRDW(),MKID,ruleDetailsBean.getDETAILS().getF_GUID());
        }
    }
    /**
     * 收藏/取消收藏
     */
    public void collection(){
        CStudyRuleDetailsBean ruleDetailsBean = ruleDetailsLiveData.getValue();
        if(ruleDetailsBean != null){
            String MKID;
            if(M_MKFL.equals("M_FGBZ")){
                MKID = CStudyUtils.getCollectMKID(ruleBean.getFGMK());
            }else {
                MKID = CStudyUtils.getCollectMKID(M_MKFL);
            }
            // Unlike getDySc, this takes the GUID from ruleBean rather than from the loaded
            // detail, and pairs it with the detail's F_CRDATE.
            collection(ruleBean.getF_GUID(),MKID,ruleDetailsBean.getDETAILS().getF_CRDATE());
        }
    }
}
