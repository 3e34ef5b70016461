/*
 * Binds downloaded-file rows with the file name, module tag, and a size shown in bytes or whole
 * kilobytes.
 */
package com.landalin.cscecstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.mobilestudy.R;

import java.util.List;

public class StudyDownloadFileListAdapter extends BaseQuickAdapter<CStudyDownloadBean, BaseViewHolder> {

    public StudyDownloadFileListAdapter(List<CStudyDownloadBean> list) {
        super(R.layout.cstudy_item_download_file, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CStudyDownloadBean entity) {
        helper.setText(R.id.tv_title, entity.getF_NAME());
        helper.setText(R.id.btn_tag, entity.getF_MKFL());

        // Total must parse as an int, or parseInt throws. Integer division truncates, so 1500
        // bytes gives totalK 1 and is shown as "1K".
        int totalK = Integer.parseInt(entity.getTotal()) / 1024;

        // Files under 1024 bytes give totalK 0 and are shown in bytes instead. For example, 900 is
        // shown as "900B".
        if (totalK == 0) {
            helper.setText(R.id.tv_size, Integer.parseInt(entity.getTotal()) + "B");
        } else {
            helper.setText(R.id.tv_size, totalK + "K");
        }
    }
}
