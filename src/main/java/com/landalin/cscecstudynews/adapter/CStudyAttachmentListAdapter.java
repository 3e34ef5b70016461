/*
 * Binds attachment rows: each row shows the attachment name and a download button whose label
 * depends on whether the file already exists in the download directory, and whose visibility
 * depends on F_JYXZ.
 */
package com.landalin.cscecstudynews.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.TCommonRequestManager;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.mobilestudy.R;

import java.util.List;

public class CStudyAttachmentListAdapter extends BaseQuickAdapter<AFFIXBean, BaseViewHolder> {
    private String F_JYXZ;

    /**
     * Defaults F_JYXZ to "1", which keeps the download button visible.
     */
    public CStudyAttachmentListAdapter(List<AFFIXBean> data) {
        this(data, "1");
    }

    public CStudyAttachmentListAdapter(List<AFFIXBean> data, String F_JYXZ) {
        super(R.layout.cstudy_item_news_details_list, data);
        this.F_JYXZ = F_JYXZ;
        // Both buttons are registered for child clicks, so the host handles taps through the
        // adapter's child-click listener.
        addChildClickViewIds(R.id.tv_download);
        addChildClickViewIds(R.id.tv_online_browse);
    }

    @Override
    protected void convert(BaseViewHolder holder, AFFIXBean item) {
        holder.setText(R.id.tv_title, item.getF_NAME());
        TextView tv_download = holder.getView(R.id.tv_download);
        // The check uses the URL from getFastdfsUrl, the file name and the download directory; a
        // found file turns the same button into 打开 instead of 下载.
        if (TCommonRequestManager.downLoadFileExist(CStudyUtils.getFastdfsUrl(item), item.getF_NAME(), DownloadUtil.getCsDownLoadFileDir())) {
            tv_download.setText("打开");
        } else {
            tv_download.setText("下载");
        }

        // Any other value, including null, hides the download button; the browse button is never
        // hidden here.
        if ("1".equals(F_JYXZ)) {
            tv_download.setVisibility(View.VISIBLE);
        } else {
            tv_download.setVisibility(View.GONE);
        }
    }
}
