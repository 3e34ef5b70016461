/*
 * Shows an expandable two-level list of chapter rows (ClassSectionItemBean) whose children are
 * lesson rows or stage-test rows (LessonBean). getItemType picks one of three view types for each
 * node, and the node adapter then hands the node to the provider registered for that type to bind
 * the row. Tapping a chapter row expands or collapses its children. Lesson rows show duration and
 * progress and pass taps to the listener set through setOnKeJieClickListener. Test rows open a
 * question screen for the chapter. The listener field is read at tap time, so it may be set after
 * rows are bound.
 */
package com.landalin.cscecstudy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.utils.JfResourceUtil;
import com.landalin.cscecexam.ui.StudyWriteQuestionActivity;
import com.landalin.cscecstudy.bean.ClassSectionItemBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

/**
 * Description: 课堂节列表
 */
public class CStudyClassSectionListAdapter extends BaseNodeAdapter {

    /**
     * View type values; getItemType and each provider's getItemViewType must return the same
     * numbers so that each node reaches the provider meant for it.
     */
    public final static int TYPE_LEVEL_SECTION = 1;//章
    public final static int TYPE_LEVEL_KEJIE = 2;//课节
    public final static int TYPE_LEVEL_KEJIE_TEST = 3;//课节阶段测试


    /**
     * Callback for taps on ordinary lesson rows; the tap handler never calls it for test lessons.
     */
    public interface OnKeJieClickListener {

        void onKejieClick(ClassSectionItemBean.LessonBean keJieBean);


    }

    /**
     * Null until set; the tap handler checks for null before calling it.
     */
    private OnKeJieClickListener onKeJieClickListener;

    public void setOnKeJieClickListener(OnKeJieClickListener onKeJieClickListener) {
        this.onKeJieClickListener = onKeJieClickListener;
    }

    /**
     * Registers one provider for each view type; getItemType decides which provider binds each
     * node.
     */
    public CStudyClassSectionListAdapter() {
        super();
        addNodeProvider(new HeaderNodeProvider());
        addNodeProvider(new SecondNodeProvider());
        addNodeProvider(new SecondNodeKSProvider());
    }

    /**
     * Binds ordinary lesson rows: name, formatted duration and a progress label.
     */
    class SecondNodeProvider extends BaseNodeProvider {

        private int position;

        @Override
        public int getItemViewType() {
            return TYPE_LEVEL_KEJIE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cstudy_item_section_details_list;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            // The cast relies on getItemType sending only non-test LessonBean nodes to this view
            // type.
            ClassSectionItemBean.LessonBean keJieBean = (ClassSectionItemBean.LessonBean) data;
            // The icon is always the video icon here, whatever the lesson type.
            helper.setImageResource(R.id.iv_icon, R.drawable.cstudy_ic_class_type_vedio);

            // Sets all three texts to light blue first, and the not-started branch below overrides
            // them, so a recycled row never keeps the colors of a previous lesson.
            helper.setTextColor(R.id.tv_course_name, JfResourceUtil.getSkinColor(R.color.cstudy_light_blue));
            helper.setTextColor(R.id.tv_time, JfResourceUtil.getSkinColor(R.color.cstudy_light_blue));
            helper.setTextColor(R.id.tv_rate, JfResourceUtil.getSkinColor(R.color.cstudy_light_blue));


            helper.setText(R.id.tv_course_name, keJieBean.getKeJieBean().getF_MC());
            String f_ZSC = keJieBean.getKeJieBean().getF_ZSC();

            // An empty or "0" total duration hides the time label; otherwise it is shown and
            // formatted, e.g. "3725" becomes "01:02:05". Long.valueOf throws NumberFormatException
            // on non-numeric text.
            if (StringUtils.isTrimEmpty(f_ZSC) || f_ZSC.equals("0")) {
                helper.setGone(R.id.tv_time, true);//隐藏时长

            } else {
                helper.setVisible(R.id.tv_time, true);//显示时长

                Long time = Long.valueOf(f_ZSC);
                String formatTime = sumSecondToTime(time);
                helper.setText(R.id.tv_time, formatTime);//设置时长
            }
            String f_XXZT = keJieBean.getKeJieBean().getF_XXZT();

            // A "FINISHED" status takes priority over any percentage computed from durations.
            if (!StringUtils.isTrimEmpty(f_XXZT) && f_XXZT.equals("FINISHED")) {
                helper.setText(R.id.tv_rate, "已完成");//设置学习进度

            } else {
                String f_LLSC = keJieBean.getKeJieBean().getF_LLSC();

                // A percentage needs both a total and a viewed duration; without either, the row
                // is labelled not started and its texts turn grey.
                if (StringUtils.isTrimEmpty(f_ZSC) || f_ZSC.equals("0")
                        || StringUtils.isTrimEmpty(f_LLSC) || f_LLSC.equals("0")) {//时长为0是未学习
                    helper.setText(R.id.tv_rate, "未学习");
                    helper.setTextColor(R.id.tv_course_name, JfResourceUtil.getSkinColor(R.color.common_level2_base_color));
                    helper.setTextColor(R.id.tv_time, JfResourceUtil.getSkinColor(R.color.common_level4_base_color));
                    helper.setTextColor(R.id.tv_rate, JfResourceUtil.getSkinColor(R.color.common_level4_base_color));

                } else {
                    // The multiplication is done in long before the integer division, so the
                    // result is truncated: viewed 250 of total 600 gives 25000 / 600 = 41, shown
                    // as "已学习 41%". The viewed time can exceed the total, so the result is capped
                    // at 100.
                    int rate = (int) (Long.valueOf(f_LLSC) * 100 / Long.valueOf(f_ZSC));
                    if (rate > 100) {
                        rate = 100;
                    }
                    helper.setText(R.id.tv_rate, "已学习 " + rate + "%");//设置学习进度

                }

            }


            // The listener is set again on every bind so that it captures the bean currently shown
            // in this reused row.
            helper.itemView.setOnClickListener(view -> {
                if (keJieBean.isTest()) {//判断阶段测试

                    return;
                }

                if (onKeJieClickListener != null)
                    onKeJieClickListener.onKejieClick(keJieBean);
            });


        }
    }
    /**
     * Binds chapter header rows: the chapter name plus an expand arrow.
     */
    class HeaderNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return TYPE_LEVEL_SECTION;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cstudy_item_section_list;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            ClassSectionItemBean entity = (ClassSectionItemBean) data;
            helper.setText(R.id.tv_name, entity.getZjBean().getF_ZJMC());

