/*
 * Renders the answer options of one question and tracks which option keys the user picked.
 * selectAnswer maps each option key to whether it is selected. It can be seeded with an earlier
 * answer, gets a false entry for each option bound while the question is unanswered, and is
 * updated on taps. questionStatus decides whether taps change anything and how rows are colored;
 * setNewStatus changes it and redraws the list. isAnswered and getUserAnswer read the map to
 * report the choice.
 */
package com.landalin.cscecstudy.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.CStudyQuestionOptionBean;
import com.landalin.mobilestudy.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CStudyOptionAdapter extends BaseQuickAdapter<CStudyQuestionOptionBean, BaseViewHolder> {
    /**
     * Values for questionStatus; taps change the selection only while the status is SPACE.
     */
    public static final int QUESTION_STATUS_SPACE = 0;//未问答
    public static final int QUESTION_STATUS_RIGHT = 1;//回答正确
    public static final int QUESTION_STATUS_WRONG = 2;//回答错误

    /**
     * Compared against the question type string: the single and judge types keep at most one
     * option selected, and any other type allows several.
     */
    public static final String QUESTION_TYPE_SINGLE = "单选题";//单选
    public static final String QUESTION_TYPE_MIX = "多选题";//多选
    public static final String QUESTION_TYPE_JUDGE = "判断题";//判断

    /**
     * Insertion order is kept, so getUserAnswer joins keys in the order they first entered the
     * map; A then C selected gives "AC".
     */
    private LinkedHashMap<String,Boolean> selectAnswer =new LinkedHashMap<String,Boolean>();//已选

    private Context mContext;

    private int questionStatus;
    private String questionType;


    public CStudyOptionAdapter(Context context, List<CStudyQuestionOptionBean> data, String question_type, int question_status,LinkedHashMap<String, Boolean> select_answer) {
        super(R.layout.cstudy_item_question_options, data);

        // The caller's entries are copied into this adapter's own map, so later taps do not write
        // into the caller's map.
        if(select_answer != null) {
            selectAnswer.putAll(select_answer);
        }


        questionStatus = question_status;
        questionType = question_type;
        mContext = context;

    }

    public void setNewStatus(int status) {
        questionStatus = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CStudyQuestionOptionBean item) {
        holder.setText(R.id.option, item.getOptionKey());
        holder.setText(R.id.answer, item.getOptionValue());
        // The tag carries the option key, which the click handler reads back from the view.
        holder.getView(R.id.ll_root).setTag(item.getOptionKey());
        if(questionStatus == QUESTION_STATUS_SPACE){//未做题初始化选项状态
            // Only missing keys are added, so seeded or tapped values survive rebinding.
            if(!selectAnswer.containsKey(item.getOptionKey())) {//首次创建表中不存在
                selectAnswer.put(item.getOptionKey(), false);
            }
        }

        renderOpt(holder,item);//展示选项

        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(questionStatus == QUESTION_STATUS_SPACE) {
                    // Tapping toggles the option, so tapping a selected option again clears it,
                    // for single-choice questions too.
                    item.setSelected(!item.isSelected());
                    selectAnswer.put(v.getTag().toString(),item.isSelected());//存入键值对
                    if (QUESTION_TYPE_SINGLE.equals(questionType)
                             || QUESTION_TYPE_JUDGE.equals(questionType))  {//单选  判断//手动处理单选清除其他选项
                        // For single and judge types, every other option is cleared in both the
                        // bean and the map. Example: with A selected, tapping C leaves C true and
                        // A false.
                        for (int i = 0; i < getData().size(); i++) {
                            if (!getData().get(i).getOptionKey().equals(v.getTag().toString())) {
                                getData().get(i).setSelected(false);//改变状态
                                selectAnswer.put(getData().get(i).getOptionKey(),false);
                            }
                        }
                    }
                }

                // Redraws the whole list because a tap can change other rows as well.
                notifyDataSetChanged();

            }
        });


    }


    private void renderOpt(BaseViewHolder holder, CStudyQuestionOptionBean option) {//渲染case


        // When the answer was right the method returns without setting colors, so each row keeps
        // the colors it last had.
        if (QUESTION_STATUS_RIGHT == questionStatus) {//答对了，不重新渲染
            return;
        } else if (QUESTION_STATUS_WRONG == questionStatus) {//答错了

            // On a wrong answer the correct option gets the right-answer colors, a selected wrong
            // option gets the wrong-answer colors, and the rest get the default colors. Every
            // option key must already be in selectAnswer, or unboxing a null value throws.
            if (option.isRight()) {//正确项
                holder.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.cstudy_option_right));
                holder.setTextColor(R.id.option,mContext.getResources().getColor(R.color.cstudy_option_right_text_color));
                holder.setTextColor(R.id.answer,mContext.getResources().getColor(R.color.cstudy_option_right_text_color));
            } else if (selectAnswer.get(option.getOptionKey())&& !option.isRight()) {//已选择其他错误项
                holder.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.cstudy_option_wrong));
                holder.setTextColor(R.id.option,mContext.getResources().getColor(R.color.cstudy_option_wrong_text_color));
                holder.setTextColor(R.id.answer,mContext.getResources().getColor(R.color.cstudy_option_wrong_text_color));
            } else {//默认options项
                holder.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.common_bg_color));
                holder.setTextColor(R.id.option,mContext.getResources().getColor(R.color.common_level2_base_color));
                holder.setTextColor(R.id.answer,mContext.getResources().getColor(R.color.common_level2_base_color));
            }
        } else {//未答题等--渲染作答项
            // For any other status the colors follow the bean's isSelected flag, not the map.
            if (option.isSelected()){
                holder.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.cstudy_option_right));
                holder.setTextColor(R.id.option,mContext.getResources().getColor(R.color.cstudy_option_right_text_color));
                holder.setTextColor(R.id.answer,mContext.getResources().getColor(R.color.cstudy_option_right_text_color));
            }else {
                holder.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.common_bg_color));
                holder.setTextColor(R.id.option,mContext.getResources().getColor(R.color.common_level2_base_color));
                holder.setTextColor(R.id.answer,mContext.getResources().getColor(R.color.common_level2_base_color));
            }
        }


    }



    /**
     * Returns true as soon as any key maps to true; an empty map gives false. Every stored value
     * must be non-null.
     */
    public boolean isAnswered(){//是否有选项作答
        Set<String> typeSets=selectAnswer.keySet();
        for(String key:typeSets){
            if(selectAnswer.get(key)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the concatenated keys of the selected options, or an empty string if none are
     * selected.
     */
    public String getUserAnswer(){//用户作答
        String user_answer = "";

        Set<String> typeSets=selectAnswer.keySet();
        for(String key:typeSets){
            if(selectAnswer.get(key)){
                user_answer += key;
            }
        }

        return  user_answer;
    }


    public void getOptionStatus(){


    }
}
