/*
 * Loads every recorded download task for the download page and posts them as one list. Video tasks
 * are queried first and file tasks, queried with the same filter arguments, are appended after
 * them, so videos always come before documents in the posted list.
 */
package com.landalin.cscecstudy.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;

import java.util.ArrayList;

/**
 * 下载页面用Model
 */
public class CStudyDownloadDetailViewModel extends BaseViewModel {

    public int currentPageNum = 1;
    public int pageSize = 10;
    public MutableLiveData<ArrayList<CStudyDownloadBean>> listBeans  = new MutableLiveData<>();


    public void loadData() {
         ArrayList<CStudyDownloadBean> localDatas = DownloadUtil.queryTasks("video","","1","0","-1");

         ArrayList<CStudyDownloadBean> docDatas = DownloadUtil.queryTasks("file","","1","0","-1");

         localDatas.addAll(docDatas);
         listBeans.postValue(localDatas);

    }
}
