package com.landalin.cscecstudy.viewmodel;

import com.landalin.cscecstudynews.viewmodel.CStudyBaseViewModel;

/**
 * 下载页面用Model
 */
public class CStudyDownloadListViewModel extends CStudyBaseViewModel {

}