            // The arrow points down while the chapter is expanded and right while it is collapsed.
            if (entity.isExpanded()) {
                helper.setImageResource(R.id.iv_arrow, R.drawable.cstudy_ic_arrow_down);
            } else {
                helper.setImageResource(R.id.iv_arrow, R.drawable.cstudy_ic_arrow_right);
            }
            // Only chapters with at least one child get the arrow and a tap handler that expands
            // or collapses them.
            if (entity.getChildrens()!=null&&entity.getChildrens().size() > 0) {
                helper.setGone(R.id.iv_arrow, false);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the position at tap time rather than at bind time, because
                        // expanding or collapsing rows above this one shifts positions after
                        // binding.
                        int pos = helper.getAdapterPosition();
                        if (entity.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
            } else {
                helper.setGone(R.id.iv_arrow, true);
            }
        }

    }


    /**
     * Binds stage-test rows; tapping the test area opens the question screen.
     */
    class SecondNodeKSProvider extends BaseNodeProvider {

        private int position;

        @Override
        public int getItemViewType() {
            return TYPE_LEVEL_KEJIE_TEST;
        }

        @Override
        public int getLayoutId() {
            return R.layout.cstudy_item_section_details_kj_test;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            ClassSectionItemBean.LessonBean keJieBean = (ClassSectionItemBean.LessonBean) data;

            if (keJieBean.isTest()){
                helper.getView(R.id.ll_kjtest).setOnClickListener(v -> {
                    // Passes "ZJ" and the chapter GUID of the lesson to
                    // StudyWriteQuestionActivity.
                    StudyWriteQuestionActivity.star(helper.getView(R.id.ll_kjtest).getContext(), "ZJ", keJieBean.getZjGUID());
                });
            }


        }
    }

    /**
     * 加载子层级须和父层级不一致  type >0
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Chapters map to TYPE_LEVEL_SECTION. Lessons map to the test type when isTest() is true
        // and to the lesson type otherwise.
        BaseNode node = data.get(position);
        if (node instanceof ClassSectionItemBean) {
            return TYPE_LEVEL_SECTION;
        } else if (node instanceof ClassSectionItemBean.LessonBean) {
            if(((ClassSectionItemBean.LessonBean)node).isTest()){
                return TYPE_LEVEL_KEJIE_TEST;
            }

            return TYPE_LEVEL_KEJIE;
        }
        // Any other node class gets -1, for which no provider is registered.
        return -1;
    }

    /**
     * 课程图标
     *
     * @param type 课程类型
     */
    private int getIcon(int type) {

        // 0 gives the video icon, 1 the audio icon, and any other value the document icon.
        switch (type) {
            case 0://视频
                return R.drawable.cstudy_ic_class_type_vedio;
            case 1://音频
                return R.drawable.cstudy_ic_class_type_audio;
            default://文档
                return R.drawable.cstudy_ic_class_type_file;
        }

    }

    /**
     * 秒数格式化为时长字符串
     */
    private String sumSecondToTime(long second) {
        // Zero or a negative count gives the three-field "00:00:00".
        if (second <= 0)
            return "00:00:00";

        // Under one hour only minutes and seconds are shown: 125 gives minutes 2 and seconds 5, so
        // "02:05".
        if (second < 60 * 60) {//不足一小时
            long minutes = second / 60;
            second = second - minutes * 60;
            //00:00
            return String.format("%02d:%02d", minutes, second);

        } else {
            // An hour or more adds an hours field: 3725 gives hours 1, leaving 125, which is
            // minutes 2 and seconds 5, so "01:02:05".
            long hours = second / (60 * 60);
            second = second - hours * 60 * 60;

            long minutes = second / 60;
            second = second - minutes * 60;
            //00:00:00
            return String.format("%02d:%02d:%02d", hours, minutes, second);

        }

    }
}
