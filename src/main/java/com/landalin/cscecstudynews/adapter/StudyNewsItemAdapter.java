/*
 * Binds news rows and sets only their separators. The last row in the current data hides its
 * divider line and shows a bottom margin view, and every other row does the opposite.
 */
package com.landalin.cscecstudynews.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.StudyNewsItemFragmentBean;
import com.landalin.mobilestudy.R;

import java.util.List;

public class StudyNewsItemAdapter extends BaseQuickAdapter<StudyNewsItemFragmentBean, BaseViewHolder> {

    private int dataSize = 0;

    public StudyNewsItemAdapter(int layoutResId, List<StudyNewsItemFragmentBean> data) {
        super(layoutResId, data);
        dataSize =  data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyNewsItemFragmentBean item) {
        // Compares the holder's adapter position with the current data size. Example: with 4
        // items, only position 3 gets the margin.
        if (getData().size() -1 == helper.getAdapterPosition()) {
            helper.getView(R.id.v_line_news).setVisibility(View.GONE);
            helper.getView(R.id.v_magin).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_line_news).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_magin).setVisibility(View.GONE);
        }


    }


}
