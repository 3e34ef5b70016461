/*
 * Loads the organization lists for a ranking screen, choosing the source by rank type: the
 * department type uses a fixed organization request, the unit type fetches the current user's
 * department list, and any other type builds one sample entry locally. For the two network types
 * it marks the entry matching the current user's organization code, exactly or by prefix, as
 * currentDictBean and falls back to the first entry. Lists go to deptListLiveData for the selector
 * and, when reLoadList is set, to rankMainLiveData for the ranking content. requestDeptDataChild
 * loads the child organizations of a given code into the same LiveData.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.http.retrofit.RxHelper;
import com.landalin.cscecstudy.bean.CSUserDataBean;
import com.landalin.cscecstudy.http.CStudyRetrofitManager;
import com.landalin.cscecstudy.http.osputils.CSOrganizationRequestBean;
import com.landalin.cscecstudy.http.osputils.CSUserNewUtils;
import com.landalin.cscecstudy.http.osputils.OSPRequestParamsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyRankMainViewModel extends BaseViewModel {

    public List<OrganizationDictBean> classifyList = new ArrayList<>();
    public List<OrganizationDictBean> deptDataList = new ArrayList<>();
    /**
     * These strings are compared in requestDeptData; RANK_TYPE_SHARE and any unknown type take the
     * local sample branch.
     */
    public static final String RANK_TYPE_DEPT = "rank_type_dept";
    public static final String RANK_TYPE_UNIT = "rank_type_unit";
    public static final String RANK_TYPE_SHARE = "rank_type_share";
    /**
     * Never reset to null here, so a selection from an earlier call survives when a later response
     * has no matching entry.
     */
    public OrganizationDictBean currentDictBean;
    public boolean defaultExpanded = false;
    public boolean loadDefault = false;

    public MutableLiveData<List<OrganizationDictBean>> deptListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OrganizationDictBean>> rankMainLiveData = new MutableLiveData<>();
    /**
     * Receives failures from the department branch and from requestDeptDataChild; the unit branch
     * shows toasts instead.
     */
    public MutableLiveData<Throwable> organizationThrowable = new MutableLiveData<>();

    public List<OrganizationDictBean> dataList = new ArrayList<>();

    public void requestDeptData(String bhValue, String mxValue, String rankType, boolean reLoadList) {

        if (RANK_TYPE_DEPT.equals(rankType)) {
            addDisposable(new CSOrganizationRequestBean.Builder()
                    .getXjDept("1080299", "XJ")
                    .create()
                    .buildRetrofit()
                    .compose(RxHelper.io_main())
                    .subscribe(booleansOSPResponse -> {
                        if (booleansOSPResponse.isSuccess()) {
                            // Both lists are replaced by the response rather than merged with
                            // earlier data.
                            dataList = booleansOSPResponse.getData();
                            deptDataList = booleansOSPResponse.getData();
                            // Matching runs only when the user has a non-blank CS_MDMGSBM; the
                            // first loop sets F_MX to "1" on every entry, since the matching loop
                            // below stops early.
                            if (!StringUtils.isTrimEmpty(CSUserNewUtils.getInstance().getCurrentCSUser().getCS_MDMGSBM())) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataList.get(i).setF_MX("1");
                                }
                                // Entries are tried in list order and the first hit wins, so with
                                // entries "10" then "1001" and a user code "1001", "10" is chosen
                                // by prefix before the exact entry is reached.
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataList.get(i).setF_MX("1");
                                    // Entries without an F_ZZJG are skipped, because an empty
                                    // prefix would match every user code.
                                    if (!StringUtils.isEmpty(dataList.get(i).getF_ZZJG())) {
                                        if (CSUserNewUtils.getInstance().getCurrentCSUser().getF_SSZZJG().equals(dataList.get(i).getF_ZZJG())) {
                                            currentDictBean = dataList.get(i);
                                            dataList.get(i).setChecked(true);
                                            break;
                                        } else if (CSUserNewUtils.getInstance().getCurrentCSUser().getF_SSZZJG().startsWith(dataList.get(i).getF_ZZJG())) {
                                            currentDictBean = dataList.get(i);
                                            dataList.get(i).setChecked(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Falls back to the first entry only when neither this nor an earlier
                            // call chose one.
                            if (currentDictBean == null) {
                                currentDictBean = booleansOSPResponse.getData().get(0);
                            }
                            deptListLiveData.postValue(booleansOSPResponse.getData());
                            // deptListLiveData is always posted; reLoadList decides whether the
                            // ranking content reloads too.
                            if (reLoadList) {
                                rankMainLiveData.postValue(booleansOSPResponse.getData());
                            }
                        } else {
                            // An unsuccessful response is turned into a Throwable carrying the
                            // server message.
                            organizationThrowable.postValue(new Throwable(booleansOSPResponse.getMessage()));
                        }


                    }, throwable -> {
                        organizationThrowable.postValue(throwable);
                        LogUtils.e(throwable);
                    }));

        } else if (RANK_TYPE_UNIT.equals(rankType)) {
            // The unit list is requested by the current user's id.
            OSPRequestParamsBean requestParams = new OSPRequestParamsBean.Builder()
                    .addParam("F_ZGBH", CStudyUtils.getUserId())
                    .create();

            addDisposable(CStudyRetrofitManager.getInstance().
                    mCStudyAPIService
                    .getUserDeptList(requestParams)
                    .compose(RxHelper.io_main())
                    .subscribe(booleansOSPResponse -> {
                        if (booleansOSPResponse.isSuccess()) {
                            List<OrganizationDictBean> resultList = booleansOSPResponse.getData();
                            CSUserDataBean dataBean = CSUserNewUtils.getInstance().getCurrentCSUser();
                            // Every entry gets the user's own organization name and code and is
                            // unchecked, clearing marks from any earlier selection before
                            // matching.
                            for (int i = 0; i < resultList.size(); i++) {
                                OrganizationDictBean bean = resultList.get(i);
                                bean.setF_ZJDWMC(dataBean.getF_SSZZJGMC());
                                bean.setF_ZJDW(dataBean.getF_SSZZJG());
                                bean.setChecked(false);
                            }

                            // Same exact-or-prefix rule as the department branch, but without the
                            // CS_MDMGSBM check.
                            for (int i = 0; i < resultList.size(); i++) {

                                if (!StringUtils.isEmpty(resultList.get(i).getF_ZZJG())) {
                                    if (CSUserNewUtils.getInstance().getCurrentCSUser().getF_SSZZJG().equals(resultList.get(i).getF_ZZJG())) {
                                        currentDictBean = resultList.get(i);
                                        resultList.get(i).setChecked(true);
                                        break;
                                    } else if (CSUserNewUtils.getInstance().getCurrentCSUser().getF_SSZZJG().startsWith(resultList.get(i).getF_ZZJG())) {
                                        currentDictBean = resultList.get(i);
                                        resultList.get(i).setChecked(true);
                                        break;
                                    }
                                }
                            }

                            if (currentDictBean == null) {
                                currentDictBean = booleansOSPResponse.getData().get(0);
                            }
                            // The old lists are emptied before both fields are pointed at
                            // resultList, so anything still holding the previous lists sees them
                            // empty.
                            dataList.clear();
                            deptDataList.clear();
                            dataList = resultList;
                            deptDataList = resultList;
                            deptListLiveData.postValue(resultList);
                            if (reLoadList) {
                                rankMainLiveData.postValue(resultList);
                            }

                        } else {
                            // Failures here are shown as toasts rather than posted to
                            // organizationThrowable.
                            ToastUtils.showShort(booleansOSPResponse.getMessage());
                        }
                    }, throwable -> {
                        ToastUtils.showShort(com.landalin.mobilestudy.R.string.common_text_http_request_fail_abnormal);
                    }));
        } else {
            // Replaces currentDictBean with a fixed sample entry and posts it to rankMainLiveData
            // whatever reLoadList says; deptListLiveData is not updated.
            currentDictBean = new OrganizationDictBean();
            currentDictBean.setF_GSBM("1080608");
            currentDictBean.setF_ZJDWMC("示例单位");
            currentDictBean.setF_MC("示例单位");
            currentDictBean.setF_ZJDW("1000");

            List<OrganizationDictBean> dictBeans = new ArrayList<>();
            dictBeans.add(currentDictBean);
            rankMainLiveData.postValue(dictBeans);
        }

    }

    public void requestDeptDataChild(String bhValue, String mxValue, String rankType, boolean reLoadList) {

        // Requests the children of the organization code bhValue; currentDictBean is left
        // unchanged.
        addDisposable(new CSOrganizationRequestBean.Builder()
                .getPjDept(bhValue)
                .create()
                .buildRetrofit()
                .compose(RxHelper.io_main())
                .subscribe(booleansOSPResponse -> {
                    if (booleansOSPResponse.isSuccess()) {

                        // Only the unit type refreshes the selector list from the children.
                        if (RANK_TYPE_UNIT.equals(rankType)) {
                            deptDataList = booleansOSPResponse.getData();
                            deptListLiveData.postValue(booleansOSPResponse.getData());
                        }
                        // dataList is replaced only when the ranking content is reloaded.
                        if (reLoadList) {
                            dataList = booleansOSPResponse.getData();
                            rankMainLiveData.postValue(booleansOSPResponse.getData());
                        }
                    } else {
                        organizationThrowable.postValue(new Throwable(booleansOSPResponse.getMessage()));
                    }


                }, throwable -> {
                    organizationThrowable.postValue(throwable);
                    LogUtils.e(throwable);
                }));

    }
}
