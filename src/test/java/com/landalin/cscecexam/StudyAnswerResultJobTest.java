package com.landalin.cscecexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.landalin.cscecexam.ui.StudyAnswerResultActivity;
import com.landalin.cscecexam.ui.StudyWriteQuestionActivity;
import com.landalin.cscecstudy.bean.StudyAnswerResultBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 14 (see the result of a submitted test): the result page shows the share answered right,
 * the wrong count and the time taken, and "retake" opens the same points test again and closes
 * the result. The manifest's Application is not built yet, so the base application class runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.jaltatec.util.AppContext.class)
public class StudyAnswerResultJobTest {

    @Test
    public void resultShowsTheScoreAndRetakeOpensTheSameTest() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        StudyAnswerResultBean result = new StudyAnswerResultBean();
        result.setSizeALL(4);
        result.setSizeSuccess(3);
        result.setTime(95_000);
        Intent intent = new Intent(app, StudyAnswerResultActivity.class)
                .putExtra("data", result).putExtra("F_BH", "T-JF1");

        StudyAnswerResultActivity page = Robolectric.buildActivity(StudyAnswerResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("75%", ((TextView) page.findViewById(R.id.correct_show)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.wrong_show)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.study_result_show)).getText().toString());
        assertEquals("00:01:35", ((TextView) page.findViewById(R.id.use_time_show)).getText().toString());

        page.findViewById(R.id.do_again_tv_btn).performClick();
        Intent retake = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyWriteQuestionActivity.class.getName(), retake.getComponent().getClassName());
        assertEquals("T-JF1", retake.getStringExtra("F_BH"));
        assertTrue(page.isFinishing());
    }
}
