/*
 * Hosts the answer-result screen. It reads a result bean and F_BH from the launching intent and
 * shows the bean through StudyAnswerResultFragment. It implements doAgain so that fragment can
 * restart the question screen.
 */
package com.landalin.cscecexam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ef.base.PmBaseActivity;
import com.landalin.cscecexam.impl.StudyWriteResultActivityImpl;
import com.landalin.cscecstudy.bean.StudyAnswerResultBean;
import com.landalin.mobilestudy.R;

/**
 * 问答结果页面
 */
public class StudyAnswerResultActivity extends PmBaseActivity implements StudyWriteResultActivityImpl {

    public String F_BH;

    /**
     * Puts no extras on the intent, so a screen opened this way gets a null bean and a null F_BH.
     */
    public static void star(Context context) {
        Intent intent = new Intent(context, StudyAnswerResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_activity_answer_result);
        StudyAnswerResultBean bean = (StudyAnswerResultBean) getIntent().getSerializableExtra("data");
        // String is Serializable, so a plain string extra is read back correctly through this
        // cast.
        F_BH = (String) getIntent().getSerializableExtra("F_BH");
        loadRootFragment(R.id.fl_container, StudyAnswerResultFragment.getInstance(bean));
    }

    @Override
    public void doAgain() {
        // F_LX and F_GUID are read again from the same launching intent. finish() drops this
        // result page so going back does not return to it.
        StudyWriteQuestionActivity.star(this, getIntent().getStringExtra("F_LX"), getIntent().getStringExtra("F_GUID"), F_BH);
        finish();
    }
}
