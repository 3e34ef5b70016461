/*
 * Turns a question bean's option fields into a list of answer options. Each of the six fields A to
 * F that is not blank becomes an entry keyed by its letter, marked right when the answer string
 * contains that letter, and unselected. Entries keep A-to-F order, and blank fields are skipped,
 * so keys need not be consecutive.
 */
package com.landalin.cscecstudy.utils;

import com.landalin.cscecstudy.bean.CStudyQuestionBean;
import com.landalin.cscecstudy.bean.CStudyQuestionOptionBean;
import com.pf.utilcode.util.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class CStudyQuestionUtil {

    /**
     * Correctness is a substring test, so an answer of "AC" marks both A and C right. For example,
     * option A text "x", B blank, C text "y" and answer "C" yield [A wrong, C right]. F_DA must be
     * non-null whenever any option is present. The result is a LinkedList, so indexed access is
     * linear.
     */
    public static List<CStudyQuestionOptionBean> getOptionList(CStudyQuestionBean bean) {
        List<CStudyQuestionOptionBean> list = new LinkedList<>();
        // isSpace is true for null, empty or whitespace-only text, so such an option is left out.
        if (!StringUtils.isSpace(bean.getF_XXA())) {
            CStudyQuestionOptionBean optionBean = new CStudyQuestionOptionBean();
            optionBean.setOptionKey("A");
            optionBean.setOptionValue(bean.getF_XXA());
            optionBean.setRight(bean.getF_DA().contains("A"));
            optionBean.setSelected(false);
            list.add(optionBean);
        }
        if (!StringUtils.isSpace(bean.getF_XXB())) {
            CStudyQuestionOptionBean optionBean = new CStudyQuestionOptionBean();
            optionBean.setOptionKey("B");
            optionBean.setOptionValue(bean.getF_XXB());
            optionBean.setRight(bean.getF_DA().contains("B"));
            optionBean.setSelected(false);
            list.add(optionBean);
        }
        if (!StringUtils.isSpace(bean.getF_XXC())) {
            CStudyQuestionOptionBean optionBean = new CStudyQuestionOptionBean();
            optionBean.setOptionKey("C");
            optionBean.setOptionValue(bean.getF_XXC());
            optionBean.setRight(bean.getF_DA().contains("C"));
            optionBean.setSelected(false);
            list.add(optionBean);
        }
        if (!StringUtils.isSpace(bean.getF_XXD())) {
            CStudyQuestionOptionBean optionBean = new CStudyQuestionOptionBean();
            optionBean.setOptionKey("D");
            optionBean.setOptionValue(bean.getF_XXD());
            optionBean.setRight(bean.getF_DA().contains("D"));
            optionBean.setSelected(false);
            list.add(optionBean);
        }
        if (!StringUtils.isSpace(bean.getF_XXE())) {
            CStudyQuestionOptionBean optionBean = new CStudyQuestionOptionBean();
            optionBean.setOptionKey("E");
            optionBean.setOptionValue(bean.getF_XXE());
            optionBean.setRight(bean.getF_DA().contains("E"));
            optionBean.setSelected(false);
            list.add(optionBean);
        }
        if (!StringUtils.isSpace(bean.getF_XXF())) {
            CStudyQuestionOptionBean optionBean = new CStudyQuestionOptionBean();
            optionBean.setOptionKey("F");
            optionBean.setOptionValue(bean.getF_XXF());
            optionBean.setRight(bean.getF_DA().contains("F"));
            optionBean.setSelected(false);
            list.add(optionBean);
        }
        return list;
    }
}
