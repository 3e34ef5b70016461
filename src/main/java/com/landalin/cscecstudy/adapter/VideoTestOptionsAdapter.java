/*
 * Fills each row of a video quiz list with one answer option; the adapter library calls convert
 * for every bound row.
 */
package com.landalin.cscecstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.StudyVideoQuestionBean;
import com.landalin.mobilestudy.R;

import java.util.List;

public class VideoTestOptionsAdapter
    extends BaseQuickAdapter<StudyVideoQuestionBean.OptionsBean, BaseViewHolder> {

  public VideoTestOptionsAdapter(int layoutResId, List< StudyVideoQuestionBean.OptionsBean > data ) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, StudyVideoQuestionBean.OptionsBean item) {
    // Option "A" with title "Red" shows "A. " beside "Red", and a null option prints as "null. ".
    helper.setText(R.id.option, item.getOption() + ". ");
    helper.setText(R.id.answer, item.getTitle());
  }
}
