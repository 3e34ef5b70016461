package com.landalin.cscecexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import server.StubServer;
import com.landalin.cscecexam.ui.StudyAnswerResultActivity;
import com.landalin.cscecexam.ui.StudyWriteQuestionActivity;
import com.landalin.cscecexam.ui.StudyWriteQuestionFragment;
import com.landalin.mobilestudy.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 14 (take a test): a course's test, opened as the course page opens it, shows the stand-in
 * server's questions; the right options are chosen (single choice moves on by itself, multiple
 * choice is confirmed), the paper is submitted, scored by the server, and the result page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyWriteQuestionJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void courseTestIsAnsweredSubmittedAndScored() {
        Application app = RuntimeEnvironment.getApplication();
        EnvironmentVariable.setProperty("csSafeStudyBaseUrl", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/safestudy/");
        EnvironmentVariable.setUserName("wangwu");
        Intent course = new Intent(app, StudyWriteQuestionActivity.class)
                .putExtra("F_LX", "KC").putExtra("F_GUID", "C001").putExtra("F_BH", "");
        StudyWriteQuestionActivity test = Robolectric.buildActivity(StudyWriteQuestionActivity.class, course).setup().get();
        for (int i = 0; i < 50 && test.getTopicData() == null; i++) {
            AppDriver.run(100);
        }
        assertEquals(2, test.getTopicData().size());

        tap(test, 0, 0); // 单选题: A, then on to the next page
        AppDriver.run(500);
        assertEquals(1, test.getViewPager().getCurrentItem());
        tap(test, 1, 0); // 多选题: A and B, confirmed
        tap(test, 1, 1);
        test.getMenuButton().performClick();
        AppDriver.run(300);
        assertEquals("YES", test.getStateItemData(1).getF_SFZQ());
        test.getMenuButton().performClick(); // 提交

        Intent result = null;
        for (int i = 0; i < 50 && result == null; i++) {
            AppDriver.run(100);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(StudyAnswerResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(100, AppDriver.store().find("studyState", "userId", "wangwu").getAsJsonObject("scores").get("course:C001").getAsInt());
    }

    /** Taps an option row of the question page at this position. */
    private static void tap(StudyWriteQuestionActivity test, int page, int option) {
        View view = null;
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyWriteQuestionFragment && f.getArguments().getInt("pos") == page) {
                view = f.getView();
            }
        }
        RecyclerView options = view.findViewById(R.id.list_options);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        options.getChildAt(option).performClick();
        AppDriver.run(200);
    }
}
