package com.landalin.cscecexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landalin.cscecstudy.bean.CStudyQuestionBean;
import com.landalin.cscecstudy.bean.CStudyQuestionOptionBean;
import com.landalin.cscecstudy.utils.CStudyQuestionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Taking a test: a question's options are the filled option fields in order, each
 * right when its key is in the answer (several for a multiple-choice question), none picked yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StudyQuestionOptionsTest {

    @Test
    public void optionsComeFromFilledFieldsWithRightAnswers() {
        CStudyQuestionBean question = new CStudyQuestionBean();
        question.setF_TM("高处作业必须佩戴哪些防护用品？");
        question.setF_XXA("安全帽");
        question.setF_XXB("拖鞋");
        question.setF_XXC("安全带");
        question.setF_XXD(" ");
        question.setF_DA("AC");
        List<CStudyQuestionOptionBean> options = CStudyQuestionUtil.getOptionList(question);
        assertEquals(3, options.size());
        assertEquals("A", options.get(0).getOptionKey());
        assertEquals("安全带", options.get(2).getOptionValue());
        assertTrue(options.get(0).isRight());
        assertFalse(options.get(1).isRight());
        assertTrue(options.get(2).isRight());
        assertFalse(options.get(0).isSelected());
    }
}
