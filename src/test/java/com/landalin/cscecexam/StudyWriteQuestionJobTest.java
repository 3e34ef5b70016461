package com.landalin.cscecexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;

import server.Store;
import com.landalin.cscecexam.dialog.StudySubmitErrorHintDialog;
import com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity;
import com.landalin.cscecstudy.activity.CStudyCourseMainActivity;
import com.landalin.cscecexam.ui.StudyAnswerResultActivity;
import com.landalin.cscecexam.ui.StudyWriteQuestionActivity;
import com.landalin.cscecexam.ui.StudyWriteQuestionFragment;
import com.landalin.mobilestudy.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Taking a test: a course's test, opened from the course's page, shows the stand-in
 * server's questions; the right options are chosen (single choice moves on by itself, multiple
 * choice is confirmed), the paper is submitted, scored by the server, and the result page opens
 * and shows the score; a wrong question is reported from the question page.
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
        StudyWriteQuestionActivity test = courseTest();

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
        assertEquals(100, AppDriver.store().find("studyState", "userId", "zhangsan").getAsJsonObject("scores").get("course:C001").getAsInt());

        // the result: the share right, the wrong and right counts; 再测一次 opens a test again and closes it
        Activity page = AppDriver.start(result);
        AppDriver.run(300);
        assertEquals("100%", ((TextView) AppDriver.view(page, "correct_show")).getText().toString());
        assertEquals("0", ((TextView) AppDriver.view(page, "wrong_show")).getText().toString());
        assertEquals("2", ((TextView) AppDriver.view(page, "study_result_show")).getText().toString());
        AppDriver.tap(page, "do_again_tv_btn");
        assertTrue(page.isFinishing());
        loaded((StudyWriteQuestionActivity) AppDriver.start(shadowOf(app).getNextStartedActivity()));
    }

    /** A multiple-choice answer kept comma-separated ("A,B") is judged right when both are chosen. */
    @Test
    public void commaSeparatedMultipleChoiceAnswerIsJudgedRight() {
        JsonObject question = AppDriver.store().find("questions", "id", "Q002");
        question.addProperty("answer", "A,B");
        try {
            StudyWriteQuestionActivity test = courseTest();
            tap(test, 0, 0);
            AppDriver.run(500);
            tap(test, 1, 0);
            tap(test, 1, 1);
            test.getMenuButton().performClick();
            AppDriver.run(300);
            assertEquals("YES", test.getStateItemData(1).getF_SFZQ());
        } finally {
            question.addProperty("answer", "AB");
        }
    }

    /** Reporting a wrong question: an empty report is refused; a described one reaches the server and the test moves on. */
    @Test
    public void wrongQuestionIsReported() {
        StudyWriteQuestionActivity test = courseTest();
        questionPage(test, 0).findViewById(R.id.cstudy_textview_stbc).performClick();
        StudySubmitErrorHintDialog report = (StudySubmitErrorHintDialog) ShadowDialog.getLatestDialog();
        report.findViewById(R.id.right).performClick();
        assertTrue(report.isShowing());
        report.getDialogText().setText("答案与解析不一致");
        report.findViewById(R.id.right).performClick();
        assertFalse(report.isShowing());
        assertEquals("NO", test.getStateItemData(0).getF_SFZQ());
        for (int i = 0; i < 50 && AppDriver.store().list("questionReports").size() == 0; i++) {
            AppDriver.run(100);
        }
        JsonObject sent = AppDriver.store().list("questionReports").get(0).getAsJsonObject();
        assertEquals("Q001", Store.str(sent, "F_STID"));
        assertEquals("答案与解析不一致", Store.str(sent, "F_NRFK"));
        assertEquals(1, test.getViewPager().getCurrentItem());
    }

    /** A course's test, opened from the course's page (home, 继续教育, the course), once its questions are in. */
    private static StudyWriteQuestionActivity courseTest() {
        Activity home = AppDriver.loginToHome();
        AppDriver.run(2000);
        AppDriver.layout(home.getWindow().getDecorView(), 20000);
        assertTrue(AppDriver.tapText(home, "继续教育"));
        Activity courses = AppDriver.page(CStudyCourseMainActivity.class, "施工现场安全教育");
        assertTrue(AppDriver.tapText(courses, "施工现场安全教育"));
        Activity course = AppDriver.page(CStudyCourseDetailsActivity.class, "施工现场安全教育");
        for (int i = 0; i < 50 && AppDriver.view(course, "ll_start_test").getVisibility() != View.VISIBLE; i++) {
            AppDriver.run(100);
        }
        AppDriver.tap(course, "ll_start_test");
        Activity test = AppDriver.next(5_000);
        assertTrue(String.valueOf(test), test instanceof StudyWriteQuestionActivity);
        return loaded((StudyWriteQuestionActivity) test);
    }

    /** The test page once the server's questions of the course are in. */
    private static StudyWriteQuestionActivity loaded(StudyWriteQuestionActivity test) {
        for (int i = 0; i < 50 && test.getTopicData().isEmpty(); i++) {
            AppDriver.run(100);
        }
        assertEquals(2, test.getTopicData().size());
        return test;
    }

    private static View questionPage(StudyWriteQuestionActivity test, int page) {
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyWriteQuestionFragment && f.getArguments().getInt("pos") == page) {
                return f.getView();
            }
        }
        throw new AssertionError("no question page " + page);
    }

    /** Taps an option row of the question page at this position. */
    private static void tap(StudyWriteQuestionActivity test, int page, int option) {
        RecyclerView options = questionPage(test, page).findViewById(R.id.list_options);
        AppDriver.layout(options, 1920);
        options.getChildAt(option).performClick();
        AppDriver.run(200);
    }
}
