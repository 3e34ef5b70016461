/*
 * Reports study progress for a viewed or finished item to the server without waiting for the
 * result. Both entry points funnel into studyHistoryRequest. It builds the request parameters from
 * the arguments plus the current user id and the unit code from CSUserNewUtils, then submits them
 * on an I/O thread and observes the result on the main thread.
 */
package com.landalin.cscecstudy.http;

import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.http.osputils.CSUserNewUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.pf.utilcode.util.LogUtils;

/**
 * describe 用于每次播放结束的进度上传，etc:微课，课程，视频
 */
public class CStudyProgressHttpUtils {

    private static CStudyProgressHttpUtils sProgressHttpUtils;


    /**
     * Lazily created shared instance; the second null check inside the lock stops two threads from
     * each creating one.
     */
    public static CStudyProgressHttpUtils getInstance() {
        if (sProgressHttpUtils == null) {
            synchronized (CStudyProgressHttpUtils.class) {
                if (sProgressHttpUtils == null) {
                    sProgressHttpUtils = new CStudyProgressHttpUtils();
                }
            }
        }
        return sProgressHttpUtils;
    }

    /**
     * 上传浏览记录，各时长均传0
     */
    public void browseRequest(String f_xqid,
                              String productType,
                              String f_cjsj) {
        studyHistoryRequest(f_xqid, productType, "0", "0", "0", f_cjsj);
    }

    /**
     * 播放进度入参
     *
     * @param f_xqid
     * @param productType
     * @param browseTime
     * @param totalDured
     * @param seekTime
     * @param f_cjsj
     */
    public void studyHistoryRequest(String f_xqid,
                                    String productType,
                                    String browseTime,
                                    String totalDured,
                                    String seekTime,
                                    String f_cjsj) {
        // Argument order differs from parameter order: browseTime goes to F_LLSC, seekTime to
        // F_SJSC and totalDured to F_ZSC. productType must be non-null, since equals is called on
        // it. Only PC_KJGL gets a category name; every other type sends an empty F_FLMC.
        OSPRequestParamsBean browse = new OSPRequestParamsBean.Builder()
                .addParam("F_XQID", f_xqid)
                .addParam("F_MKFL", productType)
                .addParam("F_OPUSER", CStudyUtils.getUserId())
                .addParam("F_LLSC", browseTime)
                .addParam("F_SJSC", seekTime)
                .addParam("F_ZSC", totalDured)
                .addParam("F_DWBH", CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())
                .addParam("F_FLMC", productType.equals("PC_KJGL") ? "课件学习" : "")
                .addParam("F_CJSJ", f_cjsj)
                .create();
        // Fire-and-forget: the success value is ignored and errors are only logged, so the caller
        // never learns of a failed upload and nothing retries it.
        CStudyRetrofitManager.getInstance()
                .mCStudyAPIService
                .browserHistorySubmit(browse)
                .compose(RxHelper.io_main())
                .subscribe(
                        o -> {
                        },
                        LogUtils::e
                );
    }


}
