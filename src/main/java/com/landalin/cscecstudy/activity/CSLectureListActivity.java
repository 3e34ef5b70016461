/*
 * Shows a list of lecture attachments passed in through the launching intent and lets the user
 * preview or download each one. start packs the list and a download flag into extras, and
 * initDataAndEvent reads them back, binds the adapter and the empty view, then wires the
 * child-click listener. Download is allowed only when the flag equals "1". A finished download is
 * recorded in local storage and handed to a file dialog, while preview opens a web window on the
 * attachment's preview URL.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.lb.webcore.window.WebWindowManager;
import com.landalin.cscecstudy.dialog.CSFileHandlerDialog;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.adapter.CStudyAttachmentListAdapter;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.cscecstudynews.utils.StoreUtil;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityLectureListBinding;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 讲义列表界面
 */
public class CSLectureListActivity extends BaseMvvmActivity<BaseViewModel, CstudyActivityLectureListBinding> {
    private List<AFFIXBean> affixBeanList;
    /**
     * Download flag read from the intent; only the exact value "1" enables downloading.
     */
    private String F_JYXJ;

    private CStudyAttachmentListAdapter attachmentListAdapter;

    public static void start(Context context, List<AFFIXBean> affixBeanList, String F_JYXJ) {
        Intent starter = new Intent(context, CSLectureListActivity.class);
        // The list is cast to Serializable, so callers must pass a serializable list
        // implementation such as ArrayList, or the cast throws ClassCastException.
        starter.putExtra("data", (Serializable) affixBeanList);
        starter.putExtra("F_JYXJ", F_JYXJ);
        context.startActivity(starter);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        bindEmptyView(mBinding.emptyView,mBinding.recyclerView);
        mBinding.commTitleBar.getLeftImageView().setOnClickListener(v -> finish());
        affixBeanList = (List<AFFIXBean>) getIntent().getSerializableExtra("data");
        // Reading with getSerializableExtra works because the flag was stored as a String, which
        // is Serializable. The value is null when the extra was never set.
        F_JYXJ = (String) getIntent().getSerializableExtra("F_JYXJ");
        attachmentListAdapter = new CStudyAttachmentListAdapter(affixBeanList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(attachmentListAdapter);
        // This check runs after setAdapter, so the empty view bound above shows the no-data
        // message when there are no attachments.
        if (attachmentListAdapter.getData().size() == 0) {
            showNoDatas("暂无讲义数据");
        }
        initListener();

    }

    private void initListener() {
        attachmentListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AFFIXBean affixBean = (AFFIXBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_download) {
                    // A null, empty or any other value blocks the download and only shows a toast.
                    if (!StringUtils.isEmpty(F_JYXJ) && "1".equals(F_JYXJ)) {
                        downLoad(affixBean);
                    } else {
                        ToastUtils.showShort("此文件不允许下载!");
                    }
                } else if (view.getId() == R.id.tv_online_browse) {//预览
                    // Building the preview URL or opening the window may throw. Any exception is
                    // printed and reported as a preview failure instead of crashing the screen.
                    try{
                        WebWindowManager.getInstance().pushWindow(CSLectureListActivity.this, CStudyUtils.getFastdfsPreviewUrl(affixBean));
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showShort("预览失败");
                    }

                }
            }
        });
    }

    private void downLoad(AFFIXBean affixBean) {
        showLoading("正在下载...");
        // The file is saved under the attachment's name in the download directory. The loading
        // dialog stays up until one of the two callbacks dismisses it.
        TCommonRequestManager.getInstance().downLoadFileNew(TAG, CStudyUtils.getFastdfsUrl(affixBean), affixBean.getF_NAME(), DownloadUtil.getCsDownLoadFileDir(), new BaseRequestManager.ReqProgressCallBack<File>() {
            @Override
            public void onReqSuccess(File result) {
                // The record keeps the same URL used for the request, a fixed module category, the
                // display name without its extension, type "file" and status "9". It is inserted
                // before the file dialog opens.
                CStudyDownloadBean csDownloadBean = new CStudyDownloadBean();
                csDownloadBean.setUrl(CStudyUtils.getFastdfsUrl(affixBean));
                csDownloadBean.setF_MKFL("继续教育");
                csDownloadBean.setF_NAME(FileUtils.getFileNameNoExtension(affixBean.getF_NAME()));
                // The stored file name is the one downLoadFileNew saved, so the record points at
                // the downloaded file.
                csDownloadBean.setFileName(result.getName());
                csDownloadBean.setType("file");
                csDownloadBean.setStatus("9");
                StoreUtil.insertDownloadTask(csDownloadBean);
                dismissLoading();

                new CSFileHandlerDialog(CSLectureListActivity.this, result).build().show();

            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onReqFailed(String errorMsg) {
                dismissLoading();
                LogUtils.e("onReqFailed--->" + errorMsg);
                ToastUtils.showShort(R.string.common_text_download_failed);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_lecture_list;
    }

    @Override
    public Class onBindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {

    }
}
